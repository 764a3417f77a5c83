package k

import android.widget.Toast
import l4.DialogBuilder
import l4.DialogComponent
import m4.DialogParams
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

object DialogFactory {
    /**
     * Builds a plain dialog's component under the given parent; name is the parent's name in the
     * error when it is missing.
     */
    @JvmStatic
    fun build(builder: DialogBuilder?, name: String, params: DialogParams): DialogComponent {
        requireNotNull(builder) { name }
        return DialogComponent(params)
    }

    @JvmStatic
    fun showMessage(navigation: Navigation, messageId: Int, duration: Int) {
        Toast.makeText(navigation.getContext(), messageId, duration).show()
    }
}
