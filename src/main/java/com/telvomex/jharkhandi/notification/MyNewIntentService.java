/*
 * Fetches the stored user's notification video from the backend and posts its title as a system
 * notification, once for each intent handled.
 */
package com.telvomex.jharkhandi.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.telvomex.jharkhandi.R;
import com.telvomex.jharkhandi.model.Video;
import com.telvomex.jharkhandi.service.ApiClient;
import com.telvomex.jharkhandi.util.Util;

import java.io.IOException;

public class MyNewIntentService extends IntentService {

    public MyNewIntentService() {
        super("MyNewIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // execute() blocks, which is allowed because IntentService runs onHandleIntent on its
            // worker thread; body() is null for a non-2xx reply, and then no notification is
            // posted.
            Video video = ApiClient.getApiService(Util.BASE_URL).getNotificationVideo(Util.getUserId(this)).execute().body();
            if (video != null) {
                // Always posted under id 1, so each new video replaces the previous notification
                // rather than stacking beside it.
                Notification notification = new Notification.Builder(this)
                        .setSmallIcon(android.R.drawable.ic_media_play)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(video.title)
                        .build();
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, notification);
            }
        } catch (IOException e) {
            // without the backend there is nothing to show
        }
    }
}
