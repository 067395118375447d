/*
 * Holds one match's data as fifteen public strings set by the constructor; ScoreAdapter reads the
 * fields it displays through the getters.
 */
package model;

/**
 * One match of the live-score list, in the order ScoreFragment builds it: series, match id,
 * formatted time, raw timestamp, status, venue, note, then name, image, score and overs of team one
 * and of team two.
 */
public class MatchScore {
    public String series;
    public String matchId;
    public String matchTimeFormatted;
    /**
     * Kept beside matchTimeFormatted; only the formatted one has a getter, and that is the one
     * ScoreAdapter shows.
     */
    public String matchTime;
    public String status;
    public String venue;
    public String note;
    public String t1Name;
    public String t1Img;
    /**
     * Score and overs are stored as text, not numbers, and ScoreAdapter shows them as score
     * (overs).
     */
    public String t1Score;
    public String t1Over;
    public String t2Name;
    public String t2Img;
    public String t2Score;
    public String t2Over;

    /**
     * Every parameter is a String, so two swapped arguments still compile and end up in the wrong
     * fields; pass them in the declared order.
     */
    public MatchScore(String series, String matchId, String matchTimeFormatted, String matchTime, String status,
                      String venue, String note, String t1Name, String t1Img, String t1Score, String t1Over,
                      String t2Name, String t2Img, String t2Score, String t2Over) {
        this.series = series;
        this.matchId = matchId;
        this.matchTimeFormatted = matchTimeFormatted;
        this.matchTime = matchTime;
        this.status = status;
        this.venue = venue;
        this.note = note;
        this.t1Name = t1Name;
        this.t1Img = t1Img;
        this.t1Score = t1Score;
        this.t1Over = t1Over;
        this.t2Name = t2Name;
        this.t2Img = t2Img;
        this.t2Score = t2Score;
        this.t2Over = t2Over;
    }

    /**
     * Getters exist for eleven of the fields; matchId, matchTime, status and venue have no getter
     * and can be reached only through their public fields.
     */
    public String getSeries() {
        return series;
    }

    public String getMatchTimeFormatted() {
        return matchTimeFormatted;
    }

    public String getNote() {
        return note;
    }

    public String getT1Name() {
        return t1Name;
    }

    public String getT1Img() {
        return t1Img;
    }

    public String getT1Score() {
        return t1Score;
    }

    public String getT1Over() {
        return t1Over;
    }

    public String getT2Name() {
        return t2Name;
    }

    public String getT2Img() {
        return t2Img;
    }

    public String getT2Score() {
        return t2Score;
    }

    public String getT2Over() {
        return t2Over;
    }
}
