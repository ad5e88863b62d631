/*
 * Turns eleven numbers typed into the form into concrete quantities, shows them in six text views
 * when the button is tapped, and offers a rating dialog from the action bar. onCreate binds the
 * views to fields, starts the ads and attaches the click handler. That handler hides the keyboard,
 * rejects empty input, parses each field as a double and writes the formatted results. The
 * action-bar button reuses the one Dialog made in onCreate and sets its layout again on every tap
 * before showing it.
 */
package evrinor.concretecalculator;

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

public class Concrete_Meter extends AppCompatActivity {
    AdView adView1;

    Dialog myDialog;
    /**
     * Bound in onCreate and read by the click handler only after the emptiness check passes: roc,
     * ros and roagg act as proportional shares, and l, w, h, nos and dry multiply into the volume.
     */
    private EditText roc,ros,roagg,l,w,h,dry,cbp,kg,t,nos,ccp;
    /**
     * Outputs: rtv is the volume, rcc is that volume times ccp, rcb is the cement figure, rcp is
     * that figure times cbp, and rs and ragg are the sand and aggregate shares.
     */
    private TextView rcb,rs,ragg,rcc,rtv,rcp;
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete__meter);
        // One Dialog per activity, reused by every tap on the rating button.
        myDialog = new Dialog(this);
        // The listener is empty, and the banner request below is sent without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView1 = (AdView) this.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);




        btn = (Button) this.findViewById(R.id.btn);

        roc = (EditText) this.findViewById(R.id.roc);
        ros = (EditText) this.findViewById(R.id.ros);
        roagg = (EditText) this.findViewById(R.id.roagg);
        l = (EditText) this.findViewById(R.id.l);
        w = (EditText) this.findViewById(R.id.w);
        h = (EditText) this.findViewById(R.id.h);
        cbp = (EditText) this.findViewById(R.id.cbp);
        dry = (EditText) this.findViewById(R.id.dry);
        kg = (EditText) this.findViewById(R.id.kg);
        nos = (EditText) this.findViewById(R.id.nos);
        ccp = (EditText) this.findViewById(R.id.ccp);

        rtv = (TextView) this.findViewById(R.id.rtv);
        rcb = (TextView) this.findViewById(R.id.rcb);
        rcc = (TextView) this.findViewById(R.id.rcc);
        rcp = (TextView) this.findViewById(R.id.rcp);
        rs = (TextView) this.findViewById(R.id.rs);
        ragg = (TextView) this.findViewById(R.id.ragg);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // getCurrentFocus returns null when no view has focus, so the next line can
                    // throw; the empty catch lets the calculation run even then.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {

                }
                // Only empty text is rejected here. Past this check, text that Double.valueOf
                // cannot parse (a lone "." for one) shows the same toast.
                if (roc.getText().toString().equals("") || ros.getText().toString().equals("") || roagg.getText().toString().equals("") ||
                        l.getText().toString().equals("")  || w.getText().toString().equals("") || h.getText().toString().equals("") || cbp.getText().toString().equals("") || dry.getText().toString().equals("")
                        || kg.getText().toString().equals("") || nos.getText().toString().equals("") || ccp.getText().toString().equals(""))
                {
                    Toast.makeText(Concrete_Meter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                    String Sroc = roc.getText().toString();
                    String Sros = ros.getText().toString();
                    String Sroagg = roagg.getText().toString();
                    String Sl = l.getText().toString();
                    String Sw = w.getText().toString();
                    String Sh = h.getText().toString();
                    String Sdry = dry.getText().toString();
                    String Scbp = cbp.getText().toString();
                    String Skg = kg.getText().toString();
                    String Snos = nos.getText().toString();
                    String Sccp = ccp.getText().toString();

                    // These zero starting values are overwritten before use.
                    double vol_conc = 0.0;
                    double vol_cem = 0.0;
                    double vol_sand = 0.0;
                    double vol_agg = 0.0;
                    double cement = 0.0;
                    double Vroc = Double.valueOf(Sroc);
                    double Vros = Double.valueOf(Sros);
                    double Vroagg = Double.valueOf(Sroagg);
                    double Vl= Double.valueOf(Sl);
                    double Vw = Double.valueOf(Sw);
                    double Vh = Double.valueOf(Sh);
                    double Vdry = Double.valueOf(Sdry);
                    double Vcbp = Double.valueOf(Scbp);
                    double Vkg =Double.valueOf(Skg);
                    double Vnos = Double.valueOf(Snos);
                    double Vccp = Double.valueOf(Sccp);


                    // The first volume is l × w × h × nos, with no dry factor; for example 2, 1,
                    // 0.5 and 2 give 2.
                    vol_conc = Vl*Vw*Vh;
                    vol_conc = vol_conc*Vnos;
                    // Keeps at most three fraction digits with DecimalFormat's default HALF_EVEN
                    // rounding and drops trailing zeros, so 12.6720 prints as 12.672.
                    DecimalFormat df = new DecimalFormat("##.###");
                    // rtv and rcc are written from the volume before dry is applied, so they
                    // differ from the basis of the four results below.
                    rtv.setText(df.format(vol_conc));
                    rcc.setText(df.format(vol_conc*Vccp));

                    // The second volume is l × w × h × dry × nos; with dry 1.54 the example's 2
                    // becomes 3.08.
                    vol_conc = Vl*Vw*Vh;
                    vol_conc = vol_conc*Vdry;
                    vol_conc = vol_conc*Vnos;

                    // Each share is the dry volume times its part over the sum of all three parts;
                    // parts 1, 2 and 4 split 3.08 into 0.44, 0.88 and 1.76. If the parts add to
                    // zero, the double division throws nothing and the results are not finite.
                    vol_cem = (vol_conc*Vroc)/(Vroc+Vros+Vroagg);
                    vol_sand = (vol_conc*Vros)/(Vroc+Vros+Vroagg);
                    vol_agg =  (vol_conc*Vroagg)/(Vroc+Vros+Vroagg);
                    // The cement figure is 1440 × vol_cem / kg; 0.44 gives 633.6, and kg 50 then
                    // gives 12.672. A kg of zero gives an infinite result rather than an
                    // exception.
                    cement = 1440*vol_cem;
                    cement = cement/Vkg;
                    rcb.setText(df.format(cement));
                    rcp.setText(df.format(cement*Vcbp));
                    rs.setText(df.format(vol_sand));
                    ragg.setText(df.format(vol_agg));

                    } catch (NumberFormatException e) {
                        Toast.makeText(Concrete_Meter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        // This assumes the main2 menu holds button_item with an action view that contains a view
        // with id button; a null at any step throws here.
        MenuItem item = menu.findItem(R.id.button_item);

        View rootView = item.getActionView();

        Button button = (Button) rootView.findViewById(R.id.button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setting the layout again on each tap replaces the dialog's views, so close and
                // rate are fresh buttons and get fresh listeners.
                myDialog.setContentView(R.layout.rate_me);
                Button close=(Button)myDialog.findViewById(R.id.close);
                Button rate=(Button)myDialog.findViewById(R.id.rate);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                    }
                });

                rate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The store app is tried first through the market scheme; if no activity
                        // handles that intent, the catch opens the web store page built from
                        // getPackageName().
                        Uri uri = Uri.parse("market://details?id=evrinor.concretecalculator");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" +
                                            getPackageName())));
                        }


                    }
                });
                // A transparent window background lets the rate_me layout's own background be the
                // only one drawn.
                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog.show();
            }
        });


        // Returning true makes the inflated menu show.
        return true;
    }
}
