// Stand-in for the app's exchange backend (the HTTP API of service/*.java and the market web socket of
// mvc/home/netty/SocketClient), served on 127.0.0.1 by okhttp's MockWebServer. No matching engine, chain or bank:
// it keeps in memory what the app sends and answers from that; read-only data comes from data.json beside it.
package backend;

import com.garriro.hcewallet.common.ApiConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StandInServer extends Dispatcher {

    /** Answers one path; returns the envelope's content, or throws Fail for an error envelope. */
    public interface Route {
        Object handle(Call call) throws Fail;
    }

    /** An error envelope: statusCode and errorMessage. */
    public static final class Fail extends Exception {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters (query, form or JSON body) and the session behind its token. */
    public final class Call {
        public final RecordedRequest request;
        public final Map<String, String> params;

        Call(RecordedRequest request, Map<String, String> params) {
            this.request = request;
            this.params = params;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** The account of the request's token; an unknown or missing token ends the session (100002). */
        public Map<String, Object> user() throws Fail {
            String token = request.getHeader("token");
            Map<String, Object> user = token == null ? null : sessions.get(token);
            if (user == null) {
                throw new Fail(100002, "登录已失效，请重新登录");
            }
            return user;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    public final JsonObject data;
    public final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> sessions = new HashMap<>();
    /** Codes issued by the captcha image, SMS / e-mail and Google stand-ins, by account. */
    public final Map<String, String> captchas = new HashMap<>();
    /** Codes of captcha images drawn for no account (an empty "mobile"), not yet sent back. */
    public final List<String> openCaptchas = Collections.synchronizedList(new ArrayList<String>());
    public final Map<String, String> verifyCodes = new HashMap<>();
    /** Objects uploaded to the stand-in's OSS bucket, by key. */
    public final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private static MockWebServer server;

    private StandInServer() throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                StandInServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        SessionRoutes.register(this);
        HomeRoutes.register(this);
        TradeRoutes.register(this);
        WalletRoutes.register(this);
        InfoRoutes.register(this);
        AccountRoutes.register(this);
        InvestRoutes.register(this);
        FiatRoutes.register(this);
        C2CRoutes.register(this);
    }

    /**
     * Serves the stand-in on loopback (the server starts once per JVM) with its state as data.json gives it,
     * and points the app's hosts at it. Each call begins again from that state.
     */
    public static synchronized StandInServer start() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        }
        StandInServer instance = new StandInServer();
        server.setDispatcher(instance);
        ApiConstants.FORMAL_HOST = server.url("/api/").toString();
        ApiConstants.WEB_HOST_FORMAL = server.url("/ws/").toString();
        return instance;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public String newCode() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceAll("/+", "/");
        if (path.startsWith("/ws/market")) {
            return new MockResponse().withWebSocketUpgrade(new MarketSocket());
        }
        if (path.startsWith("/oss/") && "PUT".equals(request.getMethod())) {
            // an Aliyun OSS upload (path style, to the bucket "oss" that aliyun/oss names)
            objects.put(path.substring("/oss/".length()), request.getBody().readByteArray());
            return new MockResponse().setHeader("ETag", "\"" + objects.size() + "\"");
        }
        if (path.startsWith("/banner/")) {
            return Captcha.banner(path);
        }
        if (path.equals("/api/user/word.jpg")) {
            return Captcha.image(this, url.queryParameter("mobile"));
        }
        // keyed by the path after /api/; a service path written from the root (/invest/...) by the path after /
        String key = path.startsWith("/api/") ? path.substring("/api/".length()) : path.substring(1);
        Route route = routes.get(key);
        if (route == null) {
            // a path ending in an id, e.g. trade/cancel/12, is routed as "trade/cancel/{id}"
            route = routes.get(key.replaceFirst("/[^/]+$", "/{id}"));
        }
        if (route == null) {
            return envelope(404, null, "no such path: " + path);
        }
        try {
            return envelope(0, route.handle(new Call(request, params(request))), "");
        } catch (Fail f) {
            return envelope(f.code, null, f.getMessage());
        } catch (RuntimeException e) {
            return envelope(500, null, String.valueOf(e));
        }
    }

    private static Map<String, String> params(RecordedRequest request) {
        Map<String, String> p = new LinkedHashMap<>();
        HttpUrl url = request.getRequestUrl();
        for (String n : url.queryParameterNames()) {
            p.put(n, url.queryParameter(n));
        }
        String type = request.getHeader("Content-Type");
        String body = request.getBody().clone().readUtf8();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : body.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    try {
                        p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                    } catch (java.io.UnsupportedEncodingException ignored) {
                    }
                }
            }
        } else if (type != null && type.startsWith("application/json") && body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return p;
    }

    static MockResponse envelope(int code, Object content, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statusCode", code);
        m.put("content", content);
        // a success carries no message (IntelligentContractFragment and LockUpTransferActivity test it for null)
        m.put("errorMessage", code == 0 ? null : message);
        if (content instanceof List) {
            m.put("total", ((List<?>) content).size());
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(GSON.toJson(m));
    }

    /** A copy of a data.json entry as plain maps and lists, so that it can be changed and sent. */
    public Object read(String key) {
        return GSON.fromJson(data.get(key), Object.class);
    }

    /** The market web socket: STOMP frames inside SockJS arrays, as SocketClient sends and parses them. */
    private final class MarketSocket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            ws.send("o");
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            String frame = GSON.fromJson(text, String[].class)[0];
            String command = frame.substring(0, frame.indexOf('\n'));
            if (command.equals("CONNECT")) {
                ws.send("a" + GSON.toJson(new String[]{"CONNECTED\nversion:1.1\nheart-beat:0,0\n\n\u0000"}));
                return;
            }
            if (!command.equals("SUBSCRIBE")) {
                return;
            }
            String dest = frame.substring(frame.indexOf("destination:") + "destination:".length());
            dest = dest.substring(0, dest.indexOf('\n'));
            String topic = dest.replaceFirst("^/(ws/)?market/", "").replaceFirst("^summary/market", "summary");
            Map<String, Object> m = new LinkedHashMap<>();
            try {
                Object body = MarketData.forDestination(StandInServer.this, dest);
                if (body == null) {
                    return;
                }
                m.put("statusCode", 0);
                m.put("content", body);
            } catch (Fail f) {
                // a pair without a market: the error envelope, whose empty content the screens drop; the trade
                // tab's bare book has no envelope to carry it, so that gets nothing
                if (topic.startsWith("open-trade-list")) {
                    return;
                }
                m.put("statusCode", f.code);
                m.put("content", null);
                m.put("errorMessage", f.getMessage());
            }
            // the trade tab reads the open-trade-list push as the book itself, the other screens an envelope
            Object push = topic.startsWith("open-trade-list") ? m.get("content") : m;
            ws.send("a" + GSON.toJson(new String[]{"MESSAGE\ndestination:/ws/market/" + topic
                    + "\ncontent-type:application/json\nsubscription:sub-0\n\n" + GSON.toJson(push) + "\u0000"}));
        }
    }

    /** A list kept in the account map under key, created empty on first use. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> kept(Map<String, Object> account, String key) {
        if (!account.containsKey(key)) {
            account.put(key, new ArrayList<T>());
        }
        return (List<T>) account.get(key);
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) {
            l.add(o);
        }
        return l;
    }

    static Buffer png(byte[] bytes) {
        return new Buffer().write(bytes);
    }
}
