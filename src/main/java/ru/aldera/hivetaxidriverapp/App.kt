package ru.aldera.hivetaxidriverapp

import android.app.Application
import android.os.PowerManager
import android.os.Process
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import app.quanetro.registry.QuanetroRegistry
import app.driver.Config
import app.driver.events.OrderEventHandler
import app.factory.AppComponent
import app.factory.RootComponent
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import config.ConfigProvider
import di.DriverServiceComponentImpl
import modules.RootModule
import orders.OrderManager
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverServiceRouter
import session.SessionHolder
import timber.log.Timber

// CameraX's configuration comes from here: library manifests, which would name it, are not merged.
class App : Application(), CameraXConfig.Provider {
    lateinit var component: AppComponent
    lateinit var appComponent: AppComponent
    lateinit var components: AppComponent
    private val tracker = Tracker()
    // Held while the driver's session runs (OrderEventHandler.startSession).
    var wakeLock: PowerManager.WakeLock? = null
    // The fleet a new driver picked to register with.
    @JvmField
    var fleetId = 0L

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        FirebaseApp.initializeApp(this)
        component = AppComponent(this)
        appComponent = component
        components = component
    }

    // The component under the name the order-finish screen reads it by.
    val appModule: AppComponent get() = component

    fun analyticsTracker(): Tracker = tracker

    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()

    // Reconnects the dispatch websocket, so the session is authorized anew.
    fun resetSession() {
        val socket = appComponent.network().webSocket
        socket.disconnect()
        socket.connect()
    }

    fun exitApp() = Process.killProcess(Process.myPid())

    // The driver's session: the root graph's event handler, which signs the dispatch connection in
    // and handles its events, on shift or off it, until stopSession.
    private var session: OrderEventHandler? = null
    // The session's root graph, which the screens of the driver's orders are built under.
    var rootComponent: RootComponent? = null

    fun startSession() {
        if (session != null) return
        val root = RootComponent(
            component,
            RootModule(component.store.get() as OrderManager, Config(component.preferences), ConfigProvider(component.preferences))
        )
        rootComponent = root
        // The taximeters that ran when the app last stopped run on.
        QuanetroRegistry.instance = QuanetroRegistry(true)
        // A connection opened before signing in greeted no session: it opens anew for this one.
        component.network().webSocket.disconnect()
        session = (root.result as OrderEventHandler).also {
            it.router = DriverServiceRouter(DriverServiceComponentImpl(component))
            it.startSession()
        }
        // The order views' lists follow the server's pushes while the session runs.
        component.bus().register(component.orderManager().orderList)
    }

    /**
     * Ends the driver's session: the dispatch connection and the wake lock go, and a later start
     * sets them up again.
     */
    fun stopSession() {
        if (session != null) component.bus().unregister(component.orderManager().orderList)
        session?.dispose()
        component.orderTrackerProvider.get().stop()
        session = null
        component.network().webSocket.disconnect()
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        SessionHolder.instance = null
        isStarted = false
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        // Set once the start screen has received the server list in this process.
        @JvmField
        var recreated = false

        // Set once the driver's session has started in this process.
        @JvmField
        var isStarted = false

        // Ends the app's process (the stop list's exit).
        @JvmStatic
        fun shutdown() = instance.exitApp()

        // The home screen's exit: the session ends, then the process.
        @JvmField
        val exitHelper = ExitHelper()
    }

    class ExitHelper {
        fun exit() {
            instance.stopSession()
            shutdown()
        }
    }
}
