package cn.sharesdk.framework;

/*
 * Stand-in for ShareSDK (Mob), not served by Maven Central. A sign-in service is not rebuilt:
 * showUser authorises the platform's test account at once and hands its user id to the listener,
 * as the platform does for an account that accepts.
 */

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        db.userId = ShareSDK.testUserId(name);
        if (listener != null) {
            HashMap<String, Object> info = new HashMap<>();
            info.put("userId", db.userId);
            listener.onComplete(this, ACTION_USER_INFOR, info);
        }
    }

    /**
     * Forgets the authorisation, so the next showUser asks again.
     */
    public void removeAccount(boolean removeCookie) {
        db.userId = null;
    }

    public PlatformDb getDb() {
        return db;
    }

    public static class PlatformDb {
        String userId;

        public String getUserId() {
            return userId;
        }
    }
}
