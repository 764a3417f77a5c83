package app.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep2;

/**
 * Debounced click handler for registration step two. The action code picks one fragment method: a
 * frame opener, a mask setter, an edit helper or the send button.
 */
public final class Step2ClickListener extends DebouncingOnClickListener {

    public final int action;
    public final FRegStep2 fragment;

    public Step2ClickListener(FRegStep2 fRegStep2, int i) {
        this.action = i;
        this.fragment = fRegStep2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        // Codes 0 and 1 open the colors and body types frames and 9 opens brands; any code outside
        // 0 to 9 falls through to the models frame.
        switch (this.action) {
            case 0:
                this.fragment.onStepTwoColorsFrame();
                return;
            case 1:
                this.fragment.onStepTwoBodyTypesFrame();
                return;
            case 2:
                // Codes 2, 3, 7 and 8 all call setNewMask, so those buttons behave the same.
                this.fragment.setNewMask();
                return;
            case 3:
                this.fragment.setNewMask();
                return;
            case 4:
                // 4 runs initEdit, 5 runs sendStepTwoButton and 6 runs focusEdit.
                this.fragment.initEdit();
                return;
            case 5:
                this.fragment.sendStepTwoButton();
                return;
            case 6:
                this.fragment.focusEdit();
                return;
            case 7:
                this.fragment.setNewMask();
                return;
            case 8:
                this.fragment.setNewMask();
                return;
            case 9:
                this.fragment.onStepTwoBrandsFrame();
                return;
            default:
                this.fragment.onStepTwoModelsFrame();
                return;
        }
    }
}
