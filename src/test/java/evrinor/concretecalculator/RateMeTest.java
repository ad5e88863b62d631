/*
 * Tests the rate dialog that the four volume screens open from an action-bar button: close
 * dismisses it, and rate starts an ACTION_VIEW on the store's market link, or on the web page when
 * only a browser can take the link. openDialog is the shared step each case repeats.
 */
package evrinor.concretecalculator;

import static evrinor.concretecalculator.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateMeTest {

    /** Taps the action bar's button, which the framework put there from the screen's own menu. */
    private static Dialog openDialog(Activity screen) {
        // Runs pending main-looper work first so the action bar holds the menu's button before the
        // lookup; without this the button may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        screen.getWindow().getDecorView().findViewById(R.id.button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void dialogClosesAndRatesThisApp() throws Exception {
        for (int home : new int[]{R.id.open_concrete_meter, R.id.open_footing, R.id.open_footing_concrete_meter, R.id.open_mix_concrete}) {
            Activity screen = open(home);
            Dialog dialog = openDialog(screen);
            dialog.findViewById(R.id.close).performClick();
            assertFalse(dialog.isShowing());

            // The first dialog was closed, so a fresh one is opened to tap rate.
            openDialog(screen).findViewById(R.id.rate).performClick();
            Intent rate = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=evrinor.concretecalculator", rate.getDataString());
        }
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() throws Exception {
        String page = "http://play.google.com/store/apps/details?id=evrinor.concretecalculator";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the http page resolves, to a made-up browser, so the market link has no handler.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        Activity screen = open(R.id.open_concrete_meter);
        // Turned on after the screen is open, so only later starts are checked: an intent nothing
        // resolves then throws ActivityNotFoundException, and the test expects the screen to
        // answer by starting the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        openDialog(screen).findViewById(R.id.rate).performClick();
        assertEquals(page, shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
