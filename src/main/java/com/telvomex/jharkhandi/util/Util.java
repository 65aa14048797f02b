/*
 * Static helpers shared across the app: loading fonts from assets, and reading and writing one
 * private SharedPreferences file that holds the user id, a YouTube key, the app-open counter, the
 * rated flag and the ad switches. Writers use apply(), so changes reach memory at once and disk
 * asynchronously. The open counter drives the rating prompt: updateAppOpenCount increments it and
 * shouldShowRateDialog reads it, while shouldShowAds combines stored values with a string resource
 * built into the app.
 */
package com.telvomex.jharkhandi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.telvomex.jharkhandi.R;

public class Util {

    /**
     * Asset file names passed to getTypeface, which prefixes them with the fonts folder.
     */
    public static final String MUKTAVANI_BOLD = "MuktaVaani-Bold.ttf";
    public static final String MUKTAVANI_MEDIUM = "MuktaVaani-Medium.ttf";
    public static final String MUKTAVANI_SEMIBOLD = "MuktaVaani-SemiBold.ttf";
    /**
     * Preference keys inside the SHARED_PREFS file; renaming one orphans values already stored
     * under the old key.
     */
    public static final String YOUTUBE_API_KEY = "youtubeApi";
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String USER_ID = "userid";
    public static final String DB_NAME = "spt_jharkhandi_video";
    public static final String APP_OPEN_COUNT = "appOpencount";
    public static final String ADS_VISIBILITY = "adsVisibility";
    public static final String IS_APP_RATED = "isAppRated";
    public static final String VIDEO_SHARE_COUNT = "videoShare";
    public static final String VIDEO_FB_SHARE_COUNT = "videoFbShare";

    /**
     * Server roots for the app API and the ad API; both end in a slash, as Retrofit requires for a
     * base URL that has a path.
     */
    public static final String BASE_URL = "http://api.example/appapi/";
    public static final String BASE_URL_FOR_AD = "http://api.example/adstack/";

    /**
     * Each call builds a new Typeface from the assets, so callers that need a font often should
     * keep the result.
     */
    public static Typeface getTypeface(Context context, String typefaceName) {
        String font = "fonts/" + typefaceName;
        return Typeface.createFromAsset(context.getAssets(), font);
    }

    public static void saveUserId(Context context, String userId){
        SharedPreferences.Editor preferencesEditor = context.getSharedPreferences(SHARED_PREFS, context.MODE_PRIVATE).edit();
        preferencesEditor.putString(USER_ID, userId);
        preferencesEditor.apply();
    }

    /**
     * Returns an empty string when no id has been saved yet, so callers must test for empty rather
     * than null.
     */
    public static String getUserId(Context context){
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS, context.MODE_PRIVATE);
        return prefs.getString(USER_ID, "");
    }

    /**
     * Defaults to 1 when nothing is stored, the same value the first updateAppOpenCount call
     * writes.
     */
    public static int getAppOpenCount(Context context){
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS, context.MODE_PRIVATE);
        return prefs.getInt(APP_OPEN_COUNT, 1);
    }

    public static void updateAppOpenCount(Context context){
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS, context.MODE_PRIVATE);
        // Starts from 0 so the first increment stores 1; a stored 5 becomes 6.
        int appOpenCount = prefs.getInt(APP_OPEN_COUNT, 0);
        SharedPreferences.Editor preferencesEditor = prefs.edit();
        preferencesEditor.putInt(APP_OPEN_COUNT, ++appOpenCount);
        preferencesEditor.apply();
    }

    public static String getYoutubeApiKey(Context context){
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS, context.MODE_PRIVATE);
        // When no key has been saved, falls back to a string resource bundled with the app.
        return prefs.getString(YOUTUBE_API_KEY, context.getResources().getString(R.string.devname));
    }

    public static void saveYoutubeApiKey(Context context, String googleApiYoutubeKey){
        SharedPreferences.Editor preferencesEditor = context.getSharedPreferences(SHARED_PREFS, context.MODE_PRIVATE).edit();
        preferencesEditor.putString(YOUTUBE_API_KEY, googleApiYoutubeKey);
        preferencesEditor.apply();
    }

    public static boolean shouldShowAds(Context context){
        SharedPreferences prefs = context.getSharedPreferences(Util.SHARED_PREFS, context.MODE_PRIVATE);
        //if the stored share counts are 0 then direct ads and custom ads are turned off
        int shareCount = prefs.getInt(Util.VIDEO_SHARE_COUNT, 10);
        // Defaults of 10 and 1 keep ads on until both counts are stored as 0; a single zero is not
        // enough, so 0 and 1 still shows ads.
        int fbShareCount = prefs.getInt(Util.VIDEO_FB_SHARE_COUNT, 1);
        boolean shouldShowAds = true;
        if(shareCount == 0 && fbShareCount == 0) {
            shouldShowAds = false;
        }
        // All three must hold: the stored visibility flag (default true), the share-count check,
        // and the ADS_VISIBILITY resource equal to exactly YES, compared case-sensitively.
        return prefs.getBoolean(ADS_VISIBILITY, true) && shouldShowAds && context.getString(R.string.ADS_VISIBILITY).equals("YES");
    }

    public static boolean shouldShowRateDialog(Context context){
        SharedPreferences prefs = context.getSharedPreferences(Util.SHARED_PREFS, context.MODE_PRIVATE);
        // Once the app is marked rated, the prompt never shows again, whatever the open count.
        if(prefs.getBoolean(IS_APP_RATED, false)){
            return false;
        }
        int appOpenCount = prefs.getInt(APP_OPEN_COUNT, 1);
        // Shows on every third open: counts 3, 6 and 9 return true, while the default of 1 or a
        // count like 4 returns false.
        if(appOpenCount % 3 == 0){
            return true;
        }
        return false;
    }

    /**
     * Only ever sets the flag to true; no code in this class clears it.
     */
    public static void saveAppRatedToTrue(Context context){
        SharedPreferences.Editor preferencesEditor = context.getSharedPreferences(SHARED_PREFS, context.MODE_PRIVATE).edit();
        preferencesEditor.putBoolean(IS_APP_RATED, true);
        preferencesEditor.apply();
    }
}
