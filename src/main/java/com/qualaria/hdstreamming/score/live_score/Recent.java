/*
 * Wraps a single string under getRcnt and setRcnt.
 */
package com.qualaria.hdstreamming.score.live_score;

public class Recent {
    private String rcnt;

    public Recent(String str) {
        this.rcnt = str;
    }

    public String getRcnt() {
        return this.rcnt;
    }

    public void setRcnt(String str) {
        this.rcnt = str;
    }
}
