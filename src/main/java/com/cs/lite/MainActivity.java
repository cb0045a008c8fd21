/*
 * Splash screen. It colors the system bars and shows the splash layout. After SPLASH_TIMEOUT
 * seconds it forwards any "openURL" extra to Secondactivity and then finishes itself. The extra is
 * filled in when App's notification handler started this activity; on a normal launch it is
 * absent, and an empty URL is sent instead.
 */
package com.cs.lite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       getWindow().setNavigationBarColor(AppConstants.getnavbarcolor(getApplicationContext()));// navigation bar color
        getWindow().setStatusBarColor(AppConstants.getThemeColor(getApplicationContext()));// status bar color
        setContentView(R.layout.splash_screenbackground);
        // The Handler is created on the main thread inside onCreate, so the runnable also runs on
        // the main thread once the delay is over.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String url = "";

                try {
                    if ((getIntent() != null) && getIntent().hasExtra("openURL")) {
                        url = getIntent().getStringExtra("openURL");
                        //remove data from the intent
                        getIntent().removeExtra("openURL");
                    }
                }catch (Exception e){}

                if (url == null)
                    url = "";
                Intent intent = new Intent(MainActivity.this, Secondactivity.class);
                // Clearing the task, together with finish(), keeps the splash screen out of the
                // back stack behind Secondactivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("openURL", url);
                // Start SecondActivity.
                startActivity(intent);

                // Do not keep MainActivity in back stack.
                finish();
            }
        }, AppConstants.SPLASH_TIMEOUT * 1000); // Time in milliseconds (ms)
    }
}
