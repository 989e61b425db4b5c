/*
 * Holds one player's data as strings plus a boolean selected flag: the same string fields as
 * AllRounderModel plus a points string, all filled by the full constructor or left null by the
 * empty one, with selected starting false in both and changed only through setSelected.
 */
package com.lannevio.user15.mirror11.Model;

public class BatsmanModel {
    private String gametypename;
    private String TeamImagename;
    private String playertypename;
    private String teamname;
    private String teamid;
    private String teamcode;
    private String AliasName;
    private String CountryCode;
    private String PlayerCode;
    private String PlayerName;
    private String FantasyMatchPage;
    private String TournamentPage;
    private String TournamentSQUAD;
    private String SetLiveMatches;
    private String SortBy;
    private String Publish;
    private String ContentPlayer;
    private String TeamFolder;
    private String MyProperty;
    private String PlayerFolder;
    private String ContentTeam;
    private String ImagePath;
    private String TournamentID;
    private String TournamentCode;
    private String FantasyMatchCode;
    private String GameTypeFlag;
    private String UserCode;
    private String FantasyMatchID;
    private String playerTypeID;
    private String playerCost;
    /**
     * Not a constructor argument, so every new object starts with false; building a fresh model
     * with the full constructor does not carry over an earlier selection.
     */
    private boolean selected;
    /**
     * Filled from the constructor's final argument, pPoints, which comes right after pCost.
     */
    private String PlayersPoints;

    /**
     * Takes the same arguments in the same order as AllRounderModel's full constructor, with
     * pPoints added at the end, so one trailing string is the only difference between the two call
     * sites. As there, all parameters are Strings, so a misordered call still compiles and stores
     * values in the wrong fields.
     */
    public BatsmanModel(String gametypename, String teamimagename, String playerTypeID, String playertypename, String teamname,
                         String teamid, String teamcode, String aliasName, String countryCode, String playerCode, String playerName,
                         String fantasyMatchPage, String tournamentPage, String tournamentSQUAD, String setLiveMatches, String sortBy,
                         String publish, String contentPlayer, String teamFolder, String myProperty, String playerFolder, String contentTeam,
                         String imagePath, String gametypeFlag, String userCode, String fantasyMatchID, String tournamentID,String fCode,String tCode,String pCost,String pPoints) {
        this.gametypename = gametypename;
        this.TeamImagename = teamimagename;
        this.playerTypeID = playerTypeID;
        this.playertypename = playertypename;
        this.teamname = teamname;
        // pCost and pPoints are the last two parameters but are stored early; no field here
        // depends on another, so the order of these assignments does not matter.
        this.playerCost = pCost;
        this.PlayersPoints = pPoints;
        this.teamid = teamid;
        this.teamcode = teamcode;
        this.AliasName = aliasName;
        this.CountryCode = countryCode;
        this.PlayerCode = playerCode;
        this.PlayerName = playerName;
        this.FantasyMatchPage = fantasyMatchPage;
        this.TournamentPage = tournamentPage;
        this.TournamentSQUAD = tournamentSQUAD;
        this.SetLiveMatches = setLiveMatches;
        this.SortBy = sortBy;
        this.Publish = publish;
        this.ContentPlayer = contentPlayer;
        this.TeamFolder = teamFolder;
        this.MyProperty = myProperty;
        this.PlayerFolder = playerFolder;
        this.ContentTeam = contentTeam;
        this.ImagePath = imagePath;
        this.TournamentID = tournamentID;
        this.TournamentCode =tCode;
        this.FantasyMatchCode = fCode;
        this.GameTypeFlag = gametypeFlag;
        this.UserCode = userCode;
        this.FantasyMatchID = fantasyMatchID;
    }

    /**
     * Leaves every string null and selected false, so values are filled later through the setters.
     */
    public BatsmanModel(){

    }
    /**
     * Returns points as stored text; null unless set by the full constructor or setPlayersPoints.
     */
    public String getPlayersPoints() {
        return PlayersPoints;
    }

    /**
     * The field is PlayersPoints and the parameter is playersPoints; that case difference is what
     * lets the assignment leave out this.
     */
    public void setPlayersPoints(String playersPoints) {
        PlayersPoints = playersPoints;
    }

    public String getPlayerCost() {
        return playerCost;
    }

    /**
     * this. is optional here, since the parameter name playerCost does match the field.
     */
    public void setPlayerCost(String playerCost) {
        this.playerCost = playerCost;
    }

    /**
     * Same field the full constructor fills from fCode.
     */
    public String getFantasyMatchCode() {
        return FantasyMatchCode;
    }

    public void setFantasyMatchCode(String fantasyMatchCode) {
        this.FantasyMatchCode = fantasyMatchCode;
    }

    /**
     * Same field the full constructor fills from tCode.
     */
    public String getTournamentCode() {
        return TournamentCode;
    }

    public void setTournamentCode(String tournamentCode) {
        this.TournamentCode = tournamentCode;
    }

    public String getPlayerTypeID() {
        return playerTypeID;
    }

    /**
     * Stores the value as given, null included; like every setter in this class, it does no
     * checking.
     */
    public void setPlayerTypeID(String playerTypeID) {
        this.playerTypeID = playerTypeID;
    }

    public String getGameTypeFlag() {
        return GameTypeFlag;
    }

    /**
     * Relies on the case difference between gameTypeFlag and GameTypeFlag; the same holds for
     * every setter below that assigns without this.
     */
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

    /**
     * Needs this. because the parameter shares the field's exact name; the same applies to
     * setTeamid, setTeamname, setPlayertypename and setGametypename.
     */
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

    /**
     * Backed by TeamImagename, which the full constructor fills from its second argument,
     * teamimagename.
     */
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

    /**
     * False until setSelected changes it, since neither constructor assigns it and a boolean field
     * defaults to false.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * The only place in this class that writes selected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
