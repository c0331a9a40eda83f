/*
 * Shows the start screen with a banner ad, asks for READ_PHONE_STATE, and sends taps on the start
 * image and the privacy link to MainActivity and WebActivity through a shared AdNavigator instead
 * of calling startActivity directly. Back opens an exit confirmation; confirming ends every
 * activity in the task and then the process.
 */
package com.Prinemex.WifiPassword.splashexit.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Prinemex.WifiPassword.MainActivity;
import com.Prinemex.WifiPassword.R;

import wifi.router.common.ads.AdBannerLoader;
import wifi.router.common.ads.AdNavigator;

public class StartActivity extends AppCompatActivity {
    public ImageView startImage;
    public AdNavigator navigator;
    public Dialog exitDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        RelativeLayout bannerAdRelLayout = findViewById(R.id.adMobView11);
        AdBannerLoader adBannerLoader = new AdBannerLoader(StartActivity.this, bannerAdRelLayout);
        adBannerLoader.load();

        c.u.a.showInterstitial(StartActivity.this);

        navigator = new AdNavigator(StartActivity.this);

        if (ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale exists only from API 23, and the SDK check
            // short-circuits before reaching it on older versions. On 23 and above the request is
            // made only when that call returns false; code 102 is matched in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT < 23 || !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                ActivityCompat.requestPermissions(StartActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 102);
            }
        }

        startImage = findViewById(R.id.iv_start);
        startImage.setOnClickListener(view -> navigator.open(new Intent(StartActivity.this, MainActivity.class)));
        findViewById(R.id.tv_privacy).setOnClickListener(view -> navigator.open(new Intent(StartActivity.this, WebActivity.class)));

    }

    @Override
    public void onBackPressed() {
        // Builds a new dialog on each back press and replaces the reference in exitDialog. The No
        // button dismisses whichever dialog the field holds when it is tapped.
        exitDialog = new Dialog(StartActivity.this);
        exitDialog.setContentView(R.layout.exit_confirmation);
        exitDialog.show();
        TextView exitMessage = (TextView) exitDialog.findViewById(R.id.txtExitMsg);
        exitMessage.setText("Are you sure want to exit?");
        TextView exit = (TextView) exitDialog.findViewById(R.id.txtExit);
        exit.setText("Exit");
        ImageView btnYes = (ImageView) exitDialog.findViewById(R.id.btnYes);
        ImageView btnNo = (ImageView) exitDialog.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(v -> {
            // finishAffinity finishes this activity and those below it in the task, then
            // System.exit(0) ends the process.
            finishAffinity();
            System.exit(0);
        });

        btnNo.setOnClickListener(v -> exitDialog.dismiss());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the 102 request from onCreate is matched. An empty grantResults array, which the
        // platform can deliver when a request is interrupted, is skipped.
        if (requestCode == 102) {
            if (grantResults.length > 0) {
                int result = grantResults[0];
            }
        }
    }


}
