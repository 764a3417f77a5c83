/*
 * Hosts the driver app in a single activity. It applies the saved language and theme, registers
 * itself as Navigation.main, and checks for forced or flexible in-app updates. On a fresh start it
 * also asks for overlay and battery-optimisation exemptions, then starts the online or offline
 * flow. onStart rebuilds the screen stack, inserting a home router when none is present and
 * attaching every view router to the screens container. The lazily created presenter holds all app
 * state: appState.activityState is set to 1 in onStart and to 2 in onStop and finish.
 */
package ru.aldera.hivetaxidriverapp.ribs.main

import app.registration.IntentEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.messaging.FirebaseMessaging
import app.driver.viewmodel.DriverViewModel
import app.driver.viewmodel.DriverStartupCoroutine
import app.transfer.money.CallbackAdapter
import i6.ActivityResultCallback
import i6.DialogClickListener
import i6.GlobalLayoutListener
import i6.InAppUpdateListener
import i6.InstallStateUpdater
import i6.LazyInitializer
import i6.MainComponent
import i6.MainInteractor
import java.lang.ref.WeakReference
import java.util.Locale
import k.DialogFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import l4.DialogBuilder
import l4.DialogPresenter
import m4.DialogParams
import me.yugtaxi.driver.R
import q9.InAppUpdateManager
import q9.ResultCallback
import q9.ViewHelper
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAppRegisterFcm
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverService
import ru.aldera.hivetaxidriverapp.ribs.home.HomeRouter
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart
import timber.log.Timber
import app.contracts.Router

@StabilityInferred(parameters = 0)
class MainActivity : AppCompatActivity() {

    /**
     * Created on first access, which is the first line of onCreate. Later reads of presenter
     * return the same instance.
     */
    val presenterLazy = lazy(LazyInitializer(this, 1))

    val presenter: MainInteractor
        get() = presenterLazy.value as MainInteractor

    /**
     * Result launchers are registered as fields during construction because
     * registerForActivityResult must be called before the activity is STARTED.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultCallback(this, 0))
    /**
     * Its result callback does nothing. onCreate uses it only to open the overlay permission
     * screen.
     */
    @JvmField
    val overlaySettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {})
    val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback(this, 1))
    val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultCallback(this, 2))

    init {
        // Registered without keeping the launcher
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback(this, 3))
    }

    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultCallback(this, 4))
    val updatePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultCallback(this, 5))
    val batteryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultCallback(this, 6))

    /**
     * Both lazies are read in onStart and onStop, so the same listener instance is added and then
     * removed. A new instance would leave the old listener attached.
     */
    val rootViewLazy = lazy(LazyInitializer(this, 0))
    val globalLayoutListenerLazy = lazy(LazyInitializer(this, 2))
    val isForegroundFlow = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is applied to the JVM default, the application resources and the activity
        // resources before super.onCreate, so views inflated afterwards use the driver's chosen
        // language.
        val locale = Locale(presenter.settingsDriver.currentLanguageAcronym)
        Locale.setDefault(locale)
        val config = application.resources.configuration
        config.setLocale(locale)
        application.resources.updateConfiguration(config, application.resources.displayMetrics)
        val newConfig = Configuration().apply { setLocale(locale) }
        resources.updateConfiguration(newConfig, resources.displayMetrics)
        val interactor = presenter
        interactor.setDarkMode(true)
        // A tracker update is sent only when an order is active, with the owner taken from the
        // driver repository. With no current order, nothing is sent.
        val orderId = interactor.appState.currentOrder.value()?.id
        if (orderId != null) {
            App.instance.component.trackerProvider.get().sendUpdateOrderWithMessage(
                orderId,
                interactor.driverRepository.getOwner(),
                "\u0440\u0430\u0431\u043e\u0442\u0430 \u0432 \u0430\u043a\u0442\u0438\u0432\u043d\u043e\u0441\u0442\u0438",
                50,
            )
        }
        super.onCreate(savedInstanceState)
        // The stored theme value defaults to 1, which selects the light theme; any other value
        // selects the dark theme. It is set before setContentView so the layout inflates with it.
        setTheme(
            if (presenter.settingsDriver.preferences.getInt("theme_drivers_screen_item", 1) == 1) R.style.AppTheme_Light
            else R.style.AppTheme_Dark
        )
        setContentView(R.layout.activity_main)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, the whole window tree is excluded from autofill.
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
        ViewCompat.requestApplyInsets(window.decorView)
        // Must be set before the blocks below, which read the activity back through
        // Navigation.main.
        Navigation.main = this
        val mainInteractor = presenter
        // A null bundle means a fresh start rather than a recreation. Only then are the permission
        // prompts shown and the online or offline flow started.
        val isFirstLaunch = savedInstanceState == null
        val router = mainInteractor.router()
        Navigation.main?.let { main ->
            val view = main.findViewById<FrameLayout>(R.id.fl_drawer_location_monitor)
            val layout = main.findViewById<DrawerLayout>(R.id.dl_main)
            view.visibility = View.GONE
            // The location-monitor drawer is hidden and locked closed so it cannot be swiped open.
            layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, view)
        }
        // forceState is 1 when appState demands a forced update and 0 otherwise. It becomes the
        // update manager's mode and chooses IMMEDIATE over FLEXIBLE.
        val forceState = if (mainInteractor.appState.isForceUpdate) 1 else 0
        val activity = Navigation.main
        // The labelled run lets return@checkUpdates leave only the update block, while the rest of
        // onCreate still runs.
        if (activity != null) run checkUpdates@{
            // The force-update dialog is pushed only when no rib tagged DialogForceUpdate is
            // present, so recreating the activity does not add a second one.
            if (forceState != 0 && !Navigation.containsRib("DialogForceUpdate")) {
                val message = activity.getString(R.string.dialog_force_update_app_message)
                val positiveText = activity.getString(R.string.ok)
                val positiveAction = DialogClickListener(activity, 0)
                val negativeText = activity.getString(R.string.dialog_force_update_app_negative_button)
                val negativeAction = CallbackAdapter(router, 2)
                val params = DialogParams(
                    message = message,
                    positiveText = positiveText,
                    negativeText = negativeText,
                    positiveAction = positiveAction,
                    negativeAction = negativeAction,
                )
                val dialogWrappable = DialogFactory.build(router.componentBuilder as DialogBuilder, "builder", params)
                val dialogRouter: Router = DefaultDialogRouter(dialogWrappable)
                dialogRouter.tag = "DialogForceUpdate"
                val dialogInteractor = dialogWrappable.interactor() as DialogPresenter
                dialogInteractor.router = dialogRouter
                Navigation.navigateTo(dialogRouter, false)
            }
            // The shared manager is reused unless it is missing or was created in mode 1. For
            // example, a manager left in mode 1 by an earlier forced update is released and
            // replaced by one built with the current forceState.
            var manager = InAppUpdateManager.instance
            if (manager == null || manager.mode == 1) {
                if (manager != null) {
                    InAppUpdateManager.release(manager)
                }
                manager = InAppUpdateManager(activity)
                manager.mode = forceState
                val mode = if (forceState == 0) "FLEXIBLE" else "IMMEDIATE"
                val logger = Timber
                logger.tag("InAppUpdateManager")
                logger.d("Set update mode to : %s", mode)
                logger.tag("InAppUpdateManager")
                logger.d("Instance created")
                InAppUpdateManager.instance = manager
            }
            // The manager outlives the activity, so it holds only a weak reference, replaced on
            // every create. It is then re-attached as an observer of this activity's lifecycle.
            manager.activityReference?.clear()
            manager.activityReference = WeakReference(activity)
            val lifecycle = activity.lifecycle
            lifecycle.removeObserver(manager)
            lifecycle.addObserver(manager)
            val logger = Timber
            logger.tag("InAppUpdateManager")
            logger.d("Instance ready")
            val installListener = InstallStateUpdater(router)
            val installPair = manager.installListener
            // A new listener replaces the stored one when none is stored or the stored pair's flag
            // is true. Pairs stored here always carry true.
            if (installPair == null || installPair.first) {
                manager.installListener = Pair(true, installListener)
            }
            val inAppListener = InAppUpdateListener(forceState != 0, router)
            val inAppPair = manager.inAppListener
            if (inAppPair == null || inAppPair.first) {
                manager.inAppListener = Pair(true, inAppListener)
            }
            // In flexible mode, the install-state listener is registered once, before the first
            // check. If registration throws, the lookup is skipped and isStarted stays false, so
            // the next create tries again.
            if (manager.mode == 0 && !manager.isStarted) {
                try {
                    manager.appUpdateManager().registerListener(manager.installStateListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The update check is skipped when the listener cannot be registered
                    return@checkUpdates
                }
            }
            logger.tag("InAppUpdateManager")
            logger.d("Looking for updates...")
            // The update info is requested asynchronously and only success is handled. isStarted
            // is set as soon as the request is made, not when the result arrives.
            val appUpdateInfo = manager.appUpdateManager().appUpdateInfo
            val callback = ResultCallback(manager, 2)
            appUpdateInfo.addOnSuccessListener(CallbackAdapter(callback, 12))
            manager.isStarted = true
        }
        if (isFirstLaunch) {
            val main = Navigation.main
            // If the app cannot draw over other apps, the system overlay permission screen for
            // this package opens.
            if (main != null && !Settings.canDrawOverlays(main.applicationContext)) {
                val overlayIntent = Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + main.packageName)
                )
                main.overlaySettingsLauncher.launch(overlayIntent)
            }
            val context: Context? = Navigation.main
            if (context != null) {
                val appPackageName = context.packageName
                val systemService = context.getSystemService(Context.POWER_SERVICE)
                // The exemption prompt appears only when the app is not already exempt from
                // battery optimisation. If startActivity fails, the error is printed and onCreate
                // continues.
                if (systemService is PowerManager && !systemService.isIgnoringBatteryOptimizations(appPackageName)) {
                    try {
                        context.startActivity(
                            Intent(
                                "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                                Uri.parse("package:$appPackageName")
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // An online driver gets the foreground DriverService started before the router enters
            // the online flow. Navigation.getContext is the fallback context when main is null.
            if (mainInteractor.driverRepository.isOnline) {
                val serviceContext: Context = Navigation.main ?: Navigation.getContext()
                ContextCompat.startForegroundService(serviceContext, Intent(serviceContext, DriverService::class.java))
                router.startOnline()
            } else {
                router.startOffline()
            }
        }
        // The launch intent is forwarded once, on a fresh start, as an IntentEvent. Later intents
        // arrive through onNewIntent as the same kind of event.
        if (savedInstanceState == null && intent != null) {
            presenter.sendEvent(IntentEvent(5, intent.action, intent.extras))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        presenter.sendEvent(IntentEvent(5, intent.action, intent.extras))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled. Any result other than OK while a forced update is
        // required exits the app.
        if (requestCode == 781) {
            val interactor = presenter
            if (resultCode != Activity.RESULT_OK && interactor.appState.isForceUpdate) {
                interactor.router().exitApp()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (rootViewLazy.value as View).viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListenerLazy.value as GlobalLayoutListener)
        val interactor = presenter
        val mainRouter = interactor.router()
        var lastViewRouter: BaseViewRouter<*, *, *, *>? = null
        // When no HomeRouter is on the stack, one is built from the main component and wired to
        // its view model. The view model is registered on its event bus and its startup coroutine
        // is launched before the router is inserted.
        if (!Navigation.containsRib("HomeRouter")) {
            val component = mainRouter.componentBuilder as MainComponent
            val homeWrappable = component.builder().build()
            val router = HomeRouter(homeWrappable)
            val homeInteractor = homeWrappable.interactor() as DriverViewModel
            homeInteractor.router = router
            homeInteractor.eventBus.register(homeInteractor)
            homeInteractor.scope().launch(block = DriverStartupCoroutine(homeInteractor, null) as suspend CoroutineScope.() -> Unit)
            val routers = Navigation.updateStack
            val viewRouters = ArrayList<Router>()
            for (item in routers) {
                if (item is BaseViewRouter<*, *, *, *>) {
                    viewRouters.add(item)
                }
            }
            // The home screen goes below the first view router on the stack
            if (viewRouters.isEmpty()) {
                routers.add(router)
            } else {
                // Example: for a stack [A, V1, V2] where only V1 and V2 are view routers, home
                // goes in at index 1, giving [A, home, V1, V2]. With no view routers, it is
                // appended.
                routers.add(routers.indexOf(viewRouters[0]), router)
            }
        }
        val activity = Navigation.main
        if (activity != null) {
            val group = activity.findViewById<ViewGroup>(R.id.screens_container)
            if (group != null) {
                Navigation.mContainer = group
                // Every view router is attached to the container in stack order. Only the last
                // one, the top screen, then has attachToView called on its view node.
                for (router in Navigation.updateStack) {
                    if (router is BaseViewRouter<*, *, *, *>) {
                        router.attach(group)
                        lastViewRouter = router
                    }
                }
                lastViewRouter?.viewNode?.attachToView()
            }
        }
        interactor.appState.activityState = 1
    }

    override fun onResume() {
        super.onResume()
        val interactor = presenter
        // A cached push token is re-sent to the socket and to Freshchat on every resume. Without
        // one, a token is fetched from Firebase, cached under ThisToken and sent to the socket
        // only; a failed fetch is ignored.
        val token = interactor.pushSettings.preferences.getString("ThisToken", null)
        if (token != null) {
            WSAppRegisterFcm.request(token)
            Freshchat.getInstance(Navigation.getContext()).setPushRegistrationToken(token)
        } else {
            val messaging = FirebaseMessaging.getInstance()
            messaging.token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    interactor.pushSettings.preferences.edit().putString("ThisToken", task.result).apply()
                    WSAppRegisterFcm.request(task.result)
                }
            }
        }
        interactor.router().refresh()
        App.instance.analyticsTracker().setScreenName("MainActivity")
        App.instance.analyticsTracker().send(HitBuilders.ScreenViewBuilder().build())
        // When App.recreated is false, the activity finishes and relaunches ActivityStart,
        // returning before the authorization check. FLAG_ACTIVITY_NEW_TASK lets the start work
        // from a non-activity context.
        if (!App.recreated) {
            Navigation.main?.finish()
            val context = Navigation.getContext()
            val startIntent = Intent(context, ActivityStart::class.java)
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(startIntent)
            return
        }
        if (!interactor.driverRepository.isAuthorized) {
            interactor.router().openAuthorization()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.onInvisible()
    }

    override fun onStop() {
        // onStart adds the layout listener again.
        (rootViewLazy.value as View).viewTreeObserver
            .removeOnGlobalLayoutListener(globalLayoutListenerLazy.value as GlobalLayoutListener)
        // The decor view is cleared through ViewHelper only when the stop is part of a
        // configuration change.
        if (isChangingConfigurations) {
            val decorView = window.decorView
            ViewHelper.clear(decorView)
        }
        presenter.onStopped()
        super.onStop()
        // Set after super.onStop, as the counterpart of the 1 set in onStart.
        presenter.appState.activityState = 2
    }

    override fun onDestroy() {
        // The presenter is released before super.onDestroy, and its onDestroy runs after it.
        presenter.release()
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onBackPressed() {
        val routers = Navigation.updateStack
        // The back press is offered to routers from the top of the stack down. The first view
        // router that returns true stops the loop. If none does, the press is dropped, because
        // super is never called.
        for (index in routers.size - 1 downTo 0) {
            val router = routers[index]
            if (router is BaseViewRouter<*, *, *, *> && router.handleBackPress()) {
                break
            }
        }
    }

    override fun finish() {
        // Runs the presenter teardown from onPause, onStop and onDestroy in that order, so it also
        // happens when finish is called directly, as onResume does. The normal lifecycle callbacks
        // still run afterwards.
        val interactor = presenter
        interactor.onInvisible()
        interactor.onStopped()
        interactor.appState.activityState = 2
        interactor.release()
        interactor.onDestroy()
        super.finish()
    }
}
