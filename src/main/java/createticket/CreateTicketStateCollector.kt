/*
 * Collects CreateTicketState values from a flow and redraws the whole ticket form for each one.
 * emit sends every field through show and builds the tags line with appendSeparated. It then
 * toggles the tag and comment icons and the submit button, and finally calls showContent.
 */
package createticket

import android.widget.TextView
import app.createticket.CreateTicketState
import kotlinx.coroutines.flow.FlowCollector
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.ribs.hitchhikecreateticket.PrinonoCreateTicketView
import ru.aldera.hivetaxidriverapp.ribs.hitchhikecreateticket.PrinonoCreateTicketView.Companion.appendSeparated
import kotlin.coroutines.Continuation

/**
 * Draws the ticket being filled in: a set value in the primary colour, an empty row its hint in
 * the disabled one; an action icon is selected while its value is set.
 */
class CreateTicketStateCollector(private val view: PrinonoCreateTicketView, completion: Continuation<*>?) :
    FlowCollector<CreateTicketState> {
    /**
     * Every emission repaints every row, so the screen never depends on which field changed last.
     */
    override suspend fun emit(value: CreateTicketState) {
        val binding = view.binding
        show(binding.carText, value.car, R.string.prinono_create_ticket_car)
        show(binding.dateText, value.date, R.string.prinono_create_ticket_date)
        show(binding.timeText, value.time, R.string.prinono_create_ticket_time)
        show(binding.originText, value.origin, R.string.prinono_address_title_origin)
        show(binding.destinationText, value.destination, R.string.prinono_address_title_destination)
        show(binding.costText, value.cost, R.string.prinono_create_ticket_cost)
        show(binding.commentText, value.comment, R.string.prinono_create_ticket_comment)
        // Null tags stay null, so the hint shows; an empty list becomes an empty string, which
        // counts as set, so the row is drawn in the primary colour and the icon is selected.
        val tags = value.tags?.let { list -> StringBuilder().apply { list.forEach { appendSeparated(it) } }.toString() }
        show(binding.tagsText, tags, R.string.prinono_create_ticket_tags)
        binding.vPrinonoCreateTicketTagsAction.isSelected = value.tags != null
        binding.vPrinonoCreateTicketCommentAction.isSelected = value.comment != null
        // The button is disabled while loading, so it cannot be tapped until loading ends.
        binding.llPrinonoCreateTicketButton.isEnabled = !value.loading
        view.showContent()
    }

    /**
     * hint is a string resource id, which goes through setText(Int) and not through the text
     * property.
     */
    private fun show(text: TextView, value: String?, hint: Int) {
        if (value != null) text.text = value else text.setText(hint)
        // Whichever of view.iconSize or view.spacing is chosen is cast to Int, so a value of any
        // other type throws ClassCastException here.
        text.setTextColor((if (value != null) view.iconSize else view.spacing) as Int)
    }
}
