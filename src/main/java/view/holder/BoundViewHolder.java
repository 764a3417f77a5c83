/*
 * Holds a RecyclerView row, binding its view once through ItemBinding.bind in the constructor and
 * keeping the ComponentHolder it was given.
 */
package view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import view.binding.ItemBinding;

public final class BoundViewHolder extends RecyclerView.ViewHolder {

    public final ComponentHolder adapter;
    public final ItemBinding binding;

    public BoundViewHolder(ComponentHolder component, View view) {
        super(view);
        adapter = component;
        binding = ItemBinding.bind(view);
    }
}
