/*
 * Fills the about screen from its presenter once, when it is created: the toolbar title, the app
 * name, the version and the server, each line built from a string resource.
 */
package ru.aldera.hivetaxidriverapp.ribs.about

import about.AboutPresenter
import android.annotation.SuppressLint
import android.content.Context
import app.transfer.money.ViewActionListener
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.AboutBinding

@SuppressLint("ViewConstructor")
class AboutView(binding: AboutBinding, presenter: AboutPresenter, context: Context) :
    BaseFrameLayout<AboutBinding, AboutPresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        binding.toolbar.setTitleRes(R.string.about_title)
        binding.toolbar.actionListener = ViewActionListener(this, 17)
        binding.appName.text = presenter.appName
        binding.version.text = resources.getString(R.string.about_version, presenter.version)
        // When the presenter has no server, the none string goes into the server line in its
        // place, so the line is still formatted rather than left blank.
        binding.server.text = resources.getString(
            R.string.about_server,
            presenter.server ?: resources.getString(R.string.about_server_none)
        )
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
