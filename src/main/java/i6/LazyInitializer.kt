package i6

import android.app.Activity
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter

/**
 * MainActivity's lazy values: 0 the root view, 1 the interactor, 2 the global layout listener.
 */
class LazyInitializer(val activity: Activity, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.window.decorView
        1 -> {
            // The main router outlives the activity on the navigation stack; a new one is pushed
            // only when there is none, with its interactor pointing back at it.
            val router = Navigation.findRouter("MainRouter") as MainRouter?
                ?: MainComponent(App.instance.component).let { component ->
                    MainRouter(component).also {
                        component.interactor().router = it
                        Navigation.push(it, false)
                    }
                }
            router.componentBuilder.interactor()
        }
        else -> GlobalLayoutListener(activity)
    }
}
