/*
 * Turns the launcher layout into a menu: each button id in activity_main gets a click listener
 * that starts one fixed screen class. setContentView must run before the open calls, since open
 * looks each button up in that layout.
 */
package evrinor.concretecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: one button for each of the app's screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.open_concrete_meter, Concrete_Meter.class);
        open(R.id.open_footing, Footing.class);
        open(R.id.open_footing_concrete_meter, Footing_Concrete_Meter.class);
        open(R.id.open_mix_concrete, Mix_Concrete.class);
        open(R.id.open_steel_weight_calculator, Steel_Weight_Calculator.class);
        open(R.id.open_cube, Cube.class);
        open(R.id.open_round, Round.class);
        open(R.id.open_privacy_policy, Privacy_policy.class);
    }

    /**
     * A button id missing from the layout makes findViewById return null, so open throws a
     * NullPointerException while onCreate runs.
     */
    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
