/*
 * Holds an edit dialog's views as passed in: the root, a title, the input field, an error text,
 * and cancel and confirm buttons. The error text is kept apart from the input so it can be shown
 * or cleared on its own. getRoot returns the root.
 */
package view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewEditDialogBinding implements ViewBinding {
    public final View root;
    public final TextView tvViewEditDialogTitle;
    public final EditText etViewEditDialog;
    public final TextView tvViewEditDialogError;
    public final Button btnViewEditDialogCancel;
    public final Button btnViewEditDialogConfirm;

    /**
     * Two TextViews sit around the EditText and two Buttons close the list, so cancel and confirm
     * swap silently if passed in the wrong order.
     */
    public ViewEditDialogBinding(View root, TextView tvViewEditDialogTitle, EditText etViewEditDialog,
            TextView tvViewEditDialogError, Button btnViewEditDialogCancel, Button btnViewEditDialogConfirm) {
        this.root = root;
        this.tvViewEditDialogTitle = tvViewEditDialogTitle;
        this.etViewEditDialog = etViewEditDialog;
        this.tvViewEditDialogError = tvViewEditDialogError;
        this.btnViewEditDialogCancel = btnViewEditDialogCancel;
        this.btnViewEditDialogConfirm = btnViewEditDialogConfirm;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
