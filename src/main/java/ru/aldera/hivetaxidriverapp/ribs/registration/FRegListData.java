/*
 * Loads one registration list from the server with HRApi.getRegList and shows it in a plain
 * ListView. onCreate takes the shared RegData and the wizard step from ActivityRegistration and
 * turns the step into the list type. onCreateView sends the request, showing progress until the
 * reply, and fills an adapter that tags each row with its RegListItem. Taps go to a
 * RegListItemClickListener built with this fragment.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.registration.RegListItemClickListener;

import me.yugtaxi.driver.R;

import regdata.RegData;
import regdata.RegListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi;

/**
 * A registration list loaded from the server: car brands (list type 1), the chosen brand's models
 * (2), colours (3) or body types (4). The wizard's step names the list; a tapped row is kept in
 * regData.
 */
public final class FRegListData extends RegistrationBaseFragment {
    public int listType;
    public RegData regData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRegistration activity = (ActivityRegistration) requireActivity();
        regData = activity.session.regData;
        int step = activity.getRegistrationState().step;
        // Step 5 becomes list type 4, the body types; every other step passes through unchanged,
        // e.g. step 2 gives type 2, the models.
        listType = step == 5 ? 4 : step;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final ListView list = (ListView) inflater.inflate(R.layout.f_reg_list_data, container, false);
        list.setOnItemClickListener(new RegListItemClickListener(this));
        HRApi hiveApi = App.instance.appComponent.network().getHiveApi();
        // With no API client the list stays empty and no progress is shown.
        if (hiveApi == null) return list;
        // Only the models list gets a parent, the chosen brand's id; with no brand chosen yet, or
        // for any other list, null is passed.
        Long parent = listType == 2 && regData.selectedBrand != null ? regData.selectedBrand.id : null;
        showProgress();
        hiveApi.getRegList(listType, parent).enqueue(new Callback<List<RegListItem>>() {
            @Override
            public void onResponse(Call<List<RegListItem>> call, Response<List<RegListItem>> response) {
                // The fragment may be detached when the reply arrives; getContext() is null then,
                // and the reply is dropped without touching any view.
                if (getContext() == null) return;
                hideProgress();
                // Retrofit gives no body for an unsuccessful HTTP status, so that case is shown as
                // a network error too.
                if (response.body() == null) {
                    showNetworkError();
                    return;
                }
                list.setAdapter(new ArrayAdapter<RegListItem>(getContext(), android.R.layout.simple_list_item_1, response.body()) {
                    @NonNull
                    @Override
                    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                        // The tag is set on every bind because a recycled convertView would
                        // otherwise keep the tag of the item it showed before.
                        View row = super.getView(position, convertView, parent);
                        row.setTag(getItem(position));
                        return row;
                    }
                });
            }

            @Override
            public void onFailure(Call<List<RegListItem>> call, Throwable t) {
                if (getContext() == null) return;
                hideProgress();
                showNetworkError();
            }
        });
        return list;
    }
}
