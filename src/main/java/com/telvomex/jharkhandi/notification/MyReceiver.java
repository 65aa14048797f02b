/*
 * On any broadcast, starts MyNewIntentService with a fresh explicit intent, ignoring the received
 * intent's action and extras.
 */
package com.telvomex.jharkhandi.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, MyNewIntentService.class);
        context.startService(i);
    }
}
