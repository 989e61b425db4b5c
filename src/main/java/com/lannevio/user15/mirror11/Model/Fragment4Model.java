/*
 * Holds one league entry together with search inputs and member details as nineteen
 * package-private String fields. The constructor fills all of them from arguments whose order
 * differs from the field declarations, and the empty constructor leaves them null for the setters
 * to fill. Each accessor only stores or returns its own field, so no value is checked, parsed or
 * derived from another.
 */
package com.lannevio.user15.mirror11.Model;

public class Fragment4Model {
    /**
     * These league fields share names with those in Fragment2Model, but the two classes are
     * separate types, so a value set on one is never seen through the other.
     */
    String LeagueName, LeagueID, TournamentID, UserCode, LeaguePassword, LeagueType, LeagueSize,
            LeagueStatus;
    /**
     * UserCode and UserCodeCrossCheck are separate fields; no method here compares them or keeps
     * them equal.
     */
    String SearchType, SearchText, UserTeamCount, UserName, UserCodeCrossCheck, IsUserMgr, LastName, FirstName,LeagueDate,FantasyMatchID,
            LeagueNameNCount;

    public Fragment4Model() {
    }

    /**
     * leagueDate and fantasyMatchID come fourth and fifth, and userCodeCrossCheck, userName and
     * userTeamCount come in that order, all unlike the declaration order; since every argument is
     * a String, a misplaced one compiles and fills the wrong field.
     */
    public Fragment4Model(String leagueName, String leagueID, String tournamentID,String leagueDate,String fantasyMatchID, String userCode,
                          String leaguePassword, String leagueType, String leagueSize, String leagueStatus,
                          String searchType, String searchText, String userCodeCrossCheck, String userName, String userTeamCount,
                          String leagueNameNCount, String isUserMgr, String lastName, String firstName) {
        // Parameters begin with a lower-case letter and fields with a capital, so plain
        // assignments reach the fields without this.; giving a parameter its field's exact name
        // would turn its line into a self-assignment.
        LeagueName = leagueName;
        LeagueID = leagueID;
        TournamentID = tournamentID;
        FantasyMatchID = fantasyMatchID;
        UserCode = userCode;
        LeaguePassword = leaguePassword;
        LeagueType = leagueType;
        LeagueDate=leagueDate;
        LeagueSize = leagueSize;
        LeagueStatus = leagueStatus;
        SearchType = searchType;
        SearchText = searchText;
        UserCodeCrossCheck = userCodeCrossCheck;
        UserName = userName;
        UserTeamCount = userTeamCount;
        // LeagueNameNCount is taken as its own argument, not built from LeagueName and a count.
        LeagueNameNCount=leagueNameNCount;
        IsUserMgr = isUserMgr;
        LastName = lastName;
        FirstName = firstName;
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

    public String getFantasyMatchID() {
        return FantasyMatchID;
    }
    public void setFantasyMatchID(String fantasyMatchID) {
        FantasyMatchID = fantasyMatchID;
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

    public String getLeagueType() {
        return LeagueType;
    }

    public void setLeagueType(String leagueType) {
        LeagueType = leagueType;
    }

    public String getLeagueSize() {
        return LeagueSize;
    }

    public void setLeagueSize(String leagueSize) {
        LeagueSize = leagueSize;
    }

    public String getLeagueStatus() {
        return LeagueStatus;
    }

    public void setLeagueStatus(String leagueStatus) {
        LeagueStatus = leagueStatus;
    }

    public String getSearchType() {
        return SearchType;
    }

    public void setSearchType(String searchType) {
        SearchType = searchType;
    }

    public String getSearchText() {
        return SearchText;
    }

    public void setSearchText(String searchText) {
        SearchText = searchText;
    }

    /**
     * UserTeamCount and LeagueSize are Strings, so comparing them as numbers needs parsing, with
     * null or non-numeric text handled by the caller.
     */
    public String getUserTeamCount() {
        return UserTeamCount;
    }

    public void setUserTeamCount(String userTeamCount) {
        UserTeamCount = userTeamCount;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserCodeCrossCheck() {
        return UserCodeCrossCheck;
    }

    public void setUserCodeCrossCheck(String userCodeCrossCheck) {
        UserCodeCrossCheck = userCodeCrossCheck;
    }

    public String getIsUserMgr() {
        return IsUserMgr;
    }

    public void setIsUserMgr(String isUserMgr) {
        IsUserMgr = isUserMgr;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLeagueDate() {
        return LeagueDate;
    }

    public void setLeagueDate(String leagueDate) {
        LeagueDate = leagueDate;
    }

    public String getLeagueNameNCount() {
        return LeagueNameNCount;
    }

    public void setLeagueNameNCount(String leagueNameNCount) {
        LeagueNameNCount = leagueNameNCount;
    }
}
