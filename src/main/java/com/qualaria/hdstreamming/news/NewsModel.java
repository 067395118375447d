package com.qualaria.hdstreamming.news;

/**
 * One item of the news list: title, description, image URL, guid (the article's URL) and pubdate,
 * in the order NewsParseListener passes them.
 */
public class NewsModel {
    public String title;
    public String description;
    public String image;
    public String guid;
    public String pubdate;

    public NewsModel(String title, String description, String image, String guid, String pubdate) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.guid = guid;
        this.pubdate = pubdate;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getGuid() {
        return guid;
    }

    public String getPubdate() {
        return pubdate;
    }
}
