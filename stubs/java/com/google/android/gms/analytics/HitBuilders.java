// Stand-in for Google Analytics' HitBuilders (play-services-analytics is not served in a usable
// form here): a screen-view hit is its parameters, as the library builds them.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put("&t", "screenview");
            return params;
        }
    }
}
