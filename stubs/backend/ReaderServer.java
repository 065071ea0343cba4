// Stand-in for the app's own backend (the reader API behind ComicApi), which can't be had here.
// A small JDK HTTP server: POST <base>?service=<Class.Method>&<params>, answered from its own state
// (seeded from seed.json beside it) with {"ret":..,"msg":..,"data":..}; ret 1 is success.
// Page images, covers and sounds are the placeholder files beside it. Run it with
//   mvn -q compile exec:java -Dexec.mainClass=backend.ReaderServer [-Dexec.args=PORT]
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

public class ReaderServer implements HttpHandler {

    private static final String PREFIX = "/reader/";
    private static final int BOOK = 1, NEWS = 2, ENCYCLOPEDIA = 3;

    private final HttpServer http;
    private final String base;
    private final JSONObject seed;
    private final byte[] pageImage;
    private final byte[] pageSound;
    private final Random random = new Random();

    private final List<JSONObject> users = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<String[]> thirdparty = new ArrayList<>(); // {userId, type, name}
    private final List<JSONObject> comments = new ArrayList<>();
    private final Map<Integer, Set<Integer>> shelves = new HashMap<>();
    private final Map<Integer, Set<Integer>> collections = new HashMap<>();
    private final Map<Integer, Set<Integer>> bought = new HashMap<>();
    private final Map<Integer, List<JSONObject>> consumptions = new HashMap<>();
    private final Map<Integer, List<JSONObject>> recharges = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, Integer> usedSerials = new HashMap<>();
    private final Map<Integer, byte[]> avatars = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();

    private ReaderServer(int port) throws IOException {
        seed = JSON.parseObject(new String(read("seed.json"), StandardCharsets.UTF_8));
        pageImage = read("page.png");
        pageSound = read("page.wav");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool());
        base = "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            newUser(u.getString("phone"), u.getString("email"), u.getString("password"), u.getString("nickname"));
        }
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static ReaderServer start(int port) throws IOException {
        return new ReaderServer(port);
    }

    public static void main(String[] args) throws IOException {
        ReaderServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Reader server at " + server.getBaseUrl());
    }

    public String getBaseUrl() {
        return base;
    }

    // ---- what tests may ask or do, as the SMS gateway or WeChat would ----

    /** The last code sent to a phone (the SMS stand-in). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** WeChat's payment notice: marks an order paid and credits the balance or the month. */
    public synchronized boolean markPaid(String outTradeNo) {
        JSONObject order = orders.get(outTradeNo);
        if (order == null || !"unpaid".equals(order.getString("state"))) {
            return false;
        }
        order.put("state", "paid");
        JSONObject user = user(order.getString("user"));
        int type = order.getIntValue("type");
        int num = order.getIntValue("num");
        int points = 0;
        if (type == 1) {
            points = num * seed.getJSONObject("plans").getIntValue("rechargePointsPerYuan");
            user.put("accesspoint", user.getIntValue("accesspoint") + points);
        } else {
            Calendar end = Calendar.getInstance();
            String current = user.getString("monthEnd");
            if (current != null && parseDate(current).after(end.getTime())) {
                end.setTime(parseDate(current));
            }
            end.add(type == 2 ? Calendar.MONTH : Calendar.YEAR, num);
            user.put("monthEnd", format(end.getTime()));
        }
        JSONObject record = new JSONObject();
        record.put("datetime", now());
        record.put("amountofmoney", order.getIntValue("amount"));
        record.put("accesspoint", points);
        list(recharges, user.getIntValue("id")).add(0, record);
        return true;
    }

    public synchronized List<String> orderNumbers() {
        return new ArrayList<>(orders.keySet());
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(PREFIX + "files/")) {
                byte[] file = file(path.substring(PREFIX.length() + "files/".length()));
                send(exchange, file == null ? 404 : 200, path.endsWith(".wav") ? "audio/wav" : "image/png",
                        file == null ? new byte[0] : file);
                return;
            }
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                byte[] file = multipartFile(body, type.substring(type.indexOf("boundary=") + 9));
                q.put("file", new String(file, StandardCharsets.ISO_8859_1));
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(query(new String(body, StandardCharsets.UTF_8)));
            }
            JSONObject answer;
            synchronized (this) {
                answer = service(q.get("service"), q);
            }
            send(exchange, 200, "application/json; charset=utf-8",
                    answer.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized byte[] file(String name) {
        if (name.startsWith("avatar/")) {
            byte[] uploaded = avatars.get(Integer.parseInt(name.replaceAll("\\D", "")));
            return uploaded != null ? uploaded : pageImage;
        }
        return name.endsWith(".wav") ? pageSound : name.endsWith(".png") ? pageImage : null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** The content of the first part of a multipart body. */
    private static byte[] multipartFile(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] read(String name) throws IOException {
        InputStream in = ReaderServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("missing " + name);
        }
        return readAll(in);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    // ---- envelope, paging, dates ----

    private static JSONObject answer(int ret, String msg, Object data) {
        JSONObject o = new JSONObject();
        o.put("ret", ret);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private static JSONObject ok(String msg) {
        return answer(1, msg, new JSONObject());
    }

    private static JSONObject ok(Object data) {
        return answer(1, "", data);
    }

    private static JSONObject fail(String msg) {
        return answer(0, msg, new JSONObject());
    }

    /** {"data": rows} */
    private static JSONObject wrap(List<?> rows) {
        JSONObject o = new JSONObject();
        o.put("data", rows);
        return o;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        int no = intOr(q.get("pageNo"), 1);
        int size = intOr(q.get("pageSize"), 10);
        int from = Math.max(0, (no - 1) * size);
        return from >= all.size() || size <= 0 ? new ArrayList<T>()
                : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int intOr(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static <K, V> List<V> list(Map<K, List<V>> map, K key) {
        if (!map.containsKey(key)) {
            map.put(key, new ArrayList<V>());
        }
        return map.get(key);
    }

    private static <K, V> Set<V> set(Map<K, Set<V>> map, K key) {
        if (!map.containsKey(key)) {
            map.put(key, new LinkedHashSet<V>());
        }
        return map.get(key);
    }

    // ---- the services ----

    private JSONObject service(String name, Map<String, String> q) {
        if (name == null) {
            return answer(400, "service missing", new JSONObject());
        }
        switch (name) {
            // users
            case "User.Login": return login(q);
            case "User.PhoneBindStatus": return phoneOwner(q.get("phone")) == null ? ok("手机号可以注册") : fail("该手机号已注册");
            case "User.UserSendCode": return sendCode(q.get("phone"));
            case "User.UserCheckCode": return codeMatches(q) ? ok("验证成功") : fail("验证码错误");
            case "User.UserRegister": return register(q, null, null);
            case "User.ResetPassWord": return resetPassword(q);
            case "User.UpdatePassWord": return updatePassword(q);
            case "User.UpdateUserInfo": return updateUserInfo(q);
            case "User.UpdateHeadPhoto": return updateHeadPhoto(q);
            case "User.GetUserInfoByThirdparty": return thirdpartyUser(q);
            case "User.ThirdpartyRelatedRegisteredUsers": return thirdpartyRelate(q);
            case "User.ThirdpartyBoundUnregisteredUsers": return register(q, q.get("thirdpartytype"), q.get("thirdpartyname"));
            case "User.GetUserThirdpartyList": return thirdpartyList(q);
            case "User.BindingThirdparty": return bindThirdparty(q);
            case "User.UnbindThirdparty": return unbindThirdparty(q);
            case "User.UserFeedBack": return feedback(q);
            case "User.BindingSequence": return bindSerial(q);
            // catalogue
            case "News.GetBookstore": return bookstore();
            case "Book.BookTypes": return bookTypes();
            case "Book.BookReadRankingList": return ok(wrap(page(bookRows(ranked(false)), q)));
            case "Book.BookSoundRankingList": return ok(wrap(page(bookRows(ranked(true)), q)));
            case "Book.BooksByTypeId": return ok(wrap(page(bookRows(booksWhere("type", intOr(q.get("type_id"), -1))), q)));
            case "Book.GetBookSerialTypes": return ok(wrap(page(seriesRows(), q)));
            case "Book.BooksBySerialId": return ok(wrap(page(bookRows(booksWhere("serial", intOr(q.get("type_id"), -1))), q)));
            case "Book.GetSearchBooks": return ok(wrap(page(bookRows(search(q.get("content"))), q)));
            case "Book.GetBookRecommendList": return ok(wrap(page(bookRows(recommended(q.get("type_id"))), q)));
            case "Book.GetBookInfo": return bookInfo(q);
            // news, encyclopedias, comments
            case "News.GetNewsByCat": return newsList(q);
            case "News.GetNewsInfo": return newsInfo(q);
            case "News.CommentNews": return comment(NEWS, q.get("newsId"), q, null);
            case "News.GetNewsCommentList": return ok(wrap(page(commentRows(NEWS, q.get("newsId"), q.get("userId")), q)));
            case "Encyclopedias.GetEncyclopediasTypes": return encyclopediaTypes();
            case "Encyclopedias.GetEncyclopediasByType": return ok(wrap(page(encyclopediaRows(intOr(q.get("typeId"), -1)), q)));
            case "Encyclopedias.GetEncyclopediasInfo": return encyclopediaInfo(q);
            case "Encyclopedias.CommentEncyclopedias": return comment(ENCYCLOPEDIA, q.get("encyclopediasId"), q, null);
            case "Encyclopedias.GetEncyclopediasCommentList": return ok(wrap(page(commentRows(ENCYCLOPEDIA, q.get("encyclopediasId"), q.get("userId")), q)));
            case "User.CommentBook": return comment(BOOK, q.get("book_id"), q, q.get("score"));
            case "User.GetBookComment": return ok(wrap(page(commentRows(BOOK, q.get("book_id"), q.get("user_id")), q)));
            case "User.CommentPraise": return praise(q, true);
            case "User.RemoveCommentPraise": return praise(q, false);
            // per user
            case "User.AddBookToBookShelf": return addTo(shelves, q, "添加到书架成功");
            case "User.RemoveBookToBookShelf": return removeFrom(shelves, q, "已移出书架");
            case "User.GetBookShelf": return userBooks(shelves, q);
            case "User.AddBookToBookCollection": return addTo(collections, q, "收藏成功");
            case "User.RemoveBookToBookCollection": return removeFrom(collections, q, "已取消收藏");
            case "User.GetBookCollection": return userBooks(collections, q);
            case "User.BuyRecord": return userBooks(bought, q);
            case "User.BuyBook": return buyBook(q);
            case "User.GetConsumptionRecords": return records(consumptions, q);
            case "User.GetRechargeList": return records(recharges, q);
            case "User.GetMonthly": return monthly(q);
            case "User.AccountBuy": return fail("请使用微信支付充值");
            case "User.WxPayCheck": return wxPayCheck(q);
            case "User.WxPayOrderQuery": return orderState(q, false);
            case "User.WxPayClose": return orderState(q, true);
            default: return answer(404, "unknown service " + name, new JSONObject());
        }
    }

    // ---- users ----

    private JSONObject user(String id) {
        int wanted = intOr(id, -1);
        for (JSONObject user : users) {
            if (user.getIntValue("id") == wanted) {
                return user;
            }
        }
        return null;
    }

    private JSONObject phoneOwner(String phone) {
        for (JSONObject user : users) {
            if (!empty(phone) && phone.equals(user.getString("mobilephone"))) {
                return user;
            }
        }
        return null;
    }

    /** The user whose phone or email is the login name and whose password matches. */
    private JSONObject account(String loginName, String password) {
        for (JSONObject user : users) {
            boolean named = !empty(loginName) && (loginName.equals(user.getString("mobilephone"))
                    || loginName.equals(user.getString("email")));
            if (named && user.getString("password").equals(password)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject newUser(String phone, String email, String password, String nickname) {
        int id = users.size() + 1;
        JSONObject user = new JSONObject();
        user.put("id", id);
        user.put("uc_uid", "uc" + (100000 + id));
        user.put("headPhoto", base + "files/avatar/" + id + ".png");
        user.put("nickname", nickname);
        user.put("user_address", "");
        user.put("birthday", "");
        user.put("sex", 2);
        user.put("password", password);
        user.put("mobilephone", phone == null ? "" : phone);
        user.put("email", email == null ? "" : email);
        user.put("accesspoint", 0);
        users.add(user);
        return user;
    }

    /** The login tree: the user, the counts and the balance. */
    private JSONObject userTree(JSONObject user) {
        JSONObject shown = new JSONObject();
        for (String key : new String[]{"id", "uc_uid", "headPhoto", "nickname", "user_address", "birthday",
                "sex", "password", "mobilephone", "email"}) {
            shown.put(key, user.get(key));
        }
        int id = user.getIntValue("id");
        JSONObject points = new JSONObject();
        points.put("accesspoint", user.getIntValue("accesspoint"));
        JSONObject tree = new JSONObject();
        tree.put("data", shown);
        tree.put("collectionBookCount", set(collections, id).size());
        tree.put("buyBookCount", set(bought, id).size());
        tree.put("accesspointInfo", points);
        return tree;
    }

    private JSONObject login(Map<String, String> q) {
        JSONObject user = account(q.get("loginName"), q.get("loginPassWord"));
        return user == null ? fail("用户名或密码错误") : answer(1, "登录成功", userTree(user));
    }

    private JSONObject sendCode(String phone) {
        if (empty(phone)) {
            return fail("请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // Unlike an SMS gateway, which would send the code to the phone as a text message, this
        // stub prints it to standard output and keeps it in codes, where lastCode hands it to
        // tests.
        System.out.println("[sms] " + phone + " code " + code);
        return ok("验证码已发送");
    }

    private boolean codeMatches(Map<String, String> q) {
        String code = codes.get(q.get("phone"));
        return code != null && code.equals(q.get("code"));
    }

    /** UserRegister, or ThirdpartyBoundUnregisteredUsers with the account to bind. */
    private JSONObject register(Map<String, String> q, String type, String name) {
        String phone = q.get("phone");
        if (!codeMatches(q)) {
            return fail("验证码错误");
        }
        if (phoneOwner(phone) != null) {
            return fail("该手机号已注册");
        }
        if (empty(q.get("password"))) {
            return fail("请输入密码");
        }
        codes.remove(phone);
        JSONObject user = newUser(phone, "", q.get("password"), "读者" + phone.substring(Math.max(0, phone.length() - 4)));
        if (type != null) {
            thirdparty.add(new String[]{user.getString("id"), type, name});
        }
        return answer(1, "注册成功", userTree(user));
    }

    private JSONObject resetPassword(Map<String, String> q) {
        JSONObject user = phoneOwner(q.get("phone"));
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (empty(q.get("password"))) {
            return fail("请输入密码");
        }
        user.put("password", q.get("password"));
        return ok("修改密码成功");
    }

    private JSONObject updatePassword(Map<String, String> q) {
        JSONObject user = user(q.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        if (!user.getString("password").equals(q.get("password"))) {
            return fail("原密码错误");
        }
        if (empty(q.get("newpassword"))) {
            return fail("请输入新密码");
        }
        user.put("password", q.get("newpassword"));
        return ok("修改密码成功");
    }

    private JSONObject updateUserInfo(Map<String, String> q) {
        JSONObject user = user(q.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        for (String key : new String[]{"nickname", "sex", "birthday", "user_address"}) {
            if (q.containsKey(key)) {
                user.put(key, key.equals("sex") ? intOr(q.get(key), 2) : q.get(key));
            }
        }
        return ok("修改成功");
    }

    private JSONObject updateHeadPhoto(Map<String, String> q) {
        JSONObject user = user(q.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        if (empty(q.get("file"))) {
            return fail("请选择图片");
        }
        avatars.put(user.getIntValue("id"), q.get("file").getBytes(StandardCharsets.ISO_8859_1));
        return ok("头像修改成功");
    }

    private JSONObject boundUser(String type, String name) {
        for (String[] binding : thirdparty) {
            if (binding[1].equals(type) && binding[2].equals(name)) {
                return user(binding[0]);
            }
        }
        return null;
    }

    private JSONObject thirdpartyUser(Map<String, String> q) {
        String type = q.get("thirdpartytype");
        String name = q.get("thirdpartyname");
        if (empty(type) || empty(name)) {
            return fail("授权信息不完整");
        }
        JSONObject user = boundUser(type, name);
        JSONObject data = user == null ? new JSONObject() : userTree(user);
        data.put("thirdpartytype", intOr(type, 0));
        data.put("thirdpartyname", user == null ? name : "");
        return ok(data);
    }

    private JSONObject thirdpartyRelate(Map<String, String> q) {
        JSONObject user = account(q.get("loginName"), q.get("loginPassWord"));
        if (user == null) {
            return fail("用户名或密码错误");
        }
        if (boundUser(q.get("thirdpartytype"), q.get("thirdpartyname")) == null) {
            thirdparty.add(new String[]{user.getString("id"), q.get("thirdpartytype"), q.get("thirdpartyname")});
        }
        return answer(1, "登录成功", userTree(user));
    }

    private JSONObject thirdpartyList(Map<String, String> q) {
        JSONArray rows = new JSONArray();
        for (String[] binding : thirdparty) {
            if (binding[0].equals(q.get("userId"))) {
                JSONObject row = new JSONObject();
                row.put("thirdpartytype", binding[1]);
                row.put("thirdpartyname", binding[2]);
                rows.add(row);
            }
        }
        return ok(rows);
    }

    private JSONObject bindThirdparty(Map<String, String> q) {
        if (user(q.get("userId")) == null) {
            return fail("请先登录");
        }
        if (boundUser(q.get("thirdpartytype"), q.get("thirdpartyname")) != null) {
            return fail("该账号已被绑定");
        }
        thirdparty.add(new String[]{q.get("userId"), q.get("thirdpartytype"), q.get("thirdpartyname")});
        return ok("绑定成功");
    }

    private JSONObject unbindThirdparty(Map<String, String> q) {
        for (String[] binding : new ArrayList<>(thirdparty)) {
            if (binding[0].equals(q.get("userId")) && binding[1].equals(q.get("thirdpartytype"))) {
                thirdparty.remove(binding);
                return ok("解绑成功");
            }
        }
        return fail("未绑定该账号");
    }

    private JSONObject feedback(Map<String, String> q) {
        if (empty(q.get("opinion"))) {
            return fail("请输入意见");
        }
        JSONObject entry = new JSONObject();
        entry.put("user_id", q.get("user_id"));
        entry.put("email", q.get("email"));
        entry.put("opinion", q.get("opinion"));
        entry.put("datetime", now());
        feedback.add(entry);
        return ok("感谢您的反馈");
    }

    private JSONObject bindSerial(Map<String, String> q) {
        JSONObject user = user(q.get("user_id"));
        if (user == null) {
            return fail("请先登录");
        }
        String serial = q.get("sequence");
        if (!seed.getJSONArray("serials").contains(serial)) {
            return fail("序列号无效");
        }
        if (usedSerials.containsKey(serial)) {
            return fail("该序列号已被使用");
        }
        usedSerials.put(serial, user.getIntValue("id"));
        return ok("激活成功");
    }

    // ---- catalogue ----

    private List<JSONObject> books() {
        List<JSONObject> books = new ArrayList<>();
        for (Object o : seed.getJSONArray("books")) {
            books.add((JSONObject) o);
        }
        return books;
    }

    private JSONObject book(String id) {
        for (JSONObject book : books()) {
            if (book.getIntValue("id") == intOr(id, -1)) {
                return book;
            }
        }
        return null;
    }

    private List<JSONObject> booksWhere(String key, int value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject book : books()) {
            if (book.getIntValue(key) == value) {
                found.add(book);
            }
        }
        return found;
    }

    /** Most read first, counting the seed's reads and each purchase. */
    private List<JSONObject> ranked(boolean soundOnly) {
        List<JSONObject> found = new ArrayList<>(soundOnly ? booksWhere("sound", 1) : books());
        Collections.sort(found, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Integer.compare(reads(b), reads(a));
            }
        });
        return found;
    }

    private int reads(JSONObject book) {
        int count = book.getIntValue("reads");
        for (Set<Integer> books : bought.values()) {
            count += books.contains(book.getIntValue("id")) ? 1 : 0;
        }
        return count;
    }

    private List<JSONObject> search(String content) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject book : books()) {
            if (!empty(content) && (book.getString("name").contains(content.trim())
                    || book.getString("author").contains(content.trim()))) {
                found.add(book);
            }
        }
        return found;
    }

    /** 23 free, 27 new, 28 with sound, 31 the editors' picks. */
    private List<JSONObject> recommended(String typeId) {
        switch (intOr(typeId, -1)) {
            case 23: return booksWhere("price", 0);
            case 27:
                List<JSONObject> latest = books();
                Collections.reverse(latest);
                return latest;
            case 28: return booksWhere("sound", 1);
            case 31: return booksWhere("recommend", 1);
            default: return new ArrayList<>();
        }
    }

    private String cover(String kind, int id) {
        return base + "files/" + kind + "/" + id + ".png";
    }

    private JSONObject bookRow(JSONObject book) {
        JSONObject row = new JSONObject();
        row.put("bookid", book.getIntValue("id"));
        row.put("id", book.getIntValue("id"));
        row.put("name", book.getString("name"));
        row.put("author", book.getString("author"));
        row.put("coverimageurl", cover("cover", book.getIntValue("id")));
        row.put("briefintroduction", book.getString("brief"));
        row.put("soundBook", book.getIntValue("sound"));
        return row;
    }

    private List<JSONObject> bookRows(List<JSONObject> books) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject book : books) {
            rows.add(bookRow(book));
        }
        return rows;
    }

    private List<JSONObject> seriesRows() {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : seed.getJSONArray("series")) {
            JSONObject series = (JSONObject) o;
            JSONObject row = new JSONObject();
            row.put("id", series.getIntValue("id"));
            row.put("bookid", series.getIntValue("id"));
            row.put("name", series.getString("name"));
            row.put("author", series.getString("author"));
            row.put("coverimageurl", cover("series", series.getIntValue("id")));
            row.put("briefintroduction", series.getString("brief"));
            row.put("soundBook", series.getIntValue("sound"));
            rows.add(row);
        }
        return rows;
    }

    private JSONObject bookTypes() {
        JSONArray rows = new JSONArray();
        for (Object o : seed.getJSONArray("types")) {
            JSONObject type = (JSONObject) o;
            JSONObject row = new JSONObject();
            row.put("id", type.getIntValue("id"));
            row.put("name", type.getString("name"));
            row.put("total", booksWhere("type", type.getIntValue("id")).size());
            row.put("coverimageurl", cover("type", type.getIntValue("id")));
            rows.add(row);
        }
        return ok(rows);
    }

    private JSONArray pages(JSONObject book) {
        JSONArray pages = new JSONArray();
        int id = book.getIntValue("id");
        boolean sound = book.getIntValue("sound") == 1;
        for (int n = 1; n <= book.getIntValue("pages"); n++) {
            JSONObject page = new JSONObject();
            page.put("id", id * 1000 + n);
            page.put("bookid", id);
            page.put("imgpath", "/" + id + "/" + n + ".png");
            page.put("imgpathurl", base + "files/book/" + id + "/" + n + ".png");
            page.put("audiopath", sound ? "/" + id + "/" + n + ".wav" : "");
            page.put("audiopathurl", sound ? base + "files/book/" + id + "/" + n + ".wav" : "");
            pages.add(page);
        }
        return pages;
    }

    private JSONObject bookInfo(Map<String, String> q) {
        JSONObject book = book(q.get("book_id"));
        if (book == null) {
            return answer(0, "图书不存在", new JSONArray());
        }
        int id = book.getIntValue("id");
        JSONObject user = user(q.get("user_id"));
        int userId = user == null ? -1 : user.getIntValue("id");
        JSONObject d = bookRow(book);
        d.remove("bookid");
        d.put("price", book.getIntValue("price"));
        d.put("isReadLimit", book.getIntValue("readLimit"));
        d.put("isBuy", set(bought, userId).contains(id) ? 1 : 0);
        d.put("isCollection", set(collections, userId).contains(id) ? 1 : 0);
        d.put("isbookshelfexists", set(shelves, userId).contains(id) ? 1 : 0);
        d.put("backgroundURL", book.getIntValue("sound") == 1 ? base + "files/music/" + id + ".wav" : "");
        d.put("singlename", "");
        for (JSONObject series : seriesRows()) {
            if (series.getIntValue("id") == book.getIntValue("serial")) {
                d.put("singlename", series.getString("name"));
            }
        }
        d.put("filesize", (long) book.getIntValue("pages") * (pageImage.length + (book.getIntValue("sound") == 1 ? pageSound.length : 0)));
        d.put("filepath", pages(book));
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject other : booksWhere("type", book.getIntValue("type"))) {
            if (other.getIntValue("id") != id) {
                JSONObject row = bookRow(other);
                row.remove("bookid");
                others.add(row);
            }
        }
        d.put("favoriteBooks", others);
        List<JSONObject> bookComments = commentRows(BOOK, "" + id, q.get("user_id"));
        float total = 0;
        for (JSONObject c : bookComments) {
            total += c.getFloatValue("score");
        }
        d.put("score", bookComments.isEmpty() ? 5f : total / bookComments.size());
        d.put("bookComment", wrap(page(bookComments, q)));
        JSONArray data = new JSONArray();
        data.add(d);
        return ok(data);
    }

    private JSONObject bookstore() {
        JSONArray banners = new JSONArray();
        for (Object id : seed.getJSONArray("banners")) {
            JSONObject banner = new JSONObject();
            banner.put("img_url", cover("banner", (Integer) id));
            banner.put("link_url", "" + id);
            banners.add(banner);
        }
        List<JSONObject> latest = new ArrayList<>();
        for (JSONObject news : newsRows(null)) {
            JSONObject row = new JSONObject();
            for (String key : new String[]{"id", "title", "release_date", "create_time"}) {
                row.put(key, news.get(key));
            }
            latest.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("bannerList", banners);
        data.put("newsList", latest.subList(0, Math.min(5, latest.size())));
        return ok(data);
    }

    // ---- news and encyclopedias ----

    /** News, newest first; a null category takes every one. */
    private List<JSONObject> newsRows(String catId) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = seed.getJSONArray("news");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject news = all.getJSONObject(i);
            if (catId == null || news.getIntValue("cat") == intOr(catId, -1)) {
                JSONObject row = new JSONObject();
                row.put("id", i + 1);
                row.put("title", news.getString("title"));
                row.put("excerpt", news.getString("title"));
                row.put("imgUrl", cover("news", i + 1));
                row.put("release_date", news.getString("date"));
                row.put("create_time", news.getString("date"));
                row.put("countComment", commentRows(NEWS, "" + (i + 1), null).size());
                rows.add(row);
            }
        }
        return rows;
    }

    private JSONObject newsList(Map<String, String> q) {
        JSONObject info = new JSONObject();
        info.put("newsCat", seed.getJSONArray("newsCats"));
        JSONObject data = wrap(page(newsRows(empty(q.get("catId")) ? null : q.get("catId")), q));
        data.put("info", info);
        return ok(data);
    }

    private JSONObject detail(String html, String countKey, int count) {
        JSONObject d = new JSONObject();
        d.put("contentm", html);
        d.put(countKey, count);
        return wrap(Collections.singletonList(d));
    }

    private JSONObject newsInfo(Map<String, String> q) {
        for (JSONObject news : newsRows(null)) {
            if (news.getIntValue("id") == intOr(q.get("newsId"), -1)) {
                return ok(detail("<p>" + news.getString("title") + "</p><img src=\"" + news.getString("imgUrl") + "\"/>",
                        "countComment", news.getIntValue("countComment")));
            }
        }
        return answer(0, "新闻不存在", wrap(new ArrayList<>()));
    }

    private JSONObject encyclopediaTypes() {
        JSONArray rows = new JSONArray();
        for (Object o : seed.getJSONArray("encyclopediaTypes")) {
            JSONObject type = (JSONObject) o;
            JSONObject row = new JSONObject();
            row.put("id", type.getIntValue("id"));
            row.put("name", type.getString("name"));
            row.put("iconurl", cover("encyclopedia-type", type.getIntValue("id")));
            row.put("total", encyclopediaRows(type.getIntValue("id")).size());
            rows.add(row);
        }
        return ok(rows);
    }

    private List<JSONObject> encyclopediaRows(int typeId) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = seed.getJSONArray("encyclopedias");
        for (int i = 0; i < all.size(); i++) {
            JSONObject entry = all.getJSONObject(i);
            if (typeId < 0 || entry.getIntValue("type") == typeId) {
                JSONObject row = new JSONObject();
                row.put("id", i + 1);
                row.put("title", entry.getString("title"));
                row.put("desc", entry.getString("desc"));
                row.put("picture", cover("encyclopedia", i + 1));
                rows.add(row);
            }
        }
        return rows;
    }

    private JSONObject encyclopediaInfo(Map<String, String> q) {
        for (JSONObject entry : encyclopediaRows(-1)) {
            if (entry.getIntValue("id") == intOr(q.get("encyclopediasId"), -1)) {
                return ok(detail("<h3>" + entry.getString("title") + "</h3><p>" + entry.getString("desc") + "</p>",
                        "countBaikeComment", commentRows(ENCYCLOPEDIA, entry.getString("id"), null).size()));
            }
        }
        return answer(0, "词条不存在", wrap(new ArrayList<>()));
    }

    // ---- comments ----

    private boolean exists(int type, String target) {
        switch (type) {
            case BOOK: return book(target) != null;
            case NEWS: return intOr(target, 0) >= 1 && intOr(target, 0) <= seed.getJSONArray("news").size();
            default: return intOr(target, 0) >= 1 && intOr(target, 0) <= seed.getJSONArray("encyclopedias").size();
        }
    }

    private JSONObject comment(int type, String target, Map<String, String> q, String score) {
        JSONObject user = user(type == BOOK ? q.get("user_id") : q.get("userId"));
        if (user == null) {
            return fail("请先登录");
        }
        if (!exists(type, target)) {
            return fail("评论对象不存在");
        }
        if (empty(q.get("message"))) {
            return fail("请输入评论内容");
        }
        JSONObject c = new JSONObject();
        c.put("id", comments.size() + 1);
        c.put("type", type);
        c.put("target", intOr(target, 0));
        c.put("user", user.getIntValue("id"));
        c.put("content", q.get("message"));
        c.put("score", score == null ? 0f : Float.parseFloat(score));
        c.put("createdate", now());
        c.put("praise", new HashSet<Integer>());
        comments.add(c);
        return ok("评论成功");
    }

    /** A target's comments, newest first, with isPraiseComment for the viewer. */
    @SuppressWarnings("unchecked")
    private List<JSONObject> commentRows(int type, String target, String viewer) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JSONObject c = comments.get(i);
            if (c.getIntValue("type") == type && c.getIntValue("target") == intOr(target, -1)) {
                Set<Integer> praise = (Set<Integer>) c.get("praise");
                JSONObject author = user(c.getString("user"));
                JSONObject row = new JSONObject();
                row.put("id", c.getIntValue("id"));
                row.put("headphoto", author.getString("headPhoto"));
                row.put("nickname", author.getString("nickname"));
                row.put("createdate", c.getString("createdate"));
                row.put("content", c.getString("content"));
                row.put("score", c.getFloatValue("score"));
                row.put("praise_count", praise.size());
                row.put("isPraiseComment", praise.contains(intOr(viewer, -1)) ? 1 : 0);
                rows.add(row);
            }
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private JSONObject praise(Map<String, String> q, boolean on) {
        JSONObject user = user(q.get("user_id"));
        if (user == null) {
            return fail("请先登录");
        }
        for (JSONObject c : comments) {
            if (c.getIntValue("id") == intOr(q.get("comment_id"), -1) && c.getIntValue("type") == intOr(q.get("type"), -1)) {
                Set<Integer> praise = (Set<Integer>) c.get("praise");
                boolean changed = on ? praise.add(user.getIntValue("id")) : praise.remove(user.getIntValue("id"));
                return changed ? ok(on ? "点赞成功" : "取消点赞成功") : fail(on ? "已经点过赞了" : "还没有点赞");
            }
        }
        return fail("评论不存在");
    }

    // ---- the user's books and money ----

    private JSONObject addTo(Map<Integer, Set<Integer>> books, Map<String, String> q, String msg) {
        JSONObject user = user(q.get("user_id"));
        if (user == null) {
            return fail("请先登录");
        }
        if (book(q.get("book_id")) == null) {
            return fail("图书不存在");
        }
        set(books, user.getIntValue("id")).add(intOr(q.get("book_id"), -1));
        return ok(msg);
    }

    private JSONObject removeFrom(Map<Integer, Set<Integer>> books, Map<String, String> q, String msg) {
        JSONObject user = user(q.get("user_id"));
        if (user == null) {
            return fail("请先登录");
        }
        for (String id : String.valueOf(q.get("book_id")).split(",")) {
            set(books, user.getIntValue("id")).remove(intOr(id, -1));
        }
        return ok(msg);
    }

    /** The shelf, favourites or purchases, most recent first. */
    private JSONObject userBooks(Map<Integer, Set<Integer>> books, Map<String, String> q) {
        JSONObject user = user(q.get("user_id"));
        if (user == null) {
            return books == shelves ? ok(wrap(new ArrayList<>())) : fail("请先登录");
        }
        int userId = user.getIntValue("id");
        List<JSONObject> rows = new ArrayList<>();
        for (Integer id : set(books, userId)) {
            JSONObject book = book("" + id);
            JSONObject row = bookRow(book);
            row.remove("bookid");
            row.put("filepath", pages(book));
            row.put("issingle", book.getIntValue("serial") == 0 ? 1 : 0);
            row.put("isbookshelfexists", set(shelves, userId).contains(id) ? 1 : 0);
            rows.add(0, row);
        }
        return ok(wrap(page(rows, q)));
    }

    private JSONObject buyBook(Map<String, String> q) {
        JSONObject user = user(q.get("user_id"));
        JSONObject book = book(q.get("book_id"));
        if (user == null) {
            return fail("请先登录");
        }
        if (book == null) {
            return answer(2, "图书不存在", new JSONObject());
        }
        int id = user.getIntValue("id");
        if (set(bought, id).contains(book.getIntValue("id"))) {
            return answer(2, "您已购买过此书", new JSONObject());
        }
        int price = book.getIntValue("price");
        if (user.getIntValue("accesspoint") < price) {
            return fail("余额不足，请先充值");
        }
        user.put("accesspoint", user.getIntValue("accesspoint") - price);
        set(bought, id).add(book.getIntValue("id"));
        JSONObject record = new JSONObject();
        record.put("consumptiontypeName", "购买《" + book.getString("name") + "》");
        record.put("datetime", now());
        record.put("paytype", "阅点");
        record.put("money", price);
        list(consumptions, id).add(0, record);
        return ok("购买图书成功");
    }

    private JSONObject records(Map<Integer, List<JSONObject>> records, Map<String, String> q) {
        JSONObject user = user(q.get("user_id"));
        return user == null ? fail("请先登录") : ok(wrap(page(list(records, user.getIntValue("id")), q)));
    }

    private JSONObject monthly(Map<String, String> q) {
        JSONObject user = user(q.get("user_id"));
        if (user == null) {
            return fail("请先登录");
        }
        if (user.getString("monthEnd") == null) {
            return fail("您还未开通包月");
        }
        JSONObject plan = new JSONObject();
        plan.put("enddate", user.getString("monthEnd"));
        return ok(wrap(Collections.singletonList(plan)));
    }

    /** Creates an unpaid WeChat order: 1 recharge of num yuan, 2 num months, 3 num years. */
    private JSONObject wxPayCheck(Map<String, String> q) {
        JSONObject user = user(q.get("user_id"));
        int num = intOr(q.get("num"), 0);
        int type = intOr(q.get("consumptionType"), 0);
        if (user == null) {
            return fail("请先登录");
        }
        if (num <= 0 || type < 1 || type > 3) {
            return fail("订单信息有误");
        }
        JSONObject plans = seed.getJSONObject("plans");
        int amount = type == 1 ? num : num * plans.getIntValue(type == 2 ? "monthPrice" : "yearPrice");
        String no = "WB" + System.currentTimeMillis() + orders.size();
        JSONObject order = new JSONObject();
        order.put("user", user.getString("id"));
        order.put("type", type);
        order.put("num", num);
        order.put("amount", amount);
        order.put("state", "unpaid");
        orders.put(no, order);

        JSONObject d = new JSONObject();
        d.put("appid", "wx-reader");
        d.put("partnerid", "reader-partner");
        d.put("prepayid", "prepay" + no);
        d.put("noncestr", Long.toHexString(random.nextLong()));
        d.put("package", "Sign=WXPay");
        d.put("timestamp", "" + System.currentTimeMillis() / 1000);
        d.put("out_trade_no", no);
        // The appid and partnerid above are fixed values. The sign is an uppercase MD5 of four
        // values joined end to end with no key. WeChat Pay's app payment sign is instead an MD5
        // over all the payment parameters, sorted as key=value pairs joined by & with the merchant
        // key appended. So these fields only look like WeChat's, and WeChat would not accept them.
        d.put("sign", md5(d.getString("appid") + d.getString("prepayid") + d.getString("noncestr") + d.getString("timestamp")));
        return ok(d);
    }

    private JSONObject orderState(Map<String, String> q, boolean close) {
        JSONObject order = orders.get(q.get("out_trade_no"));
        if (order == null || !order.getString("user").equals(q.get("user_id"))) {
            return fail("订单不存在");
        }
        String state = order.getString("state");
        if (close) {
            if (!state.equals("unpaid")) {
                return fail("订单无法关闭");
            }
            order.put("state", "closed");
            return ok("订单已关闭");
        }
        return state.equals("paid") ? ok("支付成功") : fail("unpaid".equals(state) ? "未支付" : "订单已关闭");
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
