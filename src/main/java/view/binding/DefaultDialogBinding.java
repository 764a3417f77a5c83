/*
 * Holds a dialog layout's message text and its positive and negative buttons, all passed in by the
 * caller rather than looked up. getRoot returns the root given to the constructor.
 */
package view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DefaultDialogBinding implements ViewBinding {
    public final View root;
    public final TextView message;
    public final Button positiveButton;
    public final Button negativeButton;

    public DefaultDialogBinding(View root, TextView message, Button positiveButton, Button negativeButton) {
        this.root = root;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
