/*
 * Holds the mutable state of one registration session: a step counter starting at 0, a mode, a
 * callback, registration data and a RegistrationState.
 */
package app.registration;

import java.util.ArrayList;

import regdata.RegData;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.RegNumMask;

public final class SessionState {

    public ArrayList entries = new ArrayList();

    public final RegistrationState registrationState;

    public int step = 0;

    public int mode;
    public RegNumMask callback;
    public RegData regData = new RegData();

    /**
     * Name, contact and city fields start as empty strings, while date, photo, license and car
     * fields start null, so code that reads them must handle null.
     */
    public SessionState() {
        RegistrationState state = new RegistrationState();
        state.firstName = "";
        state.lastName = "";
        state.middleName = "";
        state.phone = "";
        state.email = "";
        state.city = "";
        state.birthDate = null;
        state.photo = null;
        state.licenseNumber = null;
        state.licenseIssueDate = null;
        state.carBrand = null;
        state.carNumber = null;
        registrationState = state;
    }
}
