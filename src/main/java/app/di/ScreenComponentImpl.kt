package app.di

import app.factory.AppComponent
import app.ui.ScreenModule
import i6.MainComponent

/**
 * A screen's component: the app's and the activity's graphs with the screen's module.
 */
class ScreenComponentImpl(
    private val appComponent: AppComponent,
    private val activityComponent: MainComponent,
    private val module: ScreenModule,
) : i6.ScreenComponent
