/*
 * Routes toolbar clicks, input actions and task success results to screen navigation, with kind
 * choosing what happens to the wrapped target. dispatch and onAction share one path: most kinds
 * cast the target to a screen view, follow its view model to the router and ask it to handle back,
 * and any unlisted kind does this for the settings screen. Other kinds detach the geolist router,
 * open the home drawer or build and attach the calls screen. onSuccess ignores kind and always
 * forwards the result to a message list update. The target must have the type its kind expects, or
 * the cast throws when the callback fires.
 */
package app.camera

import androidx.core.view.GravityCompat
import com.google.android.gms.tasks.OnSuccessListener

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
import historyrib.HistoryPresenter as HistoryViewModel
import app.home.HomeViewModel
import app.inputmask.Action
import app.inputmask.ClickHandler
import c7.OrderDetailsPresenter as OrderDetailsViewModel
import app.settings.SettingsViewModel
import app.ribs.factories.QuanetroMenuPresenter as QuanetroMenuViewModel
import app.toolbar.ClickAction
import app.transactions.TransactionsViewModel
import ui.updates.MessageListUpdate

import view.binding.HomeViewBinding as HomeBinding

// One class serves many callback interfaces; kind selects the behaviour for the wrapped target.
class SwitchingCallback(private val target: Any, private val kind: Int) : ClickAction, Action,
    ClickHandler,
    OnSuccessListener<Any> {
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
                // Detaches the geolist router directly instead of asking it to handle back; the
                // true flag is passed to Navigation as is.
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
            // Opens the home drawer from the start edge, which is the left in left-to-right
            // layouts and the right in right-to-left ones.
            26 -> {
                (target as HomeBinding).drawerLayout.openDrawer(GravityCompat.START)
            }
            27 -> {
                val homeRouter: BaseRouter = ((target as HomeView).viewModel as HomeViewModel).router as HomeRouter
                val builder = homeRouter.builder as CallsBuilder
                // The calls component comes from the builder held by the home router and is built
                // with null args.
                val component: RibComponent = builder.componentBuilder().bindArgs(null).build()
                val router = CallsRouter(component)
                val viewModel = component.viewModel() as CallsViewModel
                // The router is set on the view model before activate, so the view model already
                // has it when it starts.
                viewModel.router = router
                viewModel.activate()
                // Only after the view model is wired and active is the router attached to
                // navigation.
                Navigation.attach(router, false)
            }
            else -> {
                (((target as SettingsView).viewModel as SettingsViewModel).router as SettingsRouter).handleBackPress()
            }
        }
    }

    // The toolbar runs its listener through dispatch.
    override fun dispatch() = onAction()

    override fun onSuccess(result: Any) {
        (target as MessageListUpdate).invoke(result)
    }
}
