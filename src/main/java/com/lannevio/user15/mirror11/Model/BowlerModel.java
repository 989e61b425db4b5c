/*
 * Holds one player record as thirty private String fields, filled either all at once by the long
 * constructor or one at a time through the setters after the empty constructor. No getter derives
 * anything and no setter checks its argument, so callers get back exactly the String they stored,
 * null included. Because every field is private, the getters and setters are the only way other
 * classes reach this state.
 */
package com.lannevio.user15.mirror11.Model;

public class BowlerModel {
    /**
     * Every field is a String, even those holding ids, codes, flags and the cost, so any numeric
     * comparison or arithmetic needs the caller to parse the value first.
     */
    private String gametypename,TeamImagename,playerTypeID;
    private String playertypename,teamname,teamid,teamcode,AliasName,CountryCode,PlayerCode,PlayerName,FantasyMatchPage;
    private String TournamentPage,TournamentSQUAD,SetLiveMatches,SortBy,Publish,ContentPlayer,TeamFolder,MyProperty;
    private String PlayerFolder,ContentTeam,ImagePath,playerCost;
    private String TournamentID,TournamentCode,FantasyMatchCode,GameTypeFlag,UserCode,FantasyMatchID;



    /**
     * Leaves every field null; any getter called before its setter returns null.
     */
    public BowlerModel() {
    }

    /**
     * Takes thirty Strings in an order unlike the field declarations: GameTypeFlag, UserCode and
     * FantasyMatchID follow ImagePath, and TournamentID, FantasyMatchCode, TournamentCode and
     * playerCost come last. Since every parameter has the same type, a call that swaps two
     * arguments still compiles and silently stores each value in the other's field, so callers
     * must keep this exact order.
     */
    public BowlerModel(String gametypename, String TeamImagename,String playerTypeID, String playertypename,
                       String teamname, String teamid, String teamcode, String AliasName, String CountryCode, String PlayerCode,
                       String playerName, String FantasyMatchPage, String TournamentPage, String TournamentSQUAD, String SetLiveMatches, String SortBy, String Publish,
                       String ContentPlayer, String TeamFolder, String MyProperty, String PlayerFolder, String ContentTeam, String ImagePath,String GameTypeFlag,
                       String UserCode,String FantasyMatchID,String TournamentID,
                       String FantasyMatchCode, String TournamentCode,String playerCost
                       ) {

        // Each line copies one parameter into its matching field, and no line reads another field,
        // so the order of these assignments has no effect.
        this.gametypename = gametypename;
        this.TeamImagename = TeamImagename;
        this.playerTypeID=playerTypeID;
        this.playertypename = playertypename;
        this.teamname = teamname;
        this.teamid = teamid;
        this.teamcode= teamcode;
        this.AliasName= AliasName;
        this.CountryCode= CountryCode;
        this.PlayerCode= PlayerCode;
        // Java names are case-sensitive, so playerName is the parameter and PlayerName the field;
        // the argument is stored even though the two spellings differ.
        this.PlayerName= playerName;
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
        this.playerCost=playerCost;

        this.TournamentID=TournamentID;
        this.TournamentCode=TournamentCode;
        this.FantasyMatchCode=FantasyMatchCode;

        this.GameTypeFlag=GameTypeFlag;
        this.UserCode=UserCode;
        this.FantasyMatchID=FantasyMatchID;
    }


    /**
     * Returns the cost exactly as stored, as text; a caller that adds costs must parse it and deal
     * with null or non-numeric text itself.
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

    /**
     * The parameter starts with a lower-case letter and the field with a capital, so the bare
     * assignment reaches the field without this.; the two names differ only in case.
     */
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

    /**
     * Here the parameter has exactly the field's name, so this. is required; without it the
     * parameter would be assigned to itself and the field left unchanged.
     */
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

    /**
     * ImagePath, TeamFolder, PlayerFolder and TeamImagename are separate strings, and nothing in
     * this class joins them into one path.
     */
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
    /**
     * The accessor names follow the field spelling, so they are getTeamcode and setTeamcode, and
     * getTeamid and setTeamid below.
     */
    public String getTeamcode() {
        return teamcode;
    }

    public void setTeamcode(String teamcode) {
        this.teamcode = teamcode;
    }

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

    /**
     * Related values such as teamid and teamcode, or TournamentID and TournamentCode, are stored
     * and returned independently; no method here checks that they agree.
     */
    public String getGametypename() {
        return gametypename;
    }

    public void setGametypename(String gametypename) {
        this.gametypename = gametypename;
    }

}
