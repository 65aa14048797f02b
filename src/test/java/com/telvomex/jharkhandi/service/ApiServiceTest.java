/*
 * Round-trip tests of ApiService against a local ApiServer on port 80, started once for the whole
 * class; each step checks that what one call writes shows up in a later call's reply.
 */
package com.telvomex.jharkhandi.service;

import static org.junit.Assert.*;

import backend.ApiServer;

import com.sun.net.httpserver.HttpServer;
import com.telvomex.jharkhandi.model.*;
import com.telvomex.jharkhandi.util.Util;

import java.io.IOException;

import org.junit.*;

import retrofit2.Call;

public class ApiServiceTest {

    private static final String PACKAGE = "com.telvomex.jharkhandi";
    private static HttpServer server;
    private final ApiService api = ApiClient.getApiService(Util.BASE_URL);

    @BeforeClass
    public static void startBackend() throws IOException {
        server = ApiServer.start(80);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop(0);
    }

    /**
     * Runs the call synchronously; body() is null for a non-2xx reply, so a 404 surfaces as a
     * NullPointerException in the caller.
     */
    private static <T> T body(Call<T> call) throws IOException {
        return call.execute().body();
    }

    @Test
    public void appApiAnswersWhatItWasSent() throws IOException {
        // Two devices must get two user ids; the first id is then used for every per-user call.
        String id = body(api.getUserId("device-a"));
        assertNotEquals(id, body(api.getUserId("device-b")));
        body(api.updateOnServerThatUserMadeAdFree(id));
        assertFalse(body(api.getSettings(id, 1)).adsVisibility);
        // get(1) takes the second category, so the backend must list at least two.
        int categoryid = body(api.getCategories()).get(1).categoryid;
        for (Video video : body(api.getHomeVideosByCategoryId(0, categoryid, ""))) {
            assertEquals(categoryid, video.categoryid);
        }
        assertTrue(body(api.getSearchVideos(id, "dance", 0)).get(0).title.startsWith("Dance"));
        // v2 starts out of this user's favourites, so toggling it once makes it a favourite, which
        // getSuggestedVideos then reports.
        assertTrue(body(api.setFavouriteVideo(id, "v2", PACKAGE)).isFavourite);
        Favourite suggested = body(api.getSuggestedVideos(id, "v2", 3, PACKAGE));
        assertTrue(suggested.isFavourite);
        assertEquals(3, suggested.videos.get(0).categoryid);
        body(api.insertUserVideo(id, "v3", "1"));
        assertEquals("v3", body(api.getHistoryVideos(id, 0, PACKAGE)).get(0).videoid);
        body(api.addComment(id, "nice song", "v4"));
        Comment comment = body(api.getComments(id, "v4")).get(0);
        assertEquals(id + " nice song", comment.userid + " " + comment.comment);
    }

    @Test
    public void seenAdIsFollowedByAnother() throws IOException {
        // Ads come from a separate base URL, so a second client is built for it.
        ApiService ads = ApiClient.getApiService(Util.BASE_URL_FOR_AD);
        String adid = body(ads.getAds("u-ad", PACKAGE)).adid;
        body(ads.updateAdsSeen("u-ad", PACKAGE, adid));
        // Once the first ad is marked seen, the next ad for the same user must differ.
        assertNotEquals(adid, body(ads.getAds("u-ad", PACKAGE)).adid);
    }
}
