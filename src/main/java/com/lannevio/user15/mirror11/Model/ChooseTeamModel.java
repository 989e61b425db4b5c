/*
 * Holds one match entry as package-private fields, two of them int and the rest String, set
 * through the long constructor or through per-field setters after the empty one. Most fields come
 * in pairs, either one per team (names, flags, image names, FMTeam1 and FMTeam2) or as a plain and
 * a 1-suffixed copy of location, date and time. Each member of a pair is stored on its own, and
 * nothing keeps the two in step. Some accessor names do not follow the field names, so callers
 * must use the exact method names shown.
 */
package com.lannevio.user15.mirror11.Model;

public class ChooseTeamModel {
    /**
     * These fields have no access modifier, so any class in this package can read or write them
     * directly without going through the setters.
     */
    String Team1Flag,Team2Flag,Venu,FMName,isCurrent,MatchCount,fantasty_id,tournament_id,MatchTimeAMPM1;
    /**
     * TournamentCode and FantasyMatchCode are int, so after the empty constructor they read 0
     * rather than null, and an unset code cannot be told apart from a stored 0.
     */
    int TournamentCode,FantasyMatchCode;
    String Team2,Team1,MatchCode,Location,location1,MatchDate,MatchDate1;
    String matchTimeHour,matchTimeHour1,MatchTimeMin,MatchTimeMin1,MatchTimeAMPM,Team1Imagename,Team2Imagename,Team1ImagenameD,Team2ImagenameD;
    String FMTeam1,FMTeam2 ;

    /**
     * Leaves the String fields null and the two int codes at 0.
     */
    public ChooseTeamModel() {
    }

    /**
     * Takes twenty-eight arguments in an order unlike the field declarations. TournamentCode and
     * FantasyMatchCode, the 17th and 18th, must be ints, but every other argument is a String, so
     * swapping two of those still compiles and stores each value in the other's field.
     */
    public ChooseTeamModel(String FMName, String venu, String Team1Flag, String Location,String team1, String team2, String matchDate,
                           String matchTimeHour, String matchTimeMin, String Team1Imagename, String Team2Imagename, String Team1ImagenameD, String Team2ImagenameD,
                           String Team2Flag, String FMTeam1, String FMTeam2, int TournamentCode, int FantasyMatchCode, String MatchCode, String fantasty_id,
                           String tournament_id,String MatchCount, String isCurrent, String location1, String matchDate1, String matchTimeHour1 ,String MatchTimeMin1,String MatchTimeAMPM1) {
        // The 1-suffixed location, date and time values are stored apart from their plain
        // counterparts, and no line copies one into the other.
        this.location1 = location1;
        this.MatchDate1 = matchDate1;
        this.matchTimeHour1 = matchTimeHour1;
        this.MatchTimeMin1 = MatchTimeMin1;
        this.MatchTimeAMPM1 = MatchTimeAMPM1;

        this.isCurrent = isCurrent;
        this.MatchCount = MatchCount;
        this.FMName = FMName;
        this.fantasty_id = fantasty_id;
        this.tournament_id = tournament_id;

        this.TournamentCode = TournamentCode;
        this.FantasyMatchCode = FantasyMatchCode;
        this.MatchCode = MatchCode;
        this.Location = Location;
        this.MatchDate = matchDate;
        this.Team1 = team1;
        this.matchTimeHour = matchTimeHour;
        this.MatchTimeMin = matchTimeMin;
        this.MatchTimeAMPM = MatchTimeAMPM;
        this.Team1Imagename = Team1Imagename;
        this.Team2Imagename = Team2Imagename;

        this.Team1ImagenameD = Team1ImagenameD;
        this.Team2ImagenameD = Team2ImagenameD;

        this.Team2Flag = Team2Flag;
        this.Team1Flag = Team1Flag;

        this.FMTeam1 = FMTeam1;
        this.FMTeam2 = FMTeam2;

        // venu and team2 are stored only at the end, but since no assignment depends on another,
        // their position does not change the result.
        this.Venu = venu;
        this.Team2 = team2;


    }

    public String getLocation1() {
        return location1;
    }

    public void setLocation1(String location1) {
        this.location1 = location1;
    }

    public String getMatchDate1() {
        return MatchDate1;
    }

    public void setMatchDate1(String matchDate1) {
        MatchDate1 = matchDate1;
    }

    public String getMatchTimeHour1() {
        return matchTimeHour1;
    }

    public void setMatchTimeHour1(String matchTimeHour1) {
        this.matchTimeHour1 = matchTimeHour1;
    }

    public String getMatchTimeMin1() {
        return MatchTimeMin1;
    }

    public void setMatchTimeMin1(String matchTimeMin1) {
        MatchTimeMin1 = matchTimeMin1;
    }

    public String getMatchTimeAMPM1() {
        return MatchTimeAMPM1;
    }

    public void setMatchTimeAMPM1(String matchTimeAMPM1) {
        MatchTimeAMPM1 = matchTimeAMPM1;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getFantasty_id() {
        return fantasty_id;
    }

    public void setFantasty_id(String fantasty_id) {
        this.fantasty_id = fantasty_id;
    }

    public String getMatchCount() {
        return MatchCount;
    }

    public void setMatchCount(String matchCount) {
        MatchCount = matchCount;
    }

    public String getFMName() {
        return FMName;
    }

    public void setFMName(String FMName) {
        this.FMName = FMName;
    }

    public String getTournament_id() {
        return tournament_id;
    }

    public void setTournament_id(String tournament_id) {
        this.tournament_id = tournament_id;
    }

    public String getTeam1() {
        return Team1;
    }

    public void setTeam1(String team1) {
        Team1 = team1;
    }

    public String getMatchTimeAMPM() {
        return MatchTimeAMPM;
    }

    public void setMatchTimeAMPM(String matchTimeAMPM) {
        MatchTimeAMPM = matchTimeAMPM;
    }

    public String getTeam1Flag() {
        return Team1Flag;
    }

    /**
     * Writes Team1Flag even though the name has no 1. It is the only setter of Team1Flag.
     */
    public void setTeamFlag(String team1Flag) {
        Team1Flag = team1Flag;
    }

    public String getVenu() {
        return Venu;
    }

    public void setVenu(String venu) {
        Venu = venu;
    }

    public String getTeam1ImagenameD() {
        return Team1ImagenameD;
    }

    public void setTeam1ImagenameD(String team1ImagenameD) {
        Team1ImagenameD = team1ImagenameD;
    }

    public String getTeam2ImagenameD() {
        return Team2ImagenameD;
    }

    public void setTeam2ImagenameD(String team2ImagenameD) {
        Team2ImagenameD = team2ImagenameD;
    }

    /**
     * Returns the int field directly, so an instance built with the empty constructor returns 0
     * here.
     */
    public int getTournamentCode() {
        return TournamentCode;
    }

    public void setTournamentCode(int tournamentCode) {
        TournamentCode = tournamentCode;
    }

    public int getFantasyMatchCode() {
        return FantasyMatchCode;
    }

    public void setFantasyMatchCode(int fantasyMatchCode) {
        FantasyMatchCode = fantasyMatchCode;
    }

    public String getMatchCode() {
        return MatchCode;
    }

    public void setMatchCode(String matchCode) {
        MatchCode = matchCode;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getTeam2() {
        return Team2;
    }

    public void setTeam2(String team2) {
        Team2 = team2;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    public void setMatchDate(String matchDate) {
        MatchDate = matchDate;
    }

    /**
     * These accessors are spelt getmatchTimeHour and setmatchTimeHour with a lower-case m, unlike
     * getMatchTimeHour1 for the 1-suffixed field.
     */
    public String getmatchTimeHour() {
        return matchTimeHour;
    }

    public void setmatchTimeHour(String matchTimeHour) {
        this.matchTimeHour = matchTimeHour;
    }

    public String getMatchTimeMin() {
        return MatchTimeMin;
    }

    public void setMatchTimeMin(String matchTimeMin) {
        MatchTimeMin = matchTimeMin;
    }

    /**
     * Although its name has no 1, this getter returns Team1Imagename, and setTeamImagename below
     * writes that same field.
     */
    public String getTeamImagename() {
        return Team1Imagename;
    }

    public void setTeamImagename(String teamImagename) {
        Team1Imagename = teamImagename;
    }
    /**
     * Returns Team1Flag, as getTeam1Flag does.
     */
    public String getTeamFlag() {
        return Team1Flag;
    }

    /**
     * Returns Team2Flag. It is the only way shown to read Team2Flag after construction.
     */
    public String getTeam2Flag() {
        return Team2Flag;
    }

    public void setTeam2Flag(String Team2Flag) {
        this.Team2Flag = Team2Flag;
    }

    public String getFMTeam1() {
        return FMTeam1;
    }

    public void setFMTeam1(String FMTeam1) {
        this.FMTeam1 = FMTeam1;
    }

    public String getFMTeam2() {
        return FMTeam2;
    }

    public void setFMTeam2(String FMTeam2) {
        this.FMTeam2 = FMTeam2;
    }


}
