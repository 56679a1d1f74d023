/*
 * Stand-in for the app's backend (api/app/..., api/order/initPay/) and for the news service
 * (routes 109-34 and 109-35), which can't be had here. A small in-memory HTTP server on 127.0.0.1;
 * the seeded catalogue (meals, dic/list pages, news channels and items) is read from
 * /server/catalogue.json. SMS codes are printed to the log instead of being sent. Orders are
 * recorded unpaid and nothing here raises a user's level.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInServer {

    /** A registered user; tests may change these fields in the server they started. */
    public static class User {
        public int userId;
        public String mobile;
        public String userName;
        public String picUrl = "";
        public int level = 1;
        public String endTime = "";
        public String openId = "";
        public String createTime;
    }

    private static class Care { int id, originId, targetId, status; String createTime; }
    private static class Msg { int id, type, originId, targetId, careId, readStatus; String title, content, createTime; }
    private static class Point { int id, userId; String longitude, latitude, address, createTime; }
    private static class Contact { int id, userId, careId; String mobile; }
    private static class Order { int userId, setId, days, channel; double amount; String orderNum, createTime; }

    /** A shared picture or news link, with the place recorded when its page is opened. */
    private static class Share {
        int id, userId, readStatus;
        String file, nickName, remark, title, picUrl, newsUrl, content, createTime, address = "", longitude = "", latitude = "";
    }

    private static class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern TIME_TEXT = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");
    private static final SecureRandom RANDOM = new SecureRandom();

    public final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Care> cares = new ArrayList<>();
    private final List<Msg> messages = new ArrayList<>();
    private final List<Point> points = new ArrayList<>();
    private final List<Contact> contacts = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Share> pictures = new ArrayList<>();
    private final List<Share> links = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject catalogue;
    private int seq;
    private HttpServer http;

    public StandInServer() {
        try (InputStreamReader in = new InputStreamReader(
                StandInServer.class.getResourceAsStream("/server/catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to this mobile (the SMS gateway stand-in), or null. */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public synchronized User user(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public static void main(String[] args) {
        int port = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + port + "/");
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                reply = route(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(fail(0, "服务器错误"));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private static final class Req {
        final String path, base;
        final String token;
        final Map<String, String> fields = new HashMap<>();
        JsonObject json = new JsonObject();
        String fileName;
        byte[] file;

        Req(HttpExchange ex) throws IOException {
            String p = ex.getRequestURI().getPath();
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            token = ex.getRequestHeaders().getFirst("token");
            decodeForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                multipart(body, type);
            } else if (text.startsWith("{")) {
                try {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON after all: no fields
                }
            } else {
                decodeForm(text);
            }
        }

        private void decodeForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String type) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!b.find()) return;
            byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd > 0 && headEnd < next) {
                    String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                    byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                    Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
                    Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                    if (filename.find()) {
                        if (file == null) { fileName = filename.group(1); file = data; }
                    } else if (name.find()) {
                        fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                    }
                }
                at = next;
            }
        }

        /** A body or query value; JSON numbers come back as their text. */
        String p(String key) {
            JsonElement e = json.get(key);
            if (e != null && e.isJsonPrimitive()) return e.getAsString().trim();
            String v = fields.get(key);
            return v == null ? "" : v.trim();
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Reply route(Req r) {
        String p = r.path;
        if (p.startsWith("/files/")) {
            byte[] data = files.get(p.substring(7));
            if (data == null) return page(404, "未找到", "");
            String type = URLConnection.guessContentTypeFromName(p);
            return new Reply(200, type != null ? type : "application/octet-stream", data);
        }
        if (p.startsWith("/page/")) return dicPage(p.substring(6));
        if (p.startsWith("/news/")) return newsPage(p.substring(6), r.base);
        if (p.startsWith("/img/")) return newsImage(p.substring(5).replace(".png", ""));
        if (p.startsWith("/share/pic/")) return picturePage(p.substring(11), r);
        if (p.startsWith("/share/news/")) return linkPage(p.substring(12), r);
        if (p.equals("/109-34")) return json(channels());
        if (p.equals("/109-35")) return json(newsList(r));
        String api = p.equals("/api/order/initPay") ? "order/initPay"
                : p.startsWith("/api/app/") ? p.substring(9) : "";
        if (api.equals("checkCode")) return json(checkCode(r));
        if (api.equals("login")) return json(login(r));
        User me = r.token == null ? null : users.get(tokens.get(r.token));
        if (me == null && !api.isEmpty()) return json(fail(401, "登录已过期，请重新登录"));
        switch (api) {
            case "user/info": return json(ok("成功", userJson(me)));
            case "user/update": return json(updateUser(r, me));
            case "user/upload": return json(upload(r));
            case "dic/list": return json(dicList(r));
            case "meal/list": return json(ok("成功", catalogue.getAsJsonArray("meals").deepCopy()));
            case "order/initPay": return json(initPay(r, me));
            case "user/care/checkMobile": return json(checkMobile(r));
            case "user/care/save": return json(saveCare(r, me));
            case "user/care/doCare": return json(doCare(r, me));
            case "user/care/cancel": return json(cancelCare(r, me));
            case "seek/list": return json(seekList(r, me));
            case "seek/save": return json(seekSave(r, me));
            case "seek/info": return json(seekInfo(r, me));
            case "user/contact/list": return json(contactList(r, me));
            case "user/contact/save": return json(contactSave(r, me));
            case "user/contact/cancel": return json(contactCancel(r, me));
            case "user/contact/callHelp": return json(callHelp(me));
            case "message/list": return json(messageList(r, me));
            case "message/info": return json(messageInfo(r, me));
            case "picture/upload": return json(pictureUpload(r, me));
            case "picture/list": return json(pictureList(r, me));
            case "news/location/save": return json(linkSave(r, me));
            case "news/location/list": return json(linkList(r, me));
            default: return json(fail(0, "接口不存在：" + p));
        }
    }

    // ---- accounts ----

    private JsonObject checkCode(Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("\\d{11}")) return fail(0, "请输入正确的手机号");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("[SMS] verification code for " + mobile + ": " + code);
        return ok("发送成功", null);
    }

    private JsonObject login(Req r) {
        String type = r.p("type"), name = r.p("username"), openId = r.p("openId");
        User u;
        if (type.equals("1")) {
            if (name.isEmpty()) return fail(0, "请输入手机号");
            String code = codes.get(name);
            if (code == null || !code.equals(r.p("checkCode"))) return fail(0, "验证码错误");
            u = userFor(name);
            if (!openId.isEmpty()) {
                for (User other : users.values()) if (openId.equals(other.openId)) other.openId = "";
                u.openId = openId;
            }
        } else if (type.equals("2")) {
            if (openId.isEmpty()) return fail(0, "微信授权失败");
            u = users.values().stream().filter(x -> openId.equals(x.openId)).findFirst().orElse(null);
            if (u == null) return fail(9991, "未绑定手机");
        } else if (type.equals("3")) {
            String mobile = name.replaceAll("[^0-9+]", "");
            if (mobile.startsWith("+86")) mobile = mobile.substring(3);
            else if (mobile.length() == 13 && mobile.startsWith("86")) mobile = mobile.substring(2);
            if (!mobile.matches("\\d{5,}")) return fail(0, "无法获取本机号码");
            u = userFor(mobile);
        } else {
            return fail(0, "不支持的登录方式");
        }
        String token = hex(16);
        tokens.put(token, u.userId);
        JsonObject data = userJson(u);
        data.addProperty("token", token);
        data.addProperty("androidVersion", "0");
        data.addProperty("appVersion", "1.0");
        data.add("menus", new JsonArray());
        return ok("登录成功", data);
    }

    private User userFor(String mobile) {
        User u = user(mobile);
        if (u != null) return u;
        u = new User();
        u.userId = ++seq;
        u.mobile = mobile;
        u.userName = mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
        u.createTime = now();
        users.put(u.userId, u);
        return u;
    }

    private static JsonObject userJson(User u) {
        return o("userId", u.userId, "userName", u.userName, "picUrl", u.picUrl, "mobile", u.mobile,
                "level", u.level, "endTime", u.level <= 1 || u.endTime == null ? "" : u.endTime,
                "status", 1, "createTime", u.createTime);
    }

    private JsonObject updateUser(Req r, User me) {
        String name = !r.p("userName").isEmpty() ? r.p("userName") : r.p("nickName");
        if (!name.isEmpty()) me.userName = name;
        if (!r.p("picUrl").isEmpty()) me.picUrl = r.p("picUrl");
        return ok("修改成功", userJson(me));
    }

    private JsonObject upload(Req r) {
        if (r.file == null) return fail(0, "请选择文件");
        return ok("上传成功", r.base + "files/" + store(r));
    }

    private String store(Req r) {
        String name = ++seq + "_" + (r.fileName == null || r.fileName.isEmpty() ? "file" : r.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, r.file);
        return name;
    }

    // ---- configuration and orders ----

    private JsonObject dicList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("dic")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("code").getAsString().equals(r.p("code"))) continue;
            list.add(o("id", d.get("id"), "code", d.get("code"), "title", d.get("title"), "sort", d.get("sort"),
                    "url", r.base + "page/" + d.get("id").getAsInt(), "status", 1, "picUrl", "", "remarks", "",
                    "createBy", 1, "createTime", "2024-01-01 00:00:00", "page", 1, "pageSize", 10));
        }
        return ok("成功", list);
    }

    private Reply dicPage(String id) {
        for (JsonElement e : catalogue.getAsJsonArray("dic")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("id").getAsString().equals(id))
                return page(200, d.get("title").getAsString(), "<p>" + esc(d.get("text").getAsString()) + "</p>");
        }
        return page(404, "未找到", "");
    }

    private JsonObject initPay(Req r, User me) {
        int channel = num(r.p("channel"));
        if (channel != 1 && channel != 2) return fail(0, "不支持的支付方式");
        JsonObject meal = null;
        for (JsonElement e : catalogue.getAsJsonArray("meals"))
            if (e.getAsJsonObject().get("id").getAsInt() == num(r.p("setId"))) meal = e.getAsJsonObject();
        if (meal == null) return fail(0, "套餐不存在");
        double price = meal.get("presentPrice").getAsDouble();
        double pay;
        try {
            pay = Double.parseDouble(r.p("orderPay"));
        } catch (NumberFormatException e) {
            pay = -1;
        }
        if (Math.abs(pay - price) > 0.001) return fail(0, "订单金额有误");
        Order order = new Order();
        order.orderNum = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
        order.userId = me.userId;
        order.setId = meal.get("id").getAsInt();
        order.days = meal.get("days").getAsInt();
        order.amount = price;
        order.channel = channel;
        order.createTime = now();
        orders.add(order);
        JsonObject reply = o("code", 1, "msg", "下单成功", "orderNum", order.orderNum);
        if (channel == 1) {
            String info = "app_id=ALIPAY_APP_ID_PLACEHOLDER&out_trade_no=" + order.orderNum
                    + "&total_amount=" + String.format(Locale.ROOT, "%.2f", price)
                    + "&subject=" + enc(meal.get("mealName").getAsString()) + "&timestamp=" + enc(order.createTime);
            reply.addProperty("data", info + "&sign=" + sha256(info));
        } else {
            String prepay = "wx" + order.orderNum, nonce = hex(8), time = String.valueOf(System.currentTimeMillis() / 1000);
            String signed = "appid=WX_APP_ID_PLACEHOLDER&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=PARTNER_ID_PLACEHOLDER"
                    + "&prepayid=" + prepay + "&timestamp=" + time;
            reply.add("data", o("appid", "WX_APP_ID_PLACEHOLDER", "partnerid", "PARTNER_ID_PLACEHOLDER", "prepayid", prepay,
                    "package", "Sign=WXPay", "packageX", "Sign=WXPay", "noncestr", nonce, "timestamp", time,
                    "sign", sha256(signed).toUpperCase(Locale.ROOT)));
        }
        return reply;
    }

    // ---- cares and locations ----

    private JsonObject checkMobile(Req r) {
        User u = user(r.p("mobile"));
        return u == null ? fail(0, "用户暂未注册！") : ok("已注册", userJson(u));
    }

    private JsonObject saveCare(Req r, User me) {
        User target = user(r.p("mobile"));
        if (target == null) return fail(0, "用户暂未注册！");
        if (target == me) return fail(0, "不能关心自己");
        for (Care c : cares)
            if (c.originId == me.userId && c.targetId == target.userId)
                return fail(0, c.status == 1 ? "已关心该用户" : "已发送过请求，请等待对方验证");
        Care care = new Care();
        care.id = ++seq;
        care.originId = me.userId;
        care.targetId = target.userId;
        care.createTime = now();
        cares.add(care);
        Msg m = new Msg();
        m.id = ++seq;
        m.type = 2;
        m.originId = me.userId;
        m.targetId = target.userId;
        m.careId = care.id;
        m.title = "关心请求";
        m.content = me.mobile + " 请求关心你";
        m.createTime = care.createTime;
        messages.add(m);
        return ok("添加成功", null);
    }

    private JsonObject doCare(Req r, User me) {
        int careId = num(r.p("careId"));
        Care care = cares.stream().filter(c -> c.id == careId).findFirst().orElse(null);
        if (care == null || care.targetId != me.userId) return fail(0, "关心请求不存在");
        if (num(r.p("status")) != 1) return fail(0, "不支持的操作");
        care.status = 1;
        for (Msg m : messages) if (m.careId == care.id) m.readStatus = 1;
        return ok("已接受", null);
    }

    private JsonObject cancelCare(Req r, User me) {
        List<Integer> ids = new ArrayList<>();
        if (r.json.has("userIds") && r.json.get("userIds").isJsonArray())
            for (JsonElement e : r.json.getAsJsonArray("userIds")) ids.add(num(e.getAsString()));
        cares.removeIf(c -> c.originId == me.userId && ids.contains(c.targetId));
        return ok("取消成功", null);
    }

    private JsonObject seekList(Req r, User me) {
        int uid = idOr(r.p("userId"), me);
        JsonArray list = new JsonArray();
        for (Care c : cares) {
            if (c.originId != uid || c.status != 1) continue;
            User t = users.get(c.targetId);
            Point last = null;
            for (Point pt : points) if (pt.userId == t.userId) last = pt;
            list.add(o("id", c.id, "userId", t.userId, "userName", t.userName, "mobile", t.mobile, "status", c.status,
                    "address", last == null ? "" : last.address, "createTime", last == null ? "" : last.createTime,
                    "longitude", last == null ? "" : last.longitude, "latitude", last == null ? "" : last.latitude));
        }
        return ok("成功", list);
    }

    private JsonObject seekSave(Req r, User me) {
        try {
            Double.parseDouble(r.p("longitude"));
            Double.parseDouble(r.p("latitude"));
        } catch (NumberFormatException e) {
            return fail(0, "经纬度有误");
        }
        Point pt = new Point();
        pt.id = ++seq;
        pt.userId = me.userId;
        pt.longitude = r.p("longitude");
        pt.latitude = r.p("latitude");
        pt.address = r.p("address");
        pt.createTime = now();
        points.add(pt);
        return ok("成功", null);
    }

    private JsonObject seekInfo(Req r, User me) {
        int uid = idOr(r.p("userId"), me);
        String from = r.p("startTime"), to = r.p("endTime");
        if (from.isEmpty()) from = "0000-00-00 00:00:00";
        if (to.isEmpty()) to = now();
        if (!TIME_TEXT.matcher(from).matches() || !TIME_TEXT.matcher(to).matches()) return fail(0, "时间格式有误");
        User u = users.get(uid);
        JsonArray list = new JsonArray();
        for (Point pt : points)
            if (pt.userId == uid && pt.createTime.compareTo(from) >= 0 && pt.createTime.compareTo(to) <= 0)
                list.add(o("id", pt.id, "userId", uid, "userName", u == null ? "" : u.userName, "longitude", pt.longitude,
                        "latitude", pt.latitude, "status", 1, "createTime", pt.createTime));
        return ok("成功", list);
    }

    // ---- contacts ----

    private JsonObject contactList(Req r, User me) {
        int uid = idOr(r.p("userId"), me);
        JsonArray list = new JsonArray();
        for (Contact c : contacts)
            if (c.userId == uid) list.add(o("id", c.id, "userId", c.userId, "mobile", c.mobile, "careId", c.careId));
        return ok("成功", list);
    }

    private JsonObject contactSave(Req r, User me) {
        JsonElement given = r.json.get("contacts");
        if (given != null && given.isJsonArray()) {
            for (JsonElement e : given.getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                String mobile = g.has("mobile") ? g.get("mobile").getAsString().trim() : "";
                if (mobile.isEmpty() || contacts.stream().anyMatch(c -> c.userId == me.userId && c.mobile.equals(mobile))) continue;
                Contact c = new Contact();
                c.id = ++seq;
                c.userId = me.userId;
                c.mobile = mobile;
                c.careId = g.has("careId") ? Math.max(num(g.get("careId").getAsString()), 0) : 0;
                contacts.add(c);
            }
        }
        return ok("保存成功", null);
    }

    private JsonObject contactCancel(Req r, User me) {
        int id = num(r.p("id"));
        return contacts.removeIf(c -> c.id == id && c.userId == me.userId) ? ok("删除成功", null) : fail(0, "联系人不存在");
    }

    private JsonObject callHelp(User me) {
        boolean any = false;
        Point last = null;
        for (Point pt : points) if (pt.userId == me.userId) last = pt;
        for (Contact c : contacts) {
            if (c.userId != me.userId) continue;
            any = true;
            User to = user(c.mobile);
            if (to == null) continue;
            Msg m = new Msg();
            m.id = ++seq;
            m.type = 1;
            m.originId = me.userId;
            m.targetId = to.userId;
            m.title = "紧急呼救";
            m.content = me.mobile + " 向你发出紧急呼救"
                    + (last == null || last.address.isEmpty() ? "" : "，最后位置：" + last.address);
            m.createTime = now();
            messages.add(m);
        }
        return any ? ok("发送成功", null) : fail(0, "请先添加紧急联系人");
    }

    // ---- messages ----

    private JsonObject messageList(Req r, User me) {
        boolean system = num(r.p("msgType")) == 1;
        JsonArray list = new JsonArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Msg m = messages.get(i);
            if (system ? m.type == 1 && m.targetId == me.userId
                    : m.type == 2 && (m.originId == me.userId || m.targetId == me.userId)) list.add(msgJson(m));
        }
        return ok("成功", list);
    }

    private JsonObject msgJson(Msg m) {
        User a = users.get(m.originId), b = users.get(m.targetId);
        return o("msgId", m.id, "msgType", m.type, "msgTitle", m.title, "msgContent", m.content, "careId", m.careId,
                "originId", m.originId, "originMobile", a.mobile, "originPic", a.picUrl,
                "targetId", m.targetId, "targetMobile", b.mobile, "targetPic", b.picUrl,
                "readStatus", m.readStatus, "status", 1, "createBy", m.originId, "createTime", m.createTime);
    }

    private JsonObject messageInfo(Req r, User me) {
        int id = num(r.p("msgId"));
        for (Msg m : messages)
            if (m.id == id && (m.targetId == me.userId || m.originId == me.userId))
                return ok("成功", o("msgId", m.id, "msgContent", m.content, "msgTitle", m.title, "msgType", m.type,
                        "status", 1, "createBy", m.originId, "createTime", m.createTime));
        return fail(0, "未查询到相应的消息");
    }

    // ---- picture shares and news links ----

    private JsonObject pictureUpload(Req r, User me) {
        if (r.file == null) return fail(0, "请选择图片");
        Share s = new Share();
        s.file = store(r);
        s.id = ++seq;
        s.userId = me.userId;
        s.nickName = r.p("nickName");
        s.remark = r.p("remark");
        s.createTime = now();
        pictures.add(s);
        return ok("上传成功", r.base + "share/pic/" + s.id);
    }

    private JsonObject pictureList(Req r, User me) {
        int uid = idOr(r.p("userId"), me);
        JsonArray list = new JsonArray();
        for (int i = pictures.size() - 1; i >= 0; i--) {
            Share s = pictures.get(i);
            if (s.userId == uid)
                list.add(o("id", s.id, "userId", s.userId, "picUrl", r.base + "files/" + s.file, "nickName", s.nickName,
                        "remark", s.remark, "createTime", s.createTime, "address", s.address, "longitude", s.longitude,
                        "latitude", s.latitude, "status", 1, "readStatus", s.readStatus, "sort", 0));
        }
        return ok("成功", list);
    }

    private JsonObject linkSave(Req r, User me) {
        if (r.p("newsUrl").isEmpty()) return fail(0, "新闻地址为空");
        Share s = new Share();
        s.id = ++seq;
        s.userId = me.userId;
        s.newsUrl = r.p("newsUrl");
        s.picUrl = r.p("picUrl");
        s.remark = r.p("remark");
        s.title = r.p("title");
        s.content = r.p("content");
        s.createTime = now();
        links.add(s);
        return ok("创建成功", r.base + "share/news/" + s.id);
    }

    private JsonObject linkList(Req r, User me) {
        int uid = idOr(r.p("userId"), me);
        JsonArray list = new JsonArray();
        for (int i = links.size() - 1; i >= 0; i--) {
            Share s = links.get(i);
            User u = users.get(s.userId);
            if (s.userId == uid)
                list.add(o("id", s.id, "title", s.title, "picUrl", s.picUrl, "newsUrl", s.newsUrl,
                        "targetUrl", r.base + "share/news/" + s.id, "remark", s.remark, "content", s.content,
                        "createTime", s.createTime, "createBy", s.userId, "createName", u.userName, "address", s.address,
                        "longitude", s.longitude.isEmpty() ? null : Double.valueOf(s.longitude),
                        "latitude", s.latitude.isEmpty() ? null : Double.valueOf(s.latitude),
                        "status", 1, "sort", 0));
        }
        return ok("成功", list);
    }

    private Reply picturePage(String id, Req r) {
        Share s = find(pictures, id);
        if (s == null) return page(404, "未找到", "");
        visit(s, r);
        return page(200, s.nickName, "<img src=\"/files/" + esc(s.file) + "\" style=\"max-width:100%\"><p>"
                + esc(s.remark) + "</p>" + LOCATE);
    }

    private Reply linkPage(String id, Req r) {
        Share s = find(links, id);
        if (s == null) return page(404, "未找到", "");
        visit(s, r);
        return page(200, s.title, "<p>" + esc(s.remark) + "</p><p><a href=\"" + esc(s.newsUrl) + "\">阅读原文</a></p>" + LOCATE);
    }

    /** What a visitor's page reports: reloads itself with the visitor's place in the query. */
    private static final String LOCATE = "<script>if(!/[?&]longitude=/.test(location.search)&&navigator.geolocation)"
            + "navigator.geolocation.getCurrentPosition(function(p){location.replace(location.pathname+'?longitude='"
            + "+p.coords.longitude+'&latitude='+p.coords.latitude+'&address=')});</script>";

    private static Share find(List<Share> list, String id) {
        for (Share s : list) if (String.valueOf(s.id).equals(id)) return s;
        return null;
    }

    /** Records the place a visitor's page reports on the share. */
    private static void visit(Share s, Req r) {
        try {
            Double.parseDouble(r.p("longitude"));
            Double.parseDouble(r.p("latitude"));
        } catch (NumberFormatException e) {
            return;
        }
        s.longitude = r.p("longitude");
        s.latitude = r.p("latitude");
        s.address = r.p("address");
        s.readStatus = 1;
    }

    // ---- news service ----

    private JsonObject channels() {
        JsonArray list = catalogue.getAsJsonArray("channels").deepCopy();
        return o("showapi_res_code", 0, "showapi_res_error", "",
                "showapi_res_body", o("channelList", list, "totalNum", list.size(), "ret_code", 0));
    }

    private JsonObject newsList(Req r) {
        String channelId = r.p("channelId");
        if (channelId.isEmpty()) return o("showapi_res_code", -1, "showapi_res_error", "缺少参数channelId", "showapi_res_body", new JsonObject());
        String channelName = "";
        for (JsonElement e : catalogue.getAsJsonArray("channels"))
            if (e.getAsJsonObject().get("channelId").getAsString().equals(channelId)) channelName = e.getAsJsonObject().get("name").getAsString();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("news"))
            if (e.getAsJsonObject().get("channelId").getAsString().equals(channelId)) all.add(e.getAsJsonObject());
        int max = num(r.p("maxResult")) > 0 ? num(r.p("maxResult")) : 20;
        int page = Math.max(num(r.p("page")), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * max; i < Math.min(page * max, all.size()); i++) {
            JsonObject n = all.get(i);
            String id = n.get("id").getAsString();
            boolean pic = n.has("picColor");
            String img = pic ? r.base + "img/" + id + ".png" : "";
            JsonArray urls = new JsonArray();
            if (pic) urls.add(o("url", img, "height", 200, "width", 300));
            list.add(o("id", id, "havePic", pic, "img", img, "imageurls", urls, "title", n.get("title"), "pubDate", n.get("pubDate"),
                    "channelName", channelName, "channelId", channelId, "link", r.base + "news/" + id,
                    "source", n.get("source"), "desc", n.get("desc")));
        }
        JsonObject pagebean = o("contentlist", list, "allPages", (all.size() + max - 1) / max, "allNum", all.size(),
                "currentPage", page, "maxResult", max);
        return o("showapi_res_code", 0, "showapi_res_error", "", "showapi_res_body", o("pagebean", pagebean, "ret_code", 0));
    }

    private JsonObject newsItem(String id) {
        for (JsonElement e : catalogue.getAsJsonArray("news"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private Reply newsPage(String id, String base) {
        JsonObject n = newsItem(id);
        if (n == null) return page(404, "未找到", "");
        return page(200, n.get("title").getAsString(), "<p>" + esc(n.get("source").getAsString()) + " "
                + esc(n.get("pubDate").getAsString()) + "</p>"
                + (n.has("picColor") ? "<img src=\"" + base + "img/" + esc(id) + ".png\">" : "")
                + "<p>" + esc(n.get("text").getAsString()) + "</p>");
    }

    private Reply newsImage(String id) {
        JsonObject n = newsItem(id);
        if (n == null || !n.has("picColor")) return page(404, "未找到", "");
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(n.get("picColor").getAsString()).getRGB();
        for (int x = 0; x < 300; x++) for (int y = 0; y < 200; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    // ---- helpers ----

    private static JsonObject ok(String msg, Object data) {
        JsonObject j = o("code", 1, "msg", msg);
        if (data != null) j.add("data", el(data));
        return j;
    }

    private static JsonObject fail(int code, String msg) {
        return o("code", code, "msg", msg);
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    private static Reply json(JsonObject j) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(j).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** A whole number from a field, or -1. */
    private static int num(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static int idOr(String userId, User me) {
        return num(userId) > 0 ? num(userId) : me.userId;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
