package app.contracts;

import android.os.Bundle;

/**
 * A screen's view as its router drives it: created when attached to the container, told when it
 * becomes the shown screen, and destroyed when its router leaves the stack.
 */
public interface ViewNode {

    void onCreate();

    void restoreState(Bundle state);

    void startLoading();

    void attachToView();

    Bundle saveState();

    void onDestroy();
}
