package adapters

import androidx.recyclerview.widget.RecyclerView
import view.binding.ItemGeolistBinding

/**
 * A geolist row: the check box shows whether its location is the selected one.
 */
class GeoItemViewHolder(
    @JvmField val binding: ItemGeolistBinding,
    @JvmField val adapter: RecyclerView.Adapter<*>,
) : RecyclerView.ViewHolder(binding.root)
