/*
 * Row holder that looks up the tariff title and the selection marker once at creation, so each
 * bind reuses them without searching the view tree again.
 */
package app.tariff;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.yugtaxi.driver.R;

public final class TariffViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final View selectedMarker;

    public TariffViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.tv_item_free_ride_tariff_title);
        this.selectedMarker = view.findViewById(R.id.v_item_free_ride_tariff_selected_marker);
    }
}
