/*
 * Fragment base that unregisters itself from the app-wide bus in onDestroyView; isEventBusEnabled
 * returns false unless a subclass overrides it.
 */
package app.registration;

import androidx.fragment.app.Fragment;

import ru.aldera.hivetaxidriverapp.App;

public class BaseEventBusFragment extends Fragment {
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        App.instance.appComponent.bus().unregister(this);
        super.onDestroyView();
    }
}
