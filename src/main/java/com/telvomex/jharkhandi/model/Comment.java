/*
 * Public fields holding one comment's author user id and its text.
 */
package com.telvomex.jharkhandi.model;

public class Comment {
    public String userid;
    public String comment;
}
