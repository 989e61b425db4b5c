/*
 * Bundles a player's identity and team data with game, tournament, fantasy-match, page, folder and
 * image-path values, all held in thirty private string fields. It is created either by a
 * thirty-argument constructor that assigns every field, or empty and then filled through setters.
 * Each field has exactly one getter and one setter, which store and return the value unchanged.
 * Nothing is parsed or checked, so numeric-looking values such as the cost or IDs stay text, and
 * any field not supplied reads as null.
 */
package com.lannevio.user15.mirror11.Model;

public class WiketModel {

  /**
   * The field order here is not the constructor's parameter order. When passing arguments
   * positionally, follow the constructor's list rather than this one.
   */
  private  String gametypename,
            TeamImagename,
            playerTypeID,
            playertypename,
            teamname,playerCost,
            teamid,
            teamcode,
            AliasName,
            CountryCode,
            PlayerCode,
            PlayerName,
            FantasyMatchPage,
            TournamentPage,
            TournamentSQUAD,
            SetLiveMatches,
            SortBy,
            Publish,
            ContentPlayer,
            TeamFolder,
            MyProperty,
            PlayerFolder,
            ContentTeam,
            ImagePath,
            TournamentID,
            TournamentCode,
            FantasyMatchCode,
            GameTypeFlag ,
            UserCode,
            FantasyMatchID;

    /**
     * Leaves all thirty fields null. A caller that fills only some of them through setters gets
     * null from the rest.
     */
    public WiketModel() {
    }

    /**
     * Arguments 1 to 23 follow the field list with playerCost left out. They are followed by
     * GameTypeFlag, UserCode, FantasyMatchID, TournamentID, FantasyMatchCode, TournamentCode and
     * finally playerCost, which is a different order from the fields. For example, the 27th
     * argument becomes TournamentID and the 30th becomes playerCost. Swapping two adjacent strings
     * still compiles, but stores them in the wrong fields.
     */
    public WiketModel(String gametypename, String TeamImagename, String playerTypeID, String playertypename, String teamname, String teamid, String teamcode, String AliasName, String CountryCode,
                      String PlayerCode, String PlayerName,String FantasyMatchPage, String TournamentPage, String TournamentSQUAD, String SetLiveMatches, String SortBy, String Publish,
                      String ContentPlayer, String TeamFolder, String MyProperty, String PlayerFolder, String ContentTeam, String ImagePath,String GameTypeFlag ,String UserCode,
                      String FantasyMatchID,String TournamentID,String  FantasyMatchCode,String   TournamentCode,String playerCost
                      ) {
        // Each argument is copied to the field with the matching name, so the order of these
        // assignments has no effect; only the parameter order matters.
        this.gametypename = gametypename;
        this.TeamImagename = TeamImagename;
        this.playerTypeID=playerTypeID;
        this.playertypename=playertypename;
        this.teamname=teamname;
        this.playerCost=playerCost;
        this.teamid=teamid;
        this.teamcode=teamcode;
        this.AliasName=AliasName;
        this.CountryCode=CountryCode;
        this.PlayerCode=PlayerCode;
        this.PlayerName=PlayerName;
        this.FantasyMatchPage=FantasyMatchPage;
        this.TournamentPage=TournamentPage;
        this.TournamentSQUAD=TournamentSQUAD;
        this.SetLiveMatches=SetLiveMatches;
        this.SortBy=SortBy;
        this.Publish=Publish;
        this.ContentPlayer=ContentPlayer;
        this.TeamFolder=TeamFolder;
        this.MyProperty=MyProperty;
        this.PlayerFolder=PlayerFolder;
        this.ContentTeam=ContentTeam;
        this.ImagePath=ImagePath;
        this.TournamentID=TournamentID;
        this.TournamentCode=TournamentCode;
        this.FantasyMatchCode=FantasyMatchCode;
        this.GameTypeFlag =GameTypeFlag ;
        this.UserCode=UserCode;
        this.FantasyMatchID=FantasyMatchID;
    }

    /**
     * Returns the cost as the text it was given, so convert it before comparing or summing costs.
     */
    public String getPlayerCost() {
        return playerCost;
    }

    public void setPlayerCost(String playerCost) {
        this.playerCost = playerCost;
    }

    public String getFantasyMatchCode() {
        return FantasyMatchCode;
    }

    public void setFantasyMatchCode(String fantasyMatchCode) {
        FantasyMatchCode = fantasyMatchCode;
    }

    public String getTournamentCode() {
        return TournamentCode;
    }

    public void setTournamentCode(String tournamentCode) {
        TournamentCode = tournamentCode;
    }

    public String getPlayerTypeID() {
        return playerTypeID;
    }

    public void setPlayerTypeID(String playerTypeID) {
        this.playerTypeID = playerTypeID;
    }

    public String getGameTypeFlag() {
        return GameTypeFlag;
    }

    public void setGameTypeFlag(String gameTypeFlag) {
        GameTypeFlag = gameTypeFlag;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getFantasyMatchID() {
        return FantasyMatchID;
    }

    public void setFantasyMatchID(String fantasyMatchID) {
        FantasyMatchID = fantasyMatchID;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getContentTeam() {
        return ContentTeam;
    }

    public void setContentTeam(String contentTeam) {
        ContentTeam = contentTeam;
    }

    public String getPlayerFolder() {
        return PlayerFolder;
    }

    public void setPlayerFolder(String playerFolder) {
        PlayerFolder = playerFolder;
    }

    public String getMyProperty() {
        return MyProperty;
    }

    public void setMyProperty(String myProperty) {
        MyProperty = myProperty;
    }

    public String getTeamFolder() {
        return TeamFolder;
    }

    public void setTeamFolder(String teamFolder) {
        TeamFolder = teamFolder;
    }

    public String getContentPlayer() {
        return ContentPlayer;
    }

    public void setContentPlayer(String contentPlayer) {
        ContentPlayer = contentPlayer;
    }

    public String getPublish() {
        return Publish;
    }

    public void setPublish(String publish) {
        Publish = publish;
    }

    public String getSortBy() {
        return SortBy;
    }

    public void setSortBy(String sortBy) {
        SortBy = sortBy;
    }

    public String getSetLiveMatches() {
        return SetLiveMatches;
    }

    public void setSetLiveMatches(String setLiveMatches) {
        SetLiveMatches = setLiveMatches;
    }

    public String getTournamentSQUAD() {
        return TournamentSQUAD;
    }

    public void setTournamentSQUAD(String tournamentSQUAD) {
        TournamentSQUAD = tournamentSQUAD;
    }

    public String getTournamentPage() {
        return TournamentPage;
    }

    public void setTournamentPage(String tournamentPage) {
        TournamentPage = tournamentPage;
    }

    public String getFantasyMatchPage() {
        return FantasyMatchPage;
    }

    public void setFantasyMatchPage(String fantasyMatchPage) {
        FantasyMatchPage = fantasyMatchPage;
    }

    public String getPlayerName() {
        return PlayerName;
    }

    public void setPlayerName(String playerName) {
        PlayerName = playerName;
    }

    public String getPlayerCode() {
        return PlayerCode;
    }

    public void setPlayerCode(String playerCode) {
        PlayerCode = playerCode;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getAliasName() {
        return AliasName;
    }

    public void setAliasName(String aliasName) {
        AliasName = aliasName;
    }

    public String getTeamcode() {
        return teamcode;
    }

    public void setTeamcode(String teamcode) {
        this.teamcode = teamcode;
    }

    /**
     * This class spells the getter getTeamid, while the selected and tournament player models use
     * getTeamId, so code copying values between these types must call the matching spelling.
     */
    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getPlayertypename() {
        return playertypename;
    }

    public void setPlayertypename(String playertypename) {
        this.playertypename = playertypename;
    }

    public String getTournamentID() {
        return TournamentID;
    }

    public void setTournamentID(String tournamentID) {
        TournamentID = tournamentID;
    }

    public String getTeamImagename() {
        return TeamImagename;
    }

    public void setTeamImagename(String teamImagename) {
        TeamImagename = teamImagename;
    }

    public String getGametypename() {
        return gametypename;
    }

    public void setGametypename(String gametypename) {
        this.gametypename = gametypename;
    }

}
