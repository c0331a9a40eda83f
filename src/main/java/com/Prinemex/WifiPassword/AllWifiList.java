/*
 * Activity that shows a searchable list of routers read from app resources. onCreate loads a
 * banner ad and switches to fullscreen. It then turns each entry of R.array.routersData into a
 * WifiRouterInfo and hands the list to a WifiListAdapter. After that, each edit in the search box
 * runs that adapter's filter with the current text. The adapter is kept in a static field that the
 * text listener reads.
 */
package com.Prinemex.WifiPassword;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import wifi.router.common.WifiListAdapter;
import wifi.router.common.WifiRouterInfo;
import wifi.router.common.ads.AdBannerLoader;

import java.util.ArrayList;

public class AllWifiList extends AppCompatActivity {
    public EditText searchBox;
    public ArrayList<WifiRouterInfo> wlr = new ArrayList<>();
    public ListView listView;
    /**
     * Static, so every instance of this activity shares one adapter, and each onCreate replaces it
     * with a new one.
     */
    public static WifiListAdapter wifiAdapter;
    /**
     * Valid only inside onCreate: it is recycled right after the loop, so any read after that
     * point is not allowed.
     */
    public TypedArray rd;


    @Override
    public void onBackPressed() {ExitAds.handleBackPressed();}



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_router);
        //ads
        RelativeLayout fl = (RelativeLayout) findViewById(R.id.adMobView11);
        new AdBannerLoader(this,fl).load();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
       //back
        ImageView back=(ImageView)findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back icon through onBackPressed, so the icon and the system back key
                // behave the same.
                onBackPressed();
            }
        });
        listView = (ListView) findViewById(R.id.allRouterData);
        searchBox = (EditText) findViewById(R.id.etSearch);
        /*
         * Converting string array values to string arrays
         * And then saving them to Array List
         */

        String[][] rl;
        rd = getResources().obtainTypedArray(R.array.routersData);
        int len = rd.length();
        rl = new String[len][];
        for (int i = 0; i < len; i++) {
            // Each routersData item must reference a string array; a value of 0 or less sends the
            // item to the error toast.
            int routerId = rd.getResourceId(i, 0);
            if (routerId > 0) {
                rl[i] = getResources().getStringArray(routerId);
                // Uses indexes 0 to 3, so every nested array needs at least four strings; a
                // three-item array throws at rl[i][3].
                wlr.add(new WifiRouterInfo(rl[i][0], rl[i][1], rl[i][2], rl[i][3]));
            } else {
                // something wrong with the XML
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }

        }

        rd.recycle();

        wifiAdapter = new WifiListAdapter(this, wlr);
        listView.setAdapter(wifiAdapter);
        listView.setTextFilterEnabled(true);


        //search
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke creates a new WifiListFilter on the shared adapter and passes it
                // the whole current text.
                wifiAdapter.new WifiListFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

    }
}
