package com.google.android.gcm;

import android.content.Context;

/**
 * Stand-in for Google Cloud Messaging's GCMRegistrar: push messages are not part of this build. It
 * keeps, on the device, only the flag that the app sets.
 */
public final class GCMRegistrar {
    private static final String PREFS = "gcm_stand_in";

    private GCMRegistrar() {
    }

    public static void setRegisteredOnServer(Context context, boolean flag) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("onServer", flag).apply();
    }
}
