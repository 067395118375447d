/*
 * Holds one live commentary entry: score, over/ball and text, all as strings.
 */
package com.qualaria.hdstreamming.score.live_score;

public class Commentary {
    private String ovb;
    private String score;
    private String text;

    /**
     * Argument order is score, ovb, text, not the field order.
     */
    public Commentary(String score, String ovb, String text) {
        this.score = score;
        this.ovb = ovb;
        this.text = text;
    }

    public String getOvb() {
        return this.ovb;
    }

    public String getScore() {
        return this.score;
    }

    public String getText() {
        return this.text;
    }

    public void setOvb(String str) {
        this.ovb = str;
    }

    public void setScore(String str) {
        this.score = str;
    }

    public void setText(String str) {
        this.text = str;
    }
}
