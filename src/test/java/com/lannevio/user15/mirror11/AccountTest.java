package com.lannevio.user15.mirror11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

public class AccountTest extends AppTest {
    static final String EMAIL = "neha@mirror11.test";

    /** Registers a new account through the dashboard's register link; the app then signs it in. */
    DashBoard registerNewAccount() {
        DashBoard dashBoard = open();
        click(dashBoard, R.id.register);
        Intent registerIntent = shadowOf(dashBoard).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();
        registerNeha(register);
        assertTrue(register.isFinishing());
        assertEquals(DashBoard.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        return open();
    }

    DashBoard profileHub() {
        DashBoard dashBoard = registerNewAccount();
        click(dashBoard, R.id.right_image);
        assertTrue(shown(dashBoard) instanceof DashBoardMain);
        return dashBoard;
    }

    MyProfile openProfile(DashBoard dashBoard, int row) {
        click(dashBoard, row);
        final MyProfile profile = (MyProfile) shown(dashBoard);
        waitUntil(() -> ((TextView) profile.getView().findViewById(R.id.email)).length() > 0);
        return profile;
    }

    static void awaitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registeringSignsTheNewUserIn() {
        DashBoard dashBoard = registerNewAccount();
        assertEquals(View.GONE, dashBoard.findViewById(R.id.login_box).getVisibility());
    }

    @Test
    public void registrationOpensTheTerms() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.terms).performClick();
        Intent terms = shadowOf(register).getNextStartedActivity();
        final TermAndCondition page = Robolectric.buildActivity(TermAndCondition.class, terms).setup().get();
        waitUntil(() -> shadowOf((android.webkit.WebView) page.findViewById(R.id.text)).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((android.webkit.WebView) page.findViewById(R.id.text)).getLastLoadDataWithBaseURL();
        assertTrue(loaded.data.contains("Terms"));
    }

    @Test
    public void logInHidesTheLogInBox() {
        DashBoard dashBoard = openSignedIn("ravi@mirror11.test", "ravi1234");
        assertEquals(View.GONE, dashBoard.findViewById(R.id.login_box).getVisibility());
        assertEquals("Mumbai", new SessionManager(dashBoard).getCity());
    }

    @Test
    public void wrongPasswordSignsNobodyIn() {
        LoginActivity login = logIn("ravi@mirror11.test", "wrong");
        awaitToast("Invalid email or password.");
        assertNull(new SessionManager(login).getUserId());
    }

    @Test
    public void forgotPasswordSendsTheMail() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot).performClick();
        Intent forgotIntent = shadowOf(login).getNextStartedActivity();
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class, forgotIntent).setup().get();
        type(forgot, R.id.emailText2, "ravi@mirror11.test");
        forgot.findViewById(R.id.submitBtn2).performClick();
        awaitToast("Password sent on your registered email");
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void myProfileShowsTheAccount() {
        DashBoard dashBoard = profileHub();
        MyProfile profile = openProfile(dashBoard, R.id.my_view);
        View view = profile.getView();
        assertEquals(EMAIL, ((TextView) view.findViewById(R.id.email)).getText().toString());
        assertEquals("Neha Rao", ((TextView) view.findViewById(R.id.profilename)).getText().toString());
        assertEquals("Neha Ninjas", ((TextView) view.findViewById(R.id.teamname)).getText().toString());
    }

    @Test
    public void editProfileSavesTheChangesAndTheDateOfBirth() {
        DashBoard dashBoard = profileHub();
        MyProfile profile = openProfile(dashBoard, R.id.edit_view);
        View view = profile.getView();
        ((EditText) view.findViewById(R.id.profilename2)).setText("Nehal");
        view.findViewById(R.id.dob).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("17/May/1990", ((EditText) view.findViewById(R.id.dob)).getText().toString());
        view.findViewById(R.id.updateprofile).performClick();
        awaitToast("Profile updated successfully!");
        String stored = fetch("Profile?UserCode=" + new SessionManager(dashBoard).getUserId());
        assertTrue(stored, stored.contains("\"FirstName\":\"Nehal\"") && stored.contains("1990"));
    }

    @Test
    public void datePickerOutlivesARotation() {
        registerNewAccount();
        ActivityController<DashBoard> rotated = Robolectric.buildActivity(DashBoard.class).setup();
        click(rotated.get(), R.id.right_image);
        openProfile(rotated.get(), R.id.edit_view).getView().findViewById(R.id.dob).performClick();
        idle();
        rotated.recreate();
        final View restored = shown(rotated.get()).getView();
        waitUntil(() -> ((TextView) restored.findViewById(R.id.email)).length() > 0);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) rotated.get().getSupportFragmentManager().findFragmentByTag("DatePicker")).getDialog();
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("17/May/1990", ((EditText) restored.findViewById(R.id.dob)).getText().toString());
    }

    @Test
    public void leavingMyProfileBeforeItsAnswerIsHarmless() {
        DashBoard dashBoard = profileHub();
        // Opened and left before the looper runs, so every answer reaches a screen already gone.
        dashBoard.findViewById(R.id.my_view).performClick();
        dashBoard.getSupportFragmentManager().executePendingTransactions();
        dashBoard.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertTrue(shown(dashBoard) instanceof DashBoardMain);
    }

    @Test
    public void emptyRequiredFieldsAreRefused() {
        DashBoard dashBoard = profileHub();
        MyProfile profile = openProfile(dashBoard, R.id.edit_view);
        ((EditText) profile.getView().findViewById(R.id.mobile)).setText("");
        profile.getView().findViewById(R.id.updateprofile).performClick();
        assertEquals("Please Enter Your All Required Fields! ", ShadowToast.getTextOfLatestToast());

        click(dashBoard, R.id.past_score);
        View change = shown(dashBoard).getView();
        ((EditText) change.findViewById(R.id.input_newpass)).setText("secret99");
        ((EditText) change.findViewById(R.id.input_confirm)).setText("secret99");
        change.findViewById(R.id.submitpass).performClick();
        assertEquals("Please Enter Your Password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsUploaded() throws Exception {
        DashBoard dashBoard = profileHub();
        MyProfile profile = openProfile(dashBoard, R.id.edit_view);
        profile.getView().findViewById(R.id.chose_img).performClick();
        Intent pick = shadowOf(dashBoard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".png");
        Bitmap picked = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(dashBoard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        final String user = new SessionManager(dashBoard).getUserId();
        waitUntil(() -> !fetch("Profile?UserCode=" + user).contains("\"ProfileImage\":\"\""));

        dashBoard.onBackPressed();
        final ImageView shown = (ImageView) openProfile(dashBoard, R.id.my_view).getView().findViewById(R.id.profileimage);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 20;
        });
        assertEquals(Color.MAGENTA, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(10, 10));
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        DashBoard dashBoard = profileHub();
        click(dashBoard, R.id.change_View);
        View change = shown(dashBoard).getView();
        ((EditText) change.findViewById(R.id.input_password)).setText("wrong-old");
        ((EditText) change.findViewById(R.id.input_newpass)).setText("fresh5678");
        ((EditText) change.findViewById(R.id.input_confirm)).setText("fresh5678");
        change.findViewById(R.id.submitpass).performClick();
        awaitToast("Please enter correct old password");

        ((EditText) change.findViewById(R.id.input_password)).setText("neha1234");
        change.findViewById(R.id.submitpass).performClick();
        awaitToast("Password changed successfully");

        logIn(EMAIL, "neha1234");
        awaitToast("Invalid email or password.");
        final LoginActivity login = logIn(EMAIL, "fresh5678");
        waitUntil(() -> login.isFinishing());
        // Passwords travel in the requests' bodies, never in an address that logs keep.
        assertNoAddressHolds("neha1234");
        assertNoAddressHolds("fresh5678");
    }

    @Test
    public void passwordMustHaveSixToTwentyCharacters() {
        PasswordValidator validator = new PasswordValidator();
        assertFalse(validator.validate("12345"));
        assertTrue(validator.validate("123456"));
        assertTrue(validator.validate("12345678901234567890"));
        assertFalse(validator.validate("123456789012345678901"));
    }

    @Test
    public void facebookOrGoogleSignInCannotChangeThePassword() {
        DashBoard dashBoard = profileHub();
        new SessionManager(dashBoard).setIslogingoogle(true);
        click(dashBoard, R.id.change_View);
        assertEquals("You Can not Change Password When Loging with Facebook/Google+", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(dashBoard) instanceof DashBoardMain);
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogIn() {
        DashBoard dashBoard = profileHub();
        click(dashBoard, R.id.logout_View);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(new SessionManager(dashBoard).getUserId());
        assertEquals(LoginActivity.class.getName(), shadowOf(dashBoard.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    String fetch(String call) {
        try (InputStream in = new URL(server.baseUrl() + call).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
