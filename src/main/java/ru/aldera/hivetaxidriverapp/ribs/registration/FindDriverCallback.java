/*
 * Handles the server's reply to a callsign lookup made from FValidateCallsign inside
 * ActivityInitPin. A usable result stores the driver's id in the activity and replaces the PIN
 * container's content with FValidatePin; any other outcome hides the progress frame and tells the
 * user why.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import android.view.View;
import android.widget.Toast;

import me.yugtaxi.driver.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRFindDriverResult;

/**
 * The driver found by callsign goes on to the PIN screen; an unknown callsign shows the server's
 * message.
 */
public final class FindDriverCallback implements Callback<HRFindDriverResult> {
    public final FValidateCallsign fragment;

    public FindDriverCallback(FValidateCallsign fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<HRFindDriverResult> call, Response<HRFindDriverResult> response) {
        // A reply that arrives after the fragment is hidden or detached is dropped, and the
        // progress frame is left as it is.
        if (!fragment.isVisible()) return;
        ActivityInitPin activity = (ActivityInitPin) fragment.getActivity();
        activity.progressFrame.setVisibility(View.GONE);
        HRFindDriverResult body = response.body();
        // The server's own message is shown only when the body carries an error; a missing body or
        // result falls back to the generic server access text.
        if (body == null || body.error != null || body.result == null) {
            activity.showErrorDialog(fragment.getString(R.string.title_value_error),
                    body != null && body.error != null ? body.error.message
                            : fragment.getString(R.string.central_server_access_error));
            return;
        }
        // driverId has to be set before FValidatePin appears, because PinEditorActionListener
        // sends it with the PIN.
        activity.driverId = body.result.id;
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ap_cont_pin, new FValidatePin())
                .commitAllowingStateLoss();
    }

    @Override
    public void onFailure(Call<HRFindDriverResult> call, Throwable t) {
        // The failure is logged before the visibility check, so it is recorded even when the
        // screen is gone.
        t.printStackTrace();
        if (!fragment.isVisible()) return;
        ((ActivityInitPin) fragment.getActivity()).progressFrame.setVisibility(View.GONE);
        Toast.makeText(fragment.requireContext(), R.string.central_server_access_error, Toast.LENGTH_LONG).show();
    }
}
