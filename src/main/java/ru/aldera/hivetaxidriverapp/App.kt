package ru.aldera.hivetaxidriverapp

import android.app.Application
import app.factory.AppComponent
import com.google.firebase.FirebaseApp
import timber.log.Timber

class App : Application() {
    lateinit var component: AppComponent
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        FirebaseApp.initializeApp(this)
        component = AppComponent(this)
        appComponent = component
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        // Set once the start screen has received the server list in this process.
        @JvmField
        var recreated = false
    }
}
