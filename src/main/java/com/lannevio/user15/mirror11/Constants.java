/*
 * Shared static values for push messaging and helpers. displayMessage broadcasts a message under
 * DISPLAY_MESSAGE_ACTION. getTimeAgo turns a timestamp into relative text. getDeviceId reads
 * ANDROID_ID through a context stored statically by the constructor, so an instance must be built
 * before getDeviceId is called.
 */
package com.lannevio.user15.mirror11;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.text.SimpleDateFormat;

public final class Constants {

    // Google project id
    public static final String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    public static final String TAG = "Mirror Cricket 11 GCM";

    public static final String DISPLAY_MESSAGE_ACTION =
            "com.lannevio.DISPLAY_MESSAGE";

    public static final String SERVICE_URL = "http://apps.example/RetailConnect/kkiosk.php?action=";


    public static final String EXTRA_MESSAGE = "message";

    /**
     * Static and overwritten by every constructor call, so the last context passed in is the one
     * getDeviceId uses.
     */
    static Context mContext;

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;


    public Constants(Context c) {
        mContext = c;
    }

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void displayMessage(Context context, String message) {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    public static String getTimeAgo(long time) {
        System.out.println("Today is " + time);

        // Values below 10^12 are treated as seconds; for example 1500000000 becomes 1500000000000
        // milliseconds.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= SECOND_MILLIS;
        }

        long now = System.currentTimeMillis();
        // Timestamps in the future, or zero and below, return null rather than text.
        if (time > now || time <= 0) {
            return null;
        }

        final long diff = now - time;
        // The thresholds are checked in order on the elapsed milliseconds. A 75-minute gap gives
        // "an hour ago", and 3 h 10 min gives "3 hours ago" because integer division drops the
        // remainder.
        if (diff < MINUTE_MILLIS) {
            return "just now";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "a minute ago";
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " minutes ago";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "an hour ago";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " hours ago";
        } else if (diff < 48 * HOUR_MILLIS) {
            // SimpleDateFormat uses the default locale and time zone, so weekday and month names
            // and clock times follow the device settings.
            SimpleDateFormat sdf = new SimpleDateFormat("'Yesterday at' hh:mm aaa");
            return sdf.format(time);
        } else if ((diff > 48 * HOUR_MILLIS) && ((diff / DAY_MILLIS) <= 7)) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE 'at' hh:mm aaa");
            return sdf.format(time);
        } else if ((diff / DAY_MILLIS) > 7) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd 'at' hh:mm aaa");
            return sdf.format(time);
        } else {
            return diff / DAY_MILLIS + " days ago";
        }
    }


    public static String getDeviceId() {

        // Depends on mContext having been set by the constructor; the value is the platform's
        // per-device ANDROID_ID setting.
        String myAndroidDeviceId = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return myAndroidDeviceId;
    }
}
