package com.telvovio.benefits.Utils.Posts.POJOS;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One post as the web API sends it. Keys other than these are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Feeds {
    private int id;
    private String title;
    private String date;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }
}
