/*
 * Shows the activity_cube layout, initialises Mobile Ads with an application id string, and loads
 * a banner request into adView1; the activity has no input or calculation logic.
 */
package evrinor.concretecalculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Cube extends AppCompatActivity {
    AdView adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cube);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView1 = (AdView) this.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
    }
}
