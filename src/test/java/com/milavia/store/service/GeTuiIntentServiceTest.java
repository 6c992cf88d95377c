/*
 * Follows a pushed message through the app. GeTuiPushService is started with an intent. Every
 * service it starts in turn must be GeTuiIntentService, which is then run synchronously. The test
 * checks the feedback recorded by PushManager, the notification posted on the intent service's own
 * channel, and that tapping the notification opens PersonalInfoActivity.
 */
package com.milavia.store.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.milavia.store.R;
import com.milavia.store.ui.activity.mine.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;

import support.AppTestCase;

public class GeTuiIntentServiceTest extends AppTestCase {

    private void handOn(Intent toPushService) {
        // Creates the push service and delivers the intent with flags 0 and start id 1.
        Robolectric.buildService(GeTuiPushService.class, toPushService).create().startCommand(0, 1);
        Intent toIntentService;
        // Drains every service started in response. Any service other than GeTuiIntentService
        // fails the assertion, and each one is handled before the next is taken.
        while ((toIntentService = shadowOf(app).getNextStartedService()) != null) {
            assertEquals(GeTuiIntentService.class.getName(), toIntentService.getComponent().getClassName());
            Robolectric.buildIntentService(GeTuiIntentService.class, toIntentService).create().handleIntent();
        }
    }

    @Test
    public void aPushedMessageIsAcknowledgedNotifiedAndItsTapOpensPersonalInfo() throws Exception {
        loginDemoTenant();
        // The app's start (MApplication) started the push service and registered its intent service.
        handOn(shadowOf(app).getNextStartedService());

        handOn(new Intent(app, GeTuiPushService.class).putExtra(PushService.EXTRA_TASK_ID, "task-7")
                .putExtra(PushService.EXTRA_MESSAGE_ID, "message-7")
                .putExtra(PushService.EXTRA_PAYLOAD, "本月账单已生成".getBytes(StandardCharsets.UTF_8)));
        // The recorded feedback joins the task id and message id from the intent with 90001.
        assertTrue(PushManager.getInstance().feedback.contains("task-7/message-7/90001"));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The channel id is the intent service's class name.
        assertNotNull(manager.getNotificationChannel(GeTuiIntentService.class.getName()));
        // The notification is posted with id 1, and the payload bytes decoded as UTF-8 become its
        // content text.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("本月账单已生成", shadowOf(notification).getContentText());
        assertEquals(R.drawable.ic_push_notification, notification.getSmallIcon().getResId());

        // Sending the content intent stands in for a tap. The activity it starts is read from the
        // application's started-activity queue.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), opened.getComponent().getClassName());
        // Building the activity from that intent and running setup shows that the screen opens
        // from it with its avatar view bound.
        assertNotNull(Robolectric.buildActivity(PersonalInfoActivity.class, opened).setup().get().ivAvatar);
    }
}
