/*
 * Maps a language code to the country that completes its locale, filled once as the class loads;
 * the private constructor blocks instances.
 */
package i3;

import java.util.HashMap;
import java.util.Map;

/**
 * The country that completes a language-only locale, for the app's languages.
 */
public final class LocaleCountries {
    /**
     * Languages not listed map to null under get.
     */
    public static final Map<String, String> countryByLanguage = new HashMap<>();

    static {
        countryByLanguage.put("ru", "RU");
        // Catalan takes Spain, giving ca-ES.
        countryByLanguage.put("ca", "ES");
        countryByLanguage.put("az", "AZ");
        countryByLanguage.put("en", "US");
        countryByLanguage.put("tr", "TR");
        countryByLanguage.put("ka", "GE");
        countryByLanguage.put("ro", "RO");
        countryByLanguage.put("ky", "KG");
        countryByLanguage.put("pl", "PL");
        countryByLanguage.put("kk", "KZ");
        countryByLanguage.put("uz", "UZ");
    }

    private LocaleCountries() {
    }
}
