package com.telvovio.benefits.Utils.Posts.POJOS;

/**
 * One card of the post list: the name and date it shows, and the text its dialog shows.
 */
public class News {
    private String name;
    private String date;
    private String text;

    public News(String name, String date, String text) {
        this.name = name;
        this.date = date;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
