/*
 * RecyclerView adapter that lists tariff names and highlights the one at selectedPosition. The
 * highlighted row gets a bold font, the success color and a visible marker. Rows are inflated from
 * item_free_ride_tariff. Each bind attaches a click listener built from this adapter and the row's
 * holder. selectedPosition is mutable, so the highlight can move between rows.
 */
package app.tariff;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ClientTariff;

import util.ThemeColors;

/** @noinspection ExtractMethodRecommender, NullableProblems */
public final class TariffAdapter extends RecyclerView.Adapter {
    public final List tariffs;
    public final TariffSelectListener listener;
    public int selectedPosition;

    public TariffAdapter(List list, TariffSelectListener tariffSelectListener, int selectedId) {
        this.tariffs = list;
        this.listener = tariffSelectListener;
        // The constructor argument is stored as a list position and compared with adapter
        // positions, not with tariff fields.
        this.selectedPosition = selectedId;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.tariffs.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TariffViewHolder holder = (TariffViewHolder) viewHolder;
        // Every list element must be a WS_ClientTariff; only its name is shown.
        String name = ((WS_ClientTariff) this.tariffs.get(position)).name;
        TextView titleView = holder.titleView;

        // One comparison drives the font, color and marker, so a row is fully restyled whichever
        // state it was recycled from.
        boolean isSelected = position == this.selectedPosition;
        Typeface typeface = ResourcesCompat.getFont(holder.itemView.getContext(), isSelected ? R.font.roboto_bold : R.font.roboto_regular);
        int color = isSelected ? ThemeColors.get(holder.itemView.getContext(), R.attr.color_success) : ThemeColors.get(holder.itemView.getContext(), R.attr.color_text_primary);
        titleView.setText(name);
        titleView.setTypeface(typeface);
        titleView.setTextColor(color);

        // GONE, unlike INVISIBLE, removes the marker's space from unselected rows.
        holder.selectedMarker.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind and replaces the one a recycled row carried.
        holder.itemView.setOnClickListener(new ItemClickListener(0, this, holder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout parameters still apply.
        View parent = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_free_ride_tariff, viewGroup, false);
        return new TariffViewHolder(parent);
    }
}
