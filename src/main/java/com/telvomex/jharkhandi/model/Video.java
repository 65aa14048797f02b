/*
 * Public fields holding a video's id, title and numeric category id.
 */
package com.telvomex.jharkhandi.model;

public class Video {
    public String videoid;
    public String title;
    public int categoryid;
}
