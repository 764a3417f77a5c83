/*
 * Checks TextInputFilter by attaching it to a real EditText, so setText and append pass through
 * the filter as typed input would. Mode 0 filters phone input, mode 1 money amounts, and any other
 * mode caps the text at ten characters.
 */
package app.driver.viewmodel;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.text.SpannedString;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextInputFilterTest {
    private static EditText field(int mode) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new TextInputFilter(mode)});
        return field;
    }

    @Test
    public void phoneKeepsDigitsPlusSpacesAndDashes() {
        EditText phone = field(0);
        phone.setText("+7 (900) 123-45-67");
        // Parentheses are dropped while digits, the plus sign, spaces and dashes are kept.
        assertEquals("+7 900 123-45-67", phone.getText().toString());
    }

    @Test
    public void moneyRejectsLeadingZeroOrSeparator() {
        EditText money = field(1);
        money.setText("0");
        // The whole input is refused, so the field stays empty.
        assertEquals("", money.getText().toString());
        money.setText(",");
        assertEquals("", money.getText().toString());
        // The keyboard hands styled text: a leading zero is refused all the same.
        assertEquals("", new TextInputFilter(1).filter(new SpannedString("0"), 0, 1, new SpannedString(""), 0, 0));
    }

    @Test
    public void moneyStopsAfterTwoDecimalsOrSevenCharacters() {
        EditText money = field(1);
        money.setText("12.3");
        money.append("4");
        money.append("5");
        // After '12.3' the '4' fits as the second decimal, and the '5' would be a third, so it is
        // refused.
        assertEquals("12.34", money.getText().toString());
        money.setText("1234567");
        money.append("8");
        // Seven characters is the cap, so the eighth is refused even without a separator.
        assertEquals("1234567", money.getText().toString());
    }

    @Test
    public void otherModesStopAtTenCharacters() {
        EditText text = field(2);
        text.setText("1234567890");
        text.append("1");
        assertEquals("1234567890", text.getText().toString());
    }
}
