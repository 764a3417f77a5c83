package editing

import editdialogdi.EditDialogBuilder

/**
 * A component that the edit dialog can be built under.
 */
interface EditDialogParentComponent {
    fun editDialogBuilder(): EditDialogBuilder
}
