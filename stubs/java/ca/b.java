// Stand-in for the logging library's entry point (Timber's, not served here) under its shortened name.
package ca;

public final class b {
    public static final a_2 a = new a_2();

    private b() {
    }
}
