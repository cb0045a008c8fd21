/*
 * Offline screen. It shows NO_INTERNET_MESSAGE, and its retry button starts Secondactivity again
 * and then finishes this screen.
 */
package com.cs.lite;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class NoInternetActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_no_internet);

        ((TextView) findViewById(R.id.tvNoInternetMsg)).setText(AppConstants.NO_INTERNET_MESSAGE);

        findViewById(R.id.btnTryAgain).setOnClickListener(view -> {
            // No "openURL" extra is added here, so Secondactivity is started without a URL.
            startActivity(new Intent(NoInternetActivity.this, Secondactivity.class));
            finish();
        });
    }
}
