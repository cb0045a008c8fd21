/*
 * Holds app-wide settings as public static fields, plus helpers that read colors from resources.
 * NoInternetActivity reads the offline message, and MainActivity reads the splash delay and the
 * bar colors. None of the fields are final, so any code can reassign them at runtime and later
 * readers see the new value.
 */
package com.cs.lite;

import android.content.Context;

public class AppConstants {
    //  Website URL

    public static String WEB_URL = "https://webapp.example";

    public static Boolean TURN_ON_PROGRESS_BAR = true;

    public static Boolean TURN_ON_SWIPE_TO_REFRESH = true;

    public static Boolean TURN_ON_CAMERA_PERMISSION = true;

    public static Boolean TURN_ON_LOCATION_PERMISSION = true;

    public static Boolean TURN_ON_STORAGE_PERMISSION = true;
    public static Boolean TURN_ON_AUDIO_PERMISSION = true;

    public static Boolean TURN_ON_OPEN_EXTERNAL_LINKS = true;

    /**
     * Set as the text of the message view in NoInternetActivity.
     */
    public static String NO_INTERNET_MESSAGE = "Check your internet connection";

    public static String EXIT_DIALOG_MESSAGE = "Are you sure you want to exit?";

    /**
     * Measured in seconds. MainActivity multiplies it by 1000, so 1 gives a 1000 ms splash delay
     * and 0 forwards with no delay.
     */
    public static int SPLASH_TIMEOUT = 1;

    public static Boolean CLEAR_CACHE_ON_STARTUP_ENABLE = true;

    public static Boolean DARK_STATUS_BAR_TEXT_ENABLE = false;/// dark status bar text

    public static Boolean TURN_ON_ALL_LINKS_THAT_DO_NOT_BELONG_TO_WEBSITE = false;
    public static Boolean BOTTOM_MENU_ENABLE = false;

    public static String USER_AGENT = "Android";//custom user-agent string

    /**
     * Each color helper looks up its color resource through the given context on every call, so
     * the result follows the resource values rather than anything stored here. MainActivity passes
     * the application context for the navigation bar and status bar colors.
     */
    public static int getnavbarcolor(Context context) {
        return context.getResources().getColor(R.color.navbarcolor);
    }
    public static int getThemeColor(Context context) {
        return context.getResources().getColor(R.color.theme);
    }

    public static int bottomNavigationBgColor(Context context) {
        return context.getResources().getColor(R.color.bottom_nav_bg_color);
    }

    public static int bottomNavigationBgSelectedColor(Context context) {
        return context.getResources().getColor(R.color.bottom_nav_selected_color);
    }
    public static int bottomNavigationBgUnSelectedColor(Context context) {
        return context.getResources().getColor(R.color.bottom_nav_un_selected_color);
    }



    public static String ONESIGNAL_KEY = "YOUR_ONESIGNAL_APP_ID";
}
