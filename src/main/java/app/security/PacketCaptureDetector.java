package app.security;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Tells whether traffic may be captured: a VPN or tunnel interface (tun*, ppp*) is up, or an HTTP
 * proxy is set.
 */
public class PacketCaptureDetector {

    public static boolean isCapturing() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                    String name = networkInterface.getName();
                    if (networkInterface.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                        return true;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        String proxyHost = System.getProperty("http.proxyHost");
        return proxyHost != null && !proxyHost.isEmpty();
    }
}
