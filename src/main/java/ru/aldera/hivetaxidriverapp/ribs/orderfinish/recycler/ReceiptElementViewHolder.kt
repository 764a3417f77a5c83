/*
 * Inflates one receipt row showing a name and a value from item_receipt_element, using the parent
 * only for layout parameters. The caller adds rootView itself.
 */
package ru.aldera.hivetaxidriverapp.ribs.orderfinish.recycler

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import butterknife.BindView
import butterknife.ButterKnife
import me.yugtaxi.driver.R
import util.ThemeColors

class ReceiptElementViewHolder(
    parentView: LinearLayoutCompat,
    name: String,
    value: String
) {

    @BindView(R.id.owf_name)
    lateinit var owfName: TextView

    @BindView(R.id.owf_value)
    lateinit var owfNameValue: TextView

    val rootView: View

    init {
        rootView = LayoutInflater.from(parentView.context).inflate(
            R.layout.item_receipt_element,
            parentView,
            false
        )

        // Binding must run before the lateinit fields below are read.
        ButterKnife.bind(this, rootView)

        ThemeColors.applyTextColors(owfName, owfNameValue)
        // A colon is appended to the name, so Distance is shown as "Distance:".
        owfName.text = "$name:"
        owfNameValue.text = value
    }
}
