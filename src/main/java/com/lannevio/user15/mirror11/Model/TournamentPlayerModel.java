/*
 * Describes a player in a tournament team, adding substitution details to the identity, team,
 * cost, ordering, innings, image and points fields. Everything is stored as strings, set either by
 * the fifteen-argument constructor or by setters after the empty constructor, and returned by
 * getters without conversion. The four substitution values are independent fields, and nothing
 * here keeps them consistent with one another.
 */
package com.lannevio.user15.mirror11.Model;

public class TournamentPlayerModel {
    /**
     * These fields are package-private, so same-package code may read or write them without going
     * through the accessors.
     */
    String PlayerCost,IsSubs,SubsOrReaplaceBy,SubsOrReaplaceText,SubsOrReaplaceByPlayerName,playerInings,playerTypeID,PlayerCode,PlayerName,AliasName,teamid,TotalCost,UserTeam_PlayerOrder
            ,TeamImageName1,PlayerPoints;
    public TournamentPlayerModel() {
    }

    /**
     * The parameter order differs from the field list. The five identity and team values come
     * first, then cost, total cost, order, image, innings and points, with the four substitution
     * values last.
     */
    public TournamentPlayerModel(String playerTypeID, String PlayerCode, String PlayerName, String AliasName, String teamid, String PlayerCost,
                                 String TotalCost, String UserTeam_PlayerOrder, String TeamImageName1, String playerInings, String PlayerPoints,
                                 String IsSubs,String SubsOrReaplaceBy,String SubsOrReaplaceText,String SubsOrReaplaceByPlayerName
    ) {
        this.PlayerCost=PlayerCost;
        // The substitute marker is stored as text with no default applied, so whatever the caller
        // passes, including null, is kept as is.
        this.IsSubs=IsSubs;
        this.SubsOrReaplaceBy=SubsOrReaplaceBy;
        this.SubsOrReaplaceText=SubsOrReaplaceText;
        this.SubsOrReaplaceByPlayerName=SubsOrReaplaceByPlayerName;
        this.playerInings=playerInings;
        this.playerTypeID=playerTypeID;
        this.PlayerCode=PlayerCode;
        this.PlayerName=PlayerName;
        this.AliasName=AliasName;
        this.teamid=teamid;
        this.TotalCost=TotalCost;
        this.UserTeam_PlayerOrder=UserTeam_PlayerOrder;
        this.TeamImageName1=TeamImageName1;
        this.PlayerPoints=PlayerPoints;

    }


    public String getIsSubs() {
        return IsSubs;
    }

    public void setIsSubs(String isSubs) {
        IsSubs = isSubs;
    }

    public String getSubsOrReaplaceBy() {
        return SubsOrReaplaceBy;
    }

    public void setSubsOrReaplaceBy(String subsOrReaplaceBy) {
        SubsOrReaplaceBy = subsOrReaplaceBy;
    }

    public String getSubsOrReaplaceText() {
        return SubsOrReaplaceText;
    }

    public void setSubsOrReaplaceText(String subsOrReaplaceText) {
        SubsOrReaplaceText = subsOrReaplaceText;
    }

    public String getSubsOrReaplaceByPlayerName() {
        return SubsOrReaplaceByPlayerName;
    }

    public void setSubsOrReaplaceByPlayerName(String subsOrReaplaceByPlayerName) {
        SubsOrReaplaceByPlayerName = subsOrReaplaceByPlayerName;
    }

    public String getPlayerTypeID() {
        return playerTypeID;
    }

    public void setPlayerTypeID(String playerTypeID) {
        this.playerTypeID = playerTypeID;
    }

    public void setPlayerPoints(String playerPoints) {
        PlayerPoints = playerPoints;
    }

    public String getPlayerPoints() {
        return PlayerPoints;
    }

    public String getPlayerInings() {
        return playerInings;
    }

    public void setPlayerInings(String playerInings) {
        this.playerInings = playerInings;
    }

    public String getPlayerCode() {
        return PlayerCode;
    }

    public void setPlayerCode(String playerCode) {
        PlayerCode = playerCode;
    }

    public String getPlayerName() {
        return PlayerName;
    }

    public void setPlayerName(String playerName) {
        PlayerName = playerName;
    }

    public String getAliasName() {
        return AliasName;
    }

    public void setAliasName(String aliasName) {
        AliasName = aliasName;
    }

    /**
     * getTeamId pairs with setTeamid; both use the same teamid field.
     */
    public String getTeamId() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getPlayerCost() {
        return PlayerCost;
    }

    public void setPlayerCost(String playerCost) {
        PlayerCost = playerCost;
    }

    public String getTotalCost() {
        return TotalCost;
    }

    public void setTotalCost(String totalCost) {
        TotalCost = totalCost;
    }

    public String getUserTeam_PlayerOrder() {
        return UserTeam_PlayerOrder;
    }

    public void setUserTeam_PlayerOrder(String userTeam_PlayerOrder) {
        UserTeam_PlayerOrder = userTeam_PlayerOrder;
    }

    public String getTeamImageName1() {
        return TeamImageName1;
    }

    public void setTeamImageName1(String teamImageName1) {
        TeamImageName1 = teamImageName1;
    }

}
