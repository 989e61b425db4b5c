/*
 * Holds one row of player and league performance data as plain strings. It is filled either all at
 * once through the twelve-argument constructor, or field by field through setters after the empty
 * constructor. No value is parsed or checked, so each getter returns exactly what was stored, and
 * a field that was never set reads as null.
 */
package com.lannevio.user15.mirror11.Model;

public class PlayerperformanceModel {
    /**
     * These fields are package-private, so other classes in the same package can read or write
     * them directly without going through the setters.
     */
    String p_id,
            AliasName,
            playertypename,
            TeamName,
            PlayerTotalPoint,
            LeagueManager,
            LeagueID,
            LeagueName,
            Membercount,
            GrandTotal,
            TotalPoints,
            Errmsg;


    /**
     * The argument order differs from the field order. Errmsg is the tenth argument, before
     * PlayerTotalPoint and TotalPoint, and the last argument, TotalPoint, is stored in
     * TotalPoints, so positional callers must keep exactly this sequence.
     */
    public PlayerperformanceModel(String p_id, String aliasName, String playertypename, String teamName,String LeagueManager,String LeagueID,String LeagueName,String Membercount,String GrandTotal,String Errmsg,String PlayerTotalPoint,String TotalPoint) {
        this.p_id = p_id;
        this.AliasName = aliasName;
        this.playertypename=playertypename;
        this.TeamName=teamName;
        this.PlayerTotalPoint=PlayerTotalPoint;
        this.LeagueManager=LeagueManager;
        this.LeagueID=LeagueID;
        this.LeagueName=LeagueName;
        this.Membercount=Membercount;
        this.GrandTotal=GrandTotal;
        this.TotalPoints=TotalPoint;
        this.Errmsg=Errmsg;
    }
    /**
     * Leaves every field null until setters are called. Membercount and Errmsg have no setter, so
     * on this path they stay null unless assigned directly from within the package.
     */
    public PlayerperformanceModel() {
    }

    public String getp_id() {
        return p_id;
    }

    public String getAliasName() {
        return AliasName;
    }

    public String getTeamName() {
        return TeamName;
    }

    public String getPlayertypename() {
        return playertypename;
    }

    public String getPlayerTotalPoint() {
        return PlayerTotalPoint;
    }

    public String getLeagueManager() {
        return LeagueManager;
    }

    public String getLeagueID() {
        return LeagueID;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public String getMembercount() {
        return Membercount;
    }

    public String getGrandTotal() {
        return GrandTotal;
    }

    public String getTotalPoints() {
        return TotalPoints;
    }

    public String getErrmsg() {
        return Errmsg;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public void setAliasName(String aliasName) {
        AliasName = aliasName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public void setPlayertypename(String playertypename) {
        this.playertypename = playertypename;
    }

    public void setPlayerTotalPoint(String playerTotalPoint) {
        PlayerTotalPoint = playerTotalPoint;
    }

    public void setLeagueManager(String leagueManager) {
        LeagueManager = leagueManager;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public void setLeagueID(String leagueID) {
        LeagueID = leagueID;
    }

    public void setGrandTotal(String grandTotal) {
        GrandTotal = grandTotal;
    }

    public void setTotalPoints(String totalPoints) {
        TotalPoints = totalPoints;
    }
}
