package app.quanetro.registry;

import java.util.Arrays;

/**
 * A growable run of characters; chars holds a char[] of at least length characters.
 */
public final class TextBuffer {
    public Object chars = new char[16];
    public int length;

    /**
     * Makes room for extra characters after the first length ones.
     */
    public void ensureCapacity(int length, int extra) {
        char[] current = (char[]) chars;
        if (length + extra > current.length) {
            chars = Arrays.copyOf(current, Math.max(current.length * 2, length + extra));
        }
    }
}
