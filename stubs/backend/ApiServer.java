// Stand-in for the app's backend (the PHP scripts under Util.BASE_URL and Util.BASE_URL_FOR_AD),
// which can't be had here: it answers each script by its name from what it keeps in memory.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

public class ApiServer {

    private final List<Map<String, Object>> videos = new ArrayList<>();
    private final Map<String, List<Object>> lists = new HashMap<>();
    private final Map<String, String> users = new HashMap<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", new ApiServer()::handle);
        server.start();
        return server;
    }

    private ApiServer() {
        for (int i = 1; i <= 12; i++) {
            videos.add(Map.of("videoid", "v" + i, "title", (i % 2 == 0 ? "Dance " : "Song ") + i,
                    "categoryid", i % 3 + 1, "subcategoryid", i % 4 + 1));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            int at = pair.indexOf('=');
            query.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
        Object answer = answer(exchange.getRequestURI().getPath().replaceAll(".*/|\\.php", ""), query);
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object answer(String script, Map<String, String> query) {
        String user = query.getOrDefault("userid", query.get("uid"));
        Object video = query.containsKey("videoid") ? videos.get(Integer.parseInt(query.get("videoid").substring(1)) - 1) : null;
        List<Object> favourites = list("favourites " + user);
        List<Object> history = list("history " + user);
        List<Object> adsSeen = list("adsSeen " + user);
        switch (script) {
            case "getUserId":
                return users.computeIfAbsent(query.get("deviceid"), device -> "u" + (users.size() + 1));
            case "getSettings":
                return Map.of("youtubeApi", "server-key", "adsVisibility", !list("adFree").contains(user),
                        "videoShare", 10, "videoFbShare", 1);
            case "getCategories":
                return videos.stream().map(row -> row.get("categoryid")).distinct().sorted()
                        .map(id -> Map.of("categoryid", id, "name", "Category " + id)).toArray();
            case "getNotificationVideo":
                return videos.get(Math.floorMod(user.hashCode(), videos.size()));
            case "setFavouriteVideo2":
                return Map.of("isFavourite", !favourites.remove(video) && favourites.add(video));
            case "getFavouriteVideos2":
                return favourites;
            case "getSuggestedVideos2":
                return Map.of("isFavourite", favourites.contains(video), "videos", filter(query));
            case "getHistoryVideos2":
                return page(history, query);
            case "getComments":
                return list("comments " + query.get("videoid"));
            case "getAdsForVideoApp":
                int ad = adsSeen.size() % 3 + 1;
                return Map.of("adid", "a" + ad, "title", "Ad " + ad, "link", "http://ads.example/" + ad);
            case "insertUserVideo":
                history.remove(video);
                history.add(0, video);
                break;
            case "addComment":
                list("comments " + query.get("videoid")).add(Map.of("userid", user, "comment", query.get("comment")));
                break;
            case "updateAdsSeen":
            case "updateBackAdsSeen":
                adsSeen.add(query.get("adid"));
                break;
            case "updateVideoError":
            case "saveReview":
                list(script).add(query);
                break;
            case "updateOnServerThatUserMadeAdFree":
                list("adFree").add(user);
                break;
            default: // the lists of videos: HD, home, by category or sub-category, trending, latest, search
                return script.matches("get.*Videos(By.*)?") ? page(filter(query), query) : null;
        }
        return "1";
    }

    private List<Object> list(String key) {
        return lists.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private List<Map<String, Object>> filter(Map<String, String> query) {
        String keyword = query.getOrDefault("keyword", "").toLowerCase();
        return videos.stream().filter(video -> video.get("title").toString().toLowerCase().contains(keyword)
                && List.of("categoryid", "subcategoryid").stream().allMatch(key ->
                        !query.containsKey(key) || video.get(key).toString().equals(query.get(key))))
                .collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> rows, Map<String, String> query) {
        int from = Math.min(Integer.parseInt(query.getOrDefault("offset", "0")), rows.size());
        return rows.subList(from, Math.min(from + 10, rows.size()));
    }
}
