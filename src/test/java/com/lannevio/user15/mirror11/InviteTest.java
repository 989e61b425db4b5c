/*
 * Drives the Invite screen through sign-in, the header's profile hub and its Invite entry, then
 * checks the two ways a number leaves it. A typed number confirmed with Done starts an SMS view
 * intent, and a picked contact is looked up in the nested Contacts provider and sent to the server
 * as a referral. The provider is registered under the contacts authority before each test, so the
 * app's phone-number query reaches it. Robolectric shadows capture the started intents and feed
 * the pick result back to the activity.
 */
package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

public class InviteTest extends AppTest {
    /** The phone's contacts provider: contact 7 has an international number, 8 a local one, 9 none. */
    public static class Contacts extends ContentProvider {
        /**
         * Keyed by the value the query receives as its first selection argument, which the tests
         * expect to be the picked contact's id; an id with no entry, such as 9, yields no row.
         */
        static final Map<String, String> NUMBERS = new HashMap<String, String>();
        static {
            NUMBERS.put("7", "+91 98765-43210");
            NUMBERS.put("8", "98200 12345");
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Answers only phone-data queries, with one row holding the number; any other Uri, or an
         * unknown id, returns an empty cursor with the requested columns. args[0] is read only
         * after the Uri matches. Because addRow needs one value per column, a phone query must ask
         * for exactly one column.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && NUMBERS.containsKey(args[0])) {
                cursor.addRow(new Object[]{NUMBERS.get(args[0])});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUpContacts() {
        // Runs before each test, so the provider is in place before any screen opens or queries
        // contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** Signs in, opens the profile hub from the header and taps its Invite. */
    DashBoard openInvite() {
        DashBoard d = openSignedIn("ravi@mirror11.test", "ravi1234");
        // Each tap is followed by idle, so that shown(d) then sees the screen that tap opened and
        // not the one before it.
        DashBoard.right_image.performClick();
        idle();
        shown(d).getView().findViewById(R.id.invite).performClick();
        idle();
        assertTrue(shown(d) instanceof InviteFriends);
        return d;
    }

    /** Taps the contact image and answers the pick with this contact. */
    static void pick(DashBoard d, String contact) {
        shown(d).getView().findViewById(R.id.contact).performClick();
        // The contact image must start an ACTION_PICK. receiveResult then answers it with
        // RESULT_OK and data set to ContactsContract.Contacts.CONTENT_URI with the id appended,
        // for example ".../7".
        Intent pick = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(d).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contact)));
        idle();
    }

    @Test
    public void invitesATypedNumberBySmsAndAPickedContactThroughTheServer() {
        // A phone on which the app holds no phone-state permission: opening Invite must not crash.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        DashBoard d = openInvite();
        TextView mobile = (TextView) shown(d).getView().findViewById(R.id.mobile);
        mobile.setText("98765 43210");
        // Done on the keyboard sends the typed number. The expected address drops the space, so
        // "98765 43210" becomes "9876543210".
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent sms = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("9876543210", sms.getStringExtra("address"));

        // Contact 7 holds "+91 98765-43210". The field and the referral both expect "9876543210",
        // so the country code, space and dash are removed, and the referral carries the signed-in
        // user's ID, U1001.
        pick(d, "7");
        assertEquals("9876543210", mobile.getText().toString());
        // The test polls the server's recorded referrals instead of assuming the request has
        // arrived by the time pick returns.
        waitUntil(() -> server.referrals().size() == 1);
        assertEquals("U1001", server.referrals().get(0).get("UserID"));
        assertEquals("9876543210", server.referrals().get(0).get("ReceiverContactNo"));
    }

    @Test
    public void aLocalContactNumberGoesAsItIsAndAContactWithoutNumberIsSkipped() {
        DashBoard d = openInvite();
        TextView mobile = (TextView) shown(d).getView().findViewById(R.id.mobile);
        // Contact 8's "98200 12345" has no leading +, and both the field and the referral keep it
        // unchanged, space included.
        pick(d, "8");
        assertEquals("98200 12345", mobile.getText().toString());
        waitUntil(() -> server.referrals().size() == 1);
        assertEquals("98200 12345", server.referrals().get(0).get("ReceiverContactNo"));

        // Contact 9 has no entry, so the cursor is empty. The field keeps the previous number and
        // the server still holds one referral.
        pick(d, "9");
        assertEquals("98200 12345", mobile.getText().toString());
        assertEquals(1, server.referrals().size());
    }
}
