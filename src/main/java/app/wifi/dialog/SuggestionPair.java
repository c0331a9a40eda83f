/*
 * Holds two network suggestions both as named fields and as a two-element list in the order first,
 * second, so it can be passed wherever a list of suggestions is accepted.
 */
package app.wifi.dialog;

import android.net.wifi.WifiNetworkSuggestion;

import java.util.ArrayList;

public class SuggestionPair extends ArrayList<WifiNetworkSuggestion> {
    public final WifiNetworkSuggestion first;
    public final WifiNetworkSuggestion second;

    public SuggestionPair(ConnectPasswordDialog connectPasswordDialog, WifiNetworkSuggestion first, WifiNetworkSuggestion second) {
        super();
        this.first = first;
        this.second = second;
        add(first);
        add(second);
    }
}
