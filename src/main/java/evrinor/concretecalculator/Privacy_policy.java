/*
 * Displays the activity_privacy_policy layout and nothing more; the screen holds no inputs, state
 * or ads.
 */
package evrinor.concretecalculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Privacy_policy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

    }
}
