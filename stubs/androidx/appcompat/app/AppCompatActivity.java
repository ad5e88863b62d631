// Stand-in for androidx.appcompat, which Maven Central does not serve: the framework Activity,
// which has every member this app calls.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike the real AppCompatActivity, which extends FragmentActivity, this adds nothing to
 * Activity.
 */
public class AppCompatActivity extends Activity {
}
