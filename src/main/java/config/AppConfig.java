/*
 * Holds web page addresses, each passed through ServerConfig.url once when the class loads.
 */
package config;

import app.util.ServerConfig;

public class AppConfig {
    public static final String AGREEMENT_URL = ServerConfig.url("https://api.example/agreement.html");
    public static final String PRIVACY_URL = ServerConfig.url("https://api.example/privacy.html");
}
