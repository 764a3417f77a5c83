/*
 * Hosts the inspection screen as a frame layout with one child, a ComposeView added in onCreate.
 * That view renders InspectionScreenContent and passes this view in. InspectionRouter creates it
 * with a SimpleRootBinding and its controller as the holder.
 */
package ru.aldera.hivetaxidriverapp.ribs.inspection

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import g6.InspectionInteractor
import g6.InspectionScreenContent
import view.binding.SimpleRootBinding
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import app.contracts.Holder

@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
class InspectionView(
    binding: ViewBinding,
    holder: Holder,
    context: Context,
) : BaseFrameLayout<SimpleRootBinding, InspectionInteractor>(binding, holder, context) {

    override fun onCreate() {
        super.onCreate()
        val view = ComposeView(context)
        // Content is set after super.onCreate, so the base layout is already set up when the
        // Compose tree gets this view.
        view.setContent { InspectionScreenContent(this@InspectionView) }
        addView(view)
    }
}
