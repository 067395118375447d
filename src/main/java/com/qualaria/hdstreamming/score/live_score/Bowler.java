/*
 * Holds one bowler's figures for the live score as unparsed strings.
 */
package com.qualaria.hdstreamming.score.live_score;

public class Bowler {
    private String bowlerName;
    private String econ;
    private String maidens;
    private String overs;
    private String r_bowler;
    private String wickets;

    /**
     * Argument order is name, overs, maidens, runs, wickets, economy; a swapped argument would
     * store a value in the wrong field without any error.
     */
    public Bowler(String bowlerName, String overs, String maidens, String r_bowler, String wickets, String econ) {
        this.bowlerName = bowlerName;
        this.overs = overs;
        this.maidens = maidens;
        this.r_bowler = r_bowler;
        this.wickets = wickets;
        this.econ = econ;
    }

    public String getBowlerName() {
        return this.bowlerName;
    }

    public String getEcon() {
        return this.econ;
    }

    /**
     * getM, getO and getW return maidens, overs and wickets.
     */
    public String getM() {
        return this.maidens;
    }

    public String getO() {
        return this.overs;
    }

    public String getR_bowler() {
        return this.r_bowler;
    }

    public String getW() {
        return this.wickets;
    }

    public void setBowlerName(String str) {
        this.bowlerName = str;
    }

    public void setEcon(String str) {
        this.econ = str;
    }

    public void setM(String str) {
        this.maidens = str;
    }

    public void setO(String str) {
        this.overs = str;
    }

    public void setR_bowler(String str) {
        this.r_bowler = str;
    }

    public void setW(String str) {
        this.wickets = str;
    }
}
