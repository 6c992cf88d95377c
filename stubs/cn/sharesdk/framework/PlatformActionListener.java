package cn.sharesdk.framework;

/* Stand-in for ShareSDK (Mob), not served by Maven Central: the result of a platform action. */

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
