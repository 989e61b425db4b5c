/*
 * Extends LeaderBoardModel with a match date and a winner list, both stored as strings and exposed
 * through plain getters and setters.
 */
package com.lannevio.user15.mirror11.Model;

public class WinnerModel extends LeaderBoardModel {
    String FMatchDate,WinnerList;

    /**
     * Takes only the two new values, after Java first runs LeaderBoardModel's no-argument
     * constructor.
     */
    public WinnerModel(String FMatchDate,String WinnerList) {

        this.FMatchDate=FMatchDate;
        this.WinnerList=WinnerList;
    }
    public WinnerModel() {
    }

    public String getFMatchDate() {
        return FMatchDate;
    }

    public String getWinnerList() {
        return WinnerList;
    }

    public void setFMatchDate(String FMatchDate) {
        this.FMatchDate = FMatchDate;
    }

    public void setWinnerList(String WinnerList) {
        this.WinnerList = WinnerList;
    }
}
