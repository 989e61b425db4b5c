package com.facebook.login;

/**
 * Stand-in for Facebook's LoginManager: Facebook sign-in is not part of this build. It has only the
 * members the app calls, and there is never a Facebook session to end.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * This does nothing here. Facebook's logOut clears the current access token and profile.
     */
    public void logOut() {
    }
}
