/*
 * Represents one player chosen into a team, holding identity, team, cost, ordering, format, image
 * and points fields, all as strings. Instances come from the thirteen-argument constructor, or
 * from the empty constructor followed by setters. Every getter returns the stored value unchanged,
 * and unset fields read as null. Cost and point values are not parsed here, so callers must
 * convert the text before any arithmetic.
 */
package com.lannevio.user15.mirror11.Model;

public class SelectedPlayerModel {

    /**
     * These fields are package-private. Points and PlayerPoints are separate values, each with its
     * own getter and setter, so setting one leaves the other unchanged.
     */
    String   playerTypeID,PlayerCode,PlayerName,AliasName,teamid,PlayerCost,TotalCost,UserTeam_PlayerOrder
            ,TeamFormat,TeamImageName1,Points,playerInings,PlayerPoints;
    public SelectedPlayerModel() {
    }

    /**
     * Parameters follow the field declaration order. playerInings is assigned first, but it is the
     * twelfth parameter, so positional callers must place it after Points and before PlayerPoints.
     */
    public SelectedPlayerModel(String playerTypeID,String PlayerCode,String PlayerName,String AliasName,String teamid,String PlayerCost,String TotalCost,String UserTeam_PlayerOrder,String TeamFormat,String TeamImageName1,String Points,String playerInings,String PlayerPoints) {
        this.playerInings=playerInings;
        this.playerTypeID=playerTypeID;
        this.PlayerCode=PlayerCode;
        this.PlayerName=PlayerName;
        this.AliasName=AliasName;
        this.teamid=teamid;
        this.PlayerCost=PlayerCost;
        this.TotalCost=TotalCost;
        this.UserTeam_PlayerOrder=UserTeam_PlayerOrder;
        this.TeamFormat=TeamFormat;
        this.TeamImageName1=TeamImageName1;
        this.Points=Points;
        this.PlayerPoints=PlayerPoints;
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
     * The getter is spelled getTeamId while the setter is setTeamid; both read and write the same
     * teamid field.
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

    public String getTeamFormat() {
        return TeamFormat;
    }

    public void setTeamFormat(String teamFormat) {
        TeamFormat = teamFormat;
    }

    public String getTeamImageName1() {
        return TeamImageName1;
    }

    public void setTeamImageName1(String teamImageName1) {
        TeamImageName1 = teamImageName1;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String points) {
        Points = points;
    }

}
