/*
 * Handles the car lookup for the callsign screen. On a response it hides the activity's progress
 * and either shows an error dialog or fills in the brand and model, the colour and the
 * registration number. On a failure it logs the error and calls FValidateCallsign.onUrlChecked
 * with the fragment.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import android.view.View;

import me.yugtaxi.driver.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRCarInfoResult;

/**
 * Shows the driver's car on the callsign screen; a failed request tries the next server.
 */
public final class CarInfoCallback implements Callback<HRCarInfoResult> {
    public final FValidateCallsign fragment;

    public CarInfoCallback(FValidateCallsign fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HRCarInfoResult> call, Response<HRCarInfoResult> response) {
        // A fragment that is no longer visible drops the response, leaving progress as it was.
        if (!fragment.isVisible()) return;
        ActivityInitPin activity = (ActivityInitPin) fragment.getActivity();
        activity.progressFrame.setVisibility(View.GONE);
        HRCarInfoResult body = response.body();
        // The server's error message is shown when there is one; a null body or a missing result
        // without it gets the generic access-error text.
        if (body == null || body.error != null || body.result == null) {
            activity.showErrorDialog(fragment.getString(R.string.title_value_error),
                    body != null && body.error != null ? body.error.message
                            : fragment.getString(R.string.central_server_access_error));
            return;
        }
        fragment.brandAndModel.setText(body.result.brandName + " " + body.result.modelName);
        fragment.colorNameCar.setText(body.result.colorName);
        fragment.regnumValue.setText(body.result.regnum);
    }

    @Override
    public void onFailure(Call<HRCarInfoResult> call, Throwable t) {
        t.printStackTrace();
        FValidateCallsign.onUrlChecked(fragment);
    }
}
