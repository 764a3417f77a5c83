package ru.aldera.hivetaxidriverapp

import android.app.Application
import android.os.Process
import app.factory.AppComponent
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import timber.log.Timber

class App : Application() {
    lateinit var component: AppComponent
    lateinit var appComponent: AppComponent
    private val tracker = Tracker()

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        FirebaseApp.initializeApp(this)
        component = AppComponent(this)
        appComponent = component
    }

    fun analyticsTracker(): Tracker = tracker

    // Reconnects the dispatch websocket, so the session is authorized anew.
    fun resetSession() {
        val socket = appComponent.network().webSocket
        socket.disconnect()
        socket.connect()
    }

    fun exitApp() = Process.killProcess(Process.myPid())

    companion object {
        @JvmStatic
        lateinit var instance: App

        // Set once the start screen has received the server list in this process.
        @JvmField
        var recreated = false
    }
}
