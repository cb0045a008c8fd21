/*
 * Opens the app from a tapped push notification. The OneSignal handler reads the notification's
 * launch URL and restarts MainActivity in a fresh task. The URL travels in the "openURL" extra,
 * which MainActivity passes on to Secondactivity.
 */
package com.cs.lite;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.onesignal.OneSignal;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.setNotificationOpenedHandler(
                result -> {
                    String url = "";
                    try {
                        url = result.getNotification().getLaunchURL();

                    }catch (Exception ex){}
                    // If reading the launch URL throws, or the URL is null, the value stays an
                    // empty string, so the extra is never null.
                    if (url == null) url = "";
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    // NEW_TASK is required because this starts an activity from the application
                    // context rather than from an activity. CLEAR_TASK drops whatever activities
                    // the task already holds.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("openURL", url);
                    Log.d("=====url===", url);
                    startActivity(i);
                });
    }
}
