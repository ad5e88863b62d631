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

/**
 * Computes the weight of round steel bars in kg and ton, and their cost, from a diameter, a bar
 * length, a multiplier and a unit price.
 */
public class Steel_Weight_Calculator extends AppCompatActivity {

    private EditText lengthw,heightw,thickw,price;
    private Button btn;
    private TextView volume,bricks,cost;
    private Spinner spinnerwl,spinnerwh,spinnerprice;
    AdView adView1;
    ScrollView scroll;
    Dialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steel__weight__calculator);
        myDialog = new Dialog(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        scroll = (ScrollView) findViewById(R.id.scroll);
        // The completion callback is empty, so the ad request below is sent without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView1=findViewById(R.id.adView1);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        lengthw=(EditText) findViewById(R.id.lengthw);
        heightw=(EditText) findViewById(R.id.heightw);
        thickw=(EditText) findViewById(R.id.thickw);
        price=(EditText) findViewById(R.id.price);

        volume=(TextView) findViewById(R.id.steel_weight_kg);
        bricks=(TextView) findViewById(R.id.steel_weight_ton);
        cost=(TextView) findViewById(R.id.steel_cost);

        btn=(Button) findViewById(R.id.btn);

        spinnerwl=(Spinner) findViewById(R.id.spinnerwl);
        // Order must match arr2 in onClick, because the selected position indexes it directly;
        // adding or reordering entries here shifts every diameter conversion.
        List<String> spinnerwList=new ArrayList<>();
        spinnerwList.add("MM");
        spinnerwList.add("CM");
        spinnerwList.add("Inch");
        spinnerwList.add("Soter");
        ArrayAdapter<String> dataAdapter1= new ArrayAdapter<String>(this, R.layout.spinner_item, spinnerwList);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwl.setAdapter(dataAdapter1);

        spinnerwh=(Spinner) findViewById(R.id.spinnerwh);
        // Order must match arr1, which is indexed by this spinner's position.
        List<String> spinnerwhList=new ArrayList<>();
        spinnerwhList.add("Meter");
        spinnerwhList.add("Foot");
        spinnerwhList.add("yard");
        spinnerwhList.add("Centimeter");
        spinnerwhList.add("Inch");
        ArrayAdapter<String> dataAdapterh= new ArrayAdapter<String>(this, R.layout.spinner_item, spinnerwhList);
        dataAdapterh.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwh.setAdapter(dataAdapterh);

        spinnerprice=(Spinner) findViewById(R.id.spinnerprice);
        // Order must match arr3, which is indexed by this spinner's position.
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
                // getCurrentFocus() returns null when no view has focus; the empty catch absorbs
                // the resulting exception so the calculation still runs.
                try {
                    InputMethodManager inputManager = (InputMethodManager) Steel_Weight_Calculator.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(Steel_Weight_Calculator.this.getCurrentFocus()
                            .getWindowToken(), 0);
                } catch (Exception e) {
                }
                if (lengthw.getText().toString().equals("")||heightw.getText().toString().equals("")||thickw.getText().toString().equals("")||price.getText().toString().equals("")) {

                    Toast.makeText(Steel_Weight_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();

                } else {
                    try {

                    String lengths = lengthw.getText().toString();
                    String heights = heightw.getText().toString();
                    String thicks = thickw.getText().toString();
                    String prices = price.getText().toString();

                    // lengthss is used as the bar diameter (squared against arr2), heightss as the
                    // bar length, and thickss as a final multiplier on all three results.
                    float lengthss = Float.parseFloat(lengths);
                    float heightss = Float.parseFloat(heights);
                    float thickss = Float.parseFloat(thicks);
                    float pricess = Float.parseFloat(prices);

                    int spinner_posl = spinnerwl.getSelectedItemPosition();
                    int spinner_posh = spinnerwh.getSelectedItemPosition();
                    int spinner_posp = spinnerprice.getSelectedItemPosition();

                    // Scrolls to the bottom so the result views are visible after the press.
                    scroll.fullScroll(ScrollView.FOCUS_DOWN);

                    String times = getColoredSpanned("Total Weight in kg : ","#252524");
                    String times_unit = getColoredSpanned(" kg ","#252524");

                    String times2 = getColoredSpanned("Total Weight in ton  : ","#252524");
                    String times2_unit = getColoredSpanned(" ton ","#252524");

                    String times3 = getColoredSpanned("Total Cost : ","#252524");
                    String times3_unit = getColoredSpanned(" amount ","#252524");

                    // Divisors converting the length unit to meters
                    float[] arr1=new float[]{1,3.28084f,1.09361f,100,39.37008f};
                    // Divisors converting the diameter unit to meters
                    float[] arr2=new float[]{1000,100,39.37008f,314.96063f};
                    // Price factor per kg for each price unit
                    float[] arr3=new float[]{1,2.20462f,0.001f};

                    // Bar cross-section area times length times steel density (7800 kg/m3)
                    float Volume=((lengthss /arr2[spinner_posl]* 1) * (lengthss / arr2[spinner_posl] * 1) * 3.142f / 4 *
                            (heightss / arr1[spinner_posh] * 1)*(7800.0f));
                    // Example: 12 MM diameter, 1 Meter length and thickw 1 give 0.012 × 0.012 ×
                    // 3.142 / 4 × 1 × 7800 ≈ 0.882 kg. Using 3.142 for pi makes results about
                    // 0.013% higher than with exact pi.
                    volume.setText(Html.fromHtml(times + new DecimalFormat("##.###").format(thickss * Volume) + times_unit));

                    // This is the same weight divided by 1000, so 0.882 kg shows as 0.001 ton
                    // after three-decimal rounding.
                    float Volume1=((lengthss /arr2[spinner_posl]* 1) * (lengthss / arr2[spinner_posl] * 1) * 3.142f / 4 *
                            (heightss / arr1[spinner_posh] * 1)*(7800.0f)/1000);
                    bricks.setText(Html.fromHtml(times2+ new DecimalFormat("##.###").format(Volume1 * thickss) + times2_unit));

                    // Weight in kg times the price per kg. A price per Lb is scaled by 2.20462 and
                    // a price per ton by 0.001, so 50 per kg on 0.882 kg gives about 44.1.
                    float Volume2=((lengthss /arr2[spinner_posl]* 1) * (lengthss / arr2[spinner_posl] * 1) * 3.142f / 4 *
                            (heightss / arr1[spinner_posh] * 1)*(7800.0f)*(pricess*arr3[spinner_posp]));
                    // "##.###" keeps every integer digit and rounds to at most three decimals,
                    // half-even.
                    cost.setText(Html.fromHtml(times3 + new DecimalFormat("##.###").format(Volume2 * thickss) + times3_unit));

                    } catch (NumberFormatException e) {
                        Toast.makeText(Steel_Weight_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }
    private String getColoredSpanned(String text, String color) {
        // Builds a font tag that is only rendered once the caller passes the concatenated string
        // through Html.fromHtml.
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }
}
