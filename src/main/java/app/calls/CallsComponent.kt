package app.calls

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.contracts.RibComponent
import app.contracts.Router
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import w9.DialogController

/**
 * The calls screen, built with no arguments: the phone's dialer, opened for the driver to call the
 * dispatch service. Its router has no view, so it leaves the stack once it is on it.
 */
class CallsComponent : CallsBuilder.ComponentBuilder, RibComponent, CallsViewModel {
    override var router: Router? = null

    override fun bindArgs(args: Any?) = this

    override fun build() = this

    override fun viewModel() = this

    override fun getResult(): DialogController? = null

    override fun activate() {
        Navigation.requireContext().startActivity(Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val router = router ?: return
        Handler(Looper.getMainLooper()).post { Navigation.pop(router, false) }
    }
}
