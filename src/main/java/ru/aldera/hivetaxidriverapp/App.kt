package ru.aldera.hivetaxidriverapp

import android.app.Application
import app.factory.AppComponent

class App : Application() {
    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        instance = this
        component = AppComponent(this)
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        // Set once the start screen has received the server list in this process.
        @JvmField
        var recreated = false
    }
}
