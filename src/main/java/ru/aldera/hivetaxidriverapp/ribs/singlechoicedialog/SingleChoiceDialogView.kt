/*
 * Draws a single-choice dialog from the presenter's title and items in a RecyclerView.
 * ChoiceAdapter keeps its own checked position for drawing and reports each tap, which the view
 * writes into presenter.checked; OK then calls presenter.onOk, and Cancel calls close.
 */
package ru.aldera.hivetaxidriverapp.ribs.singlechoicedialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.singlechoice.SingleChoicePresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.SingleChoiceDialogBinding

/**
 * The single-choice dialog: a tap checks an item, OK takes the checked one, Cancel leaves.
 */
@SuppressLint("ViewConstructor")
class SingleChoiceDialogView(binding: SingleChoiceDialogBinding, presenter: SingleChoicePresenter, context: Context) :
    BaseFrameLayout<SingleChoiceDialogBinding, SingleChoicePresenter>(binding, presenter, context) {

    override fun onCreate() {
        binding.title.text = presenter.title
        binding.items.layoutManager = LinearLayoutManager(context)
        // The adapter starts from presenter.checked and writes every tap back to it, so OK acts on
        // the last tapped row; a checked value outside the items leaves no row ticked.
        binding.items.adapter = ChoiceAdapter(presenter.items.asList(), presenter.checked) { presenter.checked = it }
        binding.ok.setOnClickListener { presenter.onOk() }
        binding.cancel.setOnClickListener { presenter.close() }
    }
}

/**
 * Rows of titles with one checked; a tap checks its row and hands its position on.
 */
class ChoiceAdapter(private val titles: List<String?>, private var checked: Int, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<ChoiceAdapter.Row>() {
    class Row(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = titles[position]
        /**
         * Every bind sets the tick explicitly, so a recycled row never keeps the tick of the row
         * it showed before.
         */
        holder.text.isChecked = position == checked
        holder.itemView.setOnClickListener {
            // The captured position stays valid because the titles list never changes after
            // construction.
            checked = position
            // Rebinding every row clears the old tick and sets the new one, since the previous
            // position is not kept anywhere else.
            notifyDataSetChanged()
            onClick(position)
        }
    }

    override fun getItemCount() = titles.size
}
