/*
 * Handles a pick in a registration list. It stores the chosen item in the slot for the fragment's
 * list type, hides the soft keyboard, then asks the activity to show the next step.
 */
package app.registration;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import regdata.RegListItem;

import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityRegistration;
import ru.aldera.hivetaxidriverapp.ribs.registration.FRegListData;

public final class RegListItemClickListener implements AdapterView.OnItemClickListener {

    public final FRegListData fragment;

    public RegListItemClickListener(FRegListData fRegListData) {
        this.fragment = fRegListData;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        FRegListData fRegListData = this.fragment;
        // The item is read from the row view's tag, so every row must carry a RegListItem.
        RegListItem item = (RegListItem) view.getTag();
        int i2 = fRegListData.listType;
        // List types map to slot and next step: 1 brand to 2, 2 model to 3, 3 color to 5, and 4
        // body type to 6; for example, a color pick moves to step 5.
        if (i2 == 1) {
            fRegListData.regData.selectedBrand = item;
            i2 = 2;
        } else if (i2 == 2) {
            fRegListData.regData.selectedModel = item;
            i2 = 3;
        } else if (i2 == 3) {
            fRegListData.regData.selectedColor = item;
            i2 = 5;
        } else if (i2 == 4) {
            fRegListData.regData.selectedBodyType = item;
            i2 = 6;
        } else {
            // Any other list type stores nothing and passes -1 to showStep.
            i2 = -1;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) fRegListData.requireActivity().getSystemService("input_method");
        if (inputMethodManager != null) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; a null manager only skips hiding, and
            // showStep still runs.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
        ((ActivityRegistration) fRegListData.requireActivity()).showStep(i2, false);
    }
}
