/*
 * Starts screens by the app's own route: launch asks the package manager for the launcher intent
 * and starts it, open clicks a home button and starts whatever intent that click recorded, and
 * type and shown write and read TextViews by id.
 */
package evrinor.concretecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens the way the app does: the launcher's activity, then the one its button asks for. */
final class Screens {

    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(int homeButton) throws Exception {
        Activity home = launch();
        home.findViewById(homeButton).performClick();
        // Robolectric only records the click's intent without starting it, so start builds the
        // activity it names.
        return (T) start(shadowOf(home).getNextStartedActivity());
    }

    static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so an intent without one fails with a
        // NullPointerException.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible, so its
        // views are attached to a window before the caller uses them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
