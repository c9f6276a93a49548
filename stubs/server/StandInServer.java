// Stand-in for the app's server (outside code that can't be had): a small working replacement on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.selvelio.dzkxt.lg.utils.ConVers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Keeps its state in memory, seeded from data.json beside it, and answers each URL the app posts to
 * by doing the work. Parameters arrive DES-encrypted (EnDEcryPtionUtil); it decrypts them first.
 * Replies are JSON: "state" "0" for success with text in "message"; "1" asks for a new login.
 * Plain files in the folder files/ beside it are served at their own path.
 */
public class StandInServer {

    /** One member of the company, as data.json holds it. */
    public static class Member {
        public String memberNum, memberName, memberPhone, password, payPassword, cardNo, uuid;
        public String isIdCardVerify, isAuthorization, mealcard_authorization, is_bank_card, auditStatus;
        public String imei;
        public boolean partyMember;
    }

    /** What data.json holds. */
    public static class Data {
        public List<Member> members = new ArrayList<>();
        public Map<String, Object> edition = new LinkedHashMap<>();
        public String attendanceFlag = "1";
    }

    /** A request's path, its (decrypted) form parameters, and the names under which its uploaded files were stored. */
    public static class Req {
        public String path;
        public Map<String, String> params = new LinkedHashMap<>();
        public Map<String, List<String>> files = new LinkedHashMap<>();

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Function<Req, Map<String, Object>>> routes = new HashMap<>();
    private final Map<String, Function<Req, String>> pages = new HashMap<>();
    private final Random random = new Random();
    public final Data data;
    /** The last SMS code sent to each phone: what a phone would show. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Phones whose last code was checked right, for the calls that follow the check. */
    private final Map<String, Boolean> verifiedPhones = new HashMap<>();
    /** Uploaded files by stored name, served again under /upload/. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    private StandInServer(Data data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        routes();
        areas();
        http.start();
    }

    /** Starts a server seeded from data.json on a free port and points the app's ConVers at it. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(seed("data.json", Data.class));
        ConVers.setBaseUrl(server.url());
        return server;
    }

    /** A file of the stand-in's folder (stubs/server, or the folder the property standin.dir names). */
    private static File file(String name) {
        return new File(System.getProperty("standin.dir", "stubs/server"), name);
    }

    /** Reads a seed file of the stand-in's folder. */
    public static <T> T seed(String name, Class<T> type) {
        File file = file(name);
        try {
            return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new IllegalStateException("no seed file " + file, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Answers the given path with an HTML page that the handler writes (for the app's web views); null is 404. */
    public void page(String path, Function<Req, String> handler) {
        pages.put(path, handler);
    }

    /** Answers the given path (the URL less the server address) with the handler: one handler a path. */
    public void route(String path, Function<Req, Map<String, Object>> handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    /** The member with this member (job) number. */
    public Member byNum(String num) {
        for (Member m : data.members) {
            if (m.memberNum.equals(num)) {
                return m;
            }
        }
        return null;
    }

    public Member member(String phone) {
        for (Member m : data.members) {
            if (m.memberPhone.equals(phone)) {
                return m;
            }
        }
        return null;
    }

    private void routes() {
        routes.put(ConVers.login, this::login);
        routes.put("/MobileAttendance/getIfEnableAttendanceFlag", r -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", 0);
            reply.put("data", map("flag", data.attendanceFlag));
            return reply;
        });
        routes.put(ConVers.getCodeNew, r -> {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(r.get("memberPhone"), code);
            verifiedPhones.remove(r.get("memberPhone"));
            return ok("验证码已发送");
        });
        routes.put(ConVers.getBooleanCode, r -> {
            if (!checkCode(r)) {
                return fail("2", "验证码错误");
            }
            verifiedPhones.put(r.get("memberPhone"), true);
            Member m = member(r.get("memberPhone"));
            if (m != null && !r.get("payPassword").isEmpty()) {
                // the last step of real-name certification: the member is certified with this pay password
                m.isIdCardVerify = "Y";
                m.payPassword = r.get("payPassword");
            }
            return ok("验证成功");
        });
        routes.put(ConVers.register, r -> {
            if (!checkCode(r)) {
                return fail("2", "验证码错误");
            }
            if (member(r.get("memberPhone")) != null) {
                return fail("2", "该手机号已注册");
            }
            Member m = new Member();
            m.memberPhone = r.get("memberPhone");
            m.password = r.get("memberPass");
            m.memberNum = String.valueOf(10000 + data.members.size() + 1);
            m.memberName = m.memberPhone;
            m.cardNo = "C" + m.memberNum;
            m.imei = r.get("memberImei");
            m.isIdCardVerify = m.isAuthorization = m.mealcard_authorization = m.is_bank_card = "N";
            m.auditStatus = "0";
            data.members.add(m);
            return ok("注册成功");
        });
        routes.put(ConVers.loginByMsg, r -> {
            Map<String, Object> reply = setPassword(r, r.get("memberPass"), true);
            if ("0".equals(reply.get("state"))) {
                member(r.get("memberPhone")).imei = r.get("memberImei");
            }
            return reply;
        });
        routes.put(ConVers.updateLoginPass, r -> r.params.containsKey("oldPassWord")
                ? changePassword(r, true) : setPassword(r, r.get("memberPass"), true));
        routes.put(ConVers.updatePayPass, r -> changePassword(r, false));
        routes.put(ConVers.updatePassForget, r -> {
            if (verifiedPhones.remove(r.get("memberPhone")) == null) {
                return fail("2", "请先验证手机号");
            }
            Member m = member(r.get("memberPhone"));
            if (m == null) {
                return fail("2", "账号不存在");
            }
            m.password = r.get("newPassWord");
            return ok("密码修改成功");
        });
        routes.put(ConVers.vertifyPayPassCode, r -> setPassword(r, r.get("memberPass"), false));
        routes.put(ConVers.changePhoneNumber, r -> {
            Member m = member(r.get("memberPhone"));
            if (m == null || !m.uuid.equals(r.get("uuid"))) {
                return fail("1", "登录已失效，请重新登录");
            }
            if (!m.password.equals(r.get("Password"))) {
                return fail("2", "密码错误");
            }
            if (member(r.get("newMemberPhone")) != null) {
                return fail("2", "该手机号已注册");
            }
            m.memberPhone = r.get("newMemberPhone");
            return ok("手机号修改成功");
        });
        routes.put(ConVers.UpdateVersion, r -> {
            return ok("", map("edition", data.edition));
        });
    }

    private void areas() {
        HomeRoutes.register(this);
        MealRoutes.register(this);
        AttendanceRoutes.register(this);
        MineRoutes.register(this);
        FriendsRoutes.register(this);
        PartyRoutes.register(this);
        OrgLifeRoutes.register(this);
        CentreRoutes.register(this);
    }

    private Map<String, Object> login(Req r) {
        Member m = member(r.get("memberPhone"));
        if (m == null) {
            return fail("2", "账号不存在");
        }
        if (!m.password.equals(r.get("Password"))) {
            return fail("2", "密码错误");
        }
        if (m.imei != null && !m.imei.isEmpty() && !m.imei.equals(r.get("memberImei"))) {
            return fail("2", "用户的设备号错误");
        }
        m.uuid = UUID.randomUUID().toString();
        m.imei = r.get("memberImei");
        Map<String, Object> listMap = new LinkedHashMap<>();
        listMap.put("memberName", m.memberName);
        listMap.put("memberPhone", m.memberPhone);
        listMap.put("isIdCardVerify", m.isIdCardVerify);
        listMap.put("isAuthorization", m.isAuthorization);
        listMap.put("mealcard_authorization", m.mealcard_authorization);
        listMap.put("is_bank_card", m.is_bank_card);
        listMap.put("auditStatus", m.auditStatus);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("memberNum", m.memberNum);
        d.put("cardNo", m.cardNo);
        d.put("uuid", m.uuid);
        d.put("isSetPayPassword", m.payPassword == null ? "N" : "Y");
        d.put("pictureUrl", "");
        d.put("token", m.uuid);
        d.put("listMap", listMap);
        return ok("登录成功", d);
    }

    /** The SMS code checks and password changes: a login password (or a new account's) or the pay password. */
    private Map<String, Object> setPassword(Req r, String password, boolean login) {
        if (!checkCode(r)) {
            return fail("2", "验证码错误");
        }
        Member m = member(r.get("memberPhone"));
        if (m == null) {
            return fail("2", "账号不存在");
        }
        if (login) {
            m.password = password;
        } else {
            m.payPassword = password;
        }
        return ok("设置成功");
    }

    /** A password change that gives the old password (a logged-in member's). */
    private Map<String, Object> changePassword(Req r, boolean login) {
        Member m = member(r.get("memberPhone"));
        if (m == null || !r.get("uuid").equals(m.uuid)) {
            return fail("1", "登录已失效，请重新登录");
        }
        if (!r.get("oldPassWord").equals(login ? m.password : m.payPassword)) {
            return fail("2", "原密码错误");
        }
        if (login) {
            m.password = r.get("newPassWord");
        } else {
            m.payPassword = r.get("newPassWord");
        }
        return ok("修改成功");
    }

    private boolean checkCode(Req r) {
        String sent = smsCodes.get(r.get("memberPhone"));
        return sent != null && sent.equals(r.get("code"));
    }

    /** Checks a wallet call's SignUtils sign: MD5 of the sorted key=value& pairs (sign left out), then key=ConVers.publicKey. */
    public static boolean signed(Req r) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(r.params).entrySet()) {
            if (!"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(ConVers.publicKey);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().equals(r.get("sign"));
        } catch (Exception e) {
            return false;
        }
    }

    public static Map<String, Object> ok(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("state", "0");
        reply.put("message", message);
        return reply;
    }

    /** A success reply with its data. */
    public static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> reply = ok(message);
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> fail(String state, String message) {
        Map<String, Object> reply = ok(message);
        reply.put("state", state);
        return reply;
    }

    /** The route of a URL constant that holds the whole address: what follows the server's address. */
    public static String path(String url) {
        return url.substring(ConVers.baseHttp.length());
    }

    /** A page of the app's web views: one item's title, time and text. */
    public static String article(String title, String time, String text) {
        return "<html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + time + "</p><p>" + text + "</p></body></html>";
    }

    /** The time now, as the replies give times ("yyyy-MM-dd HH:mm:ss"). */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.path = exchange.getRequestURI().getPath();
        byte[] raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            readMultipart(req, raw, type.substring(type.indexOf("boundary=") + 9));
        } else {
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(raw, StandardCharsets.UTF_8) + (query == null ? "" : "&" + query);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    req.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            decrypt(URLDecoder.decode(pair.substring(eq + 1), "UTF-8")));
                }
            }
        }
        Function<Req, Map<String, Object>> route = routes.get(req.path);
        byte[] reply;
        int status = 200;
        byte[] upload = req.path.startsWith("/upload/") ? uploads.get(req.path.substring(8)) : null;
        File file = file("files" + req.path);
        if (upload == null && route == null && file.isFile()) {
            upload = Files.readAllBytes(file.toPath());
            String fileType = URLConnection.guessContentTypeFromName(file.getName());
            exchange.getResponseHeaders().set("Content-Type", fileType == null ? "application/octet-stream" : fileType);
        }
        if (upload != null) {
            exchange.sendResponseHeaders(200, upload.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(upload);
            }
            return;
        }
        Function<Req, String> page = pages.get(req.path);
        String html = null;
        if (page != null) {
            synchronized (this) {
                html = page.apply(req);
            }
        }
        if (html != null) {
            reply = html.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
            return;
        }
        if (route == null) {
            status = 404;
            reply = "<html>404</html>".getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, Object> answer;
            synchronized (this) {
                answer = route.apply(req);
            }
            reply = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** Undoes EnDEcryPtionUtil: Base64 of DES/ECB/PKCS5 with ConVers.desKey. A value that isn't one stays as it is. */
    static String decrypt(String value) {
        if (!value.matches("[A-Za-z0-9+/=\\s]+")) {
            return value;
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(ConVers.desKey.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    /** Form fields become parameters (decrypted); each file part is stored in uploads under a new name. */
    private void readMultipart(Req req, byte[] raw, String boundary) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName == null) {
                req.params.put(name, decrypt(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            } else {
                String stored = uploads.size() + 1 + "_" + fileName;
                uploads.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(stored);
            }
        }
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        return at < 0 ? null : headers.substring(at + key.length() + 3, headers.indexOf('"', at + key.length() + 3));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
