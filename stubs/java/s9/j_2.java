// Stand-in for the card-payment SDK's saved-card chooser (the SDK is not served here), under its
// shortened name; the stand-in keeps no saved cards, so it lists none.
package s9;

import androidx.fragment.app.Fragment;

public final class j_2 extends Fragment {
}
