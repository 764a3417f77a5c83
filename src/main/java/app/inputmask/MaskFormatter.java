/*
 * Compiles a mask pattern into one MaskChar per output position and formats input text against it.
 * The constructor maps each pattern character to a literal, any-character or typed position.
 * format then walks the positions in order, consuming input characters that match and writing
 * nothing once the input runs out.
 */
package app.inputmask;

import java.util.ArrayList;

import registration.MaskChar;

public final class MaskFormatter {
    public static final MaskChar[] EMPTY_MASKS = new MaskChar[0];
    public final transient MaskChar[] masks;
    public char placeholder;

    public MaskFormatter(String mask) {
        placeholder = ' ';
        ArrayList<MaskChar> maskCharArrayList = new ArrayList<>();
        if (mask != null) {
            int strLength = mask.length();

            for (int index = 0; index < strLength; index++) {
                char ch = mask.charAt(index);
                // Codes: a quote escapes the next character, * is any character, ? a letter, A a
                // letter or digit, H a hex digit, L a lowercased letter, U an uppercased letter
                // and # a digit; every other character is a literal.
                switch (ch) {
                    case '\'':
                        // the next character is taken literally
                        if (++index < strLength) {
                            ch = mask.charAt(index);
                            maskCharArrayList.add(
                                    new LiteralCharMask(this, ch));
                        }
                        break;
                    case '*':
                        maskCharArrayList.add(new MaskChar(this, 2));
                        break;
                    case '?':
                        maskCharArrayList.add(new TypedCharMask(this, 1));
                        break;
                    case 'A':
                        maskCharArrayList.add(new TypedCharMask(this, 0));
                        break;
                    case 'H':
                        maskCharArrayList.add(new TypedCharMask(this, 3));
                        break;
                    case 'L':
                        maskCharArrayList.add(new TypedCharMask(this, 4));
                        break;
                    case 'U':
                        maskCharArrayList.add(new TypedCharMask(this, 5));
                        break;
                    case '#':
                        maskCharArrayList.add(new TypedCharMask(this, 2));
                        break;
                    default:
                        maskCharArrayList.add(new LiteralCharMask(this, ch));
                        break;
                }
            }
        }

        if (maskCharArrayList.size() == 0) {
            this.masks = EMPTY_MASKS;
        } else {
            this.masks =
                    maskCharArrayList.toArray(new MaskChar[maskCharArrayList.size()]);
        }
    }

    public final String format(String value) {
        String text = value.toString();
        StringBuffer result = new StringBuffer();
        int[] index = new int[]{0};

        for (MaskChar maskChar : masks) {
            int length = text.length();
            // Positions past the end of the input emit nothing, so with mask "(###)" and input
            // "12" the result is "(12".
            if (index[0] < length) {
                length = 1;
            } else {
                length = 0;
            }

            char ch;
            if (length != 0) {
                ch = text.charAt(index[0]);
            } else {
                ch = 0;
            }

            if (length != 0) {
                if (maskChar instanceof LiteralCharMask) {
                    result.append(maskChar.transform(ch));
                    // A literal is always written but consumes input only when the input already
                    // holds it, so "(" in input "(12" is consumed while "1" in input "12" is kept
                    // for the next position.
                    if (ch == maskChar.transform(ch)) {
                        index[0]++;
                    }
                } else {
                    if (index[0] >= text.length()) {
                        result.append(((MaskFormatter) maskChar.owner).placeholder);
                        index[0]++;
                    } else if (maskChar.accepts(ch)) {
                        result.append(maskChar.transform(ch));
                        index[0]++;
                    }
                }
            }
        }

        return result.toString();
    }
}
