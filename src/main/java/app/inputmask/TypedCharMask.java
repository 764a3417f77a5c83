/*
 * Mask position that checks and reshapes one input character by its type code: 0 takes a letter or
 * digit, 2 a digit, 3 a hex digit, and 1, 4 and any other code take letters. Acceptance also
 * requires the base MaskChar check to pass. transform uppercases hex letters for 3, lowercases for
 * 4, uppercases for 5 and leaves the character unchanged for other codes.
 */
package app.inputmask;

import registration.MaskChar;

public final class TypedCharMask extends MaskChar {
    public final int type;

    public TypedCharMask(MaskFormatter formatter, int type) {
        // Passes 2 to the base for every type, so the type code is held only in this.type.
        super(formatter, 2);
        this.type = type;
    }

    @Override
    public final boolean accepts(char ch) {
        boolean result = false;
        switch (this.type) {
            case 0:
                if (Character.isLetterOrDigit(ch)
                        && super.accepts(ch)) {
                    result = true;
                }
                break;
            case 1:
                if (Character.isLetter(ch)
                        && super.accepts(ch)) {
                    result = true;
                }
                break;
            case 2:
                if (Character.isDigit(ch)
                        && super.accepts(ch)) {
                    result = true;
                }
                break;
            case 3:
                // The string lists each hex digit in either case.
                if ("0123456789abcedfABCDEF".indexOf(ch) != -1
                        && super.accepts(ch)) {
                    result = true;
                }
                break;
            case 4:
                if (Character.isLetter(ch)
                        && super.accepts(ch)) {
                    result = true;
                }
                break;
            default:
                if (Character.isLetter(ch)
                        && super.accepts(ch)) {
                    result = true;
                }
                break;
        }

        return result;
    }

    @Override
    public char transform(char ch) {
        switch (this.type) {
            case 3:
                // Digits pass through unchanged, while 'b' becomes 'B'.
                return Character.isDigit(ch) ? ch :
                        Character.toUpperCase(ch);
            case 4:
                return Character.toLowerCase(ch);
            case 5:
                return Character.toUpperCase(ch);
            default:
                return ch;
        }
    }
}
