/*
 * Lists the strings in items as TextViews made in code, with no layout file; callers fill the
 * public items list themselves.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The offered order's route: one row per address, in order.
 */
public final class OfferRouteAdapter extends RecyclerView.Adapter<OfferRouteAdapter.Holder> {
    public final ArrayList<String> items = new ArrayList<>();

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // setPadding takes raw pixels, so the 8 above and below each row is not scaled by screen
        // density.
        view.setPadding(0, 8, 0, 8);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
