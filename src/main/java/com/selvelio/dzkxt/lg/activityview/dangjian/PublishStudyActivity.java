/*
 * Reuses the friends-circle upload screen for study posts, overriding only its title and the URL
 * it posts to.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import com.selvelio.dzkxt.lg.friendsCircle.FriendChatUpLoadImgActivity;
import com.selvelio.dzkxt.lg.utils.ConVers;

/**
 * 发布学习动态：与发布朋友圈相同，只是标题和上传地址不同。
 */
public class PublishStudyActivity extends FriendChatUpLoadImgActivity {

    @Override
    protected String getPublishTitle() {
        return "发布学习动态";
    }

    @Override
    protected String getPublishUrl() {
        return ConVers.baseHttp + ConVers.publishLearnTrends;
    }
}
