package ru.aldera.hivetaxidriverapp.ribs.registration.serverslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.tariff.FreeRideClickListener;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart;

/**
 * The registration screens' dispatch-server list: the stored servers of the taxi company.
 * Connecting starts over from the first stored server on the start screen, which asks the central
 * server for the list and opens the app.
 */
public final class FragmentServersList extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.f_servers_list, container, false);
        LinearLayout list = view.findViewById(R.id.servers_list);
        for (String server : App.instance.appComponent.centralLoginHelper.getAPIUrl()) {
            TextView row = (TextView) inflater.inflate(R.layout.f_reg_country_row, list, false);
            row.setText(server);
            list.addView(row);
        }
        view.findViewById(R.id.servers_connect).setOnClickListener(new FreeRideClickListener(this, 4));
        return view;
    }

    public void onConnectClick() {
        App.instance.appComponent.centralLoginHelper.reset();
        Intent intent = new Intent(requireContext(), ActivityStart.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        requireActivity().finish();
    }
}
