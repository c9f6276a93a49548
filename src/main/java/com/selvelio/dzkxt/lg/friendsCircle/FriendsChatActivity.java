/*
 * Shows a paged feed of posts with pictures, likes and comments, kept in friendCircleBeans and
 * drawn by FriendCircleAdapter. getDate posts the encrypted user phone and page number, parses the
 * JSON reply into beans on the OkHttp callback thread and merges them into the list on the UI
 * thread. The scroll listener from setLoadMore moves currentPage forward, while pull-to-refresh
 * and a result from the upload screen set it back to 1. Liking, commenting, replying and deleting
 * each call their own endpoint. When the reply's state is "0", the handler changes the post at the
 * given list position and hands the list back to the adapter. The emoji panel serves both
 * top-level comments and replies, and pingLunType with clickPosition or
 * mparentposition/mchildposition records where the next sent text goes.
 */
package com.selvelio.dzkxt.lg.friendsCircle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.friendsCircle.adapters.FriendCircleAdapter;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.lg.friendsCircle.beans.CommentBean;
import com.selvelio.dzkxt.lg.friendsCircle.beans.FriendCircleBean;
import com.selvelio.dzkxt.lg.friendsCircle.beans.OtherInfoBean;
import com.selvelio.dzkxt.lg.friendsCircle.beans.PraiseBean;
import com.selvelio.dzkxt.lg.friendsCircle.beans.UserBean;
import com.selvelio.dzkxt.lg.friendsCircle.interfaces.OnPraiseOrCommentClickListener;
import com.selvelio.dzkxt.lg.friendsCircle.others.DataCenter;
import com.selvelio.dzkxt.lg.friendsCircle.others.FriendsCircleAdapterDivideLine;
import com.selvelio.dzkxt.lg.friendsCircle.others.GlideSimpleTarget;
import com.selvelio.dzkxt.lg.friendsCircle.widgets.EmojiPanelView;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the swipe layout's refresh listener and the adapter's like and comment click
 * target. It is also the ImageWatcher's loader and long-press listener, so all of these callbacks
 * arrive on this one instance.
 */
public class FriendsChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnPraiseOrCommentClickListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView recyclerView;

    private EmojiPanelView mEmojiPanelView;

    private ImageWatcher mImageWatcher;

    private FriendCircleAdapter mFriendCircleAdapter;

    private Disposable mDisposable;

    /**
     * Index in friendCircleBeans of the post that the next top-level comment goes to.
     * onCommentClick sets it, and the emoji panel reads it when pingLunType is "0".
     */
    private int clickPosition;
    private SharedPreferences sharedPreferences;

    private WrapContentLinearLayoutManager linearLayoutManager;

    /**
     * The list the adapter shows. getDate clears or extends it, and the like, comment, reply and
     * delete handlers reach posts by adapter position, so those positions must stay equal to
     * indices in this list.
     */
    List<FriendCircleBean> friendCircleBeans = new ArrayList<>();
    /**
     * Page number sent as curPage. It starts at 1, grows in setLoadMore, and onRefresh and
     * onActivityResult set it back to 1.
     */
    int currentPage = 1;
    /**
     * previousTotal is the item count seen when the last page arrived. While loading is true no
     * further page is asked for until the count grows past previousTotal; see setLoadMore.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    /**
     * The logged-in phone, read once here and copied into every parsed post through setPhoneThis.
     */
    String phonethis;
    @Override
    public void initData() {
        // Every request sends the stored "phone" entry as userPhone; a missing entry gives the
        // empty string, which is sent unchanged.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        phonethis =  sharedPreferences.getString("phone", "");
        mEmojiPanelView = (EmojiPanelView) findViewById(R.id.emoji_panel_view);
        mEmojiPanelView.initEmojiPanel(DataCenter.emojiDataSources);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swpie_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color_blue));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ImageView home_menu = (ImageView) findViewById(R.id.home_menu);
        home_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chat_fabu = (TextView) findViewById(R.id.chat_fabu);
        chat_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1003 links this launch to the matching case in onActivityResult,
                // which reloads the feed.
                Intent intent = new Intent(FriendsChatActivity.this, FriendChatUpLoadImgActivity.class);
                startActivityForResult(intent, 1003);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause while the list moves and resume once it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    Glide.with(FriendsChatActivity.this).resumeRequests();
                else
                    Glide.with(FriendsChatActivity.this).pauseRequests();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mImageWatcher = (ImageWatcher) findViewById(R.id.image_watcher);
        // setLoadMore reads the item count and first visible position from this same manager, so
        // it has to be in place before any scrolling happens.
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new FriendsCircleAdapterDivideLine());

        // The adapter gets the ImageWatcher so a tap on a picture can open it. The watcher then
        // fetches images through this activity's load().
        mFriendCircleAdapter = new FriendCircleAdapter(this, recyclerView, mImageWatcher);
        recyclerView.setAdapter(mFriendCircleAdapter);

        mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);
        // The spinner is shown before the first request. getDate hides it on success, on a
        // non-zero state and, through onPageLoadFailed, on every failure.
        Utils.showSwipeRefreshLayout(mSwipeRefreshLayout);
        asyncMakeData();

        mEmojiPanelView.setOnCommentClickListener(new EmojiPanelView.OnCommentClickListener() {
            @Override
            public void onTextClick(TextView textView, String content, EditText editText) {
                // pingLunType is "1" only after onPingLunClick and "0" after onCommentClick, so
                // the branch follows whichever of them ran last. A reply targets the post at
                // mparentposition and passes the author phone of comment mchildposition as
                // toPhone.
                if (pingLunType.equals("1")) { //已进行回复,回复别人的状态下
                    //回复别人
                    pingLunOther(friendCircleBeans.get(mparentposition).getId(), content, mparentposition, friendCircleBeans.get(mparentposition).getCommentBeans().get(mchildposition).getChildUserphone(), mchildposition);
                    editText.setText("");
                    mEmojiPanelView.dismiss();

                } else {
                    //评论朋友圈
                    pingLun(friendCircleBeans.get(clickPosition).getId(), content, clickPosition);
                    // Clearing the hint removes a "reply to" prompt that an earlier onPingLunClick
                    // may have left.
                    mEmojiPanelView.setHint("");
                    editText.setText("");
                    mEmojiPanelView.dismiss();
                }
            }
        });

        mFriendCircleAdapter.setOnDeleteClickListener(new FriendCircleAdapter.OnDeleteClickListener() {
            @Override
            public void onTextClick(int position) {
                // A delete first asks for confirmation; the request goes out only from the
                // dialog's confirm button.
                showDeleteDialog(position);
            }
        });
        mFriendCircleAdapter.setOnAdapterPingLunClickListener(new FriendCircleAdapter.OnAdapterPingLunClickListener() {
            @Override
            public void onPingLunClick(int childposition, int parentposition) {
                // The reply panel opens only when the tapped comment's author phone differs from
                // the stored phone; tapping one's own comment does nothing.
                if (!friendCircleBeans.get(parentposition).getCommentBeans().get(childposition).getChildUserphone().equals(sharedPreferences.getString("phone", ""))) {
                    // These two indices are kept so that onTextClick can find the post and the
                    // comment being answered once the text is sent.
                    mchildposition = childposition;
                    mparentposition = parentposition;
                    mEmojiPanelView.showEmojiPanel();
                    String parentusername = friendCircleBeans.get(parentposition).getCommentBeans().get(childposition).getChildUserName();
                    mEmojiPanelView.setHint("回复" + parentusername + ":");
                    pingLunType = "1";

                }
            }
        });
        // The paging listener is installed last, after the layout manager and adapter it reads.
        setLoadMore();
    }
    /**
     * "0" sends the panel text as a comment on a post, "1" sends it as a reply to a comment.
     */
    String pingLunType = "0";

    private void asyncMakeData() {
        // The request in getDate is asynchronous, so this returns before any data arrives.
        getDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next response replace the list instead of appending to it;
        // previousTotal starts again with it so that the shorter list still loads more.
        currentPage = 1;
        previousTotal = 0;
        getDate();
    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {

    }

    @Override
    public void onPraiseClick(int clickposition) {
        // The like is sent by post id, and the position is passed on so the callback changes that
        // same list entry.
        dianZan(friendCircleBeans.get(clickposition).getId(), clickposition);
    }

    @Override
    public void onCommentClick(int position) {
        // Opens the panel for a comment on the post at position. Setting pingLunType back to "0"
        // keeps an earlier reply target from being used.
        mEmojiPanelView.showEmojiPanel();
        mEmojiPanelView.setHint("");
        clickPosition = position;
        pingLunType = "0";
    }

    @Override
    public void onBackPressed() {
        // 先交由 ImageWatcher 处理返回事件. see ImageWatch.handleBackPressed()
        if (!mImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void load(Context context, final String url, final ImageWatcher.LoadCallback lc) {
        // ImageWatcher calls this for each picture it shows; Glide decodes the url as a bitmap and
        // hands it to GlideSimpleTarget, which is given the watcher's callback lc.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new GlideSimpleTarget(lc));
    }

    public void getDate() {
        // Each path of the callbacks below calls hide() to match this show().
        show();
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", sharedPreferences.getString("phone", ""));
        // The page is captured so the callbacks act on the page this request asked for even if a
        // scroll or a refresh changes currentPage meanwhile. The clear-on-page-1 step and
        // onPageLoadFailed depend on this copy.
        final int page = currentPage;
        map.put("curPage", currentPage + "");
        // The plain parameters pass through EnDEcryPtionUtil.ENcry, and only the map it returns is
        // posted.
        Map<String, String> keys = EnDEcryPtionUtil.ENcry(map);
        KLog.e("shuai", "开始打印log");
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.showFriendCircleContent, keys, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                onPageLoadFailed(page);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Every escaped backslash (\\ in the raw body) becomes a forward slash before JSON
                // parsing, so a value such as up\pic.jpg is read as up/pic.jpg. Other escapes such
                // as \n and \" are kept. This applies to the whole body, not only to the picture
                // fields.
                final String result = response.body().string().replaceAll("\\\\\\\\", "/");
                // hide() is posted as soon as any response arrives, before parsing, so the
                // progress display does not depend on the JSON being valid.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                });
                LogUtil.log("shuai", result + "");
                // A response that arrives after the activity has begun finishing is dropped
                // without touching the list or the views.
                if (mActivity.isFinishing()) {
                    KLog.d("朋友圈已结束收到回调");
                    return;
                }
                // A server error shows a toast and goes through onPageLoadFailed, so a failed
                // later page can be asked for again.
                if (Utils.ifServiceError(result)) {
                    FriendsChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FriendsChatActivity.this.showToast("服务器异常");
                        }
                    });
                    onPageLoadFailed(page);
                    return;
                }

                // Page 1 replaces the list and pages 2 and up append to it. Parsed posts are
                // collected here and moved into the list on the UI thread, so a failed refresh
                // leaves the old posts in place.
                final List<FriendCircleBean> pageBeans = new ArrayList<>();
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    // Only state "0" carries posts under data.friendContent. Any other state shows
                    // the server's message and leaves the list as it was.
                    if (jsonObject1.getString("state").equals("0")) {
                        JSONArray jsonArray = jsonObject1.getJSONObject("data").getJSONArray("friendContent");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FriendCircleBean mFriendCircleBean = new FriendCircleBean();
                            OtherInfoBean mOtherInfoBean = new OtherInfoBean();
                            UserBean mUserBean = new UserBean();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            mFriendCircleBean.setId(id);
                            String uid = jsonObject.getString("uid");
                            mFriendCircleBean.setUid(uid);
                            // The same uid is kept as a string on the post and parsed to an int
                            // for the user bean.
                            mUserBean.setUserId(Integer.parseInt(uid));
                            String content = jsonObject.getString("content");
                            mFriendCircleBean.setContent(content);
                            //添加图片
                            JSONArray pictureArr = jsonObject.getJSONArray("picture");
                            List<String> picture = new ArrayList<>();
                            for (int j = 0; j < pictureArr.length(); j++) {
                                // Entries that are empty or only whitespace are skipped. Each kept
                                // path gets ConVers.baseHttp and a slash in front, so "up/a.jpg"
                                // becomes baseHttp + "/up/a.jpg".
                                if (!pictureArr.getString(j).equals("") && !pictureArr.getString(j).trim().isEmpty()) {
                                    picture.add(ConVers.baseHttp + "/" + pictureArr.getString(j));
                                    KLog.e("图片地址", ConVers.baseHttp + "/" + pictureArr.getString(j));
                                }
                            }
                            mFriendCircleBean.setImageUrls(picture);
                            // The view type comes from the raw array length, counted before blanks
                            // are dropped: [" "] gives type 1 with an empty URL list, and [] gives
                            // type 0.
                            if (pictureArr.length() > 0) {
                                mFriendCircleBean.setViewType(1);
                            } else {
                                mFriendCircleBean.setViewType(0);
                            }
                            String pictureold = jsonObject.getString("pictureold");


                            //添加时间
                            String createTime = jsonObject.getString("createTime");
                            mOtherInfoBean.setTime(createTime);
                            String likeCount = jsonObject.getString("likeCount");
                            String commentCount = jsonObject.getString("commentCount");
                            //添加信息
                            String membername = jsonObject.getString("membername");
                            mUserBean.setUserName(membername);
                            String memberportrait = jsonObject.getString("memberportrait");
                            // The avatar path is joined to the base address the same way as the
                            // pictures.
                            mUserBean.setUserAvatarUrl(ConVers.baseHttp + "/" + memberportrait);
                            JSONArray commentUserArr = jsonObject.getJSONArray("commentUser");
                            //评论内容
                            List<CommentBean> commentBeans = new ArrayList<>();
                            for (int j = 0; j < commentUserArr.length(); j++) {
                                CommentBean mCommentBeans = new CommentBean();
                                JSONObject commentUserJSONOBJ = commentUserArr.getJSONObject(j);
                                String childuid = commentUserJSONOBJ.getString("uid");
                                // Type 0 is a comment on the post and any other value is a reply.
                                // Only replies read replyUid and replyName, and replyUid is parsed
                                // as an int.
                                int type = commentUserJSONOBJ.getInt("type");
                                String childname = commentUserJSONOBJ.getString("name");
                                String childphone = commentUserJSONOBJ.getString("uphone");
                                String comment = commentUserJSONOBJ.getString("commment");
                                if (type != 0) {
                                    String parentuid = commentUserJSONOBJ.optString("replyUid");
                                    String parentname = commentUserJSONOBJ.optString("replyName");
                                    mCommentBeans.setParentUserId(Integer.parseInt(parentuid));
                                    mCommentBeans.setParentUserName(parentname.trim());
                                }
                                mCommentBeans.setChildUserId(Integer.parseInt(childuid));
                                mCommentBeans.setChildUserphone(childphone);
                                mCommentBeans.setChildUserName(childname.trim());
                                mCommentBeans.setCommentContent(comment.trim());
                                // Server types are reduced to two: 0 stays 0, and every other
                                // value becomes 1, the reply type also set by pingLunOther.
                                if (type == 0) {
                                    mCommentBeans.setCommentType(0);
                                } else {
                                    mCommentBeans.setCommentType(1);
                                }
                                // Each comment carries the id of its post, the same way pingLun
                                // and pingLunOther set it for comments made here.
                                mCommentBeans.setChatContentid(id);
                                mCommentBeans.build(FriendsChatActivity.this);
                                commentBeans.add(mCommentBeans);
                            }
                            //点赞人

                            JSONArray likeUserJSONARRAY = jsonObject.getJSONArray("likeUser");
                            List<PraiseBean> praiseBeans = new ArrayList<>();
                            // Each like entry keeps the liker's uid as a string; dianZan compares
                            // the uid returned by the server against these to decide whether to
                            // add or remove an entry.
                            for (int j = 0; j < likeUserJSONARRAY.length(); j++) {
                                PraiseBean mPraiseBean = new PraiseBean();
                                JSONObject likeUserJSONOBJ = likeUserJSONARRAY.getJSONObject(j);
                                String likeUserid = likeUserJSONOBJ.getString("uid");
                                String likeUsername = likeUserJSONOBJ.getString("name");
                                mPraiseBean.setPraiseUserId(likeUserid);
                                mPraiseBean.setPraiseUserName(likeUsername);
                                praiseBeans.add(mPraiseBean);

                            }
                            // The like span is built from the same praiseBeans list stored beside
                            // it; dianZan rebuilds it whenever that list changes.
                            mFriendCircleBean.setPraiseSpan(SpanUtils.makePraiseSpan(FriendsChatActivity.this, id, praiseBeans));
                            mFriendCircleBean.setPraiseBeans(praiseBeans);
                            String memberphone = jsonObject.getString("memberphone");
                            String is_like = jsonObject.getString("is_like");
                            mFriendCircleBean.setMemberphone(memberphone);
                            mFriendCircleBean.setIs_like(is_like);
                            mFriendCircleBean.setUserBean(mUserBean);
                            mFriendCircleBean.setCommentBeans(commentBeans);
                            mFriendCircleBean.setOtherInfoBean(mOtherInfoBean);
                            mFriendCircleBean.setPhoneThis(phonethis+"");

                            pageBeans.add(mFriendCircleBean);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                hide();
                                if (page == 1) friendCircleBeans.clear();
                                friendCircleBeans.addAll(pageBeans);
                                mFriendCircleAdapter.setFriendCircleBeans(friendCircleBeans);
                                Utils.hideSwipeRefreshLayout(mSwipeRefreshLayout);
                            }
                        });
                    } else {
                        // A non-zero state shows the server's message and stops the spinners;
                        // friendCircleBeans and currentPage stay as they were.
                        final String message = jsonObject1.getString("message");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                Utils.hideSwipeRefreshLayout(mSwipeRefreshLayout);
                                FriendsChatActivity.this.showToast(message);


                            }
                        });
                    }
                } catch (JSONException e) {
                    // Because posts are merged only after the whole array parses, a JSON error
                    // partway through adds none of this page's posts.
                    onPageLoadFailed(page);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A page that did not load stops the spinners, and a later page is asked for again on the
     * next scroll unless a refresh has started since.
     */
    private void onPageLoadFailed(final int page) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hide();
                Utils.hideSwipeRefreshLayout(mSwipeRefreshLayout);
                // For example, if page 3 fails while currentPage is 3, it drops to 2 and loading
                // turns false, so the next scroll asks for 3 again. If a refresh has already set
                // currentPage to 1, the check fails and nothing changes.
                if (page > 1 && page == currentPage) {
                    currentPage--;
                    loading = false;
                }
            }
        });
    }

    /**
     * 点赞
     *
     * @param id
     */
    public void dianZan(String id, final int clickposition) {
        // Each path of the callbacks below calls hide() to match this show().
        show();
        Map<String, String> map = new HashMap<>();
        map.put("fcmid", id);
        map.put("userPhone", sharedPreferences.getString("phone", ""));
        Map<String, String> keys = EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.likeFriendCircle, keys, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String result = response.body().string();
                KLog.e("点赞", result);
                if (mActivity.isFinishing()) {
                    KLog.d("朋友圈已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(result)) {
                    FriendsChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            FriendsChatActivity.this.showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final String message = jsonObject.getString("message");
                    final String state = jsonObject.getString("state");

                    // The server answers a like request with the liker's uid and name, and the
                    // local list is toggled. If that uid is already present its entry is removed;
                    // otherwise the entry is appended.
                    if (state.equals("0")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String uid = jsonObject1.getString("uid");
                        String uname = jsonObject1.getString("name");
                        List<PraiseBean> list = friendCircleBeans.get(clickposition).getPraiseBeans();
                        if (list.size() != 0) {
                            // With likes [A, B] and returned uid C, i=0 does not match, and at
                            // i=1, the last index, C is appended. With uid A, the loop removes
                            // index 0 and stops.
                            for (int i = 0; i < list.size(); i++) {
                                KLog.e("shuai", "进来没2");
                                if (uid.equals(list.get(i).getPraiseUserId())) {
                                    list.remove(i);
                                    break;
                                } else {
                                    if (i == list.size() - 1) {
                                        KLog.e("shuai", "进来没3," + i);
                                        PraiseBean mpraiseBeans = new PraiseBean();
                                        mpraiseBeans.setPraiseUserId(uid + "");
                                        mpraiseBeans.setPraiseUserName(uname + "");
                                        mpraiseBeans.setPraiseUserName(uname);
                                        list.add(mpraiseBeans);
                                        break;
                                    }
                                }
                            }
                        } else {
                            PraiseBean mpraiseBeans = new PraiseBean();
                            mpraiseBeans.setPraiseUserId(uid + "");
                            mpraiseBeans.setPraiseUserName(uname + "");
                            mpraiseBeans.setPraiseUserName(uname);
                            list.add(mpraiseBeans);
                        }


                        // The span is rebuilt from the changed list so the displayed names match
                        // it.
                        friendCircleBeans.get(clickposition).setPraiseBeans(list);
                        friendCircleBeans.get(clickposition)
                                .setPraiseSpan(
                                        SpanUtils.makePraiseSpan(
                                                FriendsChatActivity.this,
                                                friendCircleBeans.get(clickposition).getId(),
                                                list));
                        // is_like flips between "0" and "1" with each successful request; any
                        // value other than "0" becomes "0".
                        if (friendCircleBeans.get(clickposition).getIs_like().equals("0")) {
                            friendCircleBeans.get(clickposition).setIs_like("1");
                        } else {
                            friendCircleBeans.get(clickposition).setIs_like("0");
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                mFriendCircleAdapter.setFriendCircleBeans(friendCircleBeans);
                                Utils.hideSwipeRefreshLayout(mSwipeRefreshLayout);
                            }
                        });
                    }
                    // The server's message is shown whatever the state, so a refused like also
                    // gives feedback; for state "0" this is a second hide() after the one above.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("" + message);
                        }
                    });

                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 评论朋友圈
     *
     * @param fcmid
     * @param content
     */
    public void pingLun(String fcmid, final String content, final int clickPosition) {
        // Each path of the callbacks below calls hide() to match this show().
        show();
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", sharedPreferences.getString("phone", ""));
        map.put("content", content + "");
        map.put("fcmid", fcmid);
        Map<String, String> keys = EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.commentFriendCircle, keys, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网路连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String result = response.body().string();
                KLog.e("评论", result);
                if (mActivity.isFinishing()) {
                    KLog.d("朋友圈已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(result)) {
                    FriendsChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            FriendsChatActivity.this.showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final String message = jsonObject.getString("message");
                    final String state = jsonObject.getString("state");

                    if (state.equals("0")) {

                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String uid = jsonObject1.getString("uid");
                        String uname = jsonObject1.getString("name");
                        KLog.e("shuai","开始添加数据");
                        CommentBean mCommentBeans = new CommentBean();
                        // The new comment is built from the uid and name the server returns plus
                        // the sent text, so the post updates without reloading the feed.
                        mCommentBeans.setChatContentid(friendCircleBeans.get(clickPosition).getId());
                        mCommentBeans.setChildUserphone(sharedPreferences.getString("phone", ""));
                        mCommentBeans.setChildUserId(Integer.parseInt(uid));
                        mCommentBeans.setChildUserName(uname);

                        mCommentBeans.setCommentContent(content);
                        mCommentBeans.setCommentType(0);
                        mCommentBeans.build(FriendsChatActivity.this);
                        List<CommentBean> list = new ArrayList<CommentBean>();
                        list.add(mCommentBeans);
                        // A post with comments gets the new one appended to its existing list; a
                        // post without any gets a fresh one-element list.
                        if (friendCircleBeans.get(clickPosition).getCommentBeans().size() > 0) {
                            friendCircleBeans.get(clickPosition).getCommentBeans().add(mCommentBeans);
                        } else {
                            friendCircleBeans.get(clickPosition).setCommentBeans(list);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KLog.e("shuai","开始刷新");
                                mFriendCircleAdapter.setFriendCircleBeans(friendCircleBeans);
                                mFriendCircleAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // As in dianZan, the message is shown for every state and hide() closes the
                    // progress display.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("" + message);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                }
            }
        });

    }

    /**
     * 删除朋友圈
     */
    public void delete(String id, final int position) {

        // No show() here: showDeleteDialog calls it just before this method, and hide() in each
        // callback below closes it.
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", sharedPreferences.getString("phone", ""));
        map.put("fcmid", id);
        Map<String, String> keys = EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.deleteFriendCircle, keys, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String result = response.body().string();
                KLog.e("删除朋友圈", result);
                if (mActivity.isFinishing()) {
                    KLog.d("朋友圈已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(result)) {
                    FriendsChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            FriendsChatActivity.this.showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final String message = jsonObject.getString("message");
                    final String state = jsonObject.getString("state");
                    if (state.equals("0")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The post is removed by the position the dialog received, on the
                                // UI thread, so the list shrinks and later indices move down by
                                // one.
                                friendCircleBeans.remove(position);
                                mFriendCircleAdapter.setFriendCircleBeans(friendCircleBeans);
                            }
                        });
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();

                            showToast("" + message);
                        }
                    });

                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }


    public void setLoadMore() {
        // setOnScrollListener holds a single listener kept apart from the ones added with
        // addOnScrollListener, so the Glide pause/resume listener from initData still runs beside
        // this one.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // visibleItemCount counts attached child views; totalItemCount and
                // firstVisibleItem come from the layout manager.
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // A pending load ends once the adapter holds more items than before. For example,
                // when page 1 brings 10 posts, previousTotal becomes 10 and loading turns false.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;

                    }
                }
                // The next page is asked for when the items below the screen are used up. With 10
                // items and 4 on screen, this happens once the first visible position reaches 6.
                if (!loading &&
                        (totalItemCount - visibleItemCount)
                                <= (firstVisibleItem)) {
                    currentPage++;
                    getDate();

                    KLog.e("shuai", "加载更多1");
                    // loading stays true until the count grows past previousTotal, so further
                    // scrolling sends no second request for the same page. onPageLoadFailed clears
                    // it when that page fails.
                    loading = true;
                }
            }
        });
    }

    /**
     * Post index and comment index of the comment being answered; onPingLunClick sets them and
     * onTextClick reads them.
     */
    private int mparentposition, mchildposition;

    /**
     * 回复别人
     *
     * @param fcmid
     * @param content
     * @param position
     */
    public void pingLunOther(String fcmid, final String content, final int position, String tophone, final int childposition) {
        // Each path of the callbacks below calls hide() to match this show().
        show();
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", sharedPreferences.getString("phone", ""));
        map.put("content", content + "");
        map.put("fcmid", fcmid);
        map.put("toPhone", tophone);
        Map<String, String> keys = EnDEcryPtionUtil.ENcry(map);
        OkHttpUtils.postKeyValuePairAsync(ConVers.baseHttp + ConVers.commentFriendCircle, keys, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        showToast("网络连接不可用");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String result = response.body().string();
                KLog.e("评论", result);
                if (mActivity.isFinishing()) {
                    KLog.d("朋友圈已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(result)) {
                    FriendsChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            FriendsChatActivity.this.showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final String message = jsonObject.getString("message");
                    final String state = jsonObject.getString("state");
                    if (state.equals("0")) {

                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String uid = jsonObject1.getString("uid");
                        String uname = jsonObject1.getString("name");
                        CommentBean mCommentBeans = new CommentBean();
                        mCommentBeans.setChatContentid(friendCircleBeans.get(position).getId());
                        mCommentBeans.setChildUserphone(sharedPreferences.getString("phone", ""));
                        // The parent of the reply is the author of the comment at childposition,
                        // read from the list when the response arrives.
                        mCommentBeans.setParentUserName(friendCircleBeans.get(position).getCommentBeans().get(childposition).getChildUserName());
                        mCommentBeans.setParentUserId(friendCircleBeans.get(position).getCommentBeans().get(childposition).getChildUserId());
                        mCommentBeans.setChildUserId(Integer.parseInt(uid));
                        mCommentBeans.setChildUserName(uname);
                        mCommentBeans.setChatContentid(friendCircleBeans.get(position).getId());
                        mCommentBeans.setChildUserphone(sharedPreferences.getString("phone", ""));
                        mCommentBeans.setParentUserName(friendCircleBeans.get(position).getCommentBeans().get(childposition).getChildUserName());
                        mCommentBeans.setParentUserId(friendCircleBeans.get(position).getCommentBeans().get(childposition).getChildUserId());
                        mCommentBeans.setChildUserId(Integer.parseInt(uid));
                        mCommentBeans.setChildUserName(uname);
                        mCommentBeans.setCommentContent(content);
                        // Type 1 marks a reply, matching the value getDate gives replies from the
                        // server.
                        mCommentBeans.setCommentType(1);
                        mCommentBeans.build(FriendsChatActivity.this);

                        // The reply is appended to the post's existing comment list; a reply can
                        // only be opened on a comment that exists, so the list already holds at
                        // least that comment.
                        List<CommentBean> beans = friendCircleBeans.get(position).getCommentBeans();
                        beans.add(mCommentBeans);
                        friendCircleBeans.get(position).setCommentBeans(beans);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mFriendCircleAdapter.setFriendCircleBeans(friendCircleBeans);
                            }
                        });

                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("" + message);
                        }
                    });

                } catch (JSONException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });


    }



    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResID() {
        // Layout resource for this screen.
        return R.layout.activity_friendschat;
    }

    //删除弹出框
    private void showDeleteDialog(final int position) {
        // Two-button confirmation; only the confirm button sends the delete.
        final SimpleDialog cancleDilog = new SimpleDialog(this, "是否确认删除？");
        cancleDilog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {

            @Override
            public void onNoClick() {
                cancleDilog.dismiss();
            }
        });
        cancleDilog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {

            @Override
            public void onYesClick() {
                cancleDilog.dismiss();
                // show() here is matched by hide() in delete's callbacks.
                show();
                // The post id is read by position when the user confirms, and that same position
                // is used to remove the post on success.
                delete(friendCircleBeans.get(position).getId(), position);
            }
        });
        cancleDilog.show();
    }

    private TextView chat_fabu;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1003, from the upload button, is handled here.
        switch (requestCode) {
            case 1003:
                switch (resultCode) {
                    // Result code 2 reloads the feed from page 1 with the same reset as onRefresh,
                    // so the new post comes in with the first page.
                    case 2:
                        String image = data.getStringExtra("data");
                        String content = data.getStringExtra("data");
                        currentPage = 1;
                        previousTotal = 0;
                        getDate();
                        break;
                }
                break;
        }
    }
}
