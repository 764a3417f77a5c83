/*
 * RecyclerView adapter that shows each Option as a row with a switch and a label. Rows are created
 * from item_option. On bind, the switch's enabled and checked state and the label's colour and
 * text are copied from the option. A fresh OptionClickListener is attached each time. Options are
 * read by position from the shared CopyOnWriteArrayList.
 */
package app.options

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.tariff.OptionClickListener

import util.ThemeColors

import com.kyleduo.switchbutton.SwitchButton

import chat.ChatEvent

import java.util.concurrent.CopyOnWriteArrayList

import me.yugtaxi.driver.R

import android.widget.TextView

import app.options.model.Option

internal class OptionsAdapter(
    private val options: CopyOnWriteArrayList<Option>,
    val listener: ChatEvent?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The id comes from the option itself, so it follows the option rather than its position.
     */
    override fun getItemId(position: Int): Long = options[position].id

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only returns OptionViewHolder.
        val viewHolder = holder as OptionViewHolder
        val option = options[position]
        val binding = viewHolder.binding
        val switch = (binding.switchView as SwitchButton).also {
            it.isEnabled = !option.disabled

            // Sets the checked state without animation and without firing the change listener, so
            // rebinding a recycled row does not look like a user toggle.
            it.setCheckedImmediatelyNoEvent(option.checked)
        }

        // Disabled options take the theme's disabled text colour; all others take the primary text
        // colour.
        val color = option
            .takeIf(Option::disabled)
            ?.let { ThemeColors.get(viewHolder.itemView.context, R.attr.color_text_disabled) }
            ?: ThemeColors.get(viewHolder.itemView.context, R.attr.color_text_primary)
        val text = binding.textView as TextView

        text.setTextColor(color)
        text.text = option.text

        // The listener is replaced on every bind, so a recycled row acts on the option it
        // currently shows.
        viewHolder.itemView.setOnClickListener(OptionClickListener(1, option, viewHolder.adapter))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_option, parent, false)

        return OptionViewHolder(this, view)
    }
}
