/*
 * Receives callbacks from the GeTui push SDK; only onReceiveMessageData and onReceiveClientId act,
 * and the other callbacks ignore their events. For each transmitted message it sends a feedback
 * receipt, logs the message metadata, and when a payload is present, decodes it to text and posts
 * it as a notification that opens PersonalInfoActivity. If the text equals the push_test_content
 * string resource, a running counter is appended to it, but only for the log that follows.
 */
package com.milavia.store.service;

import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.milavia.store.R;
import com.milavia.store.ui.activity.mine.PersonalInfoActivity;
import com.milavia.store.utils.NotifyUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GeTuiIntentService extends GTIntentService {

    /**
     * Static, so the count is shared by all service instances in the process; it starts at 0 again
     * when the process restarts and grows only when a payload matches the test string.
     */
    public static int payloadCount = 0;

    public GeTuiIntentService() {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The boolean from sendFeedbackMessage is only logged; a failed receipt does not change
        // what happens to the message.
        Log.d("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);

        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        } else {
            // new String(byte[]) decodes with the platform default charset, so non-ASCII payloads
            // read correctly only if the sender used the same encoding.
            String data = new String(payload);

            // The notification text is taken from data before the suffix step below, so the suffix
            // never reaches the notification.
            NotifyUtils.GT_Notification notification=new NotifyUtils.GT_Notification(context);
            notification.setNotificationId(1).setChannelId(GeTuiIntentService.class.getName()).setChannelName("房东端").setChannelDescription("房东端")
                    .sendNotification(R.drawable.ic_push_notification, "标题", data, NotificationCompat.PRIORITY_DEFAULT, true, true, null, PersonalInfoActivity.class);

            Log.d("GTIntentService", "receiver payload = " + data);

            // 与测试推送内容相同时追加序号
            if (data.equals(getResources().getString(R.string.push_test_content))) {
                // With a test-content payload of X, the first match logs X-0 and raises
                // payloadCount to 1, the next logs X-1, and so on.
                data = data + "-" + payloadCount;
                payloadCount++;
            }
            Log.d("GTIntentService", "---->" + data);
        }

        Log.d("GTIntentService", "----------------------------------------------------------------------------------------------");
    }




    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Logs the client id at error level, which makes it visible even under log filters that
        // hide debug output.
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
