package app.registration;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class EditTextTouchListener implements View.OnTouchListener {
    // Handles the touch with input disabled so the soft keyboard is not opened.
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent ev) {
        // The input type is saved here and restored after the touch, so input is disabled only
        // while this one event is handled.
        int inputType = ((EditText) view).getInputType();
        ((EditText) view).setInputType(0);
        ((EditText) view).onTouchEvent(ev);
        ((EditText) view).setInputType(inputType);
        // Returning true consumes the event, so no other touch handling runs for it.
        return true;
    }
}
