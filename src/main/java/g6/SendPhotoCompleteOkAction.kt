package g6

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.inspection.InspectionRouter

/**
 * OK on the "photos sent" dialog: the inspection is done and its screen closes.
 */
class SendPhotoCompleteOkAction : () -> Unit {
    override fun invoke() {
        Navigation.updateStack.lastOrNull { it is InspectionRouter }?.let { Navigation.close(it, false) }
    }
}
