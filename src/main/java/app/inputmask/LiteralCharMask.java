/*
 * A mask position that outputs its fixed character regardless of the input character passed to
 * transform.
 */
package app.inputmask;

import registration.MaskChar;

public final class LiteralCharMask extends MaskChar {
    public final char literal;

    public LiteralCharMask(MaskFormatter formatter, char charToForce) {
        super(formatter, 2);
        this.literal = charToForce;
    }

    @Override
    public final char transform(char ch) {
        return this.literal;
    }
}
