/*
 * Reply telling whether a video is a favourite, with a list of videos.
 */
package com.telvomex.jharkhandi.model;

import java.util.ArrayList;

public class Favourite {
    public boolean isFavourite;
    public ArrayList<Video> videos;
}
