/*
 * Three static checks that share no state, so they can be called in any order; each returns false
 * rather than throwing on null or malformed text.
 */
package card;

import java.util.Calendar;

/**
 * Checks the card number (Luhn), the expiry date (MM/YY, not past) and the security code.
 */
public final class CardValidator {
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private CardValidator() {
    }

    public static boolean isValidNumber(String number) {
        if (number == null) {
            return false;
        }
        // Whitespace is stripped first, so "4111 1111 1111 1111" is checked as 16 digits.
        String digits = number.replaceAll("\\s", "");
        if (digits.length() < 13 || digits.length() > 19 || !digits.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Working from the right, 4111111111111111 gives eight plain 1s (8), seven doubled 1s (14)
        // and the doubled 4 (8), for a total of 30, so it passes.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public static boolean isValidExpiry(String expiry) {
        if (expiry == null) {
            return false;
        }
        // Non-digits are dropped, so "07/29" becomes 0729, which reads as month 7 of 2029.
        String digits = expiry.replaceAll("\\D", "");
        if (digits.length() != 4) {
            return false;
        }
        int month = Integer.parseInt(digits.substring(0, 2));
        int year = 2000 + Integer.parseInt(digits.substring(2));
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1; a card that expires this month still
        // passes.
        return year > currentYear || year == currentYear && month >= now.get(Calendar.MONTH) + 1;
    }

    public static boolean isValidCvv(String cvv) {
        // Exactly three digits are required; a four-digit code fails.
        return cvv != null && cvv.matches("\\d{3}");
    }
}
