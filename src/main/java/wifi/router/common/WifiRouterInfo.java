/*
 * Holds one router's login details as four public strings, stored exactly as passed in and shown
 * by WifiListAdapter.
 */
package wifi.router.common;

/**
 * A router's default login: its name, admin address, user name and password.
 */
public class WifiRouterInfo {
    public String name;
    public String address;
    public String username;
    public String password;

    public WifiRouterInfo(String name, String address, String username, String password) {
        this.name = name;
        this.address = address;
        this.username = username;
        this.password = password;
    }
}
