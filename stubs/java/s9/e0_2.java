// Stand-in for the card-payment SDK's amount format (the SDK is not served here), under its
// shortened name: a typed amount with its grouping spaces dropped and a comma read as the dot.
package s9;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class e0_2 {
    public static final DecimalFormat a = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    public static String a(String input) {
        return input.replaceAll("\\s", "").replace(',', '.');
    }
}
