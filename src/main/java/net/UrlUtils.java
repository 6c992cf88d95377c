/*
 * Prefixes a host with the plain http scheme, adding no path or validation.
 */
package net;

public class UrlUtils {

    public static String buildUrl(String host) {
        return "http://" + host;
    }
}
