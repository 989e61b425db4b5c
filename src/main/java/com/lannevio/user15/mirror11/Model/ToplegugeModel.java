/*
 * Holds one league row as text: manager, ID, name, member count, grand total, total points and an
 * error message. It is filled through the eight-argument constructor, or through setters after the
 * empty constructor, and the getters return the stored strings unchanged.
 */
package com.lannevio.user15.mirror11.Model;

public class ToplegugeModel {
    String LeagueManager,
            LeagueID,
            LeagueName,
            Membercount,
            GrandTotal,
            TotalPoints,
            Errmsg;

    /**
     * The sixth argument fills Errmsg and the eighth fills TotalPoints, so positional callers must
     * keep this exact order.
     */
    public ToplegugeModel(String LeagueManager,String LeagueID,String LeagueName,String Membercount,String GrandTotal,String Errmsg,String PlayerTotalPoint,String TotalPoint) {
        this.LeagueManager=LeagueManager;
        this.LeagueID=LeagueID;
        this.LeagueName=LeagueName;
        this.Membercount=Membercount;
        this.GrandTotal=GrandTotal;
        this.TotalPoints=TotalPoint;
        this.Errmsg=Errmsg;
    }
    /**
     * Membercount and Errmsg have no setters, so an object built this way can set them only by
     * direct field access within the package.
     */
    public ToplegugeModel() {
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
