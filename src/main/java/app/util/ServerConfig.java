package app.util;

import net.UrlUtils;

/**
 * Server addresses. The system property {@code app.server} (for example
 * {@code http://127.0.0.1:8080}) is the one setting that points every address the app uses at
 * another server; unset, each address stays as the code gives it.
 */
public class ServerConfig {
    public static final String SETTING = "app.server";
    private static final String HOST = "api.example";

    public static String getServerHost() {
        String server = System.getProperty(SETTING);
        return server == null ? HOST : server.replaceFirst("^\\w+://", "");
    }

    public static String getBaseUrl() {
        return UrlUtils.buildUrl(getServerHost()) + "/";
    }

    /**
     * The address with its scheme, host and port replaced by the setting's, when set.
     */
    public static String url(String address) {
        String server = System.getProperty(SETTING);
        return server == null ? address : address.replaceFirst("^\\w+://[^/]+", server);
    }
}
