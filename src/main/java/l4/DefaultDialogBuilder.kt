package l4

import k.DialogFactory
import m4.DialogParams

/**
 * Builds a plain dialog's component under its parent from the params set.
 */
class DefaultDialogBuilder(private val parent: DialogBuilder) {
    private var params: DialogParams? = null

    fun params(params: DialogParams): DefaultDialogBuilder {
        this.params = params
        return this
    }

    fun build(): DialogComponent = DialogFactory.build(parent, "builder", params!!)
}
