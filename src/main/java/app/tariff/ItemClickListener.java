/*
 * Selects a tapped tariff row: for kind 0 it stores the row's position as the adapter's selection,
 * redraws every row and reports the position to the adapter's listener, while any other kind does
 * nothing.
 */
package app.tariff;

import android.view.View;

/**
 * Row click of the free-ride tariff list (kind 0): the row becomes the selected one.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final TariffAdapter adapter;
    public final TariffViewHolder holder;

    public ItemClickListener(int kind, TariffAdapter adapter, TariffViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, returned for a row that is being removed, so such a tap
        // is ignored.
        if (kind == 0 && position != -1) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            adapter.listener.onTariffSelected(position);
        }
    }
}
