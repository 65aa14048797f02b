/*
 * Callbacks to show the default fragment, titled by a resource id, or the favourites fragment.
 */
package com.telvomex.jharkhandi.navigation;

public interface NavigationManager {
    void defaultFragment(int titleId, boolean addToBackStack);
    void favouriteFragment();
}
