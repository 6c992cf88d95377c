package com.igexin.sdk;

/*
 * Stand-in for the GeTui push SDK's intent service, not served by Maven Central: the app's
 * subclass receives the SDK's callbacks, the client id or a transmitted message, as the push
 * service hands them on.
 */

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    public static final String EXTRA_CLIENT_ID = "clientid";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (intent.hasExtra(PushService.EXTRA_PAYLOAD)) {
            onReceiveMessageData(this, new GTTransmitMessage(PushManager.APP_ID,
                    intent.getStringExtra(PushService.EXTRA_TASK_ID), intent.getStringExtra(PushService.EXTRA_MESSAGE_ID),
                    intent.getByteArrayExtra(PushService.EXTRA_PAYLOAD), getPackageName(), clientId));
        } else {
            // Only the client id and transmitted messages are dispatched; the pid, online-state,
            // command-result and notification callbacks are never called here, though the SDK
            // calls them.
            onReceiveClientId(this, clientId);
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
