package app.camera

import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor

import java.lang.reflect.Constructor
import java.util.concurrent.CountDownLatch

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.calls.CallsRouter
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter
import ru.aldera.hivetaxidriverapp.ribs.chat.ChatRouter
import ru.aldera.hivetaxidriverapp.ribs.chat.ChatView
import ru.aldera.hivetaxidriverapp.ribs.geolist.GeolistRouter
import ru.aldera.hivetaxidriverapp.ribs.geolist.GeolistView
import ru.aldera.hivetaxidriverapp.ribs.history.HistoryRouter
import ru.aldera.hivetaxidriverapp.ribs.history.HistoryView
import ru.aldera.hivetaxidriverapp.ribs.home.HomeRouter
import ru.aldera.hivetaxidriverapp.ribs.home.HomeView
import ru.aldera.hivetaxidriverapp.ribs.orderdetails.OrderDetailsRouter
import ru.aldera.hivetaxidriverapp.ribs.orderdetails.OrderDetailsView
import ru.aldera.hivetaxidriverapp.ribs.settings.SettingsRouter
import ru.aldera.hivetaxidriverapp.ribs.settings.SettingsView
import ru.aldera.hivetaxidriverapp.ribs.taximetermenu.QuanetroMenuRouter
import ru.aldera.hivetaxidriverapp.ribs.taximetermenu.QuanetroMenuView
import ru.aldera.hivetaxidriverapp.ribs.transactions.TransactionsRouter
import ru.aldera.hivetaxidriverapp.ribs.transactions.TransactionsView

import app.calls.CallsBuilder
import app.calls.CallsViewModel
import chat.ChatInteractor as ChatViewModel
import app.contracts.BaseRouter
import app.contracts.RibComponent
import app.geolist.GeolistViewModel
import historyrib.ComponentHolder as HistoryViewModel
import app.home.HomeViewModel
import app.inputmask.Action
import app.inputmask.ClickHandler
import c7.OrderDetailsPresenter as OrderDetailsViewModel
import app.settings.SettingsViewModel
import app.ribs.factories.QuanetroMenuComponent as QuanetroMenuViewModel
import app.toolbar.ClickAction
import app.transactions.TransactionsViewModel
import ui.updates.MessageListUpdate

import view.binding.HomeViewBinding as HomeBinding

// One class serves many callback interfaces; kind selects the behaviour for the wrapped target.
class SwitchingCallback(private val target: Any, private val kind: Int) : ClickAction, Action,
    CallbackToFutureAdapter.Resolver<Any>, InputConnectionCompat.OnCommitContentListener,
    SynchronizationGuard.CriticalSection<Any>, AccessibilityViewCommand, CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any>, Continuation<Any, Any>, ObjectConstructor<Any>, ClickHandler,
    OnSuccessListener<Any> {
    /**
     * Handles kinds 0, 1, 6, 7 and 23 to 27. Every other kind falls to the SettingsView branch and
     * casts target to it.
     */
    override fun onAction() {
        val target = this.target
        when (kind) {
            0 -> {
                (target as CameraPhotoRouter).handleBackPress()
            }
            1 -> {
                (((target as QuanetroMenuView).viewModel as QuanetroMenuViewModel).router as QuanetroMenuRouter).handleBackPress()
            }
            6 -> {
                val router = ((target as GeolistView).viewModel as GeolistViewModel).router as GeolistRouter
                // Geolist leaves by detaching its router with true instead of calling
                // handleBackPress like the other screens.
                Navigation.detach(router, true)
            }
            7 -> {
                (((target as OrderDetailsView).viewModel as OrderDetailsViewModel).router as OrderDetailsRouter).handleBackPress()
            }
            23 -> {
                (((target as TransactionsView).viewModel as TransactionsViewModel).router as TransactionsRouter).handleBackPress()
            }
            24 -> {
                (((target as ChatView).viewModel as ChatViewModel).router as ChatRouter).handleBackPress()
            }
            25 -> {
                (((target as HistoryView).viewModel as HistoryViewModel).router as HistoryRouter).handleBackPress()
            }
            // Kind 26 opens the home drawer rather than navigating back.
            26 -> {
                (target as HomeBinding).drawerLayout.openDrawer(8388611)
            }
            // Builds the calls screen from the home router's builder with no arguments bound, then
            // attaches it.
            27 -> {
                val homeRouter: BaseRouter = ((target as HomeView).viewModel as HomeViewModel).router as HomeRouter
                val builder = homeRouter.builder as CallsBuilder
                val component: RibComponent = builder.componentBuilder().bindArgs(null).build()
                val router = CallsRouter(component)
                val viewModel = component.viewModel() as CallsViewModel
                // The router is set on the view model before activate() and attach, so it is
                // already present when the view model activates.
                viewModel.router = router
                viewModel.activate()
                Navigation.attach(router, false)
            }
            else -> {
                (((target as SettingsView).viewModel as SettingsViewModel).router as SettingsRouter).handleBackPress()
            }
        }
    }

    /**
     * Only kinds 2 and 3 are checked; any other kind treats target as an AudioSource.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        return when (kind) {
            2 -> CameraRepository.b(target as CameraRepository, completer)
            3 -> LiveDataObservable.a(target as LiveDataObservable, completer)
            else -> AudioSource.a(target as AudioSource, completer)
        }
    }

    /**
     * Kind 21 expects target to be a Constructor; every other kind expects a Class.
     */
    override fun construct(): Any? {
        return when (kind) {
            21 -> ConstructorConstructor.s(target as Constructor<*>)
            else -> ConstructorConstructor.e(target as Class<*>)
        }
    }

    /**
     * Kinds 8 to 10 select a store or uploader call; any other kind runs the WorkInitializer path.
     */
    override fun execute(): Any? {
        return when (kind) {
            8 -> (target as EventStore).cleanUp()
            9 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            10 -> Uploader.c(target as Uploader)
            else -> WorkInitializer.a(target as WorkInitializer)
        }
    }

    /**
     * Kind 15 goes to the native component proxy; any other kind expects a
     * CrashlyticsRemoteConfigListener target.
     */
    override fun handle(provider: Provider<Any>) {
        when (kind) {
            15 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * This method, onSuccess and perform ignore kind, so only the target's type decides whether
     * the cast succeeds.
     */
    override fun onCommitContent(content: InputContentInfoCompat, flags: Int, options: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, content, flags, options)
    }

    override fun onSuccess(result: Any) {
        (target as MessageListUpdate).invoke(result)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    /**
     * Kind 13 draws through the maskable layout; any other kind expects a NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            13 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }

    /**
     * Kinds 17 to 19 pick a specific continuation; any other kind expects target to be a
     * SuccessContinuation.
     */
    override fun then(task: Task<Any>): Any? {
        return when (kind) {
            17 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            // Here target is a CountDownLatch rather than an owning object.
            18 -> Utils.a(target as CountDownLatch, task)
            19 -> CrashlyticsWorker.d(target as Runnable, task)
            else -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, task)
        }
    }
}
