/*
 * Holds one league row as nine package-private String fields, filled all at once by the
 * constructor or one by one through setters, with no checking or conversion.
 */
package com.lannevio.user15.mirror11.Model;

public class Fragment2Model {
    String LeagueName,LeagueID,TournamentID,UserCode;
    String LeaguePassword,IsManager,Membercount,AvgeragePoint,TotalPoint;

    public Fragment2Model() {
    }

    /**
     * Arguments come in the same order as the fields are declared; because all are Strings, a
     * swapped argument still compiles and lands in the wrong field.
     */
    public Fragment2Model(String LeagueName, String LeagueID, String TournamentID,String UserCode,
                          String LeaguePassword,String IsManager,String Membercount,
                          String AvgeragePoint,String TotalPoint) {
        this.LeagueName = LeagueName;
        this.LeagueID = LeagueID;
        this.TournamentID = TournamentID;
        this.UserCode = UserCode;

        this.LeaguePassword = LeaguePassword;
        this.IsManager = IsManager;
        this.Membercount = Membercount;

        this.AvgeragePoint = AvgeragePoint;
        this.TotalPoint = TotalPoint;

    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public String getLeagueID() {
        return LeagueID;
    }

    public void setLeagueID(String leagueID) {
        LeagueID = leagueID;
    }

    public String getTournamentID() {
        return TournamentID;
    }

    public void setTournamentID(String tournamentID) {
        TournamentID = tournamentID;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }


    public String getLeaguePassword() {
        return LeaguePassword;
    }

    public void setLeaguePassword(String leaguePassword) {
        LeaguePassword = leaguePassword;
    }

    /**
     * IsManager is a String, not a boolean, so any test of it must compare text, and it is null if
     * it was never set.
     */
    public String getIsManager() {
        return IsManager;
    }

    public void setIsManager(String isManager) {
        IsManager = isManager;
    }

    public String getMembercount() {
        return Membercount;
    }

    public void setMembercount(String membercount) {
        Membercount = membercount;
    }


    /**
     * AvgeragePoint is stored as given; this class does not compute it from TotalPoint and
     * Membercount.
     */
    public String getAvgeragePoint() {
        return AvgeragePoint;
    }

    public void setAvgeragePoint(String avgeragePoint) {
        AvgeragePoint = avgeragePoint;
    }

    public String getTotalPoint() {
        return TotalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        TotalPoint = totalPoint;
    }

}
