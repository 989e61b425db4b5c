/*
 * Holds one leaderboard row as six package-private Strings, set by the constructor in declaration
 * order or by setters after the empty constructor.
 */
package com.lannevio.user15.mirror11.Model;

public class LeaderBoardModel {
    String FirstName;
    String City;
    String UserName;
    String usercode;
    /**
     * TotalPoint26 and TotalPoint are separate values, and neither is derived from the other here.
     */
    String TotalPoint26;
    String TotalPoint;

public LeaderBoardModel(String FirstName, String City, String UserName, String usercode, String TotalPoint26, String TotalPoint) {
    this.FirstName = FirstName;
    this.City      = City;
    this.UserName  = UserName;
    this.usercode  = usercode;
    this.TotalPoint26= TotalPoint26;
    this.TotalPoint  = TotalPoint;
}
    public LeaderBoardModel() {

    }


    public String getFirstName() {

        return FirstName;
    }

    public String getCity() {

        return City;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * The accessors keep the field's lower-case spelling: getusercode and setusercode.
     */
    public String getusercode() {
        return usercode;
    }

    public String getTotalPoint26() {
        return TotalPoint26;
    }


    public String getTotalPoint() {
        return TotalPoint;
    }



    public void setFirstName(String string) {

        FirstName=string;

    }

    public void setCity(String string) {

        City=string;

    }

    public void setUserName(String string) {


        this.UserName=string;
    }



    public void setusercode(String string) {

        usercode=string;


    }

    public void setTotalPoint26(String string) {

        TotalPoint26=string;

    }

    public void setTotalPoint(String string) {

        TotalPoint=string;

    }




}
