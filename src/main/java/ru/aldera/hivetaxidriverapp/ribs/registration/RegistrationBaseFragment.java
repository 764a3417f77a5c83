/*
 * Gives every registration step shared helpers: a progress view found by id in the host activity,
 * an error dialog, a long toast, and fixed network-error and retry messages built on those two.
 * Each helper returns quietly when there is no activity or context, so network callbacks may call
 * them after the fragment is detached.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yugtaxi.driver.R;

/**
 * A registration step: progress over the wizard, error dialogs and short messages.
 */
public class RegistrationBaseFragment extends Fragment {

    public void showProgress() {
        setProgressVisible(true);
    }

    public void hideProgress() {
        setProgressVisible(false);
    }

    /**
     * Another name for hideProgress.
     */
    public void hideLoading() {
        hideProgress();
    }

    public void showError(String message) {
        FragmentActivity activity = getActivity();
        // The dialog needs a live activity window, so on a finishing activity the error is
        // dropped.
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_value_error)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showMessage(String message) {
        if (getContext() == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    public void showNetworkError() {
        // The context check comes first because getString throws when the fragment is not
        // attached.
        if (getContext() == null) return;
        showError(getString(R.string.central_server_access_error));
    }

    public void showRetry() {
        if (getContext() == null) return;
        showMessage(getString(R.string.reg_retry));
    }

    private void setProgressVisible(boolean visible) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        View progress = activity.findViewById(R.id.reg_progress);
        // The progress view belongs to the activity's layout, not the fragment's; if that layout
        // lacks it, nothing changes.
        if (progress != null) progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
