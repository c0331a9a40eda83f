/*
 * One-element list holding a single network suggestion, built to pass to
 * WifiManager.addNetworkSuggestions; the fragment argument is not stored.
 */
package app.ads.fetch;

import android.net.wifi.WifiNetworkSuggestion;

import com.Prinemex.WifiPassword.splashexit.Activity.ListWifiFragment;

import java.util.ArrayList;

public class SuggestionList extends ArrayList<WifiNetworkSuggestion>
{
    public final WifiNetworkSuggestion suggestion;
    public SuggestionList(ListWifiFragment listWifiFragment, WifiNetworkSuggestion suggestion) {
        this.suggestion = suggestion;
        add(suggestion);
    }
}
