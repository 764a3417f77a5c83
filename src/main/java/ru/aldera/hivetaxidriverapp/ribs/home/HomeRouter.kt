package ru.aldera.hivetaxidriverapp.ribs.home

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.driver.viewmodel.DriverComponent
import homepresenter.DriverViewModelImpl
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter
import view.binding.HomeViewBinding
import java.io.File

class HomeRouter(wrappable: Wrappable) :
    BaseViewRouter<HomeView, DriverViewModelImpl, DriverViewModelImpl, DriverComponent>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val view = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_home, parentViewGroup, false)
        return HomeView(HomeViewBinding.bind(view), interactor, parentViewGroup.context)
    }

    /**
     * The home screen stays on the stack; back only closes its drawer.
     */
    override fun onBackPressed(): Boolean {
        val drawerLayout = view?.binding?.drawerLayout ?: return false
        if (!drawerLayout.isOpen) return false
        drawerLayout.close()
        return true
    }

    fun showError() {
        Toast.makeText(Navigation.requireContext(), R.string.message_network_not_available, Toast.LENGTH_LONG).show()
    }

    /**
     * Tells the driver why the app doesn't exit yet: the shift is open, or, offline, how many
     * seconds are left.
     */
    fun showWait(seconds: String?) {
        val context = Navigation.requireContext()
        val message = if (seconds == null) {
            context.getString(R.string.home_exit_close_shift)
        } else {
            context.getString(R.string.home_exit_wait, seconds)
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Opens the camera for the driver's avatar (photo type 6); the photo taken is shown in the
     * drawer.
     */
    fun openAvatar() {
        CameraPhotoRouter.open(component.createBuilder().withFlag(6).withCallback { path, _ ->
            view?.binding?.drawer?.avatarContainer?.setImageURI(Uri.fromFile(File(path)))
        }.build())
    }
}
