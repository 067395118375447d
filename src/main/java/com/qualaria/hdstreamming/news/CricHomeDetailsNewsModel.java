package com.qualaria.hdstreamming.news;

/**
 * One paragraph of a news article's details, as the details endpoints return it ("text").
 */
public class CricHomeDetailsNewsModel {
    public String text;

    public CricHomeDetailsNewsModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
