package com.igexin.sdk;

/*
 * Stand-in for the GeTui push SDK, which is not served by Maven Central. It starts the app's push
 * service and remembers the app's intent service; the feedback the app sends is kept.
 */

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private static final PushManager instance = new PushManager();
    Class<? extends GTIntentService> intentService;
    final List<String> feedback = new ArrayList<>();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<? extends PushService> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    /**
     * Records the receipt "taskId/messageId/actionId".
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        feedback.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }
}
