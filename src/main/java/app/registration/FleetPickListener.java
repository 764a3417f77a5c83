/*
 * Dialog click handler for the fleet list. The clicked index selects a Fleet from the activity's
 * fleets, its id is stored on the app instance, and ActivityRegistration is started.
 */
package app.registration;

import android.content.DialogInterface;
import android.content.Intent;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.Fleet;
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityRegistration;
import ru.aldera.hivetaxidriverapp.ribs.registration.ActivityStartRegistration;

public final class FleetPickListener implements DialogInterface.OnClickListener {

    public final ActivityStartRegistration activity;

    public FleetPickListener(ActivityStartRegistration activityStartRegistration) {
        this.activity = activityStartRegistration;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityStartRegistration activityStartRegistration = this.activity;
        // The id is set on App.instance before the activity is started, and i must be a valid
        // index into fleets or get throws.
        App.instance.fleetId = ((Fleet) activityStartRegistration.fleets.get(i)).fleetId;
        activityStartRegistration.startActivity(new Intent(activityStartRegistration, ActivityRegistration.class));
    }
}
