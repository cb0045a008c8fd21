/*
 * Hosts the site in a WebView once a network connection is confirmed, and sends the user to
 * NoInternetActivity otherwise. onCreate reads its switches from AppConstants to colour the system
 * bars, request runtime permissions, configure the WebView and decide which links stay inside it.
 * The page to open comes from the "openURL" extra, or AppConstants.WEB_URL when that extra is
 * missing or empty, and the back key walks the WebView history before offering to close the
 * screen.
 */
package com.cs.lite;

import static android.Manifest.permission.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class Secondactivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActiveNetworkInfo returns null when there is no active network; returning before
        // setContentView leaves the layout unset and webView null.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            startActivity(new Intent(this, NoInternetActivity.class));
            finish();
            return;
        }
        getWindow().setNavigationBarColor(AppConstants.getnavbarcolor(getApplicationContext()));
        getWindow().setStatusBarColor(AppConstants.getThemeColor(getApplicationContext()));
        if (AppConstants.DARK_STATUS_BAR_TEXT_ENABLE)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_second);

        // Permissions are added in a fixed order (camera, fine location, storage, audio) and
        // requested together with request code 1; nothing is requested when every switch is off.
        ArrayList<String> permissions = new ArrayList<>();
        if (AppConstants.TURN_ON_CAMERA_PERMISSION) permissions.add(CAMERA);
        if (AppConstants.TURN_ON_LOCATION_PERMISSION) permissions.add(ACCESS_FINE_LOCATION);
        if (AppConstants.TURN_ON_STORAGE_PERMISSION) permissions.add(WRITE_EXTERNAL_STORAGE);
        if (AppConstants.TURN_ON_AUDIO_PERMISSION) permissions.add(RECORD_AUDIO);
        if (!permissions.isEmpty())
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1);

        View progressBar = findViewById(R.id.progressBar);
        SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipeRefresh);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(AppConstants.USER_AGENT);
        if (AppConstants.CLEAR_CACHE_ON_STARTUP_ENABLE)
            webView.clearCache(true);
        swipeRefresh.setEnabled(AppConstants.TURN_ON_SWIPE_TO_REFRESH);
        // A pull reloads the current page, and the spinner is stopped only in onPageFinished, so
        // it keeps spinning until the reload completes.
        swipeRefresh.setOnRefreshListener(webView::reload);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown only when the switch is on but is hidden on every finish, so
                // with the switch off it simply never appears.
                if (AppConstants.TURN_ON_PROGRESS_BAR)
                    progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself, which happens only for
                // http or https links (any case) on WEB_URL's host, or on any host when the
                // all-links switch is on. For example, "tel:1" fails the scheme test and is opened
                // in another app when external links are on; otherwise it is dropped, because true
                // is still returned.
                Uri uri = Uri.parse(url);
                if (url.matches("(?i)https?:.*") && (AppConstants.TURN_ON_ALL_LINKS_THAT_DO_NOT_BELONG_TO_WEBSITE
                        || Uri.parse(AppConstants.WEB_URL).getHost().equalsIgnoreCase(uri.getHost())))
                    return false;
                if (AppConstants.TURN_ON_OPEN_EXTERNAL_LINKS)
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }
        });

        String url = getIntent().getStringExtra("openURL");
        webView.loadUrl(url == null || url.isEmpty() ? AppConstants.WEB_URL : url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack())
            webView.goBack();
        else
            new AlertDialog.Builder(this).setMessage(AppConstants.EXIT_DIALOG_MESSAGE)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> finish())
                    .setNegativeButton(android.R.string.no, null).show();
    }
}
