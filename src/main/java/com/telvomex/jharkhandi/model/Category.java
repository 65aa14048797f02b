/*
 * Public fields holding a category's numeric id and display name, decoded from JSON.
 */
package com.telvomex.jharkhandi.model;

public class Category {
    public int categoryid;
    public String name;
}
