// Part of the server stand-in (see StandInServer): the calls of one area of the app.
package server;

import com.selvelio.dzkxt.lg.utils.ConVers;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The party-building centre's calls: each member's profile and avatar, application to join and its stages, thought
 * reports, points record and the meetings and activities joined. State is kept per member number, seeded
 * from centre.json. Other areas reach the points record and the joined notices of a server through points(...) and
 * joined(...); the notices themselves are PartyRoutes'.
 */
public class CentreRoutes {

    /** What centre.json holds: per member number unless said otherwise; notices by their id. */
    static class Seed {
        Map<String, Map<String, Object>> profiles = new LinkedHashMap<>();
        List<Map<String, Object>> branches = new ArrayList<>();
        Map<String, List<Map<String, Object>>> points = new LinkedHashMap<>();
        Map<String, List<Map<String, Object>>> reports = new LinkedHashMap<>();
        Map<String, List<String>> joined = new LinkedHashMap<>();
        /** Files served under /upload/ (the minutes), by stored name. */
        Map<String, String> files = new LinkedHashMap<>();
    }

    private static final int PAGE = 10;
    private static final Map<StandInServer, CentreRoutes> BY_SERVER = new WeakHashMap<>();

    private final StandInServer server;
    private final Seed seed = StandInServer.seed("centre.json", Seed.class);
    /** Applications and stage materials handed in, per member number, oldest first. */
    private final Map<String, List<Map<String, Object>>> applications = new LinkedHashMap<>();

    private CentreRoutes(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer server) {
        CentreRoutes c = new CentreRoutes(server);
        synchronized (BY_SERVER) {
            BY_SERVER.put(server, c);
        }
        for (Map.Entry<String, String> f : c.seed.files.entrySet()) {
            server.uploads.put(f.getKey(), f.getValue().getBytes(StandardCharsets.UTF_8));
        }
        server.route(StandInServer.path(ConVers.getPersonDetails), c::personDetails);
        server.route(ConVers.uploadHeadPicture, c::uploadHeadPicture);
        server.route(StandInServer.path(ConVers.getBranchInfo),
                r -> StandInServer.ok("", StandInServer.map("pbMSGList", c.seed.branches)));
        server.route(StandInServer.path(ConVers.joinApply), c::joinApply);
        server.route(StandInServer.path(ConVers.continueApply), c::continueApply);
        server.route(StandInServer.path(ConVers.commitReport), c::commitReport);
        server.route(StandInServer.path(ConVers.getMyReportList), c::reportList);
        server.route(StandInServer.path(ConVers.getMyIntegralCount), c::integralCount);
        server.route(StandInServer.path(ConVers.getMyIntegralRecord), c::integralRecord);
        server.route(StandInServer.path(ConVers.getMyJoinNotifyList), c::joinNotifyList);
    }

    private static CentreRoutes of(StandInServer s) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(s);
        }
    }

    /**
     * The member's points record, oldest first; an entry is a map of pointType ("0" reading … "6" quiz), createDate
     * and pointNum, all strings. Another area adds points with points(server, memberNum).add(entry(...)).
     */
    public static List<Map<String, Object>> points(StandInServer s, String memberNum) {
        return of(s).seed.points.computeIfAbsent(memberNum, k -> new ArrayList<>());
    }

    /** A points entry of the given type and number, dated now. */
    public static Map<String, Object> entry(String pointType, int pointNum) {
        return StandInServer.map("pointType", pointType, "createDate", now(), "pointNum", String.valueOf(pointNum));
    }

    /** The ids of the notices (meetings, activities) the member agreed to or signed up for. */
    public static List<String> joined(StandInServer s, String memberNum) {
        return of(s).seed.joined.computeIfAbsent(memberNum, k -> new ArrayList<>());
    }

    /** The member's profile (memberInfo and the parent organisations' names), made on first use. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> profile(StandInServer s, String memberNum) {
        StandInServer.Member m = s.byNum(memberNum);
        Map<String, Object> p = of(s).seed.profiles.computeIfAbsent(memberNum, k -> new LinkedHashMap<>());
        Map<String, Object> info = (Map<String, Object>) p.computeIfAbsent("memberInfo", k -> new LinkedHashMap<>());
        for (String key : new String[]{"parentName3", "parentName2", "parentName"}) {
            p.putIfAbsent(key, "");
        }
        info.putIfAbsent("id", memberNum);
        info.putIfAbsent("isCommunist", m.partyMember ? "1" : "0");
        info.putIfAbsent("applyState", m.partyMember ? "6" : "10");
        for (String key : new String[]{"sex", "birthDate", "joinTime", "remarks", "reserve2", "reserve3", "honor",
                "rank", "picture"}) {
            info.putIfAbsent(key, "");
        }
        info.put("name", m.memberName);
        info.put("phoneNum", m.memberPhone);
        return p;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> info(Map<String, Object> profile) {
        return (Map<String, Object>) profile.get("memberInfo");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** One page (0-based) of the list under the given name, or the end-of-list failure when the page is empty. */
    private static Map<String, Object> page(List<?> all, String pageNum, String name, String endMessage) {
        int from = PAGE * Math.max(0, parse(pageNum));
        if (from >= all.size()) {
            return StandInServer.fail("2", endMessage);
        }
        return StandInServer.ok("", StandInServer.map(name,
                new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)))));
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** The stored files of a part as relative paths ("upload/<name>") joined by the separator. */
    private static String paths(StandInServer.Req r, String part, String separator) {
        List<String> out = new ArrayList<>();
        for (String name : r.files.getOrDefault(part, new ArrayList<>())) {
            out.add("upload/" + name);
        }
        return String.join(separator, out);
    }

    private Map<String, Object> personDetails(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        return StandInServer.ok("", profile(server, m.memberNum));
    }

    private Map<String, Object> uploadHeadPicture(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("userId"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        if (!r.files.containsKey("picture")) {
            return StandInServer.fail("2", "请选择头像");
        }
        String picture = paths(r, "picture", "");
        info(profile(server, m.memberNum)).put("picture", picture);
        return StandInServer.ok("头像修改成功", StandInServer.map("PictureUrl", picture));
    }

    /** An application: from nothing ("10") or after a rejected one ("7"), into review ("0"). */
    private Map<String, Object> joinApply(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("phoneNum"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        Map<String, Object> profile = profile(server, m.memberNum);
        Map<String, Object> info = info(profile);
        if (!"10".equals(info.get("applyState")) && !"7".equals(info.get("applyState"))) {
            return StandInServer.fail("2", "已提交入党申请，请勿重复提交");
        }
        Map<String, Object> branch = null;
        for (Map<String, Object> b : seed.branches) {
            if (b.get("id").equals(r.get("parentIds"))) {
                branch = b;
            }
        }
        if (branch == null) {
            return StandInServer.fail("2", "请选择党支部");
        }
        if (!r.files.containsKey("applyPictures")) {
            return StandInServer.fail("2", "请上传入党申请书");
        }
        Map<String, Object> application = new LinkedHashMap<>(r.params);
        application.put("applyPictures", paths(r, "applyPictures", ","));
        applications.computeIfAbsent(m.memberNum, k -> new ArrayList<>()).add(application);
        info.put("sex", r.get("sex"));
        info.put("birthDate", r.get("birthDate"));
        info.put("reserve2", r.get("workTime"));
        info.put("reserve3", r.get("jobName"));
        info.put("rank", r.get("workGrade"));
        profile.put("parentName", branch.get("name"));
        info.put("applyState", "0");
        return StandInServer.ok("入党申请已提交，请等待审核");
    }

    /** A stage's material: type "2" (pre-member) when "2"/"8" invite it, type "3" (member) when "4"/"9" do. */
    private Map<String, Object> continueApply(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        Map<String, Object> info = info(profile(server, m.memberNum));
        Object state = info.get("applyState");
        String next;
        if ("2".equals(r.get("type")) && ("2".equals(state) || "8".equals(state))) {
            next = "3";
        } else if ("3".equals(r.get("type")) && ("4".equals(state) || "9".equals(state))) {
            next = "5";
        } else {
            return StandInServer.fail("2", "当前阶段不能提交该材料");
        }
        if (!r.files.containsKey("pictures")) {
            return StandInServer.fail("2", "请上传申请资料图片");
        }
        applications.computeIfAbsent(m.memberNum, k -> new ArrayList<>()).add(StandInServer.map(
                "type", r.get("type"), "title", r.get("title"), "pictures", paths(r, "pictures", ",")));
        info.put("applyState", next);
        return StandInServer.ok("提交成功，请等待审核");
    }

    private Map<String, Object> commitReport(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        if (r.get("title").isEmpty()) {
            return StandInServer.fail("2", "请输入标题");
        }
        if (!r.files.containsKey("pictures")) {
            return StandInServer.fail("2", "请选择思想汇报图片");
        }
        seed.reports.computeIfAbsent(m.memberNum, k -> new ArrayList<>()).add(StandInServer.map(
                "reserve1", r.get("title"), "createDate", now(), "reportPictureurl", paths(r, "pictures", ",")));
        return StandInServer.ok("思想汇报提交成功");
    }

    private Map<String, Object> reportList(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        List<Map<String, Object>> reports = seed.reports.getOrDefault(m.memberNum, new ArrayList<>());
        return page(newestFirst(reports), r.get("pageNum"), "myThoughtReportList", "无对应记录");
    }

    private Map<String, Object> integralCount(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        int sum = 0;
        for (Map<String, Object> p : points(server, m.memberNum)) {
            sum += parse(String.valueOf(p.get("pointNum")));
        }
        return StandInServer.ok("", StandInServer.map("pointNum", String.valueOf(sum)));
    }

    private Map<String, Object> integralRecord(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        return page(newestFirst(points(server, m.memberNum)), r.get("pageNum"), "pointRecordList", "无对应积分记录");
    }

    /** A page of the joined notices of one kind ("meeting"/"activity") and scope ("" all, "LG", "ZB"). */
    private Map<String, Object> joinNotifyList(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        List<PartyRoutes.Notice> list = new ArrayList<>();
        for (PartyRoutes.Notice n : PartyRoutes.of(server).visible(m, r.get("notifyType"), r.get("type"))) {
            if (joined(server, m.memberNum).contains(n.id)) {
                list.add(n);
            }
        }
        return page(list, r.get("pageNo"), "myJoinNotifyList", "没有更多数据了");
    }
}
