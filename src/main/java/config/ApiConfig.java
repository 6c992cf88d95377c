package config;

import app.util.ServerConfig;

/**
 * The lock server's address.
 */
public class ApiConfig {
    public static String BASE_URL = ServerConfig.url("https://api.example");
}
