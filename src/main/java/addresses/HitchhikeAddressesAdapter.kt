/*
 * Shows PrinonoAddress values as plain text rows; item_prinono_address is cast to a TextView, so
 * that layout's root must be one.
 */
package addresses

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoAddress

/**
 * The found addresses; a tap picks one.
 */
class HitchhikeAddressesAdapter(
    private val addresses: List<*>,
    private val onPick: (Any?) -> Unit,
) : RecyclerView.Adapter<HitchhikeAddressesAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_prinono_address, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val address = addresses[position] as PrinonoAddress
        holder.text.text = address.text
        /**
         * The whole PrinonoAddress goes to onPick, not just its text, and the listener is replaced
         * on each bind so a recycled row picks its current address.
         */
        holder.text.setOnClickListener { onPick(address) }
    }

    override fun getItemCount() = addresses.size
}
