// Part of the server stand-in (see StandInServer): the calls of one area of the app.
package server;

import com.selvelio.dzkxt.lg.utils.ConVers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The server calls of this area: the friends circle, one feed of posts that every member sees, seeded from friends.json. */
class FriendsRoutes {

    /** A comment, or a reply when replyTo (the member number replied to) is set. */
    static class Comment {
        String memberNum, replyTo, content;
    }

    static class Post {
        String id, memberNum, content, createTime;
        List<String> pictures = new ArrayList<>();
        List<String> likes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    /** What friends.json holds: the page size and the posts, oldest first. */
    static class Feed {
        int pageSize;
        List<Post> posts = new ArrayList<>();
    }

    static void register(StandInServer server) {
        Feed feed = StandInServer.seed("friends.json", Feed.class);
        server.route(ConVers.showFriendCircleContent, r -> {
            StandInServer.Member me = server.member(r.get("userPhone"));
            if (me == null) {
                return StandInServer.fail("2", "账号不存在");
            }
            int page = Math.max(1, Integer.parseInt(r.get("curPage")));
            List<Object> list = new ArrayList<>();
            for (int i = feed.posts.size() - 1 - (page - 1) * feed.pageSize; i >= 0 && list.size() < feed.pageSize; i--) {
                list.add(show(server, feed.posts.get(i), me));
            }
            return StandInServer.ok("", StandInServer.map("friendContent", list));
        });
        server.route(ConVers.publishFriendCircle, r -> {
            StandInServer.Member me = server.member(r.get("userPhone"));
            if (me == null) {
                return StandInServer.fail("2", "账号不存在");
            }
            List<String> stored = r.files.containsKey("pictures") ? r.files.get("pictures") : new ArrayList<>();
            if (r.get("content").trim().isEmpty() && stored.isEmpty()) {
                return StandInServer.fail("2", "请输入内容或选择图片");
            }
            Post post = new Post();
            post.id = String.valueOf(feed.posts.isEmpty() ? 1 : Integer.parseInt(feed.posts.get(feed.posts.size() - 1).id) + 1);
            post.memberNum = me.memberNum;
            post.content = r.get("content");
            post.createTime = StandInServer.now();
            for (String name : stored) {
                post.pictures.add("upload/" + name);
            }
            feed.posts.add(post);
            return StandInServer.ok("发布成功");
        });
        server.route(ConVers.likeFriendCircle, r -> {
            StandInServer.Member me = server.member(r.get("userPhone"));
            Post post = find(feed, r.get("fcmid"));
            if (me == null || post == null) {
                return StandInServer.fail("2", me == null ? "账号不存在" : "该动态已删除");
            }
            boolean liked = post.likes.remove(me.memberNum);
            if (!liked) {
                post.likes.add(me.memberNum);
            }
            return StandInServer.ok(liked ? "已取消点赞" : "点赞成功",
                    StandInServer.map("uid", me.memberNum, "name", me.memberName));
        });
        server.route(ConVers.commentFriendCircle, r -> {
            StandInServer.Member me = server.member(r.get("userPhone"));
            Post post = find(feed, r.get("fcmid"));
            if (me == null || post == null) {
                return StandInServer.fail("2", me == null ? "账号不存在" : "该动态已删除");
            }
            if (r.get("content").trim().isEmpty()) {
                return StandInServer.fail("2", "评论内容不能为空");
            }
            Comment comment = new Comment();
            comment.memberNum = me.memberNum;
            comment.content = r.get("content");
            if (r.params.containsKey("toPhone")) {
                StandInServer.Member to = server.member(r.get("toPhone"));
                if (to == null) {
                    return StandInServer.fail("2", "回复的人不存在");
                }
                comment.replyTo = to.memberNum;
            }
            post.comments.add(comment);
            return StandInServer.ok(comment.replyTo == null ? "评论成功" : "回复成功",
                    StandInServer.map("uid", me.memberNum, "name", me.memberName));
        });
        server.route(ConVers.deleteFriendCircle, r -> {
            StandInServer.Member me = server.member(r.get("userPhone"));
            Post post = find(feed, r.get("fcmid"));
            if (me == null || post == null) {
                return StandInServer.fail("2", me == null ? "账号不存在" : "该动态已删除");
            }
            if (!post.memberNum.equals(me.memberNum)) {
                return StandInServer.fail("2", "只能删除自己的动态");
            }
            feed.posts.remove(post);
            return StandInServer.ok("删除成功");
        });
    }

    private static Post find(Feed feed, String id) {
        for (Post post : feed.posts) {
            if (post.id.equals(id)) {
                return post;
            }
        }
        return null;
    }

    /** A post as the feed shows it to me: is_like "0" when I liked it, "1" when not. */
    private static Map<String, Object> show(StandInServer server, Post post, StandInServer.Member me) {
        StandInServer.Member author = server.byNum(post.memberNum);
        List<Object> comments = new ArrayList<>();
        for (Comment c : post.comments) {
            StandInServer.Member who = server.byNum(c.memberNum);
            Map<String, Object> comment = StandInServer.map("uid", c.memberNum, "type", c.replyTo == null ? 0 : 1,
                    "name", who.memberName, "uphone", who.memberPhone, "commment", c.content);
            if (c.replyTo != null) {
                comment.put("replyUid", c.replyTo);
                comment.put("replyName", server.byNum(c.replyTo).memberName);
            }
            comments.add(comment);
        }
        List<Object> likes = new ArrayList<>();
        for (String num : post.likes) {
            likes.add(StandInServer.map("uid", num, "name", server.byNum(num).memberName));
        }
        return StandInServer.map("id", post.id, "uid", post.memberNum, "content", post.content,
                "picture", post.pictures, "pictureold", String.join(",", post.pictures), "createTime", post.createTime,
                "likeCount", String.valueOf(likes.size()), "commentCount", String.valueOf(comments.size()),
                "membername", author.memberName, "memberportrait", "", "memberphone", author.memberPhone,
                "is_like", post.likes.contains(me.memberNum) ? "0" : "1", "commentUser", comments, "likeUser", likes);
    }
}
