package ru.aldera.hivetaxidriverapp.ribs.registration.serverslist;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart;

/**
 * The registration screens' dispatch-server list. Connecting starts over from the first stored
 * server on the start screen, which asks the central server for the list and opens the app.
 */
public final class FragmentServersList extends Fragment {

    public void onConnectClick() {
        App.instance.appComponent.centralLoginHelper.reset();
        Intent intent = new Intent(requireContext(), ActivityStart.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        requireActivity().finish();
    }
}
