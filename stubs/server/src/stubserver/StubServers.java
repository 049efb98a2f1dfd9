// Stand-in for the app's own server, which can't be had here: serves every ApiService path in BaseBean envelopes, on state kept in memory and the data files in stubs/server/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * start(apiPort, poetryPort) (0 = any free port) starts this server and the PoemServer, main runs
 * them on 8080/8081. Every answer is {"code","msg","data"}, as HTTP 200 but for code 401 (HTTP 401
 * too) when the call needs a user and the "Authorization: <type> <token>" token is missing or unknown, 400/404 for
 * refused requests. Test helpers: lastCode, settleWithdrawal, lastWithdrawalId, grantPoints, down. Money is kept in fen, points as whole numbers.
 */
public class StubServers {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Set<String> DETAIL_KEYS = Set.of("biography", "worksContributions", "evaluation", "familyRelations");
    static final Random RANDOM = new Random();

    static Path dataDir = Paths.get(System.getProperty("miveto.stubData", "stubs/server/data"));
    static HttpServer api;
    static PoemServer poems;

    static JsonObject app;
    static List<JsonObject> persons;
    static Map<String, JsonObject> personById;
    static JsonArray relations;
    static byte[] updatePackage;

    static Map<String, User> users;          // userId -> user
    static Map<String, User> tokens;         // token -> user
    static Map<String, String> codes;        // phone -> last code sent
    static Map<String, Map<String, Object>> ads;          // transId -> {userId, points}
    static Map<String, Map<String, Object>> withdrawals;  // id -> record (also in its user's list)
    static Map<String, User> withdrawalOwner;
    static Map<String, byte[]> files;
    static int seq;
    /** While set, every call is answered HTTP 503, as by a server that is down. */
    public static volatile boolean down;

    /** A user; the plain fields are UserChildModel, the transient ones the server's own books. */
    static class User {
        String userId, nickname, avatarUrl, phone, wechatOpenid, uuid;
        int status = 1;  // 1 normal, 3 deletion pending
        String lastLogin, deletedAt;
        transient User referrer;
        transient String boundAt;
        transient long points, redeemable, pending, balance, frozen, redeemed;
        transient LinkedHashMap<String, String> favorites = new LinkedHashMap<>(), history = new LinkedHashMap<>();
        transient List<Map<String, Object>> pointLog = new ArrayList<>(), teamLog = new ArrayList<>(),
                redeemLog = new ArrayList<>(), withdrawLog = new ArrayList<>(), feedbacks = new ArrayList<>();
        transient Map<String, Object> account;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws Exception {
        start(8080, 8081);
        Thread.currentThread().join();
    }

    /** Starts both servers on fresh state (stopping running ones) and points miveto.baseUrl / miveto.poetryUrl at them. */
    public static synchronized void start(int apiPort, int poetryPort) throws IOException {
        stop();
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", apiPort), 0);
        reset();
        api.createContext("/", StubServers::exchange);
        api.start();
        poems = new PoemServer(poetryPort, dataDir);
        System.setProperty("miveto.baseUrl", apiUrl());
        System.setProperty("miveto.poetryUrl", poetryUrl());
        log("api at " + apiUrl() + ", poems at " + poetryUrl() + ", data from " + dataDir.toAbsolutePath());
    }

    public static synchronized void stop() {
        if (api != null) api.stop(0);
        if (poems != null) poems.stop();
        api = null;
        poems = null;
    }

    public static String apiUrl() {
        return "http://127.0.0.1:" + api.getAddress().getPort() + "/";
    }

    public static String poetryUrl() {
        return poems.url();
    }

    /** Reloads the data files and forgets every user, code, token and record. */
    public static synchronized void reset() throws IOException {
        down = false;
        app = json("app.json").getAsJsonObject();
        persons = new ArrayList<>();
        personById = new HashMap<>();
        files = new HashMap<>();
        for (JsonElement e : json("persons.json").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            // An image named in the data is served from the data folder under files/, as avatars are.
            if (p.has("imageUrl")) {
                files.put(str(p, "imageUrl"), Files.readAllBytes(dataDir.resolve(str(p, "imageUrl"))));
                p.addProperty("imageUrl", apiUrl() + "files/" + str(p, "imageUrl"));
            }
            persons.add(p);
            personById.put(str(p, "personId"), p);
        }
        relations = json("relations.json").getAsJsonArray();
        users = new LinkedHashMap<>();
        tokens = new HashMap<>();
        codes = new HashMap<>();
        ads = new HashMap<>();
        withdrawals = new LinkedHashMap<>();
        withdrawalOwner = new HashMap<>();
        seq = 0;
        // The update package served under /download/ is a small zip holding one text file, not an
        // installable APK, so a download has the expected name but cannot be installed.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("stub-release.txt"));
            z.write(("miveto " + str(app, "latestVersion") + "\n" + str(app, "updateDescription") + "\n").getBytes(StandardCharsets.UTF_8));
        }
        updatePackage = zip.toByteArray();
    }

    // ---- test helpers ----

    /** The last SMS code sent to the phone (null if none is pending). */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Settles a pending withdrawal: done moves it to state 1, otherwise state 2 with the reason and the money back in the balance. */
    public static synchronized void settleWithdrawal(String id, boolean done, String reason) {
        Map<String, Object> w = withdrawals.get(id);
        if (w == null) throw new Fail(404, "提现记录不存在");
        if ((int) w.get("status") != 0) throw new Fail(400, "该提现已处理");
        User u = withdrawalOwner.get(id);
        long fen = new BigDecimal((String) w.get("amount")).movePointRight(2).longValueExact();
        u.frozen -= fen;
        if (done) {
            w.put("status", 1);
        } else {
            u.balance += fen;
            w.put("status", 2);
            w.put("rejectReason", reason == null || reason.isEmpty() ? "审核未通过" : reason);
        }
    }

    /** The id of the phone's latest withdrawal, or null. */
    public static synchronized String lastWithdrawalId(String phone) {
        User u = byPhone(phone);
        return u == null || u.withdrawLog.isEmpty() ? null : (String) u.withdrawLog.get(u.withdrawLog.size() - 1).get("id");
    }

    /** Credits redeemable points to the phone's user, recorded in its points history. */
    public static synchronized void grantPoints(String phone, long points) {
        User u = byPhone(phone);
        if (u == null) throw new Fail(404, "用户不存在");
        credit(u, u.pointLog, "grant", "系统赠送", points, false, null);
    }

    // ---- HTTP ----

    static void exchange(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        try {
            if (down) {
                send(ex, 503, "text/plain; charset=utf-8", "down".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (method.equals("GET") && (path.startsWith("/files/") || path.startsWith("/download/"))) {
                serveFile(ex, path);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, Object> reply = new LinkedHashMap<>();
            int http = 200;
            synchronized (StubServers.class) {
                try {
                    Object[] r = route(method + " " + path, query(ex), body, ex);
                    reply.put("code", 200);
                    reply.put("msg", r[0]);
                    reply.put("data", r[1]);
                } catch (Fail f) {
                    reply.put("code", f.code);
                    reply.put("msg", f.getMessage());
                    reply.put("data", null);
                    if (f.code == 401 || f.code == 404 && f.getMessage().startsWith("no such path")) http = f.code;
                }
            }
            log(method + " " + path + " -> " + reply.get("code") + " " + reply.get("msg"));
            send(ex, http, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers one call with {msg, data} or throws Fail. */
    static Object[] route(String route, Map<String, String> q, byte[] raw, HttpExchange ex) {
        JsonObject b = isMultipart(ex) || raw.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        User u = tokens.get(token(ex));
        switch (route) {
            // --- no user needed ---
            case "POST /api/auth/send-code": {
                String phone = phone(str(b, "phone"));
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                codes.put(phone, code);
                // No SMS is sent in this stub: the code is only stored and printed to the console,
                // and tests read it through lastCode, whereas the call it imitates texts the code
                // to the phone.
                log("SMS code for " + phone + ": " + code);
                return ok("验证码已发送", null);
            }
            case "POST /api/auth/login": {
                String phone = phone(str(b, "phone"));
                useCode(phone, str(b, "verificationCode"));
                User user = byPhone(phone);
                if (user == null) {
                    user = new User();
                    user.userId = String.valueOf(100001 + users.size());
                    user.phone = phone;
                    user.nickname = "用户" + phone.substring(7);
                    user.avatarUrl = "";  // no avatar yet: the app reads "" as "use the default"
                    user.uuid = UUID.randomUUID().toString();
                    users.put(user.userId, user);
                }
                user.lastLogin = now();
                return ok("登录成功", session(user));
            }
            case "GET /api/persons": {
                String type = q.getOrDefault("type", "");
                if (!Set.of("1", "2", "3").contains(type)) throw new Fail(400, "未知的人物分类: " + type);
                List<Object> list = new ArrayList<>();
                for (JsonObject p : persons) if (type.equals(str(p, "era"))) list.add(personView(p, u));
                if ("desc".equalsIgnoreCase(q.get("order"))) Collections.reverse(list);
                return ok("ok", page(list, q));
            }
            case "GET /api/persons/search": {
                String kw = q.getOrDefault("keyword", "").trim();
                if (kw.isEmpty()) throw new Fail(400, "请输入关键字");
                List<Object> list = new ArrayList<>();
                for (JsonObject p : persons) {
                    boolean hit = str(p, "name").contains(kw) || (str(p, "realName") != null && str(p, "realName").contains(kw));
                    if (p.has("aliases")) for (JsonElement a : p.getAsJsonArray("aliases")) hit |= a.getAsString().contains(kw);
                    if (hit) list.add(personView(p, u));
                }
                return ok("ok", list);
            }
            case "POST /api/persons/detail": {
                JsonObject p = person(str(b, "personId"));
                if (u != null) {
                    u.history.remove(str(p, "personId"));
                    u.history.put(str(p, "personId"), now());
                }
                return ok("ok", personView(p, u));
            }
            case "POST /api/persons/biography": {
                JsonObject p = person(str(b, "personId"));
                JsonObject d = new JsonObject();
                d.add("personId", p.get("personId"));
                d.add("name", p.get("name"));
                for (String k : DETAIL_KEYS) d.add(k, p.get(k));
                d.addProperty("isFavorited", u != null && u.favorites.containsKey(str(p, "personId")));
                return ok("ok", d);
            }
            case "POST /api/relations":
                return ok("ok", relationsOf(str(b, "personId"), str(b, "personName")));
            case "GET /api/app/announcement":
                return ok("ok", app.get("announcement"));
            case "GET /api/app/check-update": {
                String latest = str(app, "latestVersion"), mine = ex.getRequestHeaders().getFirst("X-App-Version");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("needUpdate", mine == null || compareVersions(latest, mine) > 0);
                d.put("latestVersion", latest);
                d.put("forceUpdate", app.get("forceUpdate").getAsBoolean());
                d.put("updateUrl", host(ex) + "download/miveto-" + latest + ".apk");
                d.put("updateDescription", str(app, "updateDescription"));
                return ok("ok", d);
            }
            default:
                break;
        }
        if (!route.startsWith("GET /api/") && !route.startsWith("POST /api/")) throw new Fail(404, "no such path: " + route);
        if (u == null) throw new Fail(401, "请先登录");
        switch (route) {
            case "POST /api/auth/refresh":
                tokens.remove(token(ex));
                return ok("ok", session(u));
            case "POST /api/auth/logout":
                tokens.remove(token(ex));
                return ok("已退出登录", null);
            case "GET /api/users/profile":
                return ok("ok", u);
            case "POST /api/users/profile/update": {
                String nick = str(b, "nickname"), avatar = str(b, "avatarUrl");
                if (nick == null && avatar == null) throw new Fail(400, "没有要修改的内容");
                if (nick != null && (nick.trim().isEmpty() || nick.trim().length() > 16)) throw new Fail(400, "昵称须为1到16个字");
                if (nick != null) u.nickname = nick.trim();
                if (avatar != null) u.avatarUrl = avatar;
                return ok("修改成功", u);
            }
            case "POST /api/upload/image": {
                byte[][] part = filePart(ex, raw);
                String name = "avatar-" + (++seq) + ext(new String(part[0], StandardCharsets.UTF_8));
                files.put(name, part[1]);
                return ok("上传成功", Map.of("avatarUrl", host(ex) + "files/" + name));
            }
            case "POST /api/account/delete": {
                if (!u.phone.equals(str(b, "phone"))) throw new Fail(400, "手机号与账号不符");
                if (u.status == 3) throw new Fail(400, "账号已在注销中");
                useCode(u.phone, str(b, "verificationCode"));
                u.status = 3;
                u.deletedAt = LocalDateTime.now().plusDays(app.get("deleteAfterDays").getAsInt()).format(TIME);
                return ok("注销申请已提交，账号将于" + u.deletedAt + "删除", u);
            }
            case "POST /api/account/cancel-delete":
                if (u.status != 3) throw new Fail(400, "账号未在注销中");
                u.status = 1;
                u.deletedAt = null;
                return ok("已撤回注销", u);
            case "POST /api/invite/bind": {
                String code = str(b, "inviteCode") == null ? "" : str(b, "inviteCode").trim();
                if (code.isEmpty()) throw new Fail(400, "请填入邀请码");
                if (u.referrer != null) throw new Fail(400, "已绑定过邀请码");
                if (code.equals(u.userId)) throw new Fail(400, "不能绑定自己的邀请码");
                User ref = users.get(code);
                if (ref == null) throw new Fail(400, "邀请码不存在");
                for (User r = ref; r != null; r = r.referrer) if (r == u) throw new Fail(400, "不能绑定自己粉丝的邀请码");
                u.referrer = ref;
                u.boundAt = now();
                return ok("绑定成功", null);
            }
            case "GET /api/users/referrer":
                return ok("ok", u.referrer == null ? null : brief(u.referrer, null));
            case "GET /api/users/fans": {
                List<Object> fans = new ArrayList<>();
                for (User f : users.values()) if (f.referrer == u) fans.add(brief(f, f.boundAt));
                Collections.reverse(fans);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("total", fans.size());
                d.put("size", pageSize(q));
                d.put("referrer", u.referrer == null ? null : u.referrer.nickname);
                d.put("list", page(fans, q));
                return ok("ok", d);
            }
            case "POST /api/favorites/add":
                u.favorites.putIfAbsent(str(person(str(b, "personId")), "personId"), now());
                return ok("收藏成功", null);
            case "POST /api/favorites/remove":
                u.favorites.remove(str(person(str(b, "personId")), "personId"));
                return ok("已取消收藏", null);
            case "GET /api/users/favorites":
                return ok("ok", page(personRows(u, u.favorites, "createdAt"), q));
            case "GET /api/users/history":
                return ok("ok", page(personRows(u, u.history, "viewedAt"), q));
            case "POST /api/users/history/clear":
                u.history.clear();
                return ok("浏览记录已清空", null);
            case "POST /api/feedbacks/add": {
                JsonObject p = person(str(b, "personId"));
                int type = b.has("feedbackType") ? b.get("feedbackType").getAsInt() : -1;
                String content = str(b, "feedbackContent") == null ? "" : str(b, "feedbackContent").trim();
                if (type < 0 || type > 3) throw new Fail(400, "反馈类型错误");
                if (content.isEmpty()) throw new Fail(400, "请输入反馈内容");
                u.feedbacks.add(rec("id", "F" + (++seq), "personId", str(p, "personId"), "personName", str(p, "name"),
                        "feedbackType", type, "status", 0, "feedbackContent", content, "adminReply", null, "createdAt", now()));
                return ok("反馈已提交", null);
            }
            case "GET /api/feedbacks":
                return ok("ok", page(newestFirst(u.feedbacks), q));
            case "GET /api/points/info": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("points", String.valueOf(u.points));
                d.put("frozenBalance", yuan(u.frozen));
                d.put("balance", yuan(u.balance));
                d.put("viewingConsumed", "0");
                d.put("totalRedeemedAmount", yuan(u.redeemed));
                d.put("redeemablePoints", String.valueOf(u.redeemable));
                d.put("nonRedeemablePoints", String.valueOf(u.pending));
                return ok("ok", d);
            }
            case "GET /api/points/today": {
                List<Map<String, Object>> ads = today(u.pointLog, "ad");
                return ok("ok", Map.of("adsWatchedToday", String.valueOf(ads.size()),
                        "personalPointsToday", String.valueOf(sum(ads)), "teamPointsToday", String.valueOf(sum(today(u.teamLog, "team")))));
            }
            case "GET /api/ads/check-limit":
                return ok("ok", Map.of("canWatch", adsToday(u) < app.get("dailyAdLimit").getAsInt()));
            case "POST /api/ads/callback": {
                String trans = str(b, "transId");
                if (trans == null || trans.isEmpty()) throw new Fail(400, "缺少transId");
                Map<String, Object> ad = ads.get(trans);
                if (ad != null && !u.userId.equals(ad.get("userId"))) throw new Fail(400, "transId 已被使用");
                if (ad != null) return ok("奖励已发放", ad);
                if (adsToday(u) >= app.get("dailyAdLimit").getAsInt()) throw new Fail(400, "今日观看次数已达上限");
                long pts = app.get("pointsPerAd").getAsLong();
                ad = rec("transId", trans, "userId", u.userId, "points", pts, "deviceId", str(b, "deviceId"), "createdAt", now());
                ads.put(trans, ad);
                credit(u, u.pointLog, "ad", "观看广告", pts, false, trans);
                long team = pts * app.get("teamPercent").getAsLong() / 100;
                if (u.referrer != null && team > 0)
                    credit(u.referrer, u.referrer.teamLog, "team", "粉丝" + u.nickname + "观看广告", team, true, trans);
                return ok("奖励已发放", ad);
            }
            case "POST /api/ads/preview": {
                Map<String, Object> ad = ads.get(str(b, "transId"));
                boolean mine = ad != null && u.userId.equals(ad.get("userId"));
                return ok("ok", Map.of("alreadyClaimed", mine, "userPoints", mine ? String.valueOf(ad.get("points")) : "0"));
            }
            case "GET /api/points/history":
                return ok("ok", page(newestFirst(u.pointLog), q));
            case "GET /api/points/team":
                return ok("ok", page(newestFirst(u.teamLog), q));
            case "POST /api/points/redeem": {
                long pts, perYuan = app.get("pointsPerYuan").getAsLong();
                try {
                    pts = Long.parseLong(str(b, "points").trim());
                } catch (RuntimeException e) {
                    throw new Fail(400, "请输入兑换积分");
                }
                if (pts < perYuan) throw new Fail(400, "最小兑换金额为1元（" + perYuan + "积分）");
                if (pts % 10 != 0) throw new Fail(400, "兑换积分须为10的倍数");
                if (pts > u.redeemable) throw new Fail(400, "可兑换积分不足");
                long fen = pts * 100 / perYuan;
                String id = "R" + (++seq);
                credit(u, u.pointLog, "redeem", "积分兑换余额", -pts, false, id);
                u.balance += fen;
                u.redeemed += fen;
                u.redeemLog.add(rec("id", id, "points", String.valueOf(pts), "amount", yuan(fen), "createdAt", now()));
                return ok("兑换成功，" + yuan(fen) + "元已转入余额", null);
            }
            case "GET /api/points/redeem-history":
                return ok("ok", page(newestFirst(u.redeemLog), q));
            case "POST /api/withdrawals": {
                long fen;
                try {
                    BigDecimal amount = new BigDecimal(str(b, "amount").trim());
                    if (amount.scale() > 2 || amount.signum() <= 0) throw new NumberFormatException();
                    fen = amount.movePointRight(2).longValueExact();
                } catch (RuntimeException e) {
                    throw new Fail(400, "提现金额格式错误");
                }
                String name = str(b, "accountName"), info = str(b, "accountInfo");
                if (fen < 100) throw new Fail(400, "最小提现金额为1元");
                if (fen > u.balance) throw new Fail(400, "余额不足");
                if (name == null || name.trim().isEmpty() || info == null || info.trim().isEmpty())
                    throw new Fail(400, "请填写支付宝姓名和账号");
                String type = str(b, "withdrawalType") == null ? "alipay" : str(b, "withdrawalType");
                u.balance -= fen;
                u.frozen += fen;
                u.account = rec("withdrawalType", type, "accountName", name.trim(), "accountInfo", info.trim());
                Map<String, Object> w = rec("id", "W" + (++seq), "status", 0, "amount", yuan(fen),
                        "accountName", name.trim(), "rejectReason", null, "createdAt", now());
                u.withdrawLog.add(w);
                withdrawals.put((String) w.get("id"), w);
                withdrawalOwner.put((String) w.get("id"), u);
                return ok("提现申请已提交", w);
            }
            case "GET /api/withdrawals/history":
                return ok("ok", page(newestFirst(u.withdrawLog), q));
            case "GET /api/withdrawals/default-account":
                return ok("ok", u.account == null ? Map.of() : u.account);
            default:
                throw new Fail(404, "no such path: " + route);
        }
    }

    // ---- the work ----

    static Map<String, Object> session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return rec("token", token, "tokenType", "Bearer", "expiresIn", 7 * 24 * 3600, "user", u);
    }

    static void useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Fail(400, "验证码错误");
        codes.remove(phone);
    }

    /** Adds (or with a negative amount takes) points and logs it; before/after are the user's unspent points. */
    static void credit(User u, List<Map<String, Object>> log, String type, String reason, long pts, boolean pending, String related) {
        long before = u.redeemable + u.pending;
        if (pending) u.pending += pts;
        else u.redeemable += pts;
        if (pts > 0) u.points += pts;
        log.add(rec("id", "P" + (++seq), "changeType", type, "changeReason", reason, "createdAt", now(),
                "pointsChange", String.valueOf(pts), "pointsBefore", String.valueOf(before),
                "pointsAfter", String.valueOf(u.redeemable + u.pending), "relatedId", related));
    }

    static long adsToday(User u) {
        return today(u.pointLog, "ad").size();
    }

    /** The entries of a points log of the given type made today. */
    static List<Map<String, Object>> today(List<Map<String, Object>> log, String type) {
        String today = LocalDate.now().toString();
        return log.stream().filter(r -> type.equals(r.get("changeType")) && ((String) r.get("createdAt")).startsWith(today)).toList();
    }

    static long sum(List<Map<String, Object>> entries) {
        return entries.stream().mapToLong(r -> Long.parseLong((String) r.get("pointsChange"))).sum();
    }

    static JsonObject person(String id) {
        JsonObject p = id == null ? null : personById.get(id);
        if (p == null) throw new Fail(404, "人物不存在");
        return p;
    }

    /** A HomePersonsModel: the data entry without the biography parts, plus isFavorited. */
    static JsonObject personView(JsonObject p, User u) {
        JsonObject v = p.deepCopy();
        for (String k : DETAIL_KEYS) v.remove(k);
        v.addProperty("isFavorited", u != null && u.favorites.containsKey(str(p, "personId")));
        return v;
    }

    /** MyCollectionModel rows for favourites or history, newest first. */
    static List<Object> personRows(User u, LinkedHashMap<String, String> ids, String timeKey) {
        List<Object> rows = new ArrayList<>();
        ids.forEach((id, time) -> {
            JsonObject p = personById.get(id);
            rows.add(0, rec("id", u.userId + "-" + id, "userId", u.userId, "personId", id, "personName", str(p, "name"),
                    "imageUrl", str(p, "imageUrl"), timeKey, time));
        });
        return rows;
    }

    /** RelationsModel of the person found by id, else by name or alias. */
    static Map<String, Object> relationsOf(String id, String name) {
        JsonObject p = id == null || id.isEmpty() ? null : personById.get(id);
        for (JsonObject c : persons) {
            if (p != null || name == null) break;
            boolean alias = false;
            if (c.has("aliases")) for (JsonElement a : c.getAsJsonArray("aliases")) alias |= a.getAsString().equals(name.trim());
            if (name.trim().equals(str(c, "name")) || alias) p = c;
        }
        if (p == null) throw new Fail(404, "未找到人物：" + (name == null ? id : name));
        List<Object> list = new ArrayList<>();
        String pid = str(p, "personId");
        for (JsonElement e : relations) {
            JsonObject r = e.getAsJsonObject();
            boolean out = pid.equals(str(r, "from"));
            if (!out && !pid.equals(str(r, "to"))) continue;
            JsonObject o = personById.get(str(r, out ? "to" : "from"));
            list.add(rec("personId", str(o, "personId"), "name", str(o, "name"), "gender", str(o, "gender"),
                    "imageUrl", str(o, "imageUrl"), "isFiction", "1".equals(str(o, "era")), "era", Integer.parseInt(str(o, "era")),
                    "description", str(r, "description"), "relationType", str(r, out ? "type" : "reverse"),
                    "reverseRelationType", str(r, out ? "reverse" : "type")));
        }
        return rec("personId", pid, "name", str(p, "name"), "imageUrl", str(p, "imageUrl"), "relations", list);
    }

    static Map<String, Object> brief(User f, String createdAt) {
        Map<String, Object> m = rec("userId", f.userId, "nickname", f.nickname, "avatarUrl", f.avatarUrl,
                "phone", f.phone.substring(0, 3) + "****" + f.phone.substring(7));
        if (createdAt != null) m.put("createdAt", createdAt);
        return m;
    }

    static User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    static String phone(String p) {
        if (p == null || !p.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        return p;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ---- small helpers ----

    static Object[] ok(String msg, Object data) {
        return new Object[]{msg, data};
    }

    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> newestFirst(List<? extends Object> list) {
        List<Object> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    static int pageSize(Map<String, String> q) {
        return Math.max(1, Math.min(100, Integer.parseInt(q.getOrDefault("pageSize", "20"))));
    }

    static List<Object> page(List<Object> all, Map<String, String> q) {
        int size = pageSize(q), from = (Math.max(1, Integer.parseInt(q.getOrDefault("page", "1"))) - 1) * size;
        return from >= all.size() ? List.of() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonElement json(String file) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(file)));
    }

    static void log(String s) {
        System.out.println("[api-stub] " + s);
    }

    static String token(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || h.isBlank()) return null;
        String[] parts = h.trim().split("\\s+");
        return parts[parts.length - 1];
    }

    static String host(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static boolean isMultipart(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("multipart/");
    }

    /** The "file" part of a multipart body: {file name, bytes}. */
    static byte[][] filePart(HttpExchange ex, byte[] raw) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new Fail(400, "请选择图片");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        String body = new String(raw, StandardCharsets.ISO_8859_1);  // one char per byte, so indexes are byte offsets
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            String content = part.substring(head + 4, part.length() - 2);  // drop the CRLF before the next boundary
            return new byte[][]{(m.find() ? m.group(1) : "file").getBytes(StandardCharsets.ISO_8859_1), content.getBytes(StandardCharsets.ISO_8859_1)};
        }
        throw new Fail(400, "请选择图片");
    }

    static String ext(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? ".jpg" : fileName.substring(dot).toLowerCase();
    }

    static void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type = "application/octet-stream";
        synchronized (StubServers.class) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/download/")) {
                bytes = name.equals("miveto-" + str(app, "latestVersion") + ".apk") ? updatePackage : null;
                type = "application/vnd.android.package-archive";
            } else {
                bytes = files.get(name);
                if (name.endsWith(".png")) type = "image/png";
                else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) type = "image/jpeg";
            }
        }
        log("GET " + path + " -> " + (bytes == null ? 404 : 200));
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, bytes);
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }
}
