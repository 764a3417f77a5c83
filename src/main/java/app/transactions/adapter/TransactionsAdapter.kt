/*
 * Draws one row per balance operation from the list it is given, reading that list on every count
 * and bind, so rows added to it appear after a notify. Binding the final row calls onLastRow with
 * null.
 */
package app.transactions.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.data.network.rest.money.Transaction

/**
 * Shows the balance operations: date, what it was for and the amount. Showing the last row asks for
 * the next page.
 */
class TransactionsAdapter(
    private val transactions: List<Transaction>,
    private val onLastRow: (Any?) -> Unit,
) : RecyclerView.Adapter<TransactionsAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.tv_item_transaction_date)
        val comment: TextView = view.findViewById(R.id.tv_item_transaction_comment)
        val amount: TextView = view.findViewById(R.id.tv_item_transaction_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val transaction = transactions[position]
        holder.date.text = transaction.date
        holder.comment.text = transaction.comment
        // A null amount leaves the text empty; toPlainString writes the number without an
        // exponent, so 1E+3 shows as 1000.
        holder.amount.text = transaction.amount?.toPlainString()
        // Fires on every bind of the last row, rebinds and scrolling back included, so the callee
        // gets repeat calls; with 20 rows this is position 19.
        if (position == transactions.size - 1) onLastRow(null)
    }

    override fun getItemId(position: Int) = transactions[position].id

    override fun getItemCount() = transactions.size
}
