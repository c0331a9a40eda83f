/*
 * Reads the four bytes from low to high. The >>> shift and the & 0xff mask keep each part in the
 * range 0–255, even for a negative int such as 0xC801A8C0.
 */
package wifi.router.common;

import java.util.Locale;

/**
 * Formats an IPv4 address held in an int, lowest byte first as DhcpInfo and WifiInfo give it:
 * 0x0101A8C0 gives "192.168.1.1".
 */
public class IpFormatter {
    public static String format(int ip) {
        return String.format(Locale.US, "%d.%d.%d.%d",
                ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >>> 24) & 0xff);
    }
}
