/*
 * Computes concrete quantities for a shape whose volume is (2l + 2w − 4t) × h × t from twelve
 * typed numbers and fills six text views when the button is tapped. onCreate starts the ads, loads
 * one interstitial, binds the views and attaches the click handler. That handler hides the
 * keyboard, rejects empty input, parses every field and writes formatted results. onBackPressed
 * shows the interstitial, if it has loaded, before finishing. The action-bar button opens a rating
 * dialog that reuses the single Dialog made in onCreate.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;

public class Footing extends AppCompatActivity {
    AdView adView1;
    Dialog myDialog;
    /**
     * Loaded once in onCreate and read only by onBackPressed.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Every field except the t handle is shared with the calculator pattern; here t enters the
     * volume formula both as a subtraction and as a multiplier.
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
        setContentView(R.layout.activity_footing);
        // One Dialog per activity, reused by every tap on the rating button.
        myDialog = new Dialog(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The interstitial is requested at creation, so it may already be loaded by the time the
        // back key is pressed.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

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
        t = (EditText) this.findViewById(R.id.t);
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
                    // throw; the empty catch lets the calculation continue.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {

                }
                // t is required here as well. Past this check, a field that Double.valueOf
                // cannot parse shows the same toast.
                if (roc.getText().toString().equals("") || ros.getText().toString().equals("") || roagg.getText().toString().equals("") ||
                        l.getText().toString().equals("")  || w.getText().toString().equals("") || h.getText().toString().equals("") || t.getText().toString().equals("")
                        || cbp.getText().toString().equals("") || dry.getText().toString().equals("") || kg.getText().toString().equals("") ||
                        nos.getText().toString().equals("") || ccp.getText().toString().equals(""))
                {
                    Toast.makeText(Footing.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }
                else {
                    // This try covers the twelve Double.valueOf calls; a text such as "." passes
                    // the emptiness check but fails here.
                    try {
                    String Sroc = roc.getText().toString();
                    String Sros = ros.getText().toString();
                    String Sroagg = roagg.getText().toString();
                    String Sl = l.getText().toString();
                    String Sw = w.getText().toString();
                    String Sh = h.getText().toString();
                    String St = t.getText().toString();
                    String Sdry = dry.getText().toString();
                    String Scbp = cbp.getText().toString();
                    String Skg = kg.getText().toString();
                    String Snos = nos.getText().toString();
                    String Sccp = ccp.getText().toString();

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
                    double Vt = Double.valueOf(St);
                    double Vdry = Double.valueOf(Sdry);
                    double Vcbp = Double.valueOf(Scbp);
                    double Vkg =Double.valueOf(Skg);
                    double Vnos = Double.valueOf(Snos);
                    double Vccp = Double.valueOf(Sccp);


                     // The volume is (2l + 2w − 4t) × h × t; for example l 3, w 2, h 1 and t 0.25
                     // give (6 + 4 − 1) × 1 × 0.25 = 2.25. Nothing stops 4t from exceeding 2l +
                     // 2w, and in that case the volume and every result below are negative.
                     vol_conc = ((Vl+Vl+Vw+Vw-4*Vt)*Vh*Vt);
                    vol_conc = vol_conc*Vnos;
                    // Keeps at most three fraction digits with HALF_EVEN rounding and no trailing
                    // zeros.
                    DecimalFormat df = new DecimalFormat("##.###");
                    // rtv and rcc use the volume before dry is applied.
                    rtv.setText(df.format(vol_conc));
                    rcc.setText(df.format(vol_conc*Vccp));

                    // The same volume is recomputed and then scaled by dry and nos; with dry 1.54
                    // and nos 1, the example's 2.25 becomes 3.465.
                    vol_conc = ((Vl+Vl+Vw+Vw-4*Vt)*Vh*Vt);
                    vol_conc = vol_conc*Vdry;
                    vol_conc = vol_conc*Vnos;

                    // Each share is the dry volume times its part over the sum of the three parts;
                    // parts 1, 2 and 4 split 3.465 into 0.495, 0.99 and 1.98. If the parts add to
                    // zero, the results are not finite and no exception is thrown.
                    vol_cem = (vol_conc*Vroc)/(Vroc+Vros+Vroagg);
                    vol_sand = (vol_conc*Vros)/(Vroc+Vros+Vroagg);
                    vol_agg =  (vol_conc*Vroagg)/(Vroc+Vros+Vroagg);
                    // The cement figure is 40.7793 × vol_cem / kg; 0.495 gives about 20.186, and
                    // kg 50 then gives about 0.404.
                    cement = 40.7793*vol_cem;
                    cement = cement/Vkg;
                    rcb.setText(df.format(cement));
                    rcp.setText(df.format(cement*Vcbp));
                    rs.setText(df.format(vol_sand));
                    ragg.setText(df.format(vol_agg));
                    } catch (NumberFormatException e) {
                        Toast.makeText(Footing.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the ad is ready, the back press shows it instead of going back, and the activity
        // finishes only when onAdClosed fires; otherwise the default back handling runs at once.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The listener is attached after show() and is not set anywhere else, so finish()
            // depends on this call.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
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
                // rate are new buttons and need new listeners.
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
                        // handles that intent, the catch opens the web store page for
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
                // A transparent window background leaves the rate_me layout's own background as
                // the only one drawn.
                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog.show();
            }
        });


        // Returning true makes the inflated menu show.
        return true;
    }
}
