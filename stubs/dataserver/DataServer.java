/*
 * Stand-in for the football data servers the app talks to, which can't be had here: one small HTTP
 * server that answers their requests by filtering a JSON data file it is given, of the form
 *   {"countries": [...], "leagues": [...], "events": [...], "matches": [...]}
 * (country, league and event objects as the apifootball-style API gives them; matches as
 * football-data.org v2 gives them, each with "competition": {"id": N}).
 *
 *   /?action=get_countries
 *   /?action=get_leagues[&country_id=ID]
 *   /?action=get_events&from=yyyy-MM-dd&to=yyyy-MM-dd[&country_id=ID]   (match_date from..to, inclusive)
 *   /?action=get_events&match_id=ID
 *       a JSON list, or {"error": 404, "message": "..."} when nothing matches
 *   /v2/matches?competitions=N&dateFrom=yyyy-MM-dd&dateTo=yyyy-MM-dd
 *       {"matches": [...]}, the competition's matches whose utcDate's date lies in the range
 *
 * Run: java -cp <classes> dataserver.DataServer PORT DATA_FILE
 */
package dataserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class DataServer {
    private final HttpServer server;
    private final JsonObject data;

    private DataServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on localhost:port over the data file; stop() ends it. */
    public static DataServer start(int port, File dataFile) throws IOException {
        String json = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        DataServer dataServer = new DataServer(port, JsonParser.parseString(json).getAsJsonObject());
        dataServer.server.start();
        return dataServer;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: DataServer PORT DATA_FILE");
            System.exit(2);
        }
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Data server on http://localhost:" + args[0] + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        JsonElement answer;
        if (path.equals("/v2/matches")) {
            answer = matches(query);
        } else if (path.equals("/")) {
            answer = action(query);
        } else {
            answer = error("Not found");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Every answer goes out with status 200, including errors and unknown paths;
        // football-data.org answers a failed request with an HTTP error status instead.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement action(Map<String, String> query) {
        String action = String.valueOf(query.get("action"));
        JsonArray found = new JsonArray();
        switch (action) {
            case "get_countries":
                found = list("countries");
                break;
            case "get_leagues":
                for (JsonElement league : list("leagues")) {
                    if (matches(league, "country_id", query.get("country_id"))) {
                        found.add(league);
                    }
                }
                break;
            case "get_events":
                for (JsonElement event : list("events")) {
                    boolean wanted = query.containsKey("match_id")
                            ? matches(event, "match_id", query.get("match_id"))
                            : inRange(text(event, "match_date"), query.get("from"), query.get("to"))
                                    && matches(event, "country_id", query.get("country_id"));
                    if (wanted) {
                        found.add(event);
                    }
                }
                break;
            default:
                return error("Unknown action " + action);
        }
        return found.size() > 0 ? found : error("No " + action.substring("get_".length()) + " found");
    }

    private JsonElement matches(Map<String, String> query) {
        JsonArray found = new JsonArray();
        for (JsonElement match : list("matches")) {
            JsonElement competition = match.getAsJsonObject().get("competition");
            String competitionId = competition == null ? null : text(competition, "id");
            String date = text(match, "utcDate");
            if (competitionId != null && competitionId.equals(query.get("competitions"))
                    && date != null && inRange(date.substring(0, Math.min(10, date.length())), query.get("dateFrom"), query.get("dateTo"))) {
                found.add(match);
            }
        }
        // The answer holds only count and matches, whereas football-data.org's v2 matches answer
        // also carries a filters object.
        JsonObject answer = new JsonObject();
        answer.addProperty("count", found.size());
        answer.add("matches", found);
        return answer;
    }

    private JsonArray list(String name) {
        JsonElement list = data.get(name);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** No wanted value matches anything. */
    private static boolean matches(JsonElement object, String field, String wanted) {
        return wanted == null || wanted.equals(text(object, field));
    }

    /** ISO dates compare as text; a missing bound is open. */
    private static boolean inRange(String date, String from, String to) {
        return date != null && (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
    }

    private static String text(JsonElement object, String field) {
        JsonElement value = object.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", 404);
        error.addProperty("message", message);
        return error;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }
}
