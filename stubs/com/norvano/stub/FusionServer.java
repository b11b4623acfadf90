package com.norvano.stub;

// Stand-in for the fusion server (the game's server, not rebuilt): com.sun.net.httpserver on 127.0.0.1 and a
// free port, answering each action the SDK posts from its request. The public fields are switches a test sets;
// bodies keeps the last request body of each action.

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FusionServer {
    public int selflogin;
    public String isAuth = "0", payself = "0", updateType;
    public boolean payNeedsRealName, certified;
    public final Map<String, JsonObject> bodies = new ConcurrentHashMap<>();
    private final AtomicInteger orders = new AtomicInteger();
    private final HttpServer server;

    public FusionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String action = exchange.getRequestURI().getPath();
            JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            bodies.put(action, body);
            byte[] answer = answer(action, body).toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }
    public void stop() { server.stop(0); }

    private JsonObject answer(String action, JsonObject body) {
        JsonObject data = new JsonObject();
        switch (action) {
            case "/Api/Common/FusionInit":
                data.addProperty("sessid", UUID.randomUUID().toString());
                data.addProperty("token", UUID.randomUUID().toString());
                data.addProperty("selflogin", selflogin);
                data.addProperty("is_auth", isAuth);
                return reply(true, "ok", data);
            case "/Api/Common/FusionLogin":
                String param = new String(Base64.getDecoder().decode(body.get("param").getAsString()), StandardCharsets.UTF_8);
                return reply(true, "ok", account("vivo_" + JsonParser.parseString(param).getAsJsonObject().get("authtoken").getAsString()));
            case "/Api/Common/Login":
                return reply(true, "ok", account(body.get("uname").getAsString()));
            case "/Api/Member/FusionPay":
                if (payNeedsRealName && !certified) {
                    data.addProperty("isautonym", "0");
                    data.addProperty("isnonage", "0");
                    return reply(false, "请先完成实名认证", data);
                }
                String orderid = "FY" + orders.incrementAndGet();
                String fen = new BigDecimal(body.get("amount").getAsString()).movePointRight(2).toBigInteger().toString();
                data.addProperty("payself", payself);
                data.addProperty("orderid", orderid);
                data.addProperty("orderAmount", fen);
                data.addProperty("purl", url() + "/pay?order=" + orderid);
                data.addProperty("signature", Integer.toHexString((orderid + fen).hashCode()));
                data.addProperty("cpOrderNumber", body.get("billno").getAsString());
                data.addProperty("productName", body.get("subject").getAsString());
                return reply(true, "ok", data);
            case "/Api/Member/certificate":
                boolean valid = !body.get("realname").getAsString().isEmpty() && body.get("idcard").getAsString().matches("\\d{17}[\\dXx]");
                certified |= valid;
                return reply(valid, valid ? "认证成功" : "身份证号码有误", null);
            case "/Api/Member/getcertificate":
                if (!certified) return reply(false, "未实名", null);
                data.addProperty("isautonym", 1);
                data.addProperty("type", 3);
                return reply(true, "ok", data);
            case "/Api/Common/SdkUpdate":
                data.addProperty("newversion", updateType != null);
                data.addProperty("updatetype", updateType);
                data.addProperty("versionurl", url() + "/app.apk");
                data.addProperty("updatecontent", "新版本");
                return reply(true, "ok", data);
            default:
                return reply(true, "ok", null);
        }
    }

    private JsonObject account(String uname) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", Integer.toHexString(uname.hashCode()));
        data.addProperty("uname", uname);
        data.addProperty("token", UUID.randomUUID().toString());
        return data;
    }

    private static JsonObject reply(boolean result, String msg, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }
}
