/*
 * Shows the car picked from the server lists, takes its registration number and saves both in
 * RegistrationState. onCreate seeds three default number masks; onCreateView shows brand, model,
 * colour and body type from the session's RegData, applies the mask held in session.callback to
 * the number field and gives eleven views a Step2ClickListener whose action is the view's place in
 * an array. The handler methods reopen a list step, open the mask dialog, clear or focus the
 * number field, or check and save the car and move to step 7.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.inputmask.InputTextWatcher;
import app.registration.Dispatcher;
import app.registration.RegistrationState;
import app.registration.SessionState;
import app.registration.Step2ClickListener;

import me.yugtaxi.driver.R;

import regdata.RegData;
import regdata.RegListItem;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.RegNumMask;

/**
 * Registration step 2: the car picked from the lists, and its registration number typed in the
 * format (mask) picked in the mask dialog.
 */
public final class FRegStep2 extends RegistrationBaseFragment {
    EditText regNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegistrationState state = ((ActivityRegistration) requireActivity()).getRegistrationState();
        // The masks list lives in the shared state, so the defaults are added only while it is
        // empty and a recreated fragment does not add them twice. Each text is a sample number
        // laid out like its mask, with U where the sample has a letter and # where it has a digit.
        if (state.masks.isEmpty()) {
            state.masks.add(mask("U###UU###", "A 123 BC 123"));
            state.masks.add(mask("####UU#", "1234 AB 7"));
            state.masks.add(mask("##UU###", "12 AB 123"));
        }
    }

    /**
     * Only name and sample text are set here; flag and image come from RegNumMask's own field
     * values.
     */
    private static RegNumMask mask(String maskName, String text) {
        RegNumMask mask = new RegNumMask();
        mask.maskName = maskName;
        mask.text = text;
        return mask;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.f_reg_step_2, container, false);
        SessionState session = ((ActivityRegistration) requireActivity()).session;
        RegData regData = session.regData;
        showItem(view, R.id.reg_step_two_brand, regData.selectedBrand);
        showItem(view, R.id.reg_step_two_model, regData.selectedModel);
        showItem(view, R.id.reg_step_two_color, regData.selectedColor);
        showItem(view, R.id.reg_step_two_body_type, regData.selectedBodyType);
        regNumber = view.findViewById(R.id.reg_step_two_number);
        // session.callback holds the mask picked in the mask dialog; with none picked, the number
        // field gets no mask watcher and its sample, flag and image views are left as the layout
        // has them.
        RegNumMask mask = session.callback;
        if (mask != null) {
            ((TextView) view.findViewById(R.id.reg_mask_text)).setText(mask.text);
            // A resource id of 0 or less means no picture, and the layout's own image stays.
            if (mask.flagRes > 0) ((ImageView) view.findViewById(R.id.reg_mask_flag)).setImageResource(mask.flagRes);
            if (mask.imageRes > 0) ((ImageView) view.findViewById(R.id.reg_mask_image)).setImageResource(mask.imageRes);
            // The watcher is added before the saved number is set below, so that text also passes
            // through it.
            regNumber.addTextChangedListener(new InputTextWatcher(mask.maskName));
        }
        regNumber.setText(session.registrationState.carNumber);
        // Each id's index is the action code passed to Step2ClickListener: colour is 0, body type
        // 1, and so on up to model at 10. Reordering the array changes which action every view
        // triggers, so a new view has to be appended.
        int[] ids = {R.id.reg_step_two_color, R.id.reg_step_two_body_type, R.id.reg_mask_flag, R.id.reg_mask_image,
                R.id.reg_step_two_clear, R.id.send_step_two, R.id.reg_step_two_number_frame, R.id.reg_mask_text,
                R.id.reg_mask_change, R.id.reg_step_two_brand, R.id.reg_step_two_model};
        for (int action = 0; action < ids.length; action++) {
            view.findViewById(ids[action]).setOnClickListener(new Step2ClickListener(this, action));
        }
        return view;
    }

    private static void showItem(View view, int id, RegListItem item) {
        if (item != null) ((TextView) view.findViewById(id)).setText(item.name);
    }

    private ActivityRegistration registration() {
        return (ActivityRegistration) requireActivity();
    }

    /**
     * Steps 1, 2, 3 and 5 are the list steps; FRegListData turns step 5 into list type 4, the body
     * types.
     */
    public void onStepTwoBrandsFrame() {
        registration().showStep(1, false);
    }

    public void onStepTwoModelsFrame() {
        registration().showStep(2, false);
    }

    public void onStepTwoColorsFrame() {
        registration().showStep(3, false);
    }

    public void onStepTwoBodyTypesFrame() {
        registration().showStep(5, false);
    }

    public void setNewMask() {
        new Dispatcher(registration()).showMaskDialog();
    }

    public void initEdit() {
        regNumber.setText("");
    }

    public void focusEdit() {
        regNumber.requestFocus();
    }

    public void sendStepTwoButton() {
        ActivityRegistration activity = registration();
        RegData regData = activity.session.regData;
        String number = regNumber.getText().toString();
        // Brand, model and a non-empty number are required; colour and body type may be unset and
        // are then saved as null.
        if (regData.selectedBrand == null || regData.selectedModel == null || number.isEmpty()) {
            showError(getString(R.string.reg_error_car));
            return;
        }
        RegistrationState state = activity.getRegistrationState();
        state.carBrand = regData.selectedBrand.name;
        state.carModel = regData.selectedModel.name;
        state.carColor = regData.selectedColor == null ? null : regData.selectedColor.name;
        state.carBodyType = regData.selectedBodyType == null ? null : regData.selectedBodyType.name;
        // The number is saved as it stands in the field, after any mask watcher has changed it and
        // without trimming.
        state.carNumber = number;
        activity.showStep(7, false);
    }
}
