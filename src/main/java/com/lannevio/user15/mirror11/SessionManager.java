/*
 * Stores the session and app state as key/value pairs in one private SharedPreferences file. The
 * constructor opens the file and a single Editor, and both are kept for the object's life. Each
 * setter puts one value and commits at once, so the value is written before the setter returns.
 * Each getter returns null when its key was never stored; the two boolean reads return false
 * instead. createLoginSession marks the session as logged in, logoutUser removes only the
 * login-related keys and opens LoginActivity, and destroy wipes every key in the file.
 */
package com.lannevio.user15.mirror11;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class SessionManager {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "mirror11";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";

    /**
     * Every key shares one preference file, so each string must stay distinct from the others.
     * Changing a key's string leaves values saved under the old name unreadable.
     */
    private static final String ISLOGINGOOGLE = "isLog";


    private static final String PROFILE = "img";

    private static final String FORMAT = "format";


    private static final String FBLOGOUT = "logout";

    /**
     * Public so other classes can read the same entry. createLoginSession writes it, and
     * logoutUser and destroy remove it.
     */
    public static final String KEY_USERID = "userid";


    private static final String TOURNAMENT_CODE = "tournament_code";

    private static final String FANTASYMATCH_CODE = "fantasy_code";

    /**
     * Written by setFantasymatchId and read by getFantasyMatchId; the two method names differ in
     * case but use this same key.
     */
    private static final String FANTASYMATCH_ID = "fantasy";

    private static final String TOURNAMENT_ID = "tournament_id";

    private static final String REGID = "regid";


    private static final String UserName = "UserName";

    private static final String TotalPoints = "TotalPoints";

    private static final String RANK = "RankId";


    /**
     * Stored and returned as a string, not a boolean, so callers compare the text themselves.
     */
    private static final String ISCURRENT = "iscurrent";

    private static final String NAME = "name";

    private static final String CITY = "city";

    private static final String DATE = "date";


    private static final String CREATED = "created";


    /**
     * Used by setType and getType. It is public and is one of the keys logoutUser removes.
     */
    public  static final String KEY_TOKEN = "password";




    // Constructor
    public SessionManager(Context context){
        this._context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. Every SessionManager
        // opened on the same file name sees the same data.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // The setters all reuse this one editor. Each commit writes only the change put just
        // before it.
        editor = pref.edit();
    }

    //Create login session
    public void createLoginSession(String userid){
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        // Storing user id in pref
        editor.putString(KEY_USERID, userid);


        // commit changes
        editor.commit();
    }

    /**
     * The value is unboxed for putBoolean's primitive parameter, so callers must pass a non-null
     * Boolean.
     */
    public void setIslogingoogle(Boolean isLoginGoogle){
        editor.putBoolean(ISLOGINGOOGLE, isLoginGoogle);
        // commit writes synchronously on the calling thread; every setter follows the same
        // put-then-commit pattern.
        editor.commit();
    }
    public void setProfile(String profile){
        editor.putString(PROFILE, profile);
        editor.commit();
    }
    public void setregid(String regId){
        editor.putString(REGID, regId);
        editor.commit();
    }

    public void setDate(String Date){
        editor.putString(DATE , Date);
        editor.commit();
    }

    public void setIscurrent(String iscurrent){
        editor.putString(ISCURRENT , iscurrent);
        editor.commit();
    }
    public void setFormat(String format){
        editor.putString(FORMAT , format);
        editor.commit();
    }


    public void setFblogout(String fblogout){
        editor.putString(FBLOGOUT, fblogout);
        editor.commit();
    }

    public void setType(String type){
        // Writes under KEY_TOKEN, so this value is cleared again by logoutUser.
        editor.putString(KEY_TOKEN , type);
        editor.commit();
    }

    public void setCreated(String created){
        editor.putString(CREATED , created);
        editor.commit();
    }



    public void setTournamentCode(String tournamentCode){
        editor.putString(TOURNAMENT_CODE , tournamentCode);
        editor.commit();
    }

    public void setFantasymatchCode(String fantasymatchCode){
        editor.putString(FANTASYMATCH_CODE , fantasymatchCode);
        editor.commit();
    }


    public void setTournamentId(String tournamentId){
        editor.putString(TOURNAMENT_ID , tournamentId);
        editor.commit();
    }

    public void setUserName(String userName){
        editor.putString(UserName, userName);
        editor.commit();
    }

    public void setHeaderRank(String rank){
        // Read back through getheaderRank, which uses the same RANK key.
        editor.putString(RANK, rank);
        editor.commit();
    }

    public void setTotalPoints(String totalPoints){
        editor.putString(TotalPoints, totalPoints);
        editor.commit();
    }

    public String getTournamentCode(){
        // Null until setTournamentCode has stored a value, and again after destroy.
        return pref.getString(TOURNAMENT_CODE, null);
    }

    public String getUserId(){
        // Null before createLoginSession runs, and again after logoutUser or destroy.
        return pref.getString(KEY_USERID, null);
    }

    public String getTournamentId(){
        return pref.getString(TOURNAMENT_ID, null);
    }

    public String getFantasymatchCode(){
        return pref.getString(FANTASYMATCH_CODE, null);
    }

    public String getRegid(){
        return pref.getString(REGID, null);
    }

    public String getProfile(){
        return pref.getString(PROFILE, null);
    }

    public String getFormat(){
        return pref.getString(FORMAT, null);
    }

    public String getUserName(){
        return pref.getString(UserName, null);
    }

    public String getheaderRank(){
        return pref.getString(RANK, null);
    }

    public String getTotalPoints(){
        return pref.getString(TotalPoints, null);
    }





    public void setName(String name){
        editor.putString(NAME , name);
        editor.commit();
    }

    public String getName(){
        return pref.getString(NAME, null);
    }

    public String getIscurrent(){
        return pref.getString(ISCURRENT, null);
    }

    public String getDate(){
        return pref.getString(DATE, null);
    }

    public String getFblogout(){
        // Returns null after logoutUser, because that method removes this key.
        return pref.getString(FBLOGOUT, null);
    }

    public String getCreated(){
        return pref.getString(CREATED, null);
    }

    public Boolean getIsLoginGoogle(){
        // False when the key was never set or has been removed by logoutUser or destroy.
        return pref.getBoolean(ISLOGINGOOGLE, false);
    }

    public String getType() {
        // Null after logoutUser, since KEY_TOKEN is among the removed keys.
        return pref.getString(KEY_TOKEN, null);
    }

    public void setFantasymatchId(String FantasymatchId) {
        editor.putString(FANTASYMATCH_ID, FantasymatchId);
        editor.commit();
    }

    public void setCity(String city){
        editor.putString(CITY , city);
        editor.commit();
    }

    public String getCity(){
        return pref.getString(CITY, null);
    }
    public String getFantasyMatchId(){
        return pref.getString(FANTASYMATCH_ID, null);
    }


    /**
     * Clear session details
     * */
    public void logoutUser(){
        // Removing the login related data from Shared Preferences

        editor.remove(KEY_USERID);

        // Only the user id and these four keys are removed. The user name, profile, rank, points
        // and tournament and match values stay in the file, unlike with destroy.
        editor.remove(IS_LOGIN);
        editor.remove(KEY_TOKEN);
        editor.remove(ISLOGINGOOGLE);
        editor.remove(FBLOGOUT);

        // Committed before the new activity starts, so LoginActivity already sees isLoggedIn() as
        // false.
        editor.commit();
        System.out.println("logout SuccessFull");
        // After logout redirect user to Login Activity
        Intent i = new Intent(_context, LoginActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Starting Login Activity

        _context.startActivity(i);
    }

    public void destroy(){
        // clear drops every key in this file, including IS_LOGIN, so every getter returns its
        // default afterwards. Unlike logoutUser, no activity is started.
        editor.clear();
        editor.commit();
    }


    public boolean isLoggedIn(){
        // False when the user never logged in, and after logoutUser or destroy.
        return pref.getBoolean(IS_LOGIN, false);
    }
}
