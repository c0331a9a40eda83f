/*
 * Connects to an open network tapped in the password-free list. On API 29 and later it submits a
 * network suggestion for the SSID; on older versions it starts a WifiConnector attempt reporting
 * through ConnectCallback.
 */
package app.ads.fetch;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinemex.WifiPassword.splashexit.Activity.ListWifiFragment;

public class OpenWifiItemClickListener implements ItemClickSupport.ItemClickListener {
    public final ListWifiFragment fragment;

    public OpenWifiItemClickListener(ListWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view, RecyclerView.ViewHolder holder) {

        Log.e("ListWifiFragment", "inside of onItemClick rcvListWifiNonePass");
        // The position indexes the fragment's openResults, so that list must match what the list
        // view shows.
        ScanResult scanResult = fragment.openResults.get(position);
        Log.e(fragment.tag,"insdie ConnectwifiNonPass ssid:" + scanResult.SSID);
        if(Build.VERSION.SDK_INT >= 29)
        {
            WifiNetworkSuggestion suggestion =
                    new WifiNetworkSuggestion.Builder()
                            .setSsid(scanResult.SSID)
                            .setIsAppInteractionRequired(true)
                            .build();
            int result = fragment.wifiManager.addNetworkSuggestions(new SuggestionList(fragment, suggestion));
            // addNetworkSuggestions returns 0 on success; any other status is only logged.
            if(result != 0)
                Log.e("error","" +result);
        }
        else
            new WifiConnector(fragment.context,scanResult.SSID).connect(new ConnectCallback(fragment));
    }
}
