/*
 * Carries one league membership entry as strings: league name and ID, tournament ID, user code,
 * league password, a manager marker, member count, and average and total points. It is built
 * either with the nine-argument constructor, whose parameters follow field order, or empty and
 * then filled through setters. Every field is private and reachable only through its getter and
 * setter pair. Nothing is converted, so numeric values stay text and unset fields read as null.
 */
package com.lannevio.user15.mirror11.Model;

public class SeeMembersModel {
    private String LeagueName;
    private String LeagueID;
    private String TournamentID;
    private String UserCode;
    private String LeaguePassword;
    /**
     * The manager marker is kept as text rather than a boolean, so callers must compare string
     * values to test it.
     */
    private String IsManager;
    private String Membercount;
    private String AvgeragePoint;
    private String TotalPoint;

    /**
     * Leaves all nine fields null until the matching setters run.
     */
    public SeeMembersModel() {
    }

    public SeeMembersModel(String leagueName, String leagueID, String tournamentID, String userCode, String leaguePassword, String isManager, String membercount, String avgeragePoint, String totalPoint) {
        LeagueName = leagueName;
        LeagueID = leagueID;
        TournamentID = tournamentID;
        UserCode = userCode;
        LeaguePassword = leaguePassword;
        IsManager = isManager;
        Membercount = membercount;
        AvgeragePoint = avgeragePoint;
        TotalPoint = totalPoint;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public String getLeagueID() {
        return LeagueID;
    }

    public String getTournamentID() {
        return TournamentID;
    }

    public String getUserCode() {
        return UserCode;
    }

    public String getIsManager() {
        return IsManager;
    }

    public String getLeaguePassword() {
        return LeaguePassword;
    }

    public String getAvgeragePoint() {
        return AvgeragePoint;
    }

    public String getTotalPoint() {
        return TotalPoint;
    }

    public String getMembercount() {
        return Membercount;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public void setLeagueID(String leagueID) {
        LeagueID = leagueID;
    }

    public void setTournamentID(String tournamentID) {
        TournamentID = tournamentID;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public void setLeaguePassword(String leaguePassword) {
        LeaguePassword = leaguePassword;
    }

    public void setIsManager(String isManager) {
        IsManager = isManager;
    }

    public void setMembercount(String membercount) {
        Membercount = membercount;
    }

    public void setAvgeragePoint(String avgeragePoint) {
        AvgeragePoint = avgeragePoint;
    }

    public void setTotalPoint(String totalPoint) {
        TotalPoint = totalPoint;
    }
}
