/*
 * Robolectric tests of Util's SharedPreferences-backed helpers: the stored user id and YouTube
 * key, app-open counting with the rating prompt, the ads decision, and typeface loading.
 */
package com.telvomex.jharkhandi.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvomex.jharkhandi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsUserIdAndYoutubeKey() {
        Util.saveUserId(context, "u9");
        assertEquals("u9", Util.getUserId(context));
        // Before any key is saved, getYoutubeApiKey falls back to the devname string resource.
        assertEquals(context.getString(R.string.devname), Util.getYoutubeApiKey(context));
        Util.saveYoutubeApiKey(context, "key");
        assertEquals("key", Util.getYoutubeApiKey(context));
    }

    @Test
    public void countsOpensAndAsksForRatingEveryThirdUntilRated() {
        // Opens 1 and 2 must not prompt and open 3 must; this needs the count to start at zero,
        // which Robolectric's fresh app state for each test provides.
        for (int open = 1; open <= 3; open++) {
            Util.updateAppOpenCount(context);
            assertEquals(open, Util.getAppOpenCount(context));
            assertEquals(open == 3, Util.shouldShowRateDialog(context));
        }
        // Once the app is marked rated, the prompt stays off even at a count of 3.
        Util.saveAppRatedToTrue(context);
        assertFalse(Util.shouldShowRateDialog(context));
    }

    @Test
    public void showsAdsUnlessBothShareCountsAreZeroOrAdsAreOff() {
        SharedPreferences prefs = context.getSharedPreferences(Util.SHARED_PREFS, Context.MODE_PRIVATE);
        assertTrue(Util.shouldShowAds(context));
        // With only the video share count at 0, ads still show; zeroing the Facebook count as well
        // hides them.
        prefs.edit().putInt(Util.VIDEO_SHARE_COUNT, 0).putInt(Util.VIDEO_FB_SHARE_COUNT, 2).commit();
        assertTrue(Util.shouldShowAds(context));
        prefs.edit().putInt(Util.VIDEO_FB_SHARE_COUNT, 0).commit();
        assertFalse(Util.shouldShowAds(context));
        // clear() is applied before the put, so the share counts are gone and ADS_VISIBILITY false
        // alone decides the result.
        prefs.edit().clear().putBoolean(Util.ADS_VISIBILITY, false).commit();
        assertFalse(Util.shouldShowAds(context));
    }

    @Test
    public void loadsEachTypeface() {
        // Each font constant must load a typeface, so every name must match a bundled font.
        for (String font : new String[] {Util.MUKTAVANI_BOLD, Util.MUKTAVANI_MEDIUM, Util.MUKTAVANI_SEMIBOLD}) {
            assertNotNull(Util.getTypeface(context, font));
        }
    }
}
