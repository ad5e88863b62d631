/*
 * Drives each calculator screen as a user would: Screens.open reaches it through its home button,
 * fill types inputs by id, a click on btn computes, and assertShown compares trimmed result texts.
 * After a good run, each test empties one input, then gives it only ".", and expects the warning
 * toast with the results left as they were, so the good run must come first.
 */
package evrinor.concretecalculator;

import static evrinor.concretecalculator.Screens.open;
import static evrinor.concretecalculator.Screens.shown;
import static evrinor.concretecalculator.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Pairs ids[i] with values[i] by position; fewer values than ids throws
     * ArrayIndexOutOfBoundsException, and extra values are ignored.
     */
    private static void fill(Activity activity, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            type(activity, ids[i], values[i]);
        }
    }

    /**
     * Same pairing as fill; trimming means spaces the screen puts around a result never fail the
     * comparison.
     */
    private static void assertShown(Activity activity, int[] ids, String... expected) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], shown(activity, ids[i]).trim());
        }
    }

    /** Empties one field, then gives it a lone ".", pressing btn each time: the toast shows and the results stay. */
    private static void assertEmptyFieldKeepsResults(Activity activity, int field, int[] results) {
        // Snapshot of the previous good results; both bad inputs must leave exactly these texts.
        String[] before = new String[results.length];
        for (int i = 0; i < results.length; i++) {
            before[i] = shown(activity, results[i]).trim();
        }
        for (String input : new String[]{"", "."}) {
            // Reset so the toast checked is from this press; otherwise the "." round could pass on
            // the toast left by the empty round.
            ShadowToast.reset();
            type(activity, field, input);
            activity.findViewById(R.id.btn).performClick();
            assertEquals("Please enter some details", ShadowToast.getTextOfLatestToast());
            assertShown(activity, results, before);
        }
    }

    /**
     * Result ids in the order each volume test lists its expected values.
     */
    private static final int[] SIX_RESULTS = {R.id.rtv, R.id.rcc, R.id.rcb, R.id.rcp, R.id.rs, R.id.ragg};

    @Test
    public void concreteMeter() throws Exception {
        Activity a = open(R.id.open_concrete_meter);
        fill(a, new int[]{R.id.roc, R.id.ros, R.id.roagg, R.id.l, R.id.w, R.id.h, R.id.dry, R.id.cbp, R.id.kg, R.id.nos, R.id.ccp},
                "1", "2", "4", "2", "3", "0.5", "1.54", "10", "50", "4", "100");
        // Across the three volume tests, rcc equals rtv times ccp (12*100 = 1200), rcp equals rcb
        // times cbp (76.032*10 = 760.32), and rs and ragg are the cement share times the sand and
        // aggregate parts (2.64*2 = 5.28, 2.64*4 = 10.56).
        a.findViewById(R.id.btn).performClick();
        // 2*3*0.5*4 = 12; dry 12*1.54 = 18.48 split 1:2:4; bags 1440*2.64/50
        assertShown(a, SIX_RESULTS, "12", "1200", "76.032", "760.32", "5.28", "10.56");
        assertEmptyFieldKeepsResults(a, R.id.ccp, SIX_RESULTS);
    }

    @Test
    public void footing() throws Exception {
        Activity a = open(R.id.open_footing);
        fill(a, new int[]{R.id.roc, R.id.ros, R.id.roagg, R.id.l, R.id.w, R.id.h, R.id.t, R.id.dry, R.id.cbp, R.id.kg, R.id.nos, R.id.ccp},
                "1", "2", "4", "3", "2", "1", "0.25", "1.4", "10", "50", "2", "100");
        a.findViewById(R.id.btn).performClick();
        // (2*3+2*2-4*0.25)*1*0.25*2 = 4.5; 4.5*1.4 = 6.3 split 1:2:4; bags 40.7793*0.9/50
        assertShown(a, SIX_RESULTS, "4.5", "450", "0.734", "7.34", "1.8", "3.6");
        // concreteMeter empties ccp, this test t and slab roc, so the empty-input check covers
        // three different fields.
        assertEmptyFieldKeepsResults(a, R.id.t, SIX_RESULTS);
    }

    @Test
    public void slab() throws Exception {
        Activity a = open(R.id.open_footing_concrete_meter);
        fill(a, new int[]{R.id.roc, R.id.ros, R.id.roagg, R.id.l, R.id.w, R.id.h, R.id.t, R.id.cbp, R.id.dry, R.id.kg, R.id.nos, R.id.ccp},
                "1", "2", "3", "4", "3", "1.5", "0.2", "10", "1.5", "50", "2", "10");
        a.findViewById(R.id.btn).performClick();
        // (2*(4+3)-4*0.2)*1.5*0.2*2 = 7.92; 3.96*1.5*2 = 11.88 split 1:2:3; bags 1.98*1440/50
        assertShown(a, SIX_RESULTS, "7.92", "79.2", "57.024", "570.24", "3.96", "5.94");
        assertEmptyFieldKeepsResults(a, R.id.roc, SIX_RESULTS);
    }

    @Test
    public void mixConcrete() throws Exception {
        Activity a = open(R.id.open_mix_concrete);
        int[] results = {R.id.vm, R.id.vf, R.id.cbagm, R.id.cbagcostm, R.id.sandm, R.id.sandf, R.id.aggm, R.id.aggf};
        fill(a, new int[]{R.id.roc, R.id.ros, R.id.roagg, R.id.l, R.id.t, R.id.dry, R.id.kg, R.id.nos},
                "1", "1.5", "3", "2", "300", "1.54", "50", "1");
        // Worked: dry 2*1.54 = 3.08 over 1+1.5+3 = 5.5 parts gives cement 0.56, sand 0.84 and
        // aggregate 1.68; 15.68 bags*300 = 4704.
        a.findViewById(R.id.btn).performClick();
        // Cu.M: 2 m3 * 1.54 split 1:1.5:3; bags 1400*0.56/50 at 300 each; Cft = m3 * 35.314667
        assertShown(a, results, "Total Volume : 2 m3", "( 70.629 Cft )", "Cement Bags : 15.68 Bags",
                "Cement bags Cost : 4704 amount", "Sand : 0.84 m3", "( 29.664 Cft )", "Aggregate : 1.68 m3", "( 59.329 Cft )");

        // Cu.yrd: 1.3079 cubic yards are 1 m3
        ((Spinner) a.findViewById(R.id.spinnerl)).setSelection(2);
        // With spinnerl at position 2, 1.3079 converts to 1 m3, so every figure is half of the
        // first run.
        type(a, R.id.l, "1.3079");
        a.findViewById(R.id.btn).performClick();
        assertShown(a, results, "Total Volume : 1 m3", "( 35.315 Cft )", "Cement Bags : 7.84 Bags",
                "Cement bags Cost : 2352 amount", "Sand : 0.42 m3", "( 14.832 Cft )", "Aggregate : 0.84 m3", "( 29.664 Cft )");
        assertEmptyFieldKeepsResults(a, R.id.nos, results);
    }

    @Test
    public void steelWeight() throws Exception {
        Activity a = open(R.id.open_steel_weight_calculator);
        int[] results = {R.id.steel_weight_kg, R.id.steel_weight_ton, R.id.steel_cost};
        int[] fields = {R.id.lengthw, R.id.heightw, R.id.thickw, R.id.price};
        fill(a, fields, "12", "1", "1", "50");
        // Results are rounded to three decimals: 0.8822736 kg shows as 0.882, 0.00088227 ton as
        // 0.001, and 0.8822736*50 = 44.11368 as 44.114.
        a.findViewById(R.id.btn).performClick();
        // MM, Meter, Per kg: 0.012^2 * 3.142 / 4 * 1 * 7800 = 0.8822736 kg, at 50 a kg
        assertShown(a, results, "Total Weight in kg : 0.882 kg", "Total Weight in ton : 0.001 ton", "Total Cost : 44.114 amount");

        // Inch, Foot, Per ton: 10 bars of 0.5 in over 20 ft, at 900 a ton
        ((Spinner) a.findViewById(R.id.spinnerwl)).setSelection(2);
        ((Spinner) a.findViewById(R.id.spinnerwh)).setSelection(1);
        ((Spinner) a.findViewById(R.id.spinnerprice)).setSelection(2);
        // Converted: 0.5 in = 0.0127 m and 20 ft = 6.096 m, so 0.0127^2*3.142/4*6.096*10*7800 =
        // 60.241 kg, and 0.060241 ton*900 = 54.217.
        fill(a, fields, "0.5", "20", "10", "900");
        a.findViewById(R.id.btn).performClick();
        // Trailing zeros are dropped: 0.060241 ton rounds to 0.060 and is expected as 0.06.
        assertShown(a, results, "Total Weight in kg : 60.241 kg", "Total Weight in ton : 0.06 ton", "Total Cost : 54.217 amount");
        assertEmptyFieldKeepsResults(a, R.id.price, results);
    }
}
