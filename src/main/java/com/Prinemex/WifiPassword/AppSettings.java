/*
 * Activity where the user enters a router username and password. Tapping the change button saves
 * both to the "RouterSetupPref" preferences under usernamekey and passkey. RouterSetup reads the
 * same keys when it answers the router's HTTP login, and falls back to "admin" for any key that
 * was never saved.
 */
package com.Prinemex.WifiPassword;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import wifi.router.common.ads.AdBannerLoader;

public class AppSettings extends AppCompatActivity {

    public EditText usernameField;
    public EditText passwordField;
    public ImageView changePassButton;
    public SharedPreferences prefs;






    @Override
    public void onBackPressed() {
        // super is not called, so back handling depends entirely on ExitAds.handleBackPressed.
        ExitAds.handleBackPressed();
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);

        //ads
        RelativeLayout fl = (RelativeLayout) findViewById(R.id.adMobView11);
        new AdBannerLoader(this,fl).load();
        setTitle("App Settings");
        usernameField = (EditText) findViewById(R.id.etUsername);
        passwordField = (EditText) findViewById(R.id.etPassword);
        changePassButton = (ImageView) findViewById(R.id.btnChangePass);

        // The file name and the key names must match the ones RouterSetup reads, or saved values
        // are never used there.
        prefs = getSharedPreferences("RouterSetupPref", MODE_PRIVATE);

        changePassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Text is stored as typed. Leaving both fields empty stores two empty strings, and
                // RouterSetup then uses those instead of the "admin" defaults.
                String username = usernameField.getText().toString();
                String pass =  passwordField.getText().toString();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("usernamekey",username);
                editor.putString("passkey",pass );
                // commit writes synchronously before the toast appears, and its boolean result is
                // not checked.
                editor.commit();
                Toast.makeText(AppSettings.this, "Password Changed.Now You can Access Router Setup Page. :)", Toast.LENGTH_LONG).show();
            }
        });

    }



}
