/*
 * Takes the driver's personal details and keeps them in the activity's RegistrationState.
 * onCreateView finds the six fields, prefills them from that state so returning to the step keeps
 * earlier input, builds the date picker and gives the back and next buttons a Step1ClickListener
 * with kinds 0 and 1. sendStepOne checks the names, copies the fields into the state and moves the
 * wizard on; onBB passes a back press to the activity.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import app.registration.EditTextTouchListener;
import app.registration.FocusChangeListener;
import app.registration.RegistrationState;
import app.registration.Step1ClickListener;

import me.yugtaxi.driver.R;

/**
 * Registration step 1: the driver's name, date of birth (from a date picker, without the
 * keyboard), e-mail and city.
 */
public final class FRegStep1 extends RegistrationBaseFragment {
    public DatePickerDialog pickerDialog;
    EditText lastName;
    EditText firstName;
    EditText middleName;
    EditText birthDate;
    EditText email;
    EditText city;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.f_reg_step_1, container, false);
        lastName = view.findViewById(R.id.reg_last_name);
        firstName = view.findViewById(R.id.reg_first_name);
        middleName = view.findViewById(R.id.reg_middle_name);
        birthDate = view.findViewById(R.id.reg_birth_date);
        email = view.findViewById(R.id.reg_email);
        city = view.findViewById(R.id.reg_city);
        RegistrationState state = ((ActivityRegistration) requireActivity()).getRegistrationState();
        lastName.setText(state.lastName);
        firstName.setText(state.firstName);
        middleName.setText(state.middleName);
        birthDate.setText(state.birthDate);
        email.setText(state.email);
        city.setText(state.city);
        // The picker opens on 1 January 1990, month 0 because DatePickerDialog counts months from
        // zero, and writes the date as year-month-day with US digits; e.g. picking 5 March 1985
        // gives month 2, written as 1985-03-05.
        pickerDialog = new DatePickerDialog(requireContext(), (picker, year, month, day) ->
                birthDate.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)), 1990, 0, 1);
        birthDate.setOnTouchListener(new EditTextTouchListener());
        birthDate.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        view.findViewById(R.id.reg_step_one_back).setOnClickListener(new Step1ClickListener(this, 0));
        view.findViewById(R.id.reg_step_one_next).setOnClickListener(new Step1ClickListener(this, 1));
        return view;
    }

    public void onBB() {
        requireActivity().onBackPressed();
    }

    public void sendStepOne() {
        // Only last and first name are required; whitespace-only input counts as empty and stops
        // the step with an error dialog, leaving the state untouched.
        if (lastName.getText().toString().trim().isEmpty() || firstName.getText().toString().trim().isEmpty()) {
            showError(getString(R.string.reg_error_name));
            return;
        }
        ActivityRegistration activity = (ActivityRegistration) requireActivity();
        RegistrationState state = activity.getRegistrationState();
        state.lastName = lastName.getText().toString().trim();
        state.firstName = firstName.getText().toString().trim();
        state.middleName = middleName.getText().toString().trim();
        // An empty date is stored as null, while the other optional fields keep an empty string.
        state.birthDate = birthDate.getText().toString().isEmpty() ? null : birthDate.getText().toString();
        state.email = email.getText().toString().trim();
        state.city = city.getText().toString().trim();
        // Step 1 is the same step FRegStep2 opens for the brand list.
        activity.showStep(1, false);
    }
}
