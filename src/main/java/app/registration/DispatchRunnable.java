/*
 * Groups unrelated jobs in one Runnable. Kind 0 finishes ActivityInitPin once a user id is stored.
 * Kind 21 restarts an order tracker's countdown, and kind 22 writes server errors to a file.
 * Anything else hands the target to WSConnector.runPending. Each caller must pair a kind with the
 * target type that branch casts to.
 */
package app.registration;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import lifecycle.LifecycleScopeHelper;
import app.location.LocationSource;
import tracking.OrderTracker;
import tracking.OrderTrackerTimer;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.WSConnector;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.ServerError;
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityInitPin;
import ru.aldera.hivetaxidriverapp.ribs.registration.FValidatePin;

// Runs one of several deferred actions, chosen by kind, on the given target.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Cast per kind: a DelayedUiTask for 0 and 21, an ArrayList of ServerError for 22 and a
     * WSConnector otherwise; a wrong type throws ClassCastException inside run.
     */
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DelayedUiTask delayedUiTask = (DelayedUiTask) this.target;
                // Nothing happens while userId is -1. Once it differs, LocationSource starts with
                // the application context, the activity finishes and the delayed task is
                // cancelled.
                if (App.instance.components.preferences().userId != -1L) {
                    Fragment fragment = (FValidatePin) delayedUiTask.target;
                    Context applicationContext = ((ActivityInitPin) fragment.getActivity()).getApplicationContext();
                    LocationSource.start(applicationContext, null);
                    ((ActivityInitPin) fragment.getActivity()).finish();
                    delayedUiTask.cancel();
                }
                return;
            case 21:
                OrderTracker orderTracker = (OrderTracker) ((DelayedUiTask) this.target).target;
                CountDownTimer timer = orderTracker.timer;
                // The old timer is cancelled before the field is replaced, so the replaced timer
                // stops counting instead of running beside the new one.
                if (timer != null) {
                    timer.cancel();
                }
                (orderTracker.timer = new OrderTrackerTimer(orderTracker)).start();
                return;
            case 22:
                ArrayList arrayList = (ArrayList) this.target;
                File file = new File(LifecycleScopeHelper.getStoragePath());
                // The file name is joined to the storage path with a slash; mkdir creates only the
                // last missing directory, not any parents.
                String str2 = file.toString() + "/crash_driver.txt";
                if (!file.exists()) {
                    file.mkdir();
                }
                File file2 = new File(str2);
                // Deleting first makes the append-mode writer below start from an empty file, so
                // each run keeps only the current list.
                if (file2.exists()) {
                    file2.delete();
                }
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(str2, true);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // Each ServerError becomes one line of JSON; for example, a list of three
                        // errors gives a three-line file.
                        fileWriter.write(new Gson().toJson((ServerError) it.next()) + "\n");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The writer stays null if its constructor threw, so close runs only when
                    // opening succeeded; close errors are only printed.
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                return;
            default:
                // Any kind but 0, 21 and 22 runs WSConnector.runPending.
                WSConnector.runPending((WSConnector) this.target);
                return;
        }
    }
}
