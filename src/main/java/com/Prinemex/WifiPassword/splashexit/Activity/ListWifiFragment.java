/*
 * Lists nearby networks three ways: every result, the secured ones and the open ones. onCreate
 * sets up WifiManager, the adapters and the three lists, asks for location permission, registers a
 * scan receiver and starts a scan. Each results broadcast runs showResults, which rebuilds all the
 * lists from WifiManager and notifies the adapters. The adapters share these lists by reference,
 * so showResults must notify them after any change. A tap on a free row goes through connectToWifi
 * to the open or secured handling, and forgetNetwork removes the saved network at
 * selectedPosition.
 */
package com.Prinemex.WifiPassword.splashexit.Activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Prinemex.WifiPassword.R;

import app.ads.fetch.FreeWifiItemClickListener;
import app.ads.fetch.ItemClickSupport;
import app.ads.fetch.OpenWifiItemClickListener;
import app.ads.fetch.RowCallback;
import app.ads.fetch.SavedWifiItemClickListener;
import app.ads.fetch.TrialDialogShowListener;
import app.ads.fetch.WifiFreeAdapter;
import app.ads.fetch.WifiListHost;

import java.util.ArrayList;

/**
 * Wi-Fi list screen. Lists every scanned network, then the secured and the open ones; a tap
 * connects the network of the row tapped.
 */
public class ListWifiFragment extends AppCompatActivity implements WifiListHost, RowCallback {
    public Context context;
    public String tag = "ListWifiFragment";
    public WifiManager wifiManager;
    public WifiInfo wifiInfo;
    public ArrayList<ScanResult> wifiResults = new ArrayList<>();
    // The rows of the free-network adapter: the same list as wifiResults, so positions agree.
    public ArrayList<ScanResult> freeResults = wifiResults;
    /**
     * Secured networks, whose capabilities name WEP, PSK, EAP or SAE; securedAdapter shows this
     * list.
     */
    public ArrayList<ScanResult> scanResults = new ArrayList<>();
    /**
     * Networks with none of those, shown by openAdapter; each scan result lands in exactly one of
     * the two lists.
     */
    public ArrayList<ScanResult> openResults = new ArrayList<>();
    // The saved configuration of each row of freeResults, or a new one carrying its quoted SSID.
    public ArrayList<WifiConfiguration> configurations = new ArrayList<>();
    /**
     * The index into configurations that forgetNetwork uses; it must point at a row from the last
     * showResults.
     */
    public int selectedPosition;
    public WifiFreeAdapter freeAdapter;
    /**
     * Both adapters keep these lists themselves, not copies, so clearing and refilling the lists
     * changes what is shown.
     */
    public SsidAdapter securedAdapter = new SsidAdapter(scanResults);
    public SsidAdapter openAdapter = new SsidAdapter(openResults);
    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            showResults();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_wifi);
        context = this;
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        freeAdapter = new WifiFreeAdapter(this);
        freeAdapter.host = this;
        // The adapter gets the shared list itself, so each refresh reaches it without a new
        // assignment.
        freeAdapter.results = freeResults;
        // The results already known are shown at once, and connectionInfo is set before any bind.
        showResults();
        setUpList(R.id.rcvListWifiFree, freeAdapter, new FreeWifiItemClickListener(this));
        setUpList(R.id.rcvListWifi, securedAdapter, new SavedWifiItemClickListener(this));
        setUpList(R.id.rcvListWifiNonePass, openAdapter, new OpenWifiItemClickListener(this));
        // Scan results need the location permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        // Registered before startScan so the first results broadcast is caught; onDestroy
        // unregisters it.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
        showTrialDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the activity would leave its receiver registered with the system.
        unregisterReceiver(scanReceiver);
    }

    // The click listener is set before the adapter, so every row gets it as it attaches.
    public void setUpList(int id, RecyclerView.Adapter adapter, ItemClickSupport.ItemClickListener listener) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        new ItemClickSupport(list).itemClickListener = listener;
        list.setAdapter(adapter);
    }

    public void showResults() {
        wifiInfo = wifiManager.getConnectionInfo();
        freeAdapter.connectionInfo = wifiInfo;
        // Every list is cleared first so a refresh replaces rows instead of appending. Clearing
        // wifiResults also empties freeResults, since they are the same list.
        wifiResults.clear();
        scanResults.clear();
        openResults.clear();
        configurations.clear();
        for (ScanResult result : wifiManager.getScanResults()) {
            // Every result goes to the full list and then, by its capabilities, to one of the
            // other two. For example "[WPA2-PSK-CCMP][ESS]" matches PSK and goes to the secured
            // list, while "[ESS]" alone goes to the open list.
            wifiResults.add(result);
            (result.capabilities.matches(".*(WEP|PSK|EAP|SAE).*") ? scanResults : openResults).add(result);
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + result.SSID + "\"";
            // Every saved network is checked and the last one with the quoted SSID wins; one entry
            // is added per result, so configurations stays aligned by index with wifiResults.
            for (WifiConfiguration saved : wifiManager.getConfiguredNetworks()) {
                if (saved.SSID.equals("\"" + result.SSID + "\"")) config = saved;
            }
            configurations.add(config);
        }
        // Tells each list that all its rows changed, since positions may differ after every
        // refresh.
        freeAdapter.mObservable.notifyChanged();
        securedAdapter.mObservable.notifyChanged();
        openAdapter.mObservable.notifyChanged();
    }

    public String cleanSsid(String ssid) {
        return c.u.a.unquote(ssid);
    }

    // Open networks connect as in the open list, secured ones through the password dialog.
    public void connectToWifi(int position) {
        // Each result went to exactly one of openResults and scanResults, so a row that is not in
        // the open list has an index in the secured one.
        ScanResult result = freeResults.get(position);
        if (openResults.contains(result))
            new OpenWifiItemClickListener(this).onItemClicked(null, openResults.indexOf(result), null, null);
        else
            new SavedWifiItemClickListener(this).onItemClicked(null, scanResults.indexOf(result), null, null);
    }

    // Forgets the saved network of the selected row.
    public void forgetNetwork() {
        wifiManager.removeNetwork(configurations.get(selectedPosition).networkId);
        // saveConfiguration writes the changed network list after the removal.
        wifiManager.saveConfiguration();
    }

    public void showTrialDialog() {
        // The inflated layout is set as mView before show so the dialog displays it, and the OK
        // button dismisses it.
        final AlertDialog dialog = new AlertDialog(this, 0);
        View view = getLayoutInflater().inflate(R.layout.dialog_trial, null);
        dialog.mAlert.mView = view;
        view.findViewById(R.id.trial_ok).setOnClickListener(v -> dialog.dismiss());
        dialog.setOnShowListener(new TrialDialogShowListener(this, dialog));
        dialog.show();
    }

    // Rows of the secured and open lists: the SSID of each network.
    public class SsidAdapter extends RecyclerView.Adapter {
        /**
         * The caller's list itself, read on every count and bind.
         */
        public final ArrayList<ScanResult> rows;

        public SsidAdapter(ArrayList<ScanResult> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // simple_list_item_1 is a single TextView, so the row view is the TextView the holder
            // keeps.
            return new SsidHolder((TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((SsidHolder) holder).name.setText(rows.get(position).SSID);
        }
    }

    public static class SsidHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public SsidHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
