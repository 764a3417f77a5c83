// Stand-in for the card-payment SDK's saved-card chooser (the SDK is not served here); the
// stand-in keeps no saved cards, so it lists none.
package s9;

import androidx.fragment.app.Fragment;

public final class SavedCardsFragment extends Fragment {
}
