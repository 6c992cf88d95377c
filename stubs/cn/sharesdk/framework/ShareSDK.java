package cn.sharesdk.framework;

/* Stand-in for ShareSDK (Mob), not served by Maven Central: one platform object per name. */

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    /**
     * The user id of the platform's test account.
     */
    static String testUserId(String platform) {
        return platform.toLowerCase() + "-test-user";
    }
}
