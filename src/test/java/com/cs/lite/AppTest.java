/*
 * Robolectric tests that drive the app's screens end to end: the splash hand-off to the web
 * screen, a OneSignal notification tap, the offline screen and its retry button, and the web
 * screen's loading, permission request, link routing and exit dialog. Each test builds the next
 * activity from the intent the previous one started, and advances the main looper's clock to run
 * delayed work.
 */
package com.cs.lite;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebViewClient;
import android.widget.TextView;
import com.onesignal.OneSignal;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes the next intent the activity passed to startActivity from the shadow's queue, or null
     * if none is left; each call consumes one entry.
     */
    Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void launcherSplashOpensUrlInWebView() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.cs.lite").putExtra("openURL", "http://x/");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).create().get();
        // The splash must start nothing within 999 ms and start the web screen one millisecond
        // later, which pins its delay, and it must carry the openURL extra through.
        idleMainLooper(999, MILLISECONDS);
        assertNull(next(splash));
        idleMainLooper(1, MILLISECONDS);
        Secondactivity web = Robolectric.buildActivity(Secondactivity.class, next(splash)).setup().get();
        assertEquals("http://x/", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void notificationTapOpensSplashWithUrl() throws Exception {
        // The callback is private, so it is invoked by reflection with a payload whose custom
        // object holds an id and a "u" link.
        var opened = OneSignal.class.getDeclaredMethod("runNotificationOpenedCallback", JSONArray.class);
        opened.setAccessible(true);
        opened.invoke(null, new JSONArray("[{custom:'{\"i\":\"n-1\",\"u\":\"http://x/\"}'}]"));
        idleMainLooper();
        // The intent is compared as its URI string, which covers its launch flags, its
        // MainActivity target and the URL-encoded openURL extra.
        assertEquals("#Intent;launchFlags=0x10008000;component=com.cs.lite/.MainActivity;S.openURL=http%3A%2F%2Fx%2F;end",
                shadowOf(app).getNextStartedActivity().toUri(0));
    }

    @Test
    public void offlineOpensNoInternetWhoseTryAgainComesBack() {
        // A null active network makes Secondactivity start NoInternetActivity and finish straight
        // away.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity web = Robolectric.buildActivity(Secondactivity.class).create().get();
        NoInternetActivity a = Robolectric.buildActivity(NoInternetActivity.class, next(web)).setup().get();
        assertEquals(AppConstants.NO_INTERNET_MESSAGE, ((TextView) a.findViewById(R.id.tvNoInternetMsg)).getText());
        a.findViewById(R.id.btnTryAgain).performClick();
        assertEquals(".Secondactivity", next(a).getComponent().getShortClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void webViewLoadsAsksPermissionsRoutesLinksAndConfirmsExit() {
        // An empty openURL must fall back to WEB_URL, and the permission request appears as a
        // started intent that lists all four permissions in order.
        Secondactivity a = Robolectric.buildActivity(Secondactivity.class, new Intent().putExtra("openURL", "")).setup().get();
        assertEquals(AppConstants.WEB_URL, shadowOf(a.webView).getLastLoadedUrl());
        assertArrayEquals(new String[] {CAMERA, ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO},
                next(a).getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        WebViewClient client = shadowOf(a.webView).getWebViewClient();
        // A link on WEB_URL's host stays in the WebView, while the off-site http link and the tel
        // link are each overridden and handed out as an intent carrying the same URL.
        assertFalse(client.shouldOverrideUrlLoading(a.webView, AppConstants.WEB_URL + "/x"));
        for (String url : new String[] {"http://y/", "tel:1"}) {
            assertTrue(client.shouldOverrideUrlLoading(a.webView, url));
            assertEquals(url, next(a).getDataString());
        }
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(a.isFinishing());
    }
}
