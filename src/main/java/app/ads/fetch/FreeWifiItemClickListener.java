/*
 * Row click handler for one wifi list that only logs; it writes the SSID of the fragment's current
 * connection, not of the tapped row, and ignores the position.
 */
package app.ads.fetch;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Prinemex.WifiPassword.splashexit.Activity.ListWifiFragment;

public class FreeWifiItemClickListener implements ItemClickSupport.ItemClickListener {
    public final ListWifiFragment fragment;

    public FreeWifiItemClickListener(ListWifiFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view, RecyclerView.ViewHolder holder) {

        Log.e("ListWifiFragment", "inside of onItemClick rcvListWifiFree");
        Log.d("LIST_WIFI", "name  = " + fragment.wifiInfo.getSSID());

    }
}
