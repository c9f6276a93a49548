// Part of the server stand-in (see StandInServer): the calls of one area of the app.
package server;

import com.selvelio.dzkxt.lg.utils.ConVers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.StandInServer.fail;
import static server.StandInServer.map;
import static server.StandInServer.now;
import static server.StandInServer.ok;
import static server.StandInServer.path;

/**
 * The server calls of the party-building tab: learning resources with points, comments and collections,
 * the party organisation, and notices (announcements, meetings, activities) with sign-ups, and the detail pages
 * of resources and notices. State is kept per member by member number, seeded from party.json; points and
 * sign-ups go to CentreRoutes' record of them.
 */
class PartyRoutes {

    /** Rows in one page of a list. */
    static final int PAGE = 5;

    /** A learning resource. */
    static class Resource {
        String id, type, tittle, createDate, imgs, text;
    }

    /** A leader or member of the organisation. */
    static class Person {
        String reserve1, remarks, name, pictureUrl, phoneNum;
    }

    static class Group {
        String id, name;
        List<Person> members = new ArrayList<>();
    }

    static class Branch {
        String id, name;
        List<Person> leaders = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
    }

    static class Committee {
        String name;
        List<Person> leaders = new ArrayList<>();
    }

    /** A notice: notifyType announcement/meeting/activity, scope LG (whole company) or ZB (the branch named). */
    static class Notice {
        String id, notifyType, scope, branch, notifyTitle, createDate, startTime, createByName, notifyPicture, partyBranch,
                conferenceRecords, text;
    }

    /** A comment on a learning resource. */
    static class Comment {
        String learnId, memberPhone, commentMessage, createDate;
    }

    /** What party.json holds. */
    static class Seed {
        Map<String, String> pictures = new LinkedHashMap<>();
        List<Map<String, String>> learnTypes = new ArrayList<>();
        List<Resource> resources = new ArrayList<>();
        Map<String, Integer> points = new LinkedHashMap<>();
        Committee committee;
        List<Branch> branches = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        /** Collected resource ids by member number, in the order collected. */
        Map<String, List<String>> collections = new LinkedHashMap<>();
    }

    private static final Map<StandInServer, PartyRoutes> ROUTES = new WeakHashMap<>();

    private final StandInServer server;
    private final Seed seed = StandInServer.seed("party.json", Seed.class);
    final Map<String, List<String>> collections = seed.collections;
    final List<Comment> comments = new ArrayList<>();

    private PartyRoutes(StandInServer server) {
        this.server = server;
    }

    /** The party-building state of this server. */
    static PartyRoutes of(StandInServer server) {
        return ROUTES.get(server);
    }

    static void register(StandInServer server) {
        PartyRoutes party = new PartyRoutes(server);
        ROUTES.put(server, party);
        party.routes();
    }

    /** Page pageNo (0-based) of the list, or the "无数据" failure that ends paging. */
    private static Map<String, Object> page(List<?> all, String pageNo, String key) {
        int from = Integer.parseInt(pageNo.isEmpty() ? "0" : pageNo) * PAGE;
        if (from >= all.size()) {
            return fail("2", "无数据");
        }
        return ok("查询成功", map(key, all.subList(from, Math.min(all.size(), from + PAGE))));
    }

    private Resource resource(String id) {
        for (Resource r : seed.resources) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** The branch whose groups hold this phone, or null. */
    private Branch branchOf(String phone) {
        for (Branch b : seed.branches) {
            for (Group g : b.groups) {
                for (Person p : g.members) {
                    if (p.phoneNum.equals(phone)) {
                        return b;
                    }
                }
            }
        }
        return null;
    }

    private void routes() {
        server.route(path(ConVers.getLatestPictureByType), r -> {
            String path = seed.pictures.get(r.get("type"));
            return path == null ? fail("2", "无数据") : ok("查询成功", map("pictureResource", map("imgPath", path)));
        });
        server.route(path(ConVers.getResourceList), r -> "learn_type".equals(r.get("type"))
                ? ok("查询成功", map("learnList", seed.learnTypes)) : fail("2", "无数据"));
        server.route(path(ConVers.getLearnResourceList), r -> {
            List<Resource> list = new ArrayList<>();
            for (Resource res : seed.resources) {
                if (r.get("type").isEmpty() || r.get("type").equals(res.type)) {
                    list.add(res);
                }
            }
            return page(list, r.get("pageNo"), "learnResourceList");
        });
        server.route(path(ConVers.scoreIntegral), this::scoreIntegral);
        server.route(path(ConVers.getMyCollectLearnResource), r -> {
            StandInServer.Member m = server.member(r.get("memberPhone"));
            if (m == null) {
                return fail("1", "登录已失效，请重新登录");
            }
            List<Resource> list = new ArrayList<>();
            for (String id : collections.computeIfAbsent(m.memberNum, k -> new ArrayList<>())) {
                list.add(resource(id));
            }
            return ok("查询成功", map("myLearnResourceList", list));
        });
        server.route(path(ConVers.collectLearnResource), r -> collect(r, true));
        server.route(path(ConVers.unCollectLearnResource), r -> collect(r, false));
        server.route(path(ConVers.commentLearnResource), r -> {
            if (server.member(r.get("memberPhone")) == null) {
                return fail("1", "登录已失效，请重新登录");
            }
            if (resource(r.get("learnId")) == null) {
                return fail("2", "学习资源不存在");
            }
            if (r.get("commentMessage").trim().isEmpty()) {
                return fail("2", "评论内容不能为空");
            }
            Comment c = new Comment();
            c.learnId = r.get("learnId");
            c.memberPhone = r.get("memberPhone");
            c.commentMessage = r.get("commentMessage").trim();
            c.createDate = now();
            comments.add(c);
            award(server.member(c.memberPhone), "3", c.learnId, seed.points.get("comment"));
            return ok("评论成功");
        });
        server.route(path(ConVers.getOrganizationMsg), this::organization);
        server.route(path(ConVers.getMemberInformation), r -> {
            for (Branch b : seed.branches) {
                for (Group g : b.groups) {
                    if (g.id.equals(r.get("groupId"))) {
                        return ok("查询成功", map("parentName3", seed.committee.name, "parentName2", b.name,
                                "parentName", g.name, "membersList", g.members));
                    }
                }
            }
            return fail("2", "党小组不存在");
        });
        server.route(path(ConVers.getNotifyListAndDetails), this::notices);
        server.route(path(ConVers.agreeJoinNotify), this::join);
        server.page("/jeesite/showNotifyDetail/index.html", r -> {
            for (Notice n : seed.notices) {
                if (n.id.equals(r.get("notifyId"))) {
                    return StandInServer.article(n.notifyTitle, n.startTime.isEmpty() ? n.createDate : n.startTime, n.text);
                }
            }
            return null;
        });
        server.page("/jeesite/showNotifyDetail/learnDetail.html", r -> {
            Resource res = resource(r.get("notyfyId"));
            return res == null ? null : StandInServer.article(res.tittle, res.createDate, res.text);
        });
    }

    /**
     * Records points of a type ("0" reading, "3" commenting, "4" collecting, "5" sharing) for a resource, once per
     * member, type and resource; false when they were given before.
     */
    private boolean award(StandInServer.Member m, String pointType, String learnId, int pointNum) {
        List<Map<String, Object>> record = CentreRoutes.points(server, m.memberNum);
        for (Map<String, Object> p : record) {
            if (pointType.equals(p.get("pointType")) && learnId.equals(p.get("learnId"))) {
                return false;
            }
        }
        Map<String, Object> p = CentreRoutes.entry(pointType, pointNum);
        p.put("learnId", learnId);
        record.add(p);
        return true;
    }

    /** Points for reading (type "0") or sharing (type "1") a resource: each is given once per member and resource. */
    private Map<String, Object> scoreIntegral(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return fail("1", "登录已失效，请重新登录");
        }
        if (resource(r.get("learnId")) == null) {
            return fail("2", "学习资源不存在");
        }
        String pointType = "1".equals(r.get("type")) ? "5" : "0";
        int pointNum = seed.points.get("5".equals(pointType) ? "share" : "read");
        if (!award(m, pointType, r.get("learnId"), pointNum)) {
            return ok("已获得过该积分", map("isAddPoint", 0));
        }
        return ok("积分增加成功", map("isAddPoint", pointNum));
    }

    private Map<String, Object> collect(StandInServer.Req r, boolean add) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return fail("1", "登录已失效，请重新登录");
        }
        if (resource(r.get("learnId")) == null) {
            return fail("2", "学习资源不存在");
        }
        List<String> mine = collections.computeIfAbsent(m.memberNum, k -> new ArrayList<>());
        if (add == mine.contains(r.get("learnId"))) {
            return fail("2", add ? "已收藏过该资源" : "未收藏该资源");
        }
        if (add) {
            mine.add(r.get("learnId"));
            award(m, "4", r.get("learnId"), seed.points.get("collect"));
        } else {
            mine.remove(r.get("learnId"));
        }
        return ok(add ? "收藏成功" : "取消收藏成功");
    }

    /** The committee and its branches, each with its leaders, party groups and head count; party members only. */
    private Map<String, Object> organization(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return fail("1", "登录已失效，请重新登录");
        }
        if (!m.partyMember) {
            return fail("2", "仅限党员查看");
        }
        List<Map<String, Object>> branches = new ArrayList<>();
        for (Branch b : seed.branches) {
            List<Map<String, Object>> groups = new ArrayList<>();
            int size = b.leaders.size();
            for (Group g : b.groups) {
                groups.add(map("id", g.id, "name", g.name));
                size += g.members.size();
            }
            branches.add(map("PName", seed.committee.name, "name", b.name, "size", String.valueOf(size),
                    "leaderList", b.leaders, "list", groups));
        }
        return ok("查询成功", map("partyCommittee", map("name", seed.committee.name, "leaderList", seed.committee.leaders),
                "organizationMsg", branches));
    }

    /** Notices of one kind a member may see, newest first: scope "" is all of them, "LG" the company's, "ZB" the own branch's. */
    private Map<String, Object> notices(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return fail("1", "登录已失效，请重新登录");
        }
        return page(visible(m, r.get("notifyType"), r.get("type")), r.get("pageNo"), "notifyList");
    }

    /** The notices of one kind a member may see, newest first, of scope "" (all), "LG" or "ZB". */
    List<Notice> visible(StandInServer.Member m, String notifyType, String scope) {
        Branch own = branchOf(m.memberPhone);
        List<Notice> list = new ArrayList<>();
        for (Notice n : seed.notices) {
            boolean visible = "LG".equals(n.scope) || own != null && own.id.equals(n.branch);
            if (visible && n.notifyType.equals(notifyType) && (scope.isEmpty() || scope.equals(n.scope))) {
                n.partyBranch = "LG".equals(n.scope) ? seed.committee.name : own.name;
                list.add(n);
            }
        }
        list.sort((a, b) -> b.createDate.compareTo(a.createDate));
        return list;
    }

    /** Agreeing to a meeting or signing up for an activity the member may see, once. */
    private Map<String, Object> join(StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return fail("1", "登录已失效，请重新登录");
        }
        Branch own = branchOf(m.memberPhone);
        for (Notice n : seed.notices) {
            if (n.id.equals(r.get("notifyId"))) {
                if ("announcement".equals(n.notifyType) || "ZB".equals(n.scope) && (own == null || !own.id.equals(n.branch))) {
                    return fail("2", "不能报名参加该通知");
                }
                List<String> mine = CentreRoutes.joined(server, m.memberNum);
                if (mine.contains(n.id)) {
                    return fail("2", "meeting".equals(n.notifyType) ? "您已同意参加该会议" : "您已报名参加该活动");
                }
                mine.add(n.id);
                return ok("meeting".equals(n.notifyType) ? "已同意参加会议" : "报名成功");
            }
        }
        return fail("2", "通知不存在");
    }
}
