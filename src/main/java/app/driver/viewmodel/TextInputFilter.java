/*
 * Android input filter whose mode comes from the constructor argument. Mode 0 keeps only digits,
 * plus, space and hyphen; mode 1 limits a decimal entry; mode 2 and any other value refuse input
 * once the field holds more than nine characters.
 */
package app.driver.viewmodel;

import android.text.InputFilter;
import android.text.Spanned;

public final class TextInputFilter implements InputFilter {
    public final int arg;

    public TextInputFilter(int arg) {
        this.arg = arg;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (arg) {
            case 0:
                {
                    if (source != null) {
                        StringBuilder output = new StringBuilder();
                        for (int i = 0; i < source.length(); i++) {
                            char c = source.charAt(i);
                            // Other characters are dropped, not refused: pasting "+7 (900)" yields
                            // "+7 900".
                            if (Character.isDigit(c)
                                    || c == '+'
                                    || c == ' '
                                    || c == '-') {
                                output.append(c);
                            }
                        }
                        return output;
                    }
                }
                // Reached only with a null source, which is returned as is.
                break;
            case 1:
                {
                    // The field may not start with 0, a dot or a comma; each is checked only when
                    // it is the whole inserted text.
                    if ((dest == null || (dest.length() == 0))
                            && (("0".equals((source != null) ? source.toString() : null))
                                || ("." .equals((source != null) ? source.toString() : null))
                                || ("," .equals((source != null) ? source.toString() : null))
                            )) {
                        return "";
                    }
                    if (dest == null || dest.length() == 0) {
                        return source != null ? source : "";
                    }

                    // Character three places from the end of the current text; a separator there
                    // means two decimals already follow it. Example: in "12.50" it is '.', so more
                    // input is refused.
                    Character previousChar =
                            dest.length() - 3 < 0
                            || dest.length() - 3 >= dest.length() ? null : dest.charAt(dest.length() - 3);

                    if (previousChar != null && previousChar == '.'
                            || previousChar != null && previousChar == ',' || dest.length() > 6) {
                        return "";
                    }

                    return source != null ? source : "";
                }
            case 2: {
                if (dest != null && (dest.length() > 9) || source == null) {
                    return "";
                } else {
                    return source;
                }
            }

            default: {
                if (dest != null && (dest.length() > 9) || source == null) {
                    return "";
                } else {
                    return source;
                }
            }
        }

        return source;
    }
}
