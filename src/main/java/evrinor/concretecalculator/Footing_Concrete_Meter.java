/*
 * Works out concrete, cement, sand and aggregate amounts for n rectangular rings of height h and
 * thickness t, from twelve text inputs, and writes them into six text views. onCreate finds the
 * views, loads a banner ad and gives btn one listener that redoes the whole calculation on every
 * press; nothing is kept between presses. onCreateOptionsMenu links an action-bar button to a
 * rating dialog held in myDialog, which onCreate has to create first. Missing or unparseable input
 * only shows a toast and leaves earlier results on screen.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;

public class Footing_Concrete_Meter extends AppCompatActivity {
    /**
     * roc, ros and roagg are added up as mix parts. l, w, h and t give the ring volume. nos
     * multiplies it, dry scales it into dryVolume and kg divides the cement figure. ccp and cbp
     * multiply the volume result and the bag result.
     */
    private EditText roc,ros,roagg,l,w,h,t,cbp,dry,kg,nos,ccp;
    /**
     * rtv shows the total volume and rcc that volume times ccp. rcb shows cement bags and rcp bags
     * times cbp. rs and ragg show the sand and aggregate shares of dryVolume.
     */
    private TextView rtv,rcb,rcc,rcp,rs,ragg;
    Button btn;
    AdView adView1;
    Dialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slab);
        myDialog = new Dialog(this);
        // The completion listener is empty, and the ad below is requested straight away instead of
        // after initialization finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView1=(AdView) findViewById(R.id.adView1);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        btn = (Button) findViewById(R.id.btn);
        roc = (EditText) findViewById(R.id.roc);
        ros = (EditText) findViewById(R.id.ros);
        roagg = (EditText) findViewById(R.id.roagg);
        l = (EditText) findViewById(R.id.l);
        w = (EditText) findViewById(R.id.w);
        h = (EditText) findViewById(R.id.h);
        t = (EditText) findViewById(R.id.t);
        cbp = (EditText) findViewById(R.id.cbp);
        dry = (EditText) findViewById(R.id.dry);
        kg = (EditText) findViewById(R.id.kg);
        nos = (EditText) findViewById(R.id.nos);
        ccp = (EditText) findViewById(R.id.ccp);
        rtv = (TextView) findViewById(R.id.rtv);
        rcb = (TextView) findViewById(R.id.rcb);
        rcc = (TextView) findViewById(R.id.rcc);
        rcp = (TextView) findViewById(R.id.rcp);
        rs = (TextView) findViewById(R.id.rs);
        ragg = (TextView) findViewById(R.id.ragg);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try {
                    // getCurrentFocus() returns null when no view has focus; the exception that
                    // follows is swallowed, so the calculation still runs.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);                     inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e){

                }

                // Only empty fields are stopped here. Text such as "." or "-" gets through and is
                // rejected by the NumberFormatException handler below.
                if(roc.getText().toString().equals("")||ros.getText().toString().equals("")||roagg.getText().toString().equals("") ||l.getText().toString().equals("")||w.getText().toString().equals("") ||  h.getText().toString().equals("")||t.getText().toString().equals("")||cbp.getText().toString().equals("")||dry.getText().toString().equals("")||kg.getText().toString().equals("")|| nos.getText().toString().equals("")|| ccp.getText().toString().equals("")){
                    Toast.makeText(Footing_Concrete_Meter.this,"Please enter some details",Toast.LENGTH_SHORT).show();

                }else {
                    try {

                    String roc1  = roc.getText().toString();
                    String ros1 = ros.getText().toString();
                    String roagg1  = roagg.getText().toString();
                    String l1 = l.getText().toString();
                    String w1  = w.getText().toString();
                    String h1 = h.getText().toString();
                    String t1 = t.getText().toString();
                    String dry1 = dry.getText().toString();
                    String cbp1 = cbp.getText().toString();
                    String kg1 = kg.getText().toString();
                    String n = nos.getText().toString();
                    String ccp1 = ccp.getText().toString();

                    double roc2 = Double.valueOf(roc1);
                    double ros2 = Double.valueOf(ros1);
                    double roagg2 = Double.valueOf(roagg1);
                    double l2 = Double.valueOf(l1);
                    double w2 = Double.valueOf(w1);
                    double h2 = Double.valueOf(h1);
                    double t2 = Double.valueOf(t1);
                    double dry2 = Double.valueOf(dry1);
                    double cbp2 = Double.valueOf(cbp1);
                    double kg2 = Double.valueOf(kg1);
                    double n2 = Double.valueOf(n);
                    double ccp2 = Double.valueOf(ccp1);


                    // 2*(l+w) - 4*t is the mid-line perimeter of an l by w rectangle with walls t
                    // thick, so h*t*x is the wall volume. For example, l=5, w=4, t=0.25 and h=1
                    // give x=17 and vtv=4.25.
                    double x =2* (l2+w2) - 4*t2;
                    double vtv = h2*t2*x;
                    double Tv = vtv*n2;
                    // Prints up to three decimals with half-even rounding and no trailing zeros,
                    // so 4.25 stays "4.25". Larger integer parts are never cut off.
                    DecimalFormat df = new DecimalFormat("##.###");
                    String rc = df.format(Tv);
                    rtv.setText(rc);
                    // Tv is overwritten only after its unscaled text has been shown, so these two
                    // displays must stay in this order.
                    Tv =  Tv*ccp2;
                    String rcc2 = df.format(Tv);
                    rcc.setText(rcc2);

                    // dryVolume already includes n2, so the shares below are totals.
                    double dryVolume = vtv*dry2*n2;
                    // A zero ratio sum or a zero kg gives infinity or NaN under double division.
                    // That value is formatted as text; no exception is thrown.
                    double mi = roc2+ros2+roagg2;
                    // Example: dryVolume=7, roc2=1, ros2=2, roagg2=4 (mi=7), kg2=50 give CB =
                    // 7*(1/7)*1440/50 = 28.8.
                    double CB = ((dryVolume*(roc2/mi))*1440)/kg2;

                    String rcb2 = df.format(CB);
                    rcb.setText(rcb2);

                    // CB is reused here: once the bag count is shown, it becomes the count times
                    // cbp.
                    CB=CB*cbp2;
                    String rcp2 = df.format(CB);
                    rcp.setText(rcp2);

                    // With the 1:2:4 example, r is 2/7, so sand is 2 for a dryVolume of 7. The
                    // aggregate below gets 4/7, which gives 4.
                    double r = ros2/mi;
                    String rs2 = df.format((dryVolume*r));
                    rs.setText(rs2);

                    double r2 = roagg2/mi;
                    String ragg1 = df.format((dryVolume*r2));
                    ragg.setText(ragg1);

                    }catch (NumberFormatException e){
                        Toast.makeText(Footing_Concrete_Meter.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                    }
                }}
        });


    }


    /**
     * Returning true shows the menu. The main2 resource must contain the button_item and button
     * ids, or the lookups here fail.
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


                // Each press reloads rate_me into the same dialog and sets fresh listeners on its
                // new buttons.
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
                        final String appName =Footing_Concrete_Meter.this.getPackageName();
                        try {
                            // Tries a store app through the market scheme with a fixed id first.
                            // If no activity handles that, it opens the web URL built from
                            // getPackageName().
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evrinor.concretecalculator")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +  appName)));
                        }

                    }
                });

                // The transparent window background means only the layout's own drawing frames the
                // content.
                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog.show();

            }
        });

        return true;
    }


}
