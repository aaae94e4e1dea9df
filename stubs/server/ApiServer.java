// Stand-in for the app's backend, which can't be had: a small local HTTP server answering the
// app's signed API requests from server/api-data.json, keeping sign-ins and deleted favourites
// in memory per instance.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

/** Serves {@code GET /?=<route>&...&timestamp=..&sign=..} as {@code {"status","msg","data"}}. */
public class ApiServer {
    private static final String[] FILTERS = {"cid", "pick", "nine", "round", "brand"};
    private static final String[] GOODS_KEYS = {"id", "title", "pic", "price", "org_price", "coupon", "sales"};
    private static final String[] USER_KEYS = {"u_id", "u_nickname", "u_phone", "u_pic", "u_gender",
            "u_gender_str", "alipay_account", "alipay_name", "tb_auth", "alipay_bind"};

    private final HttpServer http;
    private final JsonObject data;

    private ApiServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        // Goods are stored as rows in the order of goods_fields; turn them into objects.
        JsonArray fields = data.getAsJsonArray("goods_fields");
        JsonArray goods = new JsonArray();
        for (JsonElement row : data.getAsJsonArray("goods")) {
            JsonObject g = new JsonObject();
            for (int i = 0; i < fields.size(); i++) {
                g.add(fields.get(i).getAsString(), row.getAsJsonArray().get(i));
            }
            goods.add(g);
        }
        data.add("goods", goods);
    }

    /** Binds 127.0.0.1:port (0 = any free port), starts serving and returns the server. */
    public static ApiServer start(int port) {
        try (Reader in = new InputStreamReader(
                ApiServer.class.getResourceAsStream("/server/api-data.json"), StandardCharsets.UTF_8)) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final ApiServer server = new ApiServer(http, new JsonParser().parse(in).getAsJsonObject());
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    server.respond(exchange);
                }
            });
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void respond(HttpExchange exchange) throws IOException {
        JsonElement result = null;
        String msg = "";
        try {
            result = route(params(exchange.getRequestURI().getRawQuery()));
        } catch (Fail f) {
            msg = f.getMessage();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", msg.isEmpty() ? 0 : 1);
        answer.addProperty("msg", msg);
        answer.add("data", result);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Checks the sign over the raw (still encoded) values and returns the decoded params. */
    private Map<String, String> params(String query) throws IOException {
        Map<String, String> raw = new TreeMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                raw.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        String sign = raw.remove("sign");
        StringJoiner text = new StringJoiner("&");
        for (Map.Entry<String, String> e : raw.entrySet()) {
            text.add(e.getKey() + "=" + e.getValue());
        }
        if (!md5(text + data.get("app_key").getAsString()).equals(sign)) {
            throw new Fail("签名错误");
        }
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> e : raw.entrySet()) {
            params.put(e.getKey(), URLDecoder.decode(e.getValue(), "UTF-8"));
        }
        return params;
    }

    /** Answers the route under the empty key; fixed answers come straight from the data file. */
    private JsonElement route(Map<String, String> p) {
        String route = String.valueOf(p.get(""));
        String uid = p.get("uid");
        if (data.getAsJsonObject("fixed").has(route)) {
            return data.getAsJsonObject("fixed").get(route);
        }
        switch (route) {
            case "goods/list": return goodsList(p);
            case "brand/list": return brandList(p);
            case "brand/detail": return brandDetail(p.get("id"));
            case "user/login": return login(p.get("phone"), p.get("password"));
            case "user/sign-state": return user(uid).get("sign");
            case "user/sign": return sign(user(uid));
            case "user/points": return user(uid).get("points");
            case "user/messages": return user(uid).get("messages");
            case "collect/list": return collects(user(uid));
            case "collect/delete": return deleteCollects(user(uid), p.get("ids"));
            case "order/list": return orders(user(uid), p.get("status"));
            case "order/search": return findOrder(p.get("order_no"));
            default: throw new Fail("未知接口");
        }
    }

    /** Filters by one of cid/pick/nine/round/brand/keyword, sorts and returns the whole list. */
    private JsonObject goodsList(Map<String, String> p) {
        List<JsonObject> found = goods(p);
        switch (String.valueOf(p.get("sort"))) {
            case "sales": sortBy(found, "sales", true); break;
            case "price_asc": sortBy(found, "price", false); break;
            case "price_desc": sortBy(found, "price", true); break;
            default: break;
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", found.size());
        result.add("list", items(found));
        return result;
    }

    /** The goods matching every filter and the keyword present in {@code p}, in data order. */
    private List<JsonObject> goods(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        String keyword = p.get("keyword");
        outer:
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            for (String key : FILTERS) {
                if (p.containsKey(key) && !g.get(key).getAsString().equals(p.get(key))) {
                    continue outer;
                }
            }
            if (keyword == null || g.get("title").getAsString().contains(keyword)) {
                found.add(g);
            }
        }
        return found;
    }

    private static JsonArray items(List<JsonObject> goods) {
        JsonArray list = new JsonArray();
        for (JsonObject g : goods) {
            list.add(only(g, GOODS_KEYS));
        }
        return list;
    }

    private static void sortBy(List<JsonObject> list, final String key, final boolean descending) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Double.compare(a.get(key).getAsDouble(), b.get(key).getAsDouble());
                return descending ? -c : c;
            }
        });
    }

    /** Brands of the category {@code cid}, or the picked ones for {@code pick=1}. */
    private JsonArray brandList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            if ("1".equals(p.get("pick")) ? b.get("pick").getAsInt() == 1
                    : b.get("cid").getAsString().equals(p.get("cid"))) {
                list.add(only(b, "id", "name", "desc"));
            }
        }
        return list;
    }

    private JsonObject brandDetail(String id) {
        JsonObject brand = find(data.getAsJsonArray("brands"), "id", id);
        if (brand == null) {
            throw new Fail("品牌不存在");
        }
        JsonObject result = only(brand, "name", "desc");
        result.add("goods", items(goods(Collections.singletonMap("brand", id))));
        return result;
    }

    private JsonObject login(String phone, String password) {
        JsonObject user = find(data.getAsJsonArray("users"), "u_phone", phone);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new Fail("手机号或密码错误");
        }
        return only(user, USER_KEYS);
    }

    private JsonObject user(String uid) {
        JsonObject user = find(data.getAsJsonArray("users"), "u_id", uid);
        if (user == null) {
            throw new Fail("用户不存在");
        }
        return user;
    }

    /** Signs today: one day and 10 points more; a second sign on this server fails. */
    private static JsonObject sign(JsonObject user) {
        JsonObject state = user.getAsJsonObject("sign");
        if (state.get("signed").getAsBoolean()) {
            throw new Fail("今天已经签到过了");
        }
        state.addProperty("signed", true);
        state.addProperty("days", state.get("days").getAsInt() + 1);
        state.addProperty("points", state.get("points").getAsInt() + 10);
        return state;
    }

    /** The user's favourites as goods items with their {@code invalid} flag. */
    private JsonArray collects(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("collect")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = only(find(data.getAsJsonArray("goods"), "id", c.get("id").getAsString()), GOODS_KEYS);
            item.add("invalid", c.get("invalid"));
            list.add(item);
        }
        return list;
    }

    private JsonArray deleteCollects(JsonObject user, String ids) {
        List<String> gone = Arrays.asList(ids.split(","));
        Iterator<JsonElement> it = user.getAsJsonArray("collect").iterator();
        while (it.hasNext()) {
            if (gone.contains(it.next().getAsJsonObject().get("id").getAsString())) {
                it.remove();
            }
        }
        return collects(user);
    }

    /** The user's orders; status "0" means all of them. */
    private static JsonArray orders(JsonObject user, String status) {
        JsonArray list = new JsonArray();
        for (JsonElement o : user.getAsJsonArray("orders")) {
            if ("0".equals(status) || o.getAsJsonObject().get("status").getAsString().equals(status)) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject findOrder(String orderNo) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject order = find(u.getAsJsonObject().getAsJsonArray("orders"), "order_no", orderNo);
            if (order != null) {
                return order;
            }
        }
        throw new Fail("未找到该订单");
    }

    /** The first object of {@code array} whose {@code key} reads as {@code value}, or null. */
    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject only(JsonObject source, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, source.get(key));
        }
        return out;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An error answered as status 1 with its message. */
    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }
}
