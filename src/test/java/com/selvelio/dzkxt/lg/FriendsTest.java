package com.selvelio.dzkxt.lg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvelio.dzkxt.lg.activityview.MainActivity;
import com.selvelio.dzkxt.lg.friendsCircle.FriendsChatActivity;
import com.selvelio.dzkxt.myapplication.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FriendsTest extends ServerTest {

    /** Logs in, opens 我的 → 朋友圈 and waits for the feed's first page. */
    private static FriendsChatActivity openFeed(String phone, String password) {
        MainActivity main = AppDriver.login(phone, password);
        main.findViewById(R.id.lin5_chat).performClick();
        AppDriver.waitFor(() -> main.<View>findViewById(R.id.tv_my_friends)).performClick();
        FriendsChatActivity feed = AppDriver.next(FriendsChatActivity.class);
        AppDriver.waitFor(() -> list(feed).getAdapter().getItemCount() > 0);
        return feed;
    }

    private static RecyclerView list(FriendsChatActivity feed) {
        return (RecyclerView) feed.findViewById(R.id.recycler_view);
    }

    /** The row of the feed's item at this position, laid out. */
    private static View row(FriendsChatActivity feed, int position) {
        list(feed).scrollToPosition(position);
        return AppDriver.waitFor(() -> {
            RecyclerView.ViewHolder holder = list(feed).findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsNewestPostsPageByPage() {
        FriendsChatActivity feed = openFeed("13800000001", "123456");
        assertEquals(10, list(feed).getAdapter().getItemCount());
        View top = row(feed, 0);
        assertEquals("项目上线了", text(top, R.id.tv_fc_content));
        assertEquals("张伟", text(top, R.id.tv_fc_name));
        assertEquals("♥ 李娜", text(top, R.id.tv_fc_praise_users));
        assertEquals("李娜: 恭喜", ((TextView) ((ViewGroup) top.findViewById(R.id.ll_fc_comments)).getChildAt(0)).getText().toString());
        row(feed, 9);
        AppDriver.waitFor(() -> list(feed).getAdapter().getItemCount() == 12);
        assertEquals("新年快乐", text(row(feed, 11), R.id.tv_fc_content));
    }
}
