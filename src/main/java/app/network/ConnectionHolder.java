/*
 * Plain holder that pairs a HomeViewBinding with a ViewLifecycleCallbacks. Both are fixed at
 * construction and exposed as public fields.
 */
package app.network;

import ui.updates.ViewLifecycleCallbacks;
import view.binding.HomeViewBinding;

public final class ConnectionHolder {
    public final HomeViewBinding network;
    public final ViewLifecycleCallbacks router;

    public ConnectionHolder(HomeViewBinding networkActivity, ViewLifecycleCallbacks viewLifecycleCallbacks) {
        this.network = networkActivity;
        this.router = viewLifecycleCallbacks;
    }
}
