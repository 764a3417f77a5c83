package i6

import android.app.Activity
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * When the keyboard closes, the field it was typing into gives up its focus.
 */
class GlobalLayoutListener(val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    private var keyboardShown = false

    override fun onGlobalLayout() {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return
        val shown = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (keyboardShown && !shown) activity.currentFocus?.clearFocus()
        keyboardShown = shown
    }
}
