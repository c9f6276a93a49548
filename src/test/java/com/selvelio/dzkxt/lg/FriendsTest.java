/*
 * Robolectric tests of the friends-circle feed against the test server: paging, publishing a post
 * with a picture, likes, comments and replies, deletion, and recovery when a page request fails.
 * Each test opens the feed through the main screen and then works on rows taken from the
 * RecyclerView by adapter position. Scrolling a row into view is what makes the feed load its next
 * page. The helpers at the end read a row's comment list and send text through the shared comment
 * panel.
 */
package com.selvelio.dzkxt.lg;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.pizidea.imagepicker.AndroidImagePicker;
import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.friendsCircle.FriendChatUpLoadImgActivity;
import com.selvelio.dzkxt.lg.friendsCircle.FriendsChatActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.myapplication.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.selvelio.dzkxt.lg.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FriendsTest extends ServerTest {

    /** Logs in, opens 我的 → 朋友圈 and waits for the feed's first page. */
    private static FriendsChatActivity openFeed(String phone, String password) {
        MainActivity main = AppDriver.login(phone, password);
        main.findViewById(R.id.lin5_chat).performClick();
        // The "my friends" entry only exists after the tab has switched, so it is looked up inside
        // the wait.
        AppDriver.waitFor(() -> main.<View>findViewById(R.id.tv_my_friends)).performClick();
        FriendsChatActivity feed = AppDriver.next(FriendsChatActivity.class);
        AppDriver.waitFor(() -> list(feed).getAdapter().getItemCount() > 0);
        return feed;
    }

    static RecyclerView list(Activity feed) {
        return (RecyclerView) feed.findViewById(R.id.recycler_view);
    }

    /** The row of the feed's item at this position, laid out (the friends circle's or the study feed's). */
    static View row(Activity feed, int position) {
        // Scrolling first makes the RecyclerView create a holder for the position, which may be
        // off screen; the wait then returns that row's view.
        list(feed).scrollToPosition(position);
        return AppDriver.waitFor(() -> {
            RecyclerView.ViewHolder holder = list(feed).findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    @Test
    public void feedShowsNewestPostsPageByPage() {
        FriendsChatActivity feed = openFeed("13800000001", "123456");
        // The first page holds 10 posts, newest first, with likes and comments drawn inside each
        // row.
        assertEquals(10, list(feed).getAdapter().getItemCount());
        View top = row(feed, 0);
        assertEquals("项目上线了", text(top, R.id.tv_fc_content));
        assertEquals("张伟", text(top, R.id.tv_fc_name));
        assertEquals("♥ 李娜", text(top, R.id.tv_fc_praise_users));
        assertEquals("李娜: 恭喜", ((TextView) ((ViewGroup) top.findViewById(R.id.ll_fc_comments)).getChildAt(0)).getText().toString());
        // Bringing row 9 into view makes the feed load its next page, which holds the last 2 of 12
        // posts.
        row(feed, 9);
        AppDriver.waitFor(() -> list(feed).getAdapter().getItemCount() == 12);
        assertEquals("新年快乐", text(row(feed, 11), R.id.tv_fc_content));
    }

    @Test
    public void publishedPostWithPicturesLeadsTheFeedAndOpensInTheViewer() throws Exception {
        FriendsChatActivity feed = openFeed("13800000002", "654321");
        row(feed, 9);
        AppDriver.waitFor(() -> list(feed).getAdapter().getItemCount() == 12);
        feed.findViewById(R.id.chat_fabu).performClick();
        FriendChatUpLoadImgActivity publish = AppDriver.next(FriendChatUpLoadImgActivity.class);
        publish.findViewById(R.id.tv_publish).performClick();
        // Publishing with neither text nor pictures is refused straight away with a toast.
        assertEquals("请输入内容或选择图片", ShadowToast.getTextOfLatestToast());
        // The file holds known bytes so its upload can later be found among the server's stored
        // uploads.
        File picture = File.createTempFile("team", ".png");
        picture.deleteOnExit();
        Files.write(picture.toPath(), "picture-bytes".getBytes(StandardCharsets.UTF_8));
        AndroidImagePicker.setPickedPaths(picture.getPath());
        publish.findViewById(R.id.iv_publish_add).performClick();
        AppDriver.waitFor(() -> ((RecyclerView) publish.findViewById(R.id.rv_publish_pictures)).getAdapter().getItemCount() == 1);
        // Clearing the picked paths keeps this picture from being handed back again by a later
        // pick.
        AndroidImagePicker.setPickedPaths();
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("运动会\"合影\"");
        publish.findViewById(R.id.tv_publish).performClick();
        AppDriver.waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass the result back by itself, so the publish screen's result is
        // delivered to the feed by hand.
        shadowOf(feed).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());

        // The quote marks in the content check that the text comes back unchanged through the
        // round trip.
        AppDriver.waitFor(() -> "运动会\"合影\"".equals(text(row(feed, 0), R.id.tv_fc_content)));
        GridLayout pictures = (GridLayout) row(feed, 0).findViewById(R.id.gl_fc_pictures);
        assertEquals(1, pictures.getChildCount());
        assertTrue(server.uploads.values().stream().anyMatch(bytes -> "picture-bytes".equals(new String(bytes, StandardCharsets.UTF_8))));
        pictures.getChildAt(0).performClick();
        ViewGroup watcher = (ViewGroup) feed.findViewById(R.id.image_watcher);
        assertEquals(View.VISIBLE, watcher.getChildAt(0).getVisibility());
        // Back first closes the picture viewer and leaves the feed open.
        feed.onBackPressed();
        assertEquals(View.GONE, watcher.getChildAt(0).getVisibility());
        assertFalse(feed.isFinishing());
        row(feed, 9);
        // With the new post the feed holds 13 posts, so scrolling to row 9 loads the rest.
        AppDriver.waitFor(() -> list(feed).getAdapter().getItemCount() == 13);
    }

    @Test
    public void likeCommentReplyAndDeleteOwnPost() {
        FriendsChatActivity feed = openFeed("13800000001", "123456");
        row(feed, 0).findViewById(R.id.tv_fc_praise).performClick();
        // A like turns the button's label into cancel and adds this member to the list of likers.
        AppDriver.waitFor(() -> "取消".equals(text(row(feed, 0), R.id.tv_fc_praise)));
        assertEquals("♥ 李娜, 张伟", text(row(feed, 0), R.id.tv_fc_praise_users));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        row(feed, 0).findViewById(R.id.tv_fc_praise).performClick();
        AppDriver.waitFor(() -> "赞".equals(text(row(feed, 0), R.id.tv_fc_praise)));
        assertEquals("♥ 李娜", text(row(feed, 0), R.id.tv_fc_praise_users));

        row(feed, 0).findViewById(R.id.tv_fc_comment).performClick();
        send(feed, "谢谢大家");
        AppDriver.waitFor(() -> comments(feed, 0).getChildCount() == 2);
        assertEquals("张伟: 谢谢大家", ((TextView) comments(feed, 0).getChildAt(1)).getText().toString());

        comments(feed, 0).getChildAt(0).performClick();
        // Tapping an existing comment sets the panel up as a reply to that comment's author, as
        // the hint shows.
        assertEquals("回复李娜:", ((EditText) feed.findViewById(R.id.et_emoji_comment)).getHint().toString());
        send(feed, "明天见");
        AppDriver.waitFor(() -> comments(feed, 0).getChildCount() == 3);
        assertEquals("张伟回复李娜: 明天见", ((TextView) comments(feed, 0).getChildAt(2)).getText().toString());

        // A refresh reloads from the server, so the comments and the cleared like staying in place
        // show they were stored there.
        feed.onRefresh();
        AppDriver.settle();
        AppDriver.waitFor(() -> comments(feed, 0).getChildCount() == 3 && "赞".equals(text(row(feed, 0), R.id.tv_fc_praise)));
        assertEquals("张伟回复李娜: 明天见", ((TextView) comments(feed, 0).getChildAt(2)).getText().toString());

        // The delete button only appears on the member's own post, which is row 0 and not row 1.
        assertEquals(View.GONE, row(feed, 1).findViewById(R.id.tv_fc_delete).getVisibility());
        row(feed, 0).findViewById(R.id.tv_fc_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        AppDriver.waitFor(() -> "午饭吃什么".equals(text(row(feed, 0), R.id.tv_fc_content)));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        feed.onRefresh();
        AppDriver.settle();
        // With one post deleted the server has 11, yet a refresh still shows a full first page of
        // 10.
        assertEquals(10, list(feed).getAdapter().getItemCount());
        assertEquals("午饭吃什么", text(row(feed, 0), R.id.tv_fc_content));
    }

    @Test
    public void feedEndRefreshAndCommentsThatAreNoReplies() {
        FriendsChatActivity feed = openFeed("13800000002", "654321");
        row(feed, 9);
        AppDriver.waitFor(() -> list(feed).getAdapter().getItemCount() == 12);
        // Reaching the last row loads nothing more once all 12 posts are shown.
        row(feed, 11);
        AppDriver.settle();
        assertEquals(12, list(feed).getAdapter().getItemCount());
        row(feed, 0);
        // A refresh starts again from a first page of 10, and paging from there works again.
        feed.onRefresh();
        AppDriver.waitFor(() -> list(feed).getAdapter().getItemCount() == 10);
        row(feed, 9);
        AppDriver.waitFor(() -> list(feed).getAdapter().getItemCount() == 12);

        row(feed, 0).findViewById(R.id.tv_fc_comment).performClick();
        // A blank comment is not sent, and the panel stays open.
        send(feed, "  ");
        AppDriver.settle();
        assertEquals(1, comments(feed, 0).getChildCount());
        assertEquals(View.VISIBLE, feed.findViewById(R.id.emoji_panel_view).getVisibility());
        // After a reply to this comment, the new comment is still shown as a plain comment, not in
        // the reply form.
        comments(feed, 0).getChildAt(0).performClick();
        send(feed, "谢谢");
        AppDriver.waitFor(() -> comments(feed, 0).getChildCount() == 2);
        assertEquals("李娜: 谢谢", ((TextView) comments(feed, 0).getChildAt(1)).getText().toString());
    }

    @Test
    public void aPageTheServerFailsIsAskedForAgainAndAFailedRefreshStopsItsSpinner() {
        FriendsChatActivity feed = openFeed("13800000001", "123456");
        AtomicBoolean down = new AtomicBoolean(true);
        // While down is set, the feed's page request gets an HTML error page; once down is cleared
        // the lambda returns null, and the later 12-post count shows the page loading again.
        server.page(ConVers.showFriendCircleContent, r -> down.get() ? "<html>502 Bad Gateway</html>" : null);
        row(feed, 9);
        AppDriver.settle();
        // The failed page adds nothing.
        assertEquals(10, list(feed).getAdapter().getItemCount());
        down.set(false);
        // Scrolling back up and down again brings row 9 into view once more, which asks for the
        // page again.
        row(feed, 0);
        row(feed, 9);
        AppDriver.waitFor(() -> list(feed).getAdapter().getItemCount() == 12);

        down.set(true);
        SwipeRefreshLayout spinner = feed.findViewById(R.id.swpie_refresh_layout);
        // The spinner is turned on by hand so that the failing refresh has one to stop; the posts
        // already shown are kept.
        spinner.setRefreshing(true);
        feed.onRefresh();
        AppDriver.settle();
        assertFalse(spinner.isRefreshing());
        assertEquals(12, list(feed).getAdapter().getItemCount());
    }

    static ViewGroup comments(Activity feed, int position) {
        return (ViewGroup) row(feed, position).findViewById(R.id.ll_fc_comments);
    }

    /** Types into the comment panel and taps 发送. */
    static void send(Activity feed, String content) {
        // The panel must already be open, since the comment box and send button sit inside it.
        assertEquals(View.VISIBLE, feed.findViewById(R.id.emoji_panel_view).getVisibility());
        ((EditText) feed.findViewById(R.id.et_emoji_comment)).setText(content);
        feed.findViewById(R.id.tv_emoji_send).performClick();
    }
}
