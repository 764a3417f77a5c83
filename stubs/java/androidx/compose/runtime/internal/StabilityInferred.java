// Stand-in for Compose runtime's StabilityInferred marker (not served here); it has no effect.
package androidx.compose.runtime.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface StabilityInferred {
    int parameters();
}
