package com.igexin.sdk;

/*
 * Stand-in for the GeTui push SDK, which is not served by Maven Central. It starts the app's push
 * service and remembers the app's intent service, to which the push service hands the client id
 * and the messages (see PushService); the feedback the app sends is kept.
 */

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    public static final String APP_ID = "stand-in-app-id";
    private static final PushManager instance = new PushManager();
    Class<? extends GTIntentService> intentService;
    String clientId;
    public final List<String> feedback = new ArrayList<>();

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

    /**
     * What reaches the push service: the client id goes to the intent service first, then the
     * message the start carries, if any.
     */
    void receive(Context context, Intent intent) {
        if (intentService == null) {
            return;
        }
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
        if (intent != null && intent.hasExtra(PushService.EXTRA_PAYLOAD)) {
            context.startService(new Intent(context, intentService).putExtras(intent)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }
}
