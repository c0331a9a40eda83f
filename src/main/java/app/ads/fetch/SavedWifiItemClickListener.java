/*
 * Opens the password prompt for a network tapped in the main wifi list, handing it the scan result
 * at that position in the fragment's scanResults.
 */
package app.ads.fetch;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.wifi.dialog.ConnectPasswordDialog;

import com.Prinemex.WifiPassword.splashexit.Activity.ListWifiFragment;

public class SavedWifiItemClickListener implements ItemClickSupport.ItemClickListener {
    public final ListWifiFragment fragment;


    public SavedWifiItemClickListener(ListWifiFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view, RecyclerView.ViewHolder holder) {
        Log.e("ListWifiFragment", "inside of onItemClick rcvListWifi");
        // The position must index scanResults, since both the log and the dialog read it there.
        Log.e("ssid",fragment.scanResults.get(position).SSID+" a");
        new ConnectPasswordDialog(fragment, fragment.scanResults.get(position)).show();
    }
}
