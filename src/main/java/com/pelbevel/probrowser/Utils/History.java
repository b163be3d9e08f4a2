package com.pelbevel.probrowser.Utils;

/**
 * One visited page.
 */
public class History {

    public String title;
    public String url;
}
