/*
 * RecyclerView holder that binds the item layout once when created, so an adapter reuses the view
 * references kept in binding.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import view.binding.ItemBinding;

public final class TicketViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public TicketViewHolder(final View view) {
        super(view);
        this.binding = ItemBinding.bind(view);
    }
}
