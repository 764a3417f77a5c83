/*
 * Opens the camera photo screen. open wraps a component in a router, links the router to its
 * presenter and navigates to it. After that, buildView inflates the layout without attaching it
 * and passes it, with the view model, to CameraPhotoView.
 */
package ru.aldera.hivetaxidriverapp.ribs.camera

import android.view.LayoutInflater
import android.view.ViewGroup
import app.camera.CameraController
import app.contracts.ViewNode
import app.contracts.Wrappable
import databinding.ViewInspectionPhotoBinding
import di.CameraPhotoComponent
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

internal class CameraPhotoRouter(wrappable: Wrappable) :
    BaseViewRouter<CameraPhotoView, CameraController, CameraController, CameraPhotoComponent>(wrappable) {

    override fun buildView(parentViewGroup: ViewGroup): ViewNode {
        val binding = ViewInspectionPhotoBinding.inflate(
            LayoutInflater.from(parentViewGroup.context),
            parentViewGroup,
            false
        )
        return CameraPhotoView(
            binding,
            viewModel,
            parentViewGroup.context
        )
    }

    override fun handleBackPress(): Boolean {
        // Returns true after closing, so the back press is consumed here.
        Navigation.close(this, true)
        return true
    }

    companion object {
        // Shows the camera of a built camera component.
        fun open(component: Wrappable) {
            val router = CameraPhotoRouter(component)
            // The presenter's router reference is set before navigate, so it is already in place
            // when the screen is shown.
            router.presenter().router = router
            Navigation.navigate(router, false)
        }
    }
}
