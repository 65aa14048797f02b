/*
 * Server settings: YouTube key, whether ads show, and two share counts.
 */
package com.telvomex.jharkhandi.model;

public class Setting {
    public String youtubeApi;
    public boolean adsVisibility;
    public int videoShare;
    public int videoFbShare;
}
