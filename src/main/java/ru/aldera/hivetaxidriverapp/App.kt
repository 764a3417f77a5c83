package ru.aldera.hivetaxidriverapp

import android.app.Application
import android.os.PowerManager
import android.os.Process
import app.factory.AppComponent
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import session.SessionHolder
import timber.log.Timber

class App : Application() {
    lateinit var component: AppComponent
    lateinit var appComponent: AppComponent
    private val tracker = Tracker()
    // Held while the driver's session runs (OrderEventHandler.startSession).
    var wakeLock: PowerManager.WakeLock? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        FirebaseApp.initializeApp(this)
        component = AppComponent(this)
        appComponent = component
    }

    // The component under the name the order-finish screen reads it by.
    val appModule: AppComponent get() = component

    fun analyticsTracker(): Tracker = tracker

    // Reconnects the dispatch websocket, so the session is authorized anew.
    fun resetSession() {
        val socket = appComponent.network().webSocket
        socket.disconnect()
        socket.connect()
    }

    fun exitApp() = Process.killProcess(Process.myPid())

    /**
     * Ends the driver's session: the dispatch connection and the wake lock go, and a later start
     * sets them up again.
     */
    fun stopSession() {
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
