/*
 * Tracks the device's GCM registration state. register stores the ID in the session, then over up
 * to five attempts separated by a doubling sleep it marks the device as registered with
 * GCMRegistrar. unregister clears that mark and shows a message through Constants.displayMessage.
 */
package com.lannevio.user15.mirror11;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class ServerUtilities {

	private static final int MAX_ATTEMPTS = 5;
	private static final int BACKOFF_MILLI_SECONDS = 2000;
	private static final Random random = new Random();

	/**
	 * Stores the registration id and marks the device as registered, retrying with a growing backoff.
	 */
	static boolean register(final Context context, String regId) {
		SessionManager sessionManager = new SessionManager(context);

		Log.i(Constants.TAG, "registering device (regId = " + regId + ")");
		// A null ID leaves the stored session value as it was.
		if (regId != null) {
			sessionManager.setregid(regId);
		}

		Map<String, String> params = new HashMap<String, String>();

		params.put("regId", regId);

		// The starting delay is 2000 ms plus a random 0–999 ms; for a start of 2500 ms, the sleeps
		// are 2500, 5000, 10000 and 20000 ms.
		long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);

		for (int i = 1; i <= MAX_ATTEMPTS; i++) {
			Log.d(Constants.TAG, "Attempt #" + i + " to register");

			GCMRegistrar.setRegisteredOnServer(context, true);
			// Attempt five sets the flag and exits before sleeping, so at most four sleeps happen.
			if (i == MAX_ATTEMPTS) {
				break;
			}
			try {
				Thread.sleep(backoff);
			} catch (InterruptedException e1) {
				// The interrupt flag is restored so that callers still see the interruption, and
				// retrying stops.
				Thread.currentThread().interrupt();
				return false;
			}
			backoff *= 2;
		}
		String message = context.getString(R.string.server_register_error,
				MAX_ATTEMPTS);
		return false;
	}

	
	static void unregister(final Context context, final String regId,int user_id,String token,int site_id) {
		


		Map<String, String> params = new HashMap<String, String>();

		params.put("regId", regId);


		GCMRegistrar.setRegisteredOnServer(context, false);


		String message = context.getString(R.string.server_unregistered);
		Constants.displayMessage(context, message);




	
	}
	
}
