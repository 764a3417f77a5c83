/*
 * Takes the phone number for registration and starts the driver record on the server. onCreateView
 * binds the views with ButterKnife and fills the country picker from CountriesCache, first
 * fetching the countries when the cache is empty and an API client exists. Tapping a country row
 * sets the prefix and hides the picker. sendStepTreeSms joins prefix and number into
 * RegistrationState.phone and posts the whole state with initDriver, handing the reply to a
 * Dispatcher built with this fragment and the activity.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.registration.CountriesCache;
import app.registration.Dispatcher;
import app.registration.EditorActionListener;
import app.registration.RegistrationState;
import app.registration.dto.CountriesResponse;
import app.registration.dto.Country;

import butterknife.ButterKnife;

import me.yugtaxi.driver.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi;

/**
 * Registration phone: the country prefix and the number the SMS code is sent to.
 */
public final class FRegStep3 extends RegistrationBaseFragment {
    EditText loginPhoneCode;
    ImageView loginFlagIcon;
    TextView loginPhoneCodePrefix;
    Button sendStepTreeSms;
    LinearLayout loginCountriesList;
    FrameLayout loginCountrySelect;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.f_reg_step_3, container, false);
        ButterKnife.bind(this, view);
        loginPhoneCode.setOnEditorActionListener(new EditorActionListener(this, 2));
        CountriesCache cache = App.instance.appComponent.countriesCache;
        HRApi hiveApi = App.instance.appComponent.network().getHiveApi();
        // When the cache already has countries, or there is no client to fetch them, the picker is
        // filled from the cache as it is, which may be empty.
        if (!cache.getCountries().isEmpty() || hiveApi == null) {
            showCountries(inflater);
        } else {
            // Registration resumed from the start screen: the list has not been loaded yet.
            hiveApi.getCountries().enqueue(new Callback<CountriesResponse>() {
                @Override
                public void onResponse(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                    // A reply without a body leaves the cache unchanged, and the picker is still
                    // filled from it; a failed request only logs, so the picker stays empty.
                    if (response.body() != null) cache.saveCountries(response.body().countries);
                    // Rows are added only while the fragment still has a context, since a detached
                    // fragment's views are no longer shown.
                    if (getContext() != null) showCountries(inflater);
                }

                @Override
                public void onFailure(Call<CountriesResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
        return view;
    }

    private void showCountries(LayoutInflater inflater) {
        for (Country country : App.instance.appComponent.countriesCache.getCountries()) {
            TextView row = (TextView) inflater.inflate(R.layout.f_reg_country_row, loginCountriesList, false);
            // Each row reads the name, a space and the prefix; its click lambda captures that
            // row's own Country.
            row.setText(country.name + " " + country.prefix);
            row.setOnClickListener(v -> {
                loginPhoneCodePrefix.setText(country.prefix);
                loginCountrySelect.setVisibility(View.GONE);
            });
            loginCountriesList.addView(row);
        }
    }

    public void onSelectCountryClicked() {
        loginCountrySelect.setVisibility(loginCountrySelect.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void regClearTextEnabled() {
        loginPhoneCode.setText("");
    }

    public void sendStepTreeSms() {
        String number = loginPhoneCode.getText().toString().trim();
        if (number.isEmpty()) {
            showError(getString(R.string.reg_error_phone));
            return;
        }
        ActivityRegistration activity = (ActivityRegistration) getActivity();
        HRApi hiveApi = App.instance.appComponent.network().getHiveApi();
        // A detached fragment or a missing client ends the send quietly, with no error shown and
        // the state left unchanged.
        if (activity == null || hiveApi == null) return;
        RegistrationState state = activity.getRegistrationState();
        // The prefix view's current text goes in front of the number; e.g. "+7" and "9001234567"
        // give "+79001234567".
        state.phone = loginPhoneCodePrefix.getText().toString() + number;
        state.phoneInfo = getString(R.string.reg_phone_info, state.phone);
        showProgress();
        // The raw Callback cast means the reply type is not checked at compile time; progress
        // stays shown here, and nothing in this method hides it.
        hiveApi.initDriver(state).enqueue((Callback) new Dispatcher(1, this, activity));
    }
}
