/*
 * Checks that back on the footing screen first shows the interstitial ad and finishes the screen
 * only once the ad reports it was closed. The InterstitialAd used in these tests posts onAdClosed
 * to the main looper from show(), so idling that looper plays the part of the user closing the ad.
 */
package evrinor.concretecalculator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FootingBackTest {

    @Test
    public void backShowsTheAdAndFinishesWhenItCloses() throws Exception {
        Activity footing = Screens.open(R.id.open_footing);
        footing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        footing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The ad is showing: the screen stays until the ad closes.
        assertFalse(footing.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(footing.isFinishing());
    }
}
