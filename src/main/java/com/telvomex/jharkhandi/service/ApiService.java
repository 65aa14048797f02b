/*
 * Declares the Retrofit HTTP endpoints the app calls, each a GET whose parameters become URL query
 * values and whose response body is converted into the declared return type. Almost every path
 * carries a fixed dbname query built from the name constant, while the three ad endpoints omit it
 * and identify the user by uid instead of userid. Methods return Retrofit Call objects, so nothing
 * is sent until a caller executes or enqueues them. Most list endpoints page by an integer offset,
 * and many take the user id string alongside the request data.
 */
package com.telvomex.jharkhandi.service;

import com.telvomex.jharkhandi.model.Ad;
import com.telvomex.jharkhandi.model.Category;
import com.telvomex.jharkhandi.model.Comment;
import com.telvomex.jharkhandi.model.Favourite;
import com.telvomex.jharkhandi.model.Setting;
import com.telvomex.jharkhandi.model.Video;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Interface fields are implicitly static final, so this constant is folded into every
     * annotation path at compile time; changing it changes every dbname query below. It holds the
     * same text as Util.DB_NAME but is a separate literal.
     */
    String name = "spt_jharkhandi_video";

    /**
     * Sends the device id and expects the response body to convert into a plain String user id.
     */
    @GET("getUserId.php?dbname="+name)
    Call<String> getUserId(@Query("deviceid") String deviceid);

    @GET("getSettings.php?dbname="+name)
    Call<Setting> getSettings(@Query("userid") String userid, @Query("count") int count);

    @GET("getCategories.php?dbname="+name)
    Call<ArrayList<Category>> getCategories();

    @GET("getHDVideos.php?dbname="+name)
    Call<ArrayList<Video>> getHDVideos(@Query("offset") int offset);

    /**
     * filter is passed through as a raw string; a null value makes Retrofit leave the query
     * parameter out.
     */
    @GET("getHomeVideos.php?dbname="+name)
    Call<ArrayList<Video>> getHomeVideos(@Query("userid") String userid, @Query("offset") int offset, @Query("filter") String filter);

    @GET("getHomeVideosByCategoryId.php?dbname="+name)
    Call<ArrayList<Video>> getHomeVideosByCategoryId(@Query("offset") int offset, @Query("categoryid") int categoryid, @Query("filter") String filter);

    @GET("getHomeVideosBySubCategoryId.php?dbname="+name)
    Call<ArrayList<Video>> getHomeVideosBySubCategoryId(@Query("offset") int offset, @Query("subcategoryid") int subcategoryid, @Query("filter") String filter);

    @GET("getTrendingVideos.php?dbname="+name)
    Call<ArrayList<Video>> getTrendingVideos(@Query("offset") int offset, @Query("filter") String filter);

    @GET("getNotificationVideo.php?dbname="+name)
    Call<Video> getNotificationVideo(@Query("userid") String userid);

    @GET("getLatestVideos.php?dbname="+name)
    Call<ArrayList<Video>> getLatestVideos(@Query("offset") int offset, @Query("filter") String filter);

    /**
     * Despite the name, the result is a single Favourite object rather than a list, and this
     * script, unlike most above, also takes the app package name.
     */
    @GET("getSuggestedVideos2.php?dbname="+name)
    Call<Favourite> getSuggestedVideos(@Query("userid") String userid, @Query("videoid") String videoid, @Query("categoryid") int categoryid, @Query("package") String packageName);

    @GET("getSearchVideos.php?dbname="+name)
    Call<ArrayList<Video>> getSearchVideos(@Query("userid") String userid, @Query("keyword") String keyword, @Query("offset") int offset);

    @GET("getFavouriteVideos2.php?dbname="+name)
    Call<ArrayList<Video>> getFavouriteVideos(@Query("userid") String userid, @Query("package") String packageName);

    @GET("getHistoryVideos2.php?dbname="+name)
    Call<ArrayList<Video>> getHistoryVideos(@Query("userid") String userid, @Query("offset") int offset, @Query("package") String packageName);

    @GET("setFavouriteVideo2.php?dbname="+name)
    Call<Favourite> setFavouriteVideo(@Query("userid") String userid, @Query("videoid") String videoid, @Query("package") String packageName);

    /**
     * catid is sent as a String here, whereas the listing endpoints send categoryid as an int.
     */
    @GET("insertUserVideo.php?dbname="+name)
    Call<String> insertUserVideo(@Query("userid") String userid, @Query("videoid") String videoid, @Query("catid") String catid);

    @GET("getComments.php?dbname="+name)
    Call<ArrayList<Comment>> getComments(@Query("userid") String userid, @Query("videoid") String videoid);

    /**
     * The comment text travels in the GET query string, so Retrofit URL-encodes it rather than
     * sending a body.
     */
    @GET("addComment.php?dbname="+name)
    Call<String> addComment(@Query("userid") String userid, @Query("comment") String comment, @Query("videoid") String videoid);

    @GET("updateVideoError.php?dbname="+name)
    Call<String> updateVideoError(@Query("reason") String reason, @Query("videoid") String videoid, @Query("userid") String userid);

    @GET("saveReview.php?dbname="+name)
    Call<String> saveReview(@Query("userid") String userid, @Query("review") String review);

    @GET("updateOnServerThatUserMadeAdFree.php?dbname="+name)
    Call<String> updateOnServerThatUserMadeAdFree(@Query("userid") String userid);

    /**
     * The ad endpoints carry no dbname and identify the user by uid together with the package
     * name.
     */
    @GET("getAdsForVideoApp.php")
    Call<Ad> getAds(@Query("uid") String uid, @Query("package") String packageName);

    /**
     * Returns the raw ResponseBody, which callers must close after reading so the connection is
     * released.
     */
    @GET("updateAdsSeen.php")
    Call<ResponseBody> updateAdsSeen(@Query("uid") String uid, @Query("package") String packageName, @Query("adid") String adid);

    @GET("updateBackAdsSeen.php")
    Call<ResponseBody> updateBackAdsSeen(@Query("uid") String uid, @Query("package") String packageName, @Query("adid") String adid);
}
