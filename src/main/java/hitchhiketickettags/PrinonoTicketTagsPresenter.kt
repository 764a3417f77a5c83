package hitchhiketickettags

import app.contracts.Wrappable
import app.model.Tags
import kotlinx.coroutines.flow.MutableStateFlow
import w9.DialogController

/**
 * Told the tags picked on the tags screen: null when none is picked.
 */
interface TagsListener {
    fun onTagsSelected(tags: List<String>?)
}

/**
 * The ticket tags screen's presenter: the passenger, cargo and package switches.
 */
class PrinonoTicketTagsPresenter(tags: Tags, @JvmField val tagsListener: TagsListener) : DialogController() {
    val tagsState = MutableStateFlow(tags)

    fun toggle(kind: Int) {
        val tags = tagsState.value
        tagsState.value = Tags(tags.isPassenger xor (kind == 0), tags.isCargo xor (kind == 1), tags.isPackage xor (kind == 2))
    }
}

/**
 * The tags screen's component, whose result is its presenter.
 */
class PrinonoTicketTagsComponent(private val presenter: PrinonoTicketTagsPresenter) : Wrappable {
    override fun getResult(): PrinonoTicketTagsPresenter = presenter
}
