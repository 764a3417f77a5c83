package ru.aldera.hivetaxidriverapp.ribs.registration;

import android.view.View;

/**
 * A registration screen that handles its views' clicks itself.
 */
public interface RegistrationClickHandler {
    void handleClick(View v);
}
