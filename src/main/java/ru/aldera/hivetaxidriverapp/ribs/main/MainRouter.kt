package ru.aldera.hivetaxidriverapp.ribs.main

import android.content.Intent
import app.contracts.Router
import i6.MainComponent
import q9.InAppUpdateManager
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverService
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityInitPin
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityRegistration

/**
 * The main screens' router: it stays on the navigation stack below them while the app runs and
 * holds the component that MainActivity's interactor comes from.
 */
class MainRouter(val componentBuilder: MainComponent) : Router() {

    /**
     * On shift: DriverService, which MainActivity has just started, keeps the session.
     */
    fun startOnline() {
        refresh()
        confirmDriver()
    }

    /**
     * Off shift: a service left from an earlier shift is stopped; the screens still need the
     * dispatch connection, which the signed-in driver's session signs in.
     */
    fun startOffline() {
        val context = Navigation.getContext()
        context.stopService(Intent(context, DriverService::class.java))
        // The session listens before the connection opens, so it hears the server's greeting.
        if (componentBuilder.interactor().driverRepository.isAuthorized) App.instance.startSession()
        refresh()
        confirmDriver()
    }

    /**
     * After a login by phone the driver at the car confirms it by callsign and PIN, over the
     * session that has just started.
     */
    private fun confirmDriver() {
        if (!App.instance.appComponent.authStorage().pinPending) return
        val context = Navigation.getContext()
        context.startActivity(Intent(context, ActivityInitPin::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Each return to the app opens the dispatch connection again if it was closed.
     */
    fun refresh() = App.instance.component.network().webSocket.connect()

    fun openAuthorization() {
        val context = Navigation.getContext()
        context.startActivity(
            Intent(context, ActivityRegistration::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        Navigation.main?.finish()
    }

    /**
     * The session ends with the app: the service and the dispatch connection go, then the
     * activity.
     */
    fun exitApp() {
        val context = Navigation.getContext()
        context.stopService(Intent(context, DriverService::class.java))
        App.instance.component.network().webSocket.disconnect()
        Navigation.main?.finish()
    }

    fun onBackClicked() = exitApp()

    /**
     * Closes the dialog shown on top of the main screens.
     */
    fun hideDialog() {
        Navigation.updateStack.lastOrNull { it is DefaultDialogRouter }?.let { Navigation.close(it, false) }
    }

    fun completeUpdate() {
        InAppUpdateManager.instance?.appUpdateManager()?.completeUpdate()
    }
}
