/*
 * Holds one batsman's row for the live score as plain strings, with no parsing or checks.
 */
package com.qualaria.hdstreamming.score.live_score;

public class BatsMen {
    private String balls;
    private String batsmen;
    private String fours;
    private String r_batsmen;
    private String sixs;
    private String strikeRate;

    /**
     * Argument order is batsman, runs, balls, fours, sixes, strike rate, which differs from the
     * field order, so callers must match it exactly.
     */
    public BatsMen(String batsmen, String r_batsmen, String balls, String fours, String sixs, String strikeRate) {
        this.batsmen = batsmen;
        this.r_batsmen = r_batsmen;
        this.balls = balls;
        this.fours = fours;
        this.sixs = sixs;
        this.strikeRate = strikeRate;
    }

    /**
     * Short accessor names map to fields: getB returns balls and getSr returns strikeRate.
     */
    public String getB() {
        return this.balls;
    }

    public String getBatsmen() {
        return this.batsmen;
    }

    public String getFours() {
        return this.fours;
    }

    public String getR_batsmen() {
        return this.r_batsmen;
    }

    public String getSixs() {
        return this.sixs;
    }

    public String getSr() {
        return this.strikeRate;
    }

    public void setB(String str) {
        this.balls = str;
    }

    public void setBatsmen(String str) {
        this.batsmen = str;
    }

    public void setFours(String str) {
        this.fours = str;
    }

    public void setR_batsmen(String str) {
        this.r_batsmen = str;
    }

    public void setSixs(String str) {
        this.sixs = str;
    }

    public void setSr(String str) {
        this.strikeRate = str;
    }
}
