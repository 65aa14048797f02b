/*
 * Robolectric tests that a broadcast to MyReceiver starts MyNewIntentService, and that the service
 * posts the backend's video title for the stored user, or nothing when no backend runs.
 */
package com.telvomex.jharkhandi.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;

import backend.ApiServer;

import com.sun.net.httpserver.HttpServer;
import com.telvomex.jharkhandi.service.ApiClient;
import com.telvomex.jharkhandi.util.Util;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void broadcastPostsTheUsersNotificationVideo() throws Exception {
        HttpServer server = ApiServer.start(80);
        try {
            Util.saveUserId(app, "u7");
            // The expected title is asked for directly, so it comes from the same server state the
            // service reads.
            String title = ApiClient.getApiService(Util.BASE_URL).getNotificationVideo("u7").execute().body().title;
            assertEquals(title, runFromBroadcast().get(0).extras.getString(Notification.EXTRA_TEXT));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void postsNothingWithoutBackend() {
        // No ApiServer is started here, so the service's request fails and no notification may be
        // posted.
        assertTrue(runFromBroadcast().isEmpty());
    }

    private List<Notification> runFromBroadcast() {
        app.sendBroadcast(new Intent(app, MyReceiver.class));
        // The broadcast is delivered on the main looper; idling it runs MyReceiver so its
        // startService call gets recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyNewIntentService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started services, so the recorded intent is handled here on the
        // test thread.
        Robolectric.buildIntentService(MyNewIntentService.class, started).create().handleIntent();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }
}
