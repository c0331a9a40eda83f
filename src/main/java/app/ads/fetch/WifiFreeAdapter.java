/*
 * Lists scanned free networks with name, signal icon and either a check mark for the current
 * connection or a menu icon. Rows come from the public results list and connectionInfo, set by the
 * owner before binding; clicks work through host cast to ListWifiFragment and index the fragment's
 * own lists. The menu opens an options sheet; a row tap connects, or shows a toast or sheet when
 * that network is already current.
 */
package app.ads.fetch;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.dialog.WifiFreeBottomSheet;
import app.wifi.dialog.WifiOptionsBottomSheet;

import com.Prinemex.WifiPassword.R;
import com.Prinemex.WifiPassword.splashexit.Activity.ListWifiFragment;

import java.util.ArrayList;

public class WifiFreeAdapter extends RecyclerView.Adapter {
    public Context context;
    public WifiListHost host;
    /**
     * Starts empty, so nothing shows until the owner fills it and notifies the adapter.
     */
    public ArrayList<ScanResult> results = new ArrayList<>();
    /**
     * Must be set before any bind, since every bind reads its SSID.
     */
    public WifiInfo connectionInfo;

public WifiFreeAdapter(Context context)
{
    this.context = context;
}
    @Override
    public int getItemCount()
    {
        return results.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.adapter_wifi_free, parent, false);
        WifiFreeViewHolder viewHolder = new WifiFreeViewHolder(view);
        return viewHolder;
    }
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiFreeViewHolder mHolder = (WifiFreeViewHolder) holder;
        mHolder.nameText.setText(results.get(position).SSID);
        // The returned level picks one of four icons; any value outside 1 to 4 leaves the recycled
        // view's previous icon.
        int signalLevel = c.u.a.signalLevel(results.get(position).level);
        if(signalLevel == 1)
        {
            mHolder.signalIcon.setImageResource(R.drawable.ic_level_wifi_connect_1);
        }
        else if(signalLevel == 2)
        {
            mHolder.signalIcon.setImageResource(R.drawable.ic_level_wifi_connect_2);
        }
        else if(signalLevel == 3)
        {
            mHolder.signalIcon.setImageResource(R.drawable.ic_level_wifi_connect_3);
        }
        else if(signalLevel == 4)
        {
            mHolder.signalIcon.setImageResource(R.drawable.ic_level_wifi_connect_4);
        }
        // The current connection's SSID goes through c.u.a.unquote before the compare; a match
        // shows the check mark and hides the menu, so the connected network gets no options icon.
        if(results.get(position).SSID.equals(c.u.a.unquote(connectionInfo.getSSID())))
        {
            mHolder.checkIcon.setVisibility(View.VISIBLE);
            mHolder.menuIcon.setVisibility(View.GONE);
        }
        else
        {
            mHolder.checkIcon.setVisibility(View.GONE);
            mHolder.menuIcon.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Holds the row views and handles taps on both the content area and the menu icon, telling
     * them apart by view id.
     */
    public class WifiFreeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView signalIcon,checkIcon,menuIcon;
        public TextView nameText;
        public LinearLayout contentLayout;
        public WifiFreeViewHolder(View wifiView) {
            super(wifiView);
            signalIcon = (ImageView) wifiView.findViewById(R.id.adapter_wifi_free_iv__icon);
            nameText = (TextView) wifiView.findViewById(R.id.adapter_wifi_free_tv__name_wifi);
            checkIcon = (ImageView) wifiView.findViewById(R.id.adapter_wifi_free_iv__ckeck);
            menuIcon = (ImageView) wifiView.findViewById(R.id.adapter_wifi_free_iv__menu);
            contentLayout = (LinearLayout) wifiView.findViewById(R.id.adapter_wifi__ly_content);
            // Listeners are set once per holder and onClick reads the position at tap time, so a
            // recycled row needs no new listeners.
            contentLayout.setOnClickListener(this);
            menuIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.adapter_wifi_free_iv__menu)
            {
                WifiListHost wifiListHost = host;
                // The position from this adapter indexes fragment.freeResults, which must line up
                // with results.
                int position = getAdapterPosition();
                ListWifiFragment fragment = (ListWifiFragment) wifiListHost;
                // Show the options sheet for the selected network
                WifiOptionsBottomSheet optionsSheet = new WifiOptionsBottomSheet();
                FragmentManager manager = fragment.getSupportFragmentManager();
                String tag = optionsSheet.mTag;
                // These steps follow DialogFragment.show: mark the sheet not dismissed and shown
                // by this code, then commit a transaction adding it under the tag read from it.
                optionsSheet.mDismissed = false;
                optionsSheet.mShownByMe = true;
                BackStackRecord transaction = new BackStackRecord(manager);
                transaction.doAddOp(0, optionsSheet, tag, 1);
                transaction.commitInternal(false);
                optionsSheet.scanResult = fragment.freeResults.get(position);
                optionsSheet.host = fragment;
                fragment.selectedPosition = position;
            }
            else if(view.getId() == R.id.adapter_wifi__ly_content)
            {
                WifiListHost wifiListHost = host;
                int position = getAdapterPosition();
                ListWifiFragment fragment = (ListWifiFragment) wifiListHost;
                // On API 29 and later a tap on the current network only shows a toast; on older
                // versions it opens the free-network sheet instead.
                if(Build.VERSION.SDK_INT >= 29)
                {
                    Log.e("ssid", fragment.cleanSsid(fragment.wifiInfo.getSSID()) + "," + fragment.freeResults.get(position).SSID);
                    // cleanSsid is applied to the connection's SSID, while the scan SSID is
                    // compared as stored.
                    if(fragment.cleanSsid(fragment.wifiInfo.getSSID()).equals(fragment.freeResults.get(position).SSID))
                    {
                        Toast.makeText(fragment.context, "Already Connected!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                else if(fragment.cleanSsid(fragment.wifiInfo.getSSID()).equals(fragment.wifiResults.get(position).SSID))
                {
                    // Already connected: show the sheet of the current network
                    WifiFreeBottomSheet freeSheet = new WifiFreeBottomSheet();
                    // Shown with the same manual transaction as the options sheet.
                    FragmentManager manager = fragment.getSupportFragmentManager();
                    String tag = freeSheet.mTag;
                    freeSheet.mDismissed = false;
                    freeSheet.mShownByMe = true;
                    BackStackRecord transaction = new BackStackRecord(manager);
                    transaction.doAddOp(0, freeSheet, tag, 1);
                    transaction.commitInternal(false);
                    freeSheet.scanResult = fragment.freeResults.get(position);
                    freeSheet.host = fragment;
                    fragment.selectedPosition = position;
                    // Returning keeps the current network from being passed to connectToWifi.
                    return;
                }
                // Reached for every network other than the current one, on any API level.
                fragment.connectToWifi(position);
            }
        }
    } 
}
