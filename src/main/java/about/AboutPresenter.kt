package about

import android.content.Context
import app.contracts.Router
import homepresenter.DriverViewModelImpl
import w9.DialogController

/**
 * The about screen's presenter: the app's name, its installed version and the dispatch server in
 * use (null before a server list was received).
 */
class AboutPresenter(context: Context, val server: String?) : DialogController() {
    var router: Router? = null

    val appName: String = context.applicationInfo.loadLabel(context.packageManager).toString()
    val version: String = DriverViewModelImpl.BuildInfo(context).version()
}
