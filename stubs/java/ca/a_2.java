// Stand-in for the logging library's tree (Timber's, not served here) under its shortened name:
// h sets a tag for the next message, b writes a debug message to the platform log.
package ca;

import android.util.Log;

public class a_2 {
    private final ThreadLocal<String> tag = new ThreadLocal<>();

    public void h(String tag) {
        this.tag.set(tag);
    }

    public void b(String message, Object... args) {
        String text = args.length == 0 ? message : String.format(message, args);
        String current = tag.get();
        tag.remove();
        Log.d(current != null ? current : "App", text);
    }
}
