/*
 * Empty marker type for the owner of a wifi list adapter; WifiFreeAdapter casts it to
 * ListWifiFragment.
 */
package app.ads.fetch;

public interface WifiListHost {
}
