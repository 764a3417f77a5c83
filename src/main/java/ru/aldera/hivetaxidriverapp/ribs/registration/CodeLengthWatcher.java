/*
 * Watches the SMS code field of FRegStep4 and, after every edit, sets its sendStepTreeCode button
 * enabled when the text is exactly four characters long and disabled otherwise.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the code's send button once the code has all four digits.
 */
public final class CodeLengthWatcher implements TextWatcher {
    public final FRegStep4 fragment;
    public final int kind;

    public CodeLengthWatcher(FRegStep4 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button field may be null, and then nothing is changed; length counts characters, so
        // any four characters enable it.
        if (fragment.sendStepTreeCode != null) fragment.sendStepTreeCode.setEnabled(s.length() == 4);
    }
}
