/*
 * Public fields holding one ad's id, title and link, filled by Gson.
 */
package com.telvomex.jharkhandi.model;

public class Ad {
    public String adid;
    public String title;
    public String link;
}
