/*
 * Activity that only sets the activity_speed_tester layout and the title "Speed Tester", holding
 * no state.
 */
package com.Prinemex.WifiPassword;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SpeedTester extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_speed_tester);
        setTitle("Speed Tester");
    }
}
