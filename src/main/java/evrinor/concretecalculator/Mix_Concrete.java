/*
 * Computes total volume and the cement, sand and aggregate amounts for n items. Each item has a
 * volume entered in cubic metres, feet or yards, and the results are written as font-tagged HTML
 * text. onCreate keeps the keyboard hidden, fills the unit spinner and attaches the click listener
 * that does all the work on each press; the banner ad is loaded last. Every amount is first turned
 * into cubic metres through the values array, indexed by spinner position, and then scaled by n.
 * Cubic-foot figures are shown alongside. onCreateOptionsMenu opens the shared rating dialog.
 */
package evrinor.concretecalculator;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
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

public class Mix_Concrete extends AppCompatActivity {
    /**
     * l is the volume per item in the spinner's unit and nos the item count. dry is the multiplier
     * that gives dryVolume, and roc, ros and roagg are the mix parts. kg divides the cement
     * figure, and t multiplies the final bag count.
     */
    private EditText roc,ros,roagg,l,t,kg,nos,dry;
    private Spinner spinnerl;
    /**
     * vm, cbagm, cbagcostm, sandm and aggm hold the metre and bag results. vf, sandf and aggf
     * repeat the volume, sand and aggregate in cubic feet.
     */
    private TextView vm,cbagm,cbagcostm,sandm,aggm,vf,sandf,aggf;
    Dialog myDialog;
    Button btn;
    AdView adView1;
    ScrollView scroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix__concrete);
        myDialog = new Dialog(this);
        // Keeps the soft keyboard from opening when the screen starts, even if an EditText takes
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        scroll=(ScrollView) findViewById(R.id.scroll);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        vm=(TextView) findViewById(R.id.vm);
        cbagm=(TextView) findViewById(R.id.cbagm);
        cbagcostm=(TextView) findViewById(R.id.cbagcostm);
        sandm=(TextView) findViewById(R.id.sandm);
        aggm=(TextView) findViewById(R.id.aggm);

        vf=(TextView) findViewById(R.id.vf);
        sandf=(TextView) findViewById(R.id.sandf);
        aggf=(TextView) findViewById(R.id.aggf);
        btn = (Button) findViewById(R.id.btn);
        roc = (EditText) findViewById(R.id.roc);
        ros = (EditText) findViewById(R.id.ros);
        roagg = (EditText) findViewById(R.id.roagg);
        l = (EditText) findViewById(R.id.l);
        t = (EditText) findViewById(R.id.t);
        dry = (EditText) findViewById(R.id.dry);
        kg = (EditText) findViewById(R.id.kg);
        nos = (EditText) findViewById(R.id.nos);
        spinnerl = (Spinner) findViewById(R.id.spinnerl);
        // This order must match the divisors in values inside onClick, because the selected
        // position indexes that array.
        List<String> m = new ArrayList<String>();
        m.add("Cu.M");
        m.add("Cu.Ft");
        m.add("Cu.yrd");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,m);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerl.setAdapter(dataAdapter);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try {
                    // A null focus makes this block throw; the exception is ignored, so the button
                    // still computes.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e){

                }

                // Only empty fields are stopped here. Text that will not parse falls through to
                // the NumberFormatException catch.
                if(roc.getText().toString().equals("")||ros.getText().toString().equals("")||roagg.getText().toString().equals("")||  l.getText().toString().equals("")||t.getText().toString().equals("")||dry.getText().toString().equals("")||kg.getText().toString().equals("")||nos.getText().toString().equals("")){
                    Toast.makeText(Mix_Concrete.this,"Please enter some details",Toast.LENGTH_SHORT).show();

                }else {
                    try {

                    float roc2 = Float.parseFloat(roc.getText().toString());
                    float ros2 = Float.parseFloat(ros.getText().toString());
                    float roagg2 = Float.parseFloat(roagg.getText().toString());
                    float l2 = Float.parseFloat(l.getText().toString());
                    float dry2 = Float.parseFloat(dry.getText().toString());
                    float t2 = Float.parseFloat(t.getText().toString());
                    float kg2 = Float.parseFloat(kg.getText().toString());
                    float n2 = Float.parseFloat(nos.getText().toString());
                    // The position is 0, 1 or 2 for the three adapter entries and is used directly
                    // as an index into values.
                    int unit = spinnerl.getSelectedItemPosition();

                    scroll.fullScroll(ScrollView.FOCUS_DOWN);
                    // All labels get the same colour. value2 is also reused as the unit after the
                    // sand and aggregate figures.
                    String value1= getColoredSpanned("Total Volume : ", "#252524");
                    String value2=getColoredSpanned(" m3 ", "#252524");
                    String value3=getColoredSpanned("Cement Bags  : ", "#252524");
                    String value4=getColoredSpanned(" Bags ", "#252524");
                    String value5=getColoredSpanned("Cement bags Cost : ", "#252524");
                    String value6=getColoredSpanned(" amount ", "#252524");
                    String value7=getColoredSpanned("Sand : ", "#252524");
                    String value8=getColoredSpanned("Aggregate : ", "#252524");
                    // Divisors converting the selected volume unit to cubic metres
                    float[] values = {1, 35.3146f,1.3079f};
                    // Dividing by values[unit] gives cubic metres per item, and n2 turns that into
                    // the total. For example, 10 Cu.Ft with n2=2 gives 10/35.3146*2, about 0.566.
                    float tv = (l2/values[unit])*1*n2;
                    vm.setText(Html.fromHtml(value1+ new DecimalFormat("##.###").format(tv)+value2));
                    // Converts that metre total to cubic feet; for the example above this comes
                    // out at about 20.
                    float tv1 = (l2/values[unit])*1*n2*35.314667f;
                    vf.setText("( " + new DecimalFormat("##.###").format(tv1) +" Cft )");
                    // dryVolume is per single unit; n2 is applied only when each result is displayed.
                    float dryVolume = (l2/values[unit]) *1*dry2;
                    // A zero ratio sum or a zero kg gives infinity or NaN under float division.
                    // That value appears as text rather than an exception.
                    float m = roc2 + ros2 + roagg2;
                    // Example: 1 m3 and dry2=1.54 give dryVolume=1.54; with roc2=1, ros2=1.5,
                    // roagg2=3 (m=5.5) and kg2=50, cb = 1.54*(1/5.5)*1400/50 = 7.84, shown as
                    // 15.68 for n2=2.
                    float cb =  ((dryVolume*(roc2/m))*1400)/kg2;
                    cbagm.setText(Html.fromHtml(value3+new DecimalFormat("##.###").format(cb *n2)+ value4));
                    // Builds cb*n2 again from its parts. cbc1 then multiplies that bag count by t2
                    // for the figure labelled as cost.
                    float cbc = (((l2/values[unit]) *1*dry2*(roc2/m))*1400/kg2)*n2;
                    float cbc1=cbc*t2;
                    cbagcostm.setText(Html.fromHtml(value5+ new DecimalFormat("##.###").format(cbc1)+value6));
                    // s and agg repeat dryVolume, while r and r2 are the sand and aggregate shares
                    // of m. In the example above they are 1.5/5.5 and 3/5.5, giving 0.42 and 0.84
                    // m3 per item before n2.
                    float s = (l2/values[unit]) *1*dry2;
                    float r = ros2/m;
                    sandm.setText(Html.fromHtml(value7+ new DecimalFormat("##.###").format(s*r*n2)+ value2));
                    float agg = (l2/values[unit]) *1*dry2;
                    float r2 = roagg2/m;
                    aggm.setText(Html.fromHtml(value8+new DecimalFormat("##.###").format(agg*r2*n2)+value2));
                    // The cubic-foot sand and aggregate use the same chain with 35.314667 folded
                    // in, and n2 is applied at display.
                    float sf = (l2/values[unit]) *1*35.314667f*dry2*r;
                    sandf.setText("( " + new DecimalFormat("##.###").format(sf*n2) +" Cft )");
                    float aggf1 = (l2/values[unit]) *1*35.314667f*dry2*r2;
                    aggf.setText("( " + new DecimalFormat("##.###").format(aggf1*n2) +" Cft )");

                    }catch (NumberFormatException e){
                        Toast.makeText(Mix_Concrete.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                    }
                }}
        });
        // The ad is requested right away, without waiting for MobileAds initialization to
        // complete.
        adView1=(AdView) findViewById(R.id.adView1);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
    }

    /**
     * Inserts text and color into the font tag exactly as given, for Html.fromHtml to render.
     */
    private String getColoredSpanned(String text, String color)
    {
        return "<font color="+color+">"+text+"</font>";
    }


    /**
     * Each press reloads rate_me into myDialog and rewires its buttons. The rate button tries the
     * market scheme and falls back to the web store URL when no activity handles it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        MenuItem item = menu.findItem(R.id.button_item);
        View actionView = item.getActionView();
        Button button = (Button) actionView.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                myDialog.setContentView(R.layout.rate_me);
                Button btn,btn1;
                btn=(Button) myDialog.findViewById(R.id.close);
                btn1=(Button) myDialog.findViewById(R.id.rate);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();

                    }
                });
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String appName = Mix_Concrete.this.getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evrinor.concretecalculator")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +  appName)));
                        }

                    }
                });

                // The transparent background lets the rate_me layout define how the dialog looks.
                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog.show();

            }
        });



        return true;
    }
}
