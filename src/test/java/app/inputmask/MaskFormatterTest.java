/*
 * Checks MaskFormatter's mask characters: '#' takes a digit, 'U' and 'L' change a letter's case,
 * 'H' takes a hex digit, a quote makes the next character literal, and other characters are
 * inserted as literals.
 */
package app.inputmask;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaskFormatterTest {
    @Test
    public void insertsLiteralsAndKeepsThoseTyped() {
        MaskFormatter formatter = new MaskFormatter("###-##");
        assertEquals("123-45", formatter.format("12345"));
        assertEquals("123-45", formatter.format("123-45"));
    }

    @Test
    public void quotedLiteralAndCaseTransforms() {
        assertEquals("AB#F3", new MaskFormatter("UU'#HH").format("ab#f3"));
        assertEquals("ab", new MaskFormatter("LL").format("AB"));
    }

    @Test
    public void characterOfTheWrongKindStopsTheDigits() {
        // At the first character that fails its slot, formatting stops and returns what was built,
        // including the literal already placed.
        assertEquals("12-", new MaskFormatter("###-##").format("12a45"));
        assertEquals("", new MaskFormatter("H").format("g"));
    }

    @Test
    public void emptyMaskFormatsNothing() {
        // A null mask and an empty mask both format to nothing.
        assertEquals("", new MaskFormatter(null).format("123"));
        assertEquals("", new MaskFormatter("").format("123"));
    }
}
