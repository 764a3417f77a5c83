/*
 * Retrofit callback for step-four requests whose action code selects the branch in both methods.
 * On a reply, code 0 shows requested_call_info and other codes show rerequest or rerequest_error,
 * unless a server error or empty body comes first. Both paths act on the UI only while the
 * fragment is visible and hide the progress before showing anything. Failures are logged, and
 * non-zero codes also offer a retry.
 */
package app.registration;

import me.yugtaxi.driver.R;

import regdata.RegRequestResponse;
import regdata.RegRequestResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRError;
import ru.aldera.hivetaxidriverapp.ribs.registration.FRegStep4;

public final class Step4Callback implements Callback<RegRequestResponse> {

    /**
     * 0 selects the first branch in both methods; any other value selects the default branch.
     */
    public final int action;
    public final FRegStep4 fragment;

    public Step4Callback(FRegStep4 fRegStep4, int i) {
        this.action = i;
        this.fragment = fRegStep4;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<RegRequestResponse> call, Throwable th) {
        int i = this.action;
        FRegStep4 fRegStep4 = this.fragment;
        // The stack trace is printed even when the fragment is not visible; only the UI calls are
        // guarded.
        switch (i) {
            case 0:
                th.printStackTrace();
                if (fRegStep4.isVisible()) {
                    fRegStep4.hideProgress();
                    return;
                }
                return;
            default:
                // Unlike code 0, a non-zero failure also calls showRetry after hiding the
                // progress.
                th.printStackTrace();
                if (fRegStep4.isVisible()) {
                    fRegStep4.hideProgress();
                    fRegStep4.showRetry();
                    return;
                }
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<RegRequestResponse> call, Response<RegRequestResponse> response) {
        int i = this.action;
        FRegStep4 fRegStep4 = this.fragment;
        switch (i) {
            case 0:
                RegRequestResponse body = response.body();
                // isVisible gates every UI call, so a reply that arrives while the fragment is not
                // visible shows nothing.
                if (fRegStep4.isVisible()) {
                    fRegStep4.hideProgress();
                    // An error reply has no body and shows the network error.
                    if (body == null) {
                        fRegStep4.showNetworkError();
                        return;
                    }
                    HRError hRError = body.error;
                    // A server error message takes priority; with no error, the fixed
                    // requested_call_info text is shown whether or not a result came back.
                    if (hRError != null) {
                        fRegStep4.showMessage(hRError.message);
                        return;
                    } else {
                        fRegStep4.showMessage(fRegStep4.getString(R.string.requested_call_info));
                        return;
                    }
                }
                return;
            default:
                RegRequestResponse body2 = response.body();
                if (fRegStep4.isVisible()) {
                    fRegStep4.hideProgress();
                    if (body2 == null) {
                        fRegStep4.showNetworkError();
                        return;
                    }
                    HRError hRError2 = body2.error;
                    // result is read only to choose between the two strings; its contents are
                    // never shown.
                    RegRequestResult result = body2.result;
                    // Messages are checked in a fixed order: an error reply without a body shows the
                    // network error, then a server error, then a missing result shows rerequest, and
                    // a present result shows rerequest_error.
                    if (hRError2 != null) {
                        fRegStep4.showMessage(hRError2.message);
                        return;
                    } else if (result == null) {
                        fRegStep4.showMessage(fRegStep4.getString(R.string.rerequest));
                        return;
                    } else {
                        fRegStep4.showMessage(fRegStep4.getString(R.string.rerequest_error));
                        return;
                    }
                }
                return;
        }
    }
}
