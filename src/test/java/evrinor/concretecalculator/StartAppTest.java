/*
 * Native graphics mode lets the decor view draw real pixels into a Bitmap, which is saved before
 * any button is pressed. Buttons and expected screen classes are parallel arrays matched by index;
 * the second test opens the three screens with no calculation and checks one view from each
 * layout.
 */
package evrinor.concretecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as a launcher does, writes a picture of its home screen, and opens each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void homeOpensEachScreen() throws Exception {
        Activity home = Screens.launch();
        View screen = home.getWindow().getDecorView();
        // Uses the decor view's size from launch; a zero width or height would make createBitmap
        // throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // Relative to the working directory; if target does not exist, FileOutputStream throws
        // FileNotFoundException.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + png.getAbsolutePath());

        int[] buttons = {R.id.open_concrete_meter, R.id.open_footing, R.id.open_footing_concrete_meter, R.id.open_mix_concrete,
                R.id.open_steel_weight_calculator, R.id.open_cube, R.id.open_round, R.id.open_privacy_policy};
        Class<?>[] screens = {Concrete_Meter.class, Footing.class, Footing_Concrete_Meter.class, Mix_Concrete.class,
                Steel_Weight_Calculator.class, Cube.class, Round.class, Privacy_policy.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click's intent is read
            // before the next click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cubeRoundAndPrivacyPolicyOpenWithTheirLayouts() throws Exception {
        // instanceof is false on null, so this fails both when adView1 is missing and when it is
        // another kind of view.
        assertTrue(Screens.open(R.id.open_cube).findViewById(R.id.adView1) instanceof AdView);
        assertTrue(Screens.open(R.id.open_round).findViewById(R.id.adView1) instanceof AdView);
        // android.R.id.content holds the view set as content, so child 0 is the privacy layout's
        // root, which must be a TextView.
        ViewGroup content = Screens.open(R.id.open_privacy_policy).findViewById(android.R.id.content);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("keeps none of the numbers"));
    }
}
