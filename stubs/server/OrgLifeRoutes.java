// Part of the server stand-in (see StandInServer): the calls of one area of the app.
package server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvelio.dzkxt.lg.utils.ConVers;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static server.StandInServer.fail;
import static server.StandInServer.map;
import static server.StandInServer.now;
import static server.StandInServer.ok;
import static server.StandInServer.path;

/**
 * The server calls of this area: organisation life (banner, learning rows, the member check), the study feed,
 * democratic review, suggestions and the quiz. State is seeded from orglife.json and kept in memory.
 */
class OrgLifeRoutes {

    private static final int PAGE = 10;
    private static final Gson GSON = new Gson();

    /** What orglife.json holds; each row is the JSON the app reads, all values strings. */
    static class Seed {
        List<Map<String, Object>> opinions, trends, papers, evaluations, selfEvaluations;
        List<Map<String, String>> branch;
        /** Answered papers by memberNum + "/" + paper id: answerRecord (the questions with answerJudge), rightNum, wrongNum, points. */
        Map<String, Map<String, Object>> records;
        String examineFile;
        /** The democratic review rules: title, date and text, shown as a page and held as the attachment. */
        Map<String, String> examineRule;
    }

    static void register(StandInServer server) {
        Seed s = StandInServer.seed("orglife.json", Seed.class);
        Map<String, Map<String, Object>> answers = s.records;

        // Study feed: newest first, pages of PAGE from curPage 1.
        server.route(path(ConVers.lookUpLearnTrends), r -> {
            int pages = (s.trends.size() + PAGE - 1) / PAGE;
            List<Map<String, Object>> page = page(s.trends, String.valueOf(number(r.get("curPage")) - 1));
            return page.isEmpty() ? fail("2", "无数据") : ok("", map("totalPage", pages, "friendContent", page));
        });
        server.route(ConVers.publishLearnTrends, r -> {
            Map<String, String> who = who(server, s, r.get("userPhone"));
            List<String> pictures = new ArrayList<>();
            for (String stored : r.files.getOrDefault("pictures", Collections.emptyList())) {
                pictures.add("upload/" + stored);
            }
            s.trends.add(0, map("id", "t" + System.nanoTime(), "uid", who.get("uid"), "content", r.get("content"),
                    "picture", pictures, "createTime", now(), "membername", who.get("name"),
                    "memberportrait", who.get("pictureUrl"), "memberphone", r.get("userPhone"),
                    "commentUser", new ArrayList<>(), "likeUser", new ArrayList<>()));
            return ok("发布成功");
        });
        server.route(path(ConVers.likeLearnTrends), r -> {
            Map<String, Object> post = find(s.trends, r.get("fcmid"));
            if (post == null) {
                return fail("2", "该动态已删除");
            }
            Map<String, String> who = who(server, s, r.get("userPhone"));
            List<Map<String, Object>> likes = list(post, "likeUser");
            if (!likes.removeIf(l -> r.get("userPhone").equals(l.get("uphone")))) {
                likes.add(map("uid", who.get("uid"), "name", who.get("name"), "uphone", r.get("userPhone")));
            }
            return ok("", map("uid", who.get("uid"), "name", who.get("name")));
        });
        server.route(path(ConVers.commentLearnTrends), r -> {
            Map<String, Object> post = find(s.trends, r.get("fcmid"));
            if (post == null) {
                return fail("2", "该动态已删除");
            }
            if (r.get("content").trim().isEmpty()) {
                return fail("2", "评论内容不能为空");
            }
            Map<String, String> who = who(server, s, r.get("userPhone"));
            Map<String, Object> comment = map("uid", who.get("uid"), "type", 0, "name", who.get("name"),
                    "uphone", r.get("userPhone"), "commment", r.get("content"));
            if (r.params.containsKey("toPhone")) {
                Map<String, String> to = who(server, s, r.get("toPhone"));
                comment.put("type", 1);
                comment.put("replyUid", to.get("uid"));
                comment.put("replyName", to.get("name"));
            }
            list(post, "commentUser").add(comment);
            return ok("", map("uid", who.get("uid"), "name", who.get("name")));
        });
        server.route(path(ConVers.deleteLearnTrends), r -> {
            Map<String, Object> post = find(s.trends, r.get("fcmid"));
            if (post == null || !r.get("userPhone").equals(post.get("memberphone"))) {
                return fail("2", "只能删除自己的动态");
            }
            s.trends.remove(post);
            return ok("删除成功");
        });

        // Suggestions: newest first.
        server.route(path(ConVers.getOpinionList), r -> {
            List<Map<String, Object>> page = page(s.opinions, r.get("pageNo"));
            return page.isEmpty() ? fail("2", "无数据") : ok("", map("learnResourceList", page));
        });
        server.route(ConVers.submitOpinion, r -> {
            if (r.get("content").trim().isEmpty()) {
                return fail("2", "意见内容不能为空");
            }
            s.opinions.add(0, map("workunit", r.get("content"), "name", r.get("name"), "createDate", now(),
                    "memberPhone", r.get("memberPhone")));
            return ok("提交成功");
        });

        // Democratic review.
        server.route(path(ConVers.getExamineRule), r -> ok("", map("ExamineRule", map("examineFile", s.examineFile))));
        server.page("/jeesite/democraticReview/examineRule.html",
                r -> StandInServer.article(s.examineRule.get("title"), s.examineRule.get("date"), s.examineRule.get("text")));
        server.uploads.put(s.examineFile.substring(s.examineFile.lastIndexOf('/') + 1),
                (s.examineRule.get("title") + "\n" + s.examineRule.get("text")).getBytes(StandardCharsets.UTF_8));
        server.route(path(ConVers.getMySelfEvaluate), r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> e : s.selfEvaluations) {
                if (r.get("memberPhone").equals(e.get("memberPhone"))) {
                    mine.add(e);
                }
            }
            List<Map<String, Object>> page = page(mine, r.get("pageNum"));
            return page.isEmpty() ? fail("2", "无对应记录") : ok("", map("examineContentList", page));
        });
        server.route(path(ConVers.submitEvaluateSelf), r -> {
            List<String> pictures = r.files.getOrDefault("pictures", Collections.emptyList());
            if (r.get("title").trim().isEmpty() || pictures.isEmpty()) {
                return fail("2", "请填写标题并选择图片");
            }
            List<String> paths = new ArrayList<>();
            for (String stored : pictures) {
                paths.add("upload/" + stored);
            }
            s.selfEvaluations.add(0, map("memberPhone", r.get("memberPhone"), "reserve3", r.get("title"),
                    "createDate", now(), "personalSummaryUrl", String.join(",", paths)));
            return ok("提交成功");
        });
        server.route(path(ConVers.judgeCanEvaluateBoth), r -> ratedThisYear(s, r.get("memberPhone"))
                ? ok("本年度已互评") : fail("2", "本年度尚未互评"));
        server.route(path(ConVers.getCommentYear), r -> {
            TreeSet<String> years = new TreeSet<>(Collections.reverseOrder());
            for (Map<String, Object> e : s.evaluations) {
                years.add((String) e.get("reserve2"));
            }
            List<Map<String, Object>> yearList = new ArrayList<>();
            for (String year : years) {
                yearList.add(map("year", year, "createDate", year + "-12-31"));
            }
            return ok("", map("yearList", yearList));
        });
        server.route(path(ConVers.getCommentListByYear), r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : s.evaluations) {
                if (r.get("memberPhone").equals(e.get("memberPhone")) && r.get("year").equals(e.get("reserve2"))) {
                    rows.add(map("reserve1", e.get("reserve1"), "commentType", e.get("commentType"),
                            "toMemberHeadPictureUrl", branchMember(s, (String) e.get("toMemberPhone")).get("pictureUrl")));
                }
            }
            List<Map<String, Object>> page = page(rows, r.get("pageNum"));
            return page.isEmpty() ? fail("2", "无对应互评信息") : ok("", map("examineContentList", page));
        });
        server.route(path(ConVers.getBranchMemberList), r -> {
            StandInServer.Member m = server.member(r.get("memberPhone"));
            if (m == null || !m.partyMember) {
                return fail("2", "您不是党员");
            }
            List<Map<String, String>> others = new ArrayList<>();
            for (Map<String, String> b : s.branch) {
                if (!m.memberPhone.equals(b.get("phoneNum"))) {
                    others.add(b);
                }
            }
            return ok("", map("myMemberId", m.memberNum, "membersOfTheSamePartyBranch", others));
        });
        server.route(path(ConVers.yearEvaluateBoth), r -> {
            if (ratedThisYear(s, r.get("memberPhone"))) {
                return fail("2", "本年度已互评");
            }
            List<Map<String, Object>> rows = GSON.fromJson(r.get("examineMsg"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> row : rows) {
                if (!Arrays.asList("1", "2", "3", "4").contains(row.get("commentType"))
                        || branchMember(s, (String) row.get("toMemberPhone")).isEmpty()) {
                    return fail("2", "评价内容有误");
                }
            }
            for (Map<String, Object> row : rows) {
                row.put("memberPhone", r.get("memberPhone"));
                s.evaluations.add(row);
            }
            return ok("评价成功");
        });

        // Quiz: a paper is answered once per member; the server grades the answers itself.
        server.route(path(ConVers.getPaperList), r -> {
            StandInServer.Member m = server.member(r.get("memberPhone"));
            if (m == null) {
                return fail("2", "账号不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            int answered = 0;
            int points = 0;
            for (Map<String, Object> paper : s.papers) {
                Map<String, Object> record = answers.get(m.memberNum + "/" + paper.get("id"));
                Map<String, Object> row = new LinkedHashMap<>(paper);
                row.put("isAnswer", record == null ? "0" : "1");
                rows.add(row);
                if (record != null) {
                    answered++;
                    points += number((String) record.get("points"));
                }
            }
            return ok("", map("answeredCount", "" + answered, "totalCount", "" + s.papers.size(),
                    "totalPoints", "" + points, "testPaperList", page(rows, r.get("pageNum"))));
        });
        server.route(path(ConVers.submitTestResult), r -> {
            StandInServer.Member m = server.member(r.get("memberPhone"));
            Map<String, Object> record = GSON.fromJson(r.get("record"), new TypeToken<Map<String, Object>>() { }.getType());
            Map<String, Object> paper = find(s.papers, (String) record.get("id"));
            if (m == null || paper == null) {
                return fail("2", "试卷不存在");
            }
            String key = m.memberNum + "/" + paper.get("id");
            if (answers.containsKey(key)) {
                return fail("2", "该试卷已作答");
            }
            List<Map<String, Object>> given = GSON.fromJson((String) record.get("answerRecord"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            List<Map<String, Object>> questions = list(paper, "question");
            int right = 0;
            for (Map<String, Object> q : questions) {
                Map<String, Object> a = find(given, (String) q.get("id"));
                if (a != null && right(q, (String) a.get("answerJudge"))) {
                    right++;
                }
            }
            int total = questions.size();
            int points = number((String) paper.get("points")) * right / total;
            answers.put(key, map("answerRecord", record.get("answerRecord"), "rightNum", "" + right,
                    "wrongNum", "" + (total - right), "points", "" + points));
            CentreRoutes.points(server, m.memberNum).add(CentreRoutes.entry("6", points));
            return ok("提交成功");
        });
        server.route(path(ConVers.getTestResult), r -> {
            Map<String, Object> record = answers.get(r.get("memberId") + "/" + r.get("testPaperId"));
            return record == null ? fail("2", "暂无答题记录") : ok("", map("answerRecord", record));
        });
    }

    /** A question graded as the app grades it: a single choice by its text, several choices as a set, blanks in order. */
    private static boolean right(Map<String, Object> question, String answerJudge) {
        String answer = (String) question.get("answer");
        if ("0".equals(question.get("type"))) {
            return answer.equals(answerJudge);
        }
        List<String> chosen;
        try {
            chosen = GSON.fromJson(answerJudge, new TypeToken<List<String>>() { }.getType());
        } catch (RuntimeException e) {
            return false;
        }
        List<String> expected = Arrays.asList(answer.split("\\|"));
        return "2".equals(question.get("type")) ? expected.equals(chosen)
                : chosen != null && new HashSet<>(expected).equals(new HashSet<>(chosen));
    }

    private static boolean ratedThisYear(Seed s, String phone) {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        for (Map<String, Object> e : s.evaluations) {
            if (phone.equals(e.get("memberPhone")) && year.equals(e.get("reserve2"))) {
                return true;
            }
        }
        return false;
    }

    /** uid, name and pictureUrl of a member of the app or of the branch. */
    private static Map<String, String> who(StandInServer server, Seed s, String phone) {
        StandInServer.Member m = server.member(phone);
        if (m != null) {
            Map<String, String> w = new LinkedHashMap<>();
            w.put("uid", m.memberNum);
            w.put("name", m.memberName);
            w.put("pictureUrl", "");
            return w;
        }
        Map<String, String> b = branchMember(s, phone);
        Map<String, String> w = new LinkedHashMap<>();
        w.put("uid", b.getOrDefault("id", "0"));
        w.put("name", b.getOrDefault("name", phone));
        w.put("pictureUrl", b.getOrDefault("pictureUrl", ""));
        return w;
    }

    private static Map<String, String> branchMember(Seed s, String phone) {
        for (Map<String, String> b : s.branch) {
            if (b.get("phoneNum").equals(phone)) {
                return b;
            }
        }
        return Collections.emptyMap();
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String id) {
        for (Map<String, Object> row : rows) {
            if (row.get("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> row, String key) {
        return (List<Map<String, Object>>) row.get(key);
    }

    /** Page pageNo (from 0) of PAGE rows; empty past the end. */
    private static <T> List<T> page(List<T> rows, String pageNo) {
        int from = number(pageNo) * PAGE;
        return from < 0 || from >= rows.size() ? new ArrayList<>()
                : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

}
