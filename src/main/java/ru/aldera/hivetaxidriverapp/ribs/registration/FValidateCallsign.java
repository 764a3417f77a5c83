/*
 * Fragment where the driver enters a callsign inside ActivityInitPin. Once the activity exists it
 * requests car info, with Date and Authentication header values built from the stored key and
 * secret and the current time. On the send button it parses the callsign as a long and sends a
 * find-driver request built the same way. CarInfoCallback and FindDriverCallback receive the
 * replies. The host's progressFrame is shown before each request. The static onUrlChecked either
 * shows an access error or retries the car info load.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import app.registration.BaseEventBusFragment;
import app.registration.EditorActionListener;
import app.auth.AuthStorage;
import q9.ViewHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Map;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper;
import ru.aldera.hivetaxidriverapp.data.network.NetworkHelper;
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;

public final class FValidateCallsign extends BaseEventBusFragment {

    @BindView(R.id.callsign_value)
    EditText callsignValue;
    @BindView(R.id.fvc_brand_name_and_model_name)
    TextView brandAndModel;
    @BindView(R.id.fvc_color_name)
    TextView colorNameCar;
    @BindView(R.id.fvc_regnum_value)
    TextView regnumValue;

    /**
     * All four helpers come from the application component when the fragment is constructed, so
     * App.instance must be ready before then.
     */
    public final HiveBus hiveBus = App.instance.appComponent.bus();
    public final HRApi hiveApi = App.instance.appComponent.network().getHiveApi();
    public final CentralLoginHelper centralLoginHelper = App.instance.appComponent.network().getCentralLoginHelper();
    public final AuthStorage authStorage = App.instance.appComponent.authStorage();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.f_validate_callsign, container, false);
        ButterKnife.bind(this, view);
        hiveBus.register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The car load runs here rather than in onCreateView because loadCarInfo casts
        // getActivity() and reads its progressFrame.
        callsignValue.setOnEditorActionListener(new EditorActionListener(this, 4));
        loadCarInfo();
    }

    @Override
    public void onDestroyView() {
        ViewHelper.hideKeyboard(callsignValue);
        super.onDestroyView();
    }

    public static void onUrlChecked(FValidateCallsign callsignView) {
        // Returns without a toast or request when the fragment is hidden or its host is finishing.
        if (!callsignView.isVisible()) return;
        if (((ActivityInitPin)callsignView.getActivity()).isFinishing()) return;

        ((ActivityInitPin)callsignView.getActivity()).progressFrame.setVisibility(View.GONE);
        // Progress is hidden first in either case. A true result shows the access error toast and
        // stops; false retries loadCarInfo.
        boolean urlError = callsignView.centralLoginHelper.invalidateCurrentLocalUrl();
        if (urlError)
            Toast.makeText(callsignView.requireContext(), R.string.central_server_access_error,
                Toast.LENGTH_LONG).show();
        else
            callsignView.loadCarInfo();
    }

    /**
     * Подгрузка данных о машине
     */
    public final void loadCarInfo() {
        // Builds the Date and Authentication values for a GET of the car path from the key, the
        // secret and the current time in milliseconds. The two map entries are then passed to
        // getCarInfo.
        Map<String, String> output = NetworkHelper.headerAuthorization("GET",
                "/api/driver-app/1.0/car", authStorage.getKey(),
                authStorage.getSecret(),
                System.currentTimeMillis());

        // This check comes after the headers are built. If the host is finishing, no progress is
        // shown and no request is sent.
        if (((ActivityInitPin)getActivity()).isFinishing()) return;
        ((ActivityInitPin) getActivity()).progressFrame.setVisibility(View.VISIBLE);
        String date = output.get("Date");
        String authentication = output.get("Authentication");
        hiveApi.getCarInfo(date, authentication)
                .enqueue(new CarInfoCallback(this));
    }

    @OnClick(R.id.send_fv_pin)
    public void sendFvPin() {
        String callsign = callsignValue.getText().toString();
        // Only an exactly empty string gets error_empty_pin. Other input that is not a number,
        // such as "12a" or " 5", fails parseLong below.
        if ("".equals(callsign)) {
            ((ActivityInitPin) getActivity()).showErrorDialog(
                    getString(R.string.title_value_error), getString(R.string.error_empty_pin));
            return;
        }
        // Any exception here, including NumberFormatException or an overflowing value like
        // "99999999999999999999", shows f_v_c_error_value_format and sends nothing.
        try {
            findDriver(Long.parseLong(callsign));
        } catch (Exception ex) {
            ex.printStackTrace();
            ((ActivityInitPin) getActivity()).showErrorDialog(
                    getString(R.string.title_value_error), getString(R.string.f_v_c_error_value_format));
        }
    }

    /**
     * Поиск водителя по введённому позывному
     */
    public final void findDriver(long callsign) {
        // Same finishing guard as loadCarInfo, but checked before progress is shown and before the
        // headers are built.
        if (((ActivityInitPin)getActivity()).isFinishing()) return;
        ((ActivityInitPin)getActivity()).progressFrame.setVisibility(View.VISIBLE);

        // Headers are computed separately for the find-driver path, with a fresh timestamp.
        Map<String, String> output = NetworkHelper.headerAuthorization("GET",
                "/api/driver-app/1.0/driver/find-driver", authStorage.getKey(),
                authStorage.getSecret(),
                System.currentTimeMillis());
        String date = output.get("Date");
        String authentication = output.get("Authentication");
        hiveApi.initFindDriver(date, authentication, callsign)
                .enqueue(new FindDriverCallback(this));
    }
}
