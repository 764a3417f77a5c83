// Stand-in for AndroidX AppCompat's AppCompatActivity (not served here): a plain platform activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
