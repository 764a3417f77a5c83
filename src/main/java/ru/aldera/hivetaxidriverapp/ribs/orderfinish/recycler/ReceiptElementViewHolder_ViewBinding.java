/*
 * Binds a receipt row holder to its item view: the constructor finds the name and value text views
 * and stores them on the holder, and unbind clears them.
 */
package ru.aldera.hivetaxidriverapp.ribs.orderfinish.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

public final class ReceiptElementViewHolder_ViewBinding implements Unbinder {
    public ReceiptElementViewHolder target;

    @UiThread
    public ReceiptElementViewHolder_ViewBinding(ReceiptElementViewHolder target, View source) {
        this.target = target;

        target.owfName = Utils.findRequiredViewAsType(source, R.id.owf_name, "field 'owfName'", TextView.class);
        // The field owfNameValue is filled from the view with id owf_value.
        target.owfNameValue = Utils.findRequiredViewAsType(source, R.id.owf_value, "field 'owfNameValue'", TextView.class);
    }

    @Override
    public final void unbind() {
        ReceiptElementViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.owfName = null;
        target.owfNameValue = null;
    }
}
