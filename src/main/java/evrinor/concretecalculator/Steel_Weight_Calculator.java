/*
 * Computes the weight and cost of round steel bars from a diameter, a bar length, a bar count and
 * a unit price, each entered in a unit picked from a spinner. onCreate binds the input fields,
 * fills the three unit spinners, starts a banner ad and installs a button listener, and all
 * calculation happens inside that listener. On a click the listener hides the keyboard, rejects
 * empty fields, converts diameter and length to meters, and writes kg, ton and cost results as
 * HTML-colored text.
 */
package evrinor.concretecalculator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Steel_Weight_Calculator extends AppCompatActivity {

    /**
     * Input fields for the four numbers; all are parsed as float only when the button is clicked,
     * never on text change.
     */
    private EditText diameter,barLength,barCount,price;
    private Button btn;
    /**
     * Result views; each is overwritten on every successful click and left untouched when input is
     * rejected.
     */
    private TextView weightKg,weightTon,cost;
    private Spinner spinnerDiameter,spinnerLength,spinnerprice;
    AdView adView1;
    ScrollView scroll;
    Dialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steel__weight__calculator);
        myDialog = new Dialog(this);
        // Keeps the soft keyboard closed when the screen opens, even though the first field may
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        scroll = (ScrollView) findViewById(R.id.scroll);
        // The completion listener does nothing, and the ad request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView1=findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        // The layout ids bind as: lengthw to diameter, heightw to bar length, thickw to bar count.
        diameter=(EditText) findViewById(R.id.lengthw);
        barLength=(EditText) findViewById(R.id.heightw);
        barCount=(EditText) findViewById(R.id.thickw);
        price=(EditText) findViewById(R.id.price);

        weightKg=(TextView) findViewById(R.id.steel_weight_kg);
        weightTon=(TextView) findViewById(R.id.steel_weight_ton);
        cost=(TextView) findViewById(R.id.steel_cost);

        btn=(Button) findViewById(R.id.btn);

        spinnerDiameter=(Spinner) findViewById(R.id.spinnerwl);
        // Order must match diameterDivisors in onClick, because the selected position indexes it
        // directly; adding or reordering entries here shifts every diameter conversion.
        List<String> spinnerwList=new ArrayList<>();
        spinnerwList.add("MM");
        spinnerwList.add("CM");
        spinnerwList.add("Inch");
        spinnerwList.add("Soter");
        ArrayAdapter<String> dataAdapter1= new ArrayAdapter<String>(this, R.layout.spinner_item, spinnerwList);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDiameter.setAdapter(dataAdapter1);

        spinnerLength=(Spinner) findViewById(R.id.spinnerwh);
        // Order must match lengthDivisors, which is indexed by this spinner's position.
        List<String> spinnerwhList=new ArrayList<>();
        spinnerwhList.add("Meter");
        spinnerwhList.add("Foot");
        spinnerwhList.add("yard");
        spinnerwhList.add("Centimeter");
        spinnerwhList.add("Inch");
        ArrayAdapter<String> dataAdapterh= new ArrayAdapter<String>(this, R.layout.spinner_item, spinnerwhList);
        dataAdapterh.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLength.setAdapter(dataAdapterh);

        spinnerprice=(Spinner) findViewById(R.id.spinnerprice);
        // Order must match priceFactors, which is indexed by this spinner's position.
        List<String> spinnerpriceList=new ArrayList<>();
        spinnerpriceList.add("Per kg");
        spinnerpriceList.add("Per Lb");
        spinnerpriceList.add("Per ton");
        ArrayAdapter<String> dataAdapterp= new ArrayAdapter<String>(this, R.layout.spinner_item, spinnerpriceList);
        dataAdapterp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerprice.setAdapter(dataAdapterp);

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // getCurrentFocus() returns null when no view has focus, which throws here;
                    // the catch makes hiding the keyboard best effort, so the calculation still
                    // runs.
                    InputMethodManager inputManager = (InputMethodManager) Steel_Weight_Calculator.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(Steel_Weight_Calculator.this.getCurrentFocus()
                            .getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Only empty text is caught here; input such as "." or "-" passes this check and
                // fails in Float.parseFloat, which the NumberFormatException handler reports with
                // the same toast.
                if (diameter.getText().toString().equals("")||barLength.getText().toString().equals("")||barCount.getText().toString().equals("")||price.getText().toString().equals("")) {

                    Toast.makeText(Steel_Weight_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();

                } else {
                    try {

                    String diameterText = diameter.getText().toString();
                    String barLengthText = barLength.getText().toString();
                    String barCountText = barCount.getText().toString();
                    String priceText = price.getText().toString();

                    // barCountValue is a final multiplier on all three results.
                    float diameterValue = Float.parseFloat(diameterText);
                    float barLengthValue = Float.parseFloat(barLengthText);
                    float barCountValue = Float.parseFloat(barCountText);
                    float priceValue = Float.parseFloat(priceText);

                    // A spinner with a non-empty adapter starts at position 0, so the defaults are
                    // MM, Meter and Per kg.
                    int diameterUnitPos = spinnerDiameter.getSelectedItemPosition();
                    int lengthUnitPos = spinnerLength.getSelectedItemPosition();
                    int priceUnitPos = spinnerprice.getSelectedItemPosition();

                    // Scrolls to the bottom so the result views come into view after the button is
                    // pressed.
                    scroll.fullScroll(ScrollView.FOCUS_DOWN);

                    // Each label and unit is wrapped in a font tag so that Html.fromHtml renders
                    // it in the given color around the plain number.
                    String weightKgLabel = getColoredSpanned("Total Weight in kg : ","#252524");
                    String weightKgUnit = getColoredSpanned(" kg ","#252524");

                    String weightTonLabel = getColoredSpanned("Total Weight in ton  : ","#252524");
                    String weightTonUnit = getColoredSpanned(" ton ","#252524");

                    String costLabel = getColoredSpanned("Total Cost : ","#252524");
                    String costUnit = getColoredSpanned(" amount ","#252524");

                    // Divisors converting the length unit to meters
                    float[] lengthDivisors=new float[]{1,3.28084f,1.09361f,100,39.37008f};
                    // Divisors converting the diameter unit to meters
                    float[] diameterDivisors=new float[]{1000,100,39.37008f,314.96063f};
                    // Price factor per kg for each price unit
                    float[] priceFactors=new float[]{1,2.20462f,0.001f};

                    // Bar cross-section area times length times steel density (7800 kg/m3)
                    float weightKgValue=((diameterValue /diameterDivisors[diameterUnitPos]* 1) * (diameterValue / diameterDivisors[diameterUnitPos] * 1) * 3.142f / 4 *
                            (barLengthValue / lengthDivisors[lengthUnitPos] * 1)*(7800.0f));
                    // Example: 12 MM diameter, 1 Meter length and barCount 1 give 0.012 × 0.012 ×
                    // 3.142 / 4 × 1 × 7800 ≈ 0.882 kg. Using 3.142 for pi makes results about
                    // 0.013% higher than with exact pi.
                    weightKg.setText(Html.fromHtml(weightKgLabel + new DecimalFormat("##.###").format(barCountValue * weightKgValue) + weightKgUnit));

                    // The same weight divided by 1000; the 12 MM by 1 Meter bar gives 0.00088227
                    // ton, which rounds to .001 at three decimals.
                    float weightTonValue=((diameterValue /diameterDivisors[diameterUnitPos]* 1) * (diameterValue / diameterDivisors[diameterUnitPos] * 1) * 3.142f / 4 *
                            (barLengthValue / lengthDivisors[lengthUnitPos] * 1)*(7800.0f)/1000);
                    weightTon.setText(Html.fromHtml(weightTonLabel+ new DecimalFormat("##.###").format(weightTonValue * barCountValue) + weightTonUnit));

                    // Weight in kg times the price converted to a per-kg rate; for the 12 MM by 1
                    // Meter bar, 60 Per kg gives 0.8822736 × 60 ≈ 52.936, and 60000 Per ton gives
                    // the same, since 60000 × 0.001 = 60.
                    float costValue=((diameterValue /diameterDivisors[diameterUnitPos]* 1) * (diameterValue / diameterDivisors[diameterUnitPos] * 1) * 3.142f / 4 *
                            (barLengthValue / lengthDivisors[lengthUnitPos] * 1)*(7800.0f)*(priceValue*priceFactors[priceUnitPos]));
                    // barCountValue multiplies the result only here, after costValue is computed
                    // for a single bar.
                    cost.setText(Html.fromHtml(costLabel + new DecimalFormat("##.###").format(costValue * barCountValue) + costUnit));

                    } catch (NumberFormatException e) {
                        // Reached when any of the four fields holds text that is not a number
                        // after passing the empty check.
                        Toast.makeText(Steel_Weight_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }
    /**
     * The color is placed into the tag without quotes and the text is inserted unescaped; every
     * caller passes fixed labels and a fixed hex color, so nothing typed by the user reaches this
     * markup.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }
}
