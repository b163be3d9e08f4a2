package com.pelbevel.probrowser.Utils;

/**
 * One row of the Bookmark table. image holds a Base64 PNG, or the text "null" when the page had
 * no favicon.
 */
public class Bookmark {

    public String title;
    public String url;
    public String image;
}
