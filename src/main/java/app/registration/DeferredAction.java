package app.registration;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSSessionAuth;

/**
 * Runnable whose only state is the kind code. Each kind calls a static method with no arguments.
 */
public final class DeferredAction implements Runnable {
    public final int kind;

    public DeferredAction(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WSSessionAuth.request();
                return;
            case 1:
                DefaultSurfaceProcessor.j();
                return;
            case 2:
                DualSurfaceProcessor.b();
                return;
            case 3:
                DebouncingOnClickListener.a();
                return;
            case 4:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            // Any kind outside 0 to 4 runs CrashlyticsWorker.c, so an unknown code never throws
            // here.
            default:
                CrashlyticsWorker.c();
                return;
        }
    }
}
