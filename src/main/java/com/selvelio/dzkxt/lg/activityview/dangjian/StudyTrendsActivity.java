/*
 * Shows a paged feed of study posts fetched from the server and lets the user like, comment on,
 * reply to and delete them. initView wires the views, the adapter, the listeners and the load-more
 * handler, then asks for page 1 with getDate. Each network reply is parsed on the callback thread,
 * and the results are applied to friendCircleBeans and pushed to StudyTrendsAdapter on the UI
 * thread. currentPage, totalPage and requesting are shared by the load-more listener and the
 * getDate callbacks: a page number is raised before a request and lowered again when that request
 * fails. Comment text comes from the emoji panel, and pingLunType with the stored positions
 * decides whether it is sent as a plain comment or as a reply.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.adapter.StudyTrendsAdapter;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.StudyTrendsBean;
import com.selvelio.dzkxt.lg.customview.dialog.SimpleDialog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.friendsCircle.SpanUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.lg.friendsCircle.WrapContentLinearLayoutManager;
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

/***
 * 学习动态
 */
public class StudyTrendsActivity extends BaseActivity implements OnPraiseOrCommentClickListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {
    /**
     * View fields filled by the companion view binder; they are null before binding and are set to
     * null again on unbinding.
     */
    TextView titleBack;
    TextView titleTv;
    ImageView chat_fabu;
    RelativeLayout rlStudyBg;
    RecyclerView recyclerView;
    ImageWatcher mImageWatcher;
    EmojiPanelView mEmojiPanelView;
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list for the adapter. The like, comment, reply and delete calls all take positions
     * that index into this list, so each position must still point at the post the user tapped.
     */
    List<FriendCircleBean> friendCircleBeans = new ArrayList<>();
    private WrapContentLinearLayoutManager linearLayoutManager;
    private StudyTrendsAdapter mStudyTrendsAdapter;
    List<StudyTrendsBean> studyTrendsBeans = new ArrayList<>();
    /**
     * Page number sent as curPage. It starts at 1, is raised before a load-more request and
     * lowered again when that request fails, but never below 1.
     */
    int currentPage = 1;
    private int previousTotal = 0;
    private boolean loading = true;
    /**
     * Post index saved by onCommentClick and read when the emoji panel sends a plain comment.
     */
    private int clickPosition;
    private SharedPreferences sharedPreferences;
    private PopupWindow popupWindow;
    private Disposable mDisposable;
    /**
     * The signed-in user's phone, read once in initView and copied into every parsed post so the
     * adapter can compare it with the author's phone.
     */
    String phonethis;
    /**
     * Comment index and post index of the comment being replied to. They are set when another
     * user's comment is tapped and read when pingLunType is "1".
     */
    private int mchildposition;
    private int mparentposition;
    /**
     * "0" sends the panel text as a comment on the post at clickPosition; "1" sends it as a reply
     * to the comment at mparentposition and mchildposition.
     */
    String pingLunType = "0";
    /**
     * Page count from the last parsed reply. It stays -1 until a first page arrives, and the
     * load-more listener treats -1 as meaning more pages may exist.
     */
    private int totalPage = -1;
    /**
     * True from the start of getDate until one of its outcomes runs on the UI thread. It blocks
     * overlapping load-more requests and decides whether the loading popup may still appear.
     */
    private boolean requesting = false;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_study_trends;
    }

    /**
     * The order matters: sharedPreferences must be set before getDate reads the phone, and the
     * adapter must exist before initListener registers its click listeners on it.
     */
    @Override
    public void initView() {
        // show runs before getDate sets requesting, but the popup check is posted to a later turn
        // of the UI queue, when requesting is already true.
        show();
        titleTv.setText("学习动态");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        phonethis = sharedPreferences.getString("phone", "");
        mEmojiPanelView.initEmojiPanel(DataCenter.emojiDataSources);
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new FriendsCircleAdapterDivideLine());
        mStudyTrendsAdapter = new StudyTrendsAdapter(this, recyclerView, mImageWatcher);
        recyclerView.setAdapter(mStudyTrendsAdapter);
        mImageWatcher.setTranslucentStatus(Utils.calcStatusBarHeight(this));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        // This activity is the image loader for the viewer; see load.
        mImageWatcher.setLoader(this);
        initListener();
        initRefresh();
        getDate();
        // getDate only starts an asynchronous request, and its result is posted to the UI thread
        // after initView returns, so this clear runs before any page is applied.
        friendCircleBeans.clear();

    }

    /**
     * Pull-to-refresh is off; only load-more is used. The listener picks one of three cases: a
     * request is already running, so the footer is ended at once; a page remains or the count is
     * still unknown, so the next page is requested; or every page is loaded, so the footer shows
     * no more data. Example: with totalPage 3, currentPage 2 becomes 3 and page 3 is fetched,
     * while currentPage 3 takes the third case.
     */
    private void initRefresh() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ending the load-more state here stops the footer from spinning while the earlier
                // request finishes.
                if (requesting) {
                    KLog.e("测试输出onLoadMore", "requesting");
                    KLog.e("正在加载更多");
                    refreshLayout.finishLoadMore();
                    return;
                } else if (totalPage == -1 || currentPage < totalPage) {
                    // Until a first page has arrived, the same page is requested again.
                    if (totalPage != -1) currentPage++;
                    KLog.e("测试输出onLoadMore", "请求");
                    show();
                    getDate();
                } else {
                    KLog.e("测试输出onLoadMore", "不请求");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }

    @Override
    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
        // Glide decodes each viewer image as a bitmap and hands it back to the watcher through
        // GlideSimpleTarget, which wraps the watcher's callback.
        Glide.with(context).asBitmap().load(url).into(new GlideSimpleTarget(lc));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {

    }

    /**
     * Posts currentPage and the saved phone to the study-trends list endpoint after encrypting
     * them with EnDEcryPtionUtil. There are four outcomes: a network failure, a reply judged a
     * server error, a reply whose state is not "0", and a parsed page. Each outcome that reaches
     * the UI thread hides the popup and clears requesting. The three failure paths also lower
     * currentPage, so the same page is asked for again next time.
     */
    public void getDate() {
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", sharedPreferences.getString("phone", ""));
        params.put("curPage", currentPage + "");
        Map<String, String> axis = EnDEcryPtionUtil.ENcry(params);
        // Set just before sending; the check posted by show and the load-more listener both read
        // it.
        requesting = true;
        OkHttpUtils.postKeyValuePairAsync(ConVers.lookUpLearnTrends, axis, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a load-more raised currentPage from 2 to 3 and then failed, so
                        // it goes back to 2 and the next load-more asks for page 3 again. Page 1
                        // is never lowered.
                        if (currentPage > 1) currentPage--;
                        hide();
                        requesting = false;
                        showToast("网络连接不可用");
                        refreshLayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read on the callback thread; only the UI changes below are posted
                // with runOnUiThread.
                String json = response.body().string();
                // Once the activity is finishing, the reply is dropped without touching any views.
                if (mActivity.isFinishing()) {
                    KLog.d("学习动态已销毁但网络请求回调刚收到");
                    return;
                }
                KLog.e("学习动态获取json = " + json);
                //将路径中的\替换成/方便解析（只换转义后的\\，保留其它转义）
                String json1 = json.replaceAll("\\\\\\\\", "/");
                //判断服务器错误
                if (Utils.ifServiceError(json1)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (currentPage > 1) currentPage--;
                            showToast("服务器异常");
                            hide();
                            requesting = false;
                            refreshLayout.finishLoadMore();
                        }
                    });
                    return;
                }
                // Page 1 replaces the list and later pages append to it. Parsed items are
                // collected here and moved into the list on the UI thread.
                final List<FriendCircleBean> pageBeans = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(json1);
                    String state = jsonObject.getString("state");
                    String message = jsonObject.getString("message");
                    if (state.equals("0")) {
                        JSONObject obj = jsonObject.getJSONObject("data");
                        // optInt gives 0 when totalPage is missing; the UI step below then treats
                        // page 1 as past the last page, and the listener stops requesting.
                        totalPage = obj.optInt("totalPage");
                        JSONArray friendContent = obj.getJSONArray("friendContent");
                        // Each element becomes one FriendCircleBean that holds its author, text,
                        // image URLs, time, comments and likes.
                        for (int i = 0; i < friendContent.length(); i++) {
                            FriendCircleBean friendCircleBean = new FriendCircleBean();
                            OtherInfoBean otherInfoBean = new OtherInfoBean();
                            UserBean userBean2 = new UserBean();
                            JSONObject jsonObjects = friendContent.getJSONObject(i);
                            //为了方便删除说说，内部唯一编号
                            String id = jsonObjects.getString("id");
                            friendCircleBean.setId(id);
                            String uid = jsonObjects.getString("uid");
                            friendCircleBean.setUid(uid);
                            // uid must be a decimal integer string for Integer.parseInt.
                            userBean2.setUserId(Integer.parseInt(uid));
                            String content = jsonObjects.optString("content");
                            friendCircleBean.setContent(content);
                            //朋友圈内容
                            JSONArray pictureArr = null;
                            // Only a real array counts as pictures; a missing key or a non-array
                            // value leaves pictureArr null.
                            if (jsonObjects.optJSONArray("picture") != null)
                                pictureArr = jsonObjects.getJSONArray("picture");
                            //图片设置
                            List<String> imports = new ArrayList<>();
                            if (pictureArr != null) {
                                for (int j = 0; j < pictureArr.length(); j++) {
                                    KLog.d("遍历friendContent第" + i + "条数据的图片" + j);
                                    String s = pictureArr.getString(j);
                                    // Entries that are empty or only whitespace are skipped, and
                                    // every other entry becomes an absolute URL with
                                    // ConVers.baseHttp and a slash in front. Example: for the
                                    // entries "a.jpg" and " ", only baseHttp + "/a.jpg" is kept.
                                    if (!s.equals("") && !s.trim().isEmpty()) {
                                        imports.add(ConVers.baseHttp + "/" + pictureArr.getString(j));
                                        KLog.e("图片地址", ConVers.baseHttp + "/" + pictureArr.getString(j));
                                    }
                                }
                            }
                            friendCircleBean.setImageUrls(imports);
                            // The view type depends on whether the picture array exists, not on
                            // how many URLs were kept, so a post whose array holds only blank
                            // entries is still type 1 with no images.
                            if (pictureArr != null) {
                                KLog.d("图文混排设置类型");
                                //图文混排
                                friendCircleBean.setViewType(1);//0是文字，1是图片
                            } else {
                                KLog.d("单一文字设置类型");
                                //单一文字
                                friendCircleBean.setViewType(0);//0是文字，1是图片
                            }
                            //发表朋友圈时间
                            otherInfoBean.setTime(jsonObjects.getString("createTime"));
                            //用户展示
                            String membername = jsonObjects.getString("membername");
                            userBean2.setUserName(membername);
                            String memberportrait = jsonObjects.getString("memberportrait");
                            // The avatar path is made absolute with the same base prefix as the
                            // pictures.
                            userBean2.setUserAvatarUrl(ConVers.baseHttp + "/" + memberportrait);
                            //评论
                            JSONArray commentUser = jsonObjects.optJSONArray("commentUser");
                            List<CommentBean> commentBeanList = new ArrayList<>();
                            if (commentUser != null) {
                                for (int j = 0; j < commentUser.length(); j++) {
                                    KLog.d("开始遍历评论第" + i + "次");
                                    CommentBean commentBean = new CommentBean();
                                    JSONObject commentUser1 = commentUser.getJSONObject(j);
                                    String uid1 = commentUser1.getString("uid");
                                    int type = commentUser1.getInt("type");
                                    String name = commentUser1.getString("name");
                                    String mycomment = commentUser1.getString("uphone");
                                    String commment = commentUser1.getString("commment");
                                    // Type 0 is a plain comment. Any other type is stored as
                                    // comment type 1, a reply whose parent user comes from
                                    // replyUid, which must parse as an integer, and from
                                    // replyName.
                                    if (type != 0) {
                                        String uid2 = commentUser1.optString("replyUid");
                                        String name1 = commentUser1.optString("replyName").trim();
                                        commentBean.setParentUserId(Integer.parseInt(uid2));
                                        commentBean.setParentUserName(name1);
                                    }
                                    commentBean.setChildUserId(Integer.parseInt(uid1));
                                    commentBean.setChildUserphone(mycomment);
                                    commentBean.setChildUserName(name.trim());
                                    commentBean.setCommentContent(commment.trim());
                                    if (type == 0) {
                                        commentBean.setCommentType(0);
                                    } else {
                                        commentBean.setCommentType(1);
                                    }
                                    // Each comment keeps the id of its post, and build is called
                                    // only after all of its fields are set.
                                    commentBean.setChatContentid(id);
                                    commentBean.build(StudyTrendsActivity.this);
                                    commentBeanList.add(commentBean);
                                }
                            }
                            //点赞人设置
                            friendCircleBean.setIs_like("1");
                            JSONArray likeUser = jsonObjects.optJSONArray("likeUser");
                            List<PraiseBean> praiseBeanList = new ArrayList<>();
                            if (likeUser != null) {
                                for (int j = 0; j < likeUser.length(); j++) {
                                    PraiseBean praiseBean = new PraiseBean();
                                    JSONObject likeFriend1 = likeUser.getJSONObject(j);
                                    String muid1 = likeFriend1.getString("uid");
                                    String mname1 = likeFriend1.getString("name");
                                    String upohe1 = likeFriend1.optString("uphone");
                                    if (upohe1.equals(sharedPreferences.getString("phone", "1"))) {
                                        friendCircleBean.setIs_like("0");//为0表示我已点赞
                                    }
                                    praiseBean.setPraiseUserId(muid1);
                                    praiseBean.setPraiseUserName(mname1);
                                    praiseBeanList.add(praiseBean);
                                }
                            }
                            // The praise span is built from the same list that is stored next, so
                            // the displayed text and the list agree.
                            friendCircleBean.setPraiseSpan(SpanUtils.makePraiseSpan(StudyTrendsActivity.this, id, praiseBeanList));
                            friendCircleBean.setPraiseBeans(praiseBeanList);//点赞人
                            //用户手机号memberphone，用以判断删除按钮显示与否
                            String memberphone = jsonObjects.getString("memberphone");
                            friendCircleBean.setMemberphone(memberphone);
                            friendCircleBean.setUserBean(userBean2);
                            friendCircleBean.setCommentBeans(commentBeanList);
                            friendCircleBean.setOtherInfoBean(otherInfoBean);
                            //添加本人手机，用以判断删除按钮显示其否
                            friendCircleBean.setPhoneThis(phonethis + "");
                            // Items go only into pageBeans; friendCircleBeans is changed only in
                            // the UI-thread step below.
                            pageBeans.add(friendCircleBean);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                requesting = false;
                                if (currentPage == 1) friendCircleBeans.clear();
                                friendCircleBeans.addAll(pageBeans);
                                mStudyTrendsAdapter.setFriendCircleBeans(friendCircleBeans);
                                //结束加载状态
                                KLog.d("currentPage = " + currentPage + "、totalPage = " + totalPage);
                                // The footer is ended only while a load-more is active, because
                                // the initial request and the reload after publishing start
                                // without one. Example: page 2 of 3 ends it normally, while page 3
                                // of 3, or page 1 with totalPage 0, marks no more data.
                                if (currentPage < totalPage) {
                                    KLog.d("currentPage<totalPage");
                                    if (refreshLayout.isLoading())
                                        refreshLayout.finishLoadMore();
                                } else if (currentPage == totalPage) {
                                    KLog.d("currentPage=totalPage");
                                    if (refreshLayout.isLoading())
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    KLog.d("currentPage>totalPage");
                                    if (refreshLayout.isLoading())
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        });
                    } else {
                        // For a state other than "0" the server message is shown. A message equal
                        // to "无数据" ends loading with the no-more-data footer; any other message
                        // leaves load-more available for a retry.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hide();
                                if (currentPage > 1) currentPage--;
                                requesting = false;
                                showToast(message);
                                if ("无数据".equals(message)) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a required key missing in any post, throws before the UI
                    // step is posted, so the whole page is discarded.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            if (currentPage > 1) currentPage--;
                            // Cleared so a later load-more is not blocked after malformed JSON.
                            requesting = false;
                            showToast("服务器异常");
                            refreshLayout.finishLoadMore();
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles the current user's like on the post at position. The server returns the acting
     * user's uid and name: if that uid is already in the post's praise list it is removed,
     * otherwise it is added. Is_like is then flipped between "0" and "1", and the span and the
     * adapter are rebuilt. Example: with likes [5, 7], a returned uid 7 removes 7, while uid 9
     * reaches the last index without a match and is appended.
     */
    public void dianZan(String contentid, final int position) {
        Map<String, String> mparams = new HashMap<>();
        mparams.put("fcmid", contentid);
        mparams.put("userPhone", sharedPreferences.getString("phone", ""));
        Map<String, String> axis = EnDEcryPtionUtil.ENcry(mparams);
        OkHttpUtils.postKeyValuePairAsync(ConVers.likeLearnTrends, axis, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                KLog.e("点赞", json);
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                //判断服务器错误
                if (Utils.ifServiceError(json)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    final JSONObject jsonObject = new JSONObject(json);
                    final String message = jsonObject.getString("message");
                    String state = jsonObject.getString("state");
                    if (state.equals("0")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String uid = data.getString("uid");
                        String name = data.getString("name");
                        // position must still refer to the post whose like button was tapped.
                        List<PraiseBean> praiseBeans = friendCircleBeans.get(position).getPraiseBeans();
                        // The loop adds an entry only when it reaches the last index, so an empty
                        // list needs this separate branch to add one.
                        if (praiseBeans.size() != 0) {
                            for (int i = 0; i < praiseBeans.size(); i++) {
                                KLog.e("shuai", "进来没2");
                                if (uid.equals(praiseBeans.get(i).getPraiseUserId())) {
                                    praiseBeans.remove(i);
                                    break;
                                } else {
                                    if (i == praiseBeans.size() - 1) {
                                        KLog.e("shuai", "进来没3," + i);
                                        PraiseBean praiseBean = new PraiseBean();
                                        praiseBean.setPraiseUserId(uid);
                                        praiseBean.setPraiseUserName(name);
                                        praiseBean.setPraiseUserName(name);
                                        praiseBeans.add(praiseBean);
                                        break;
                                    }
                                }
                            }
                        } else {
                            PraiseBean praiseBean = new PraiseBean();
                            praiseBean.setPraiseUserId(uid);
                            praiseBean.setPraiseUserName(name);
                            praiseBean.setPraiseUserName(name);
                            praiseBeans.add(praiseBean);
                        }
                        friendCircleBeans.get(position).setPraiseBeans(praiseBeans);
                        friendCircleBeans.get(position).setPraiseSpan(SpanUtils.makePraiseSpan(StudyTrendsActivity.this, friendCircleBeans.get(position).getId(), praiseBeans));
                        if (friendCircleBeans.get(position).getIs_like().equals("0")) {
                            friendCircleBeans.get(position).setIs_like("1");
                        } else {
                            friendCircleBeans.get(position).setIs_like("0");
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mStudyTrendsAdapter.setFriendCircleBeans(friendCircleBeans);
                            }
                        });
                    }
                    // The server message is shown for every reply that parses, whether or not
                    // state is "0".
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(message + "");
                        }
                    });
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Sends a top-level comment on the post at position. On success it adds a type-0 comment whose
     * author is the uid and name returned by the server and whose text is the locally typed
     * content, not text sent back by the server.
     */
    public void pingLun(String contentid, final String content, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", sharedPreferences.getString("phone", ""));
        params.put("content", content + "");
        params.put("fcmid", contentid);
        Map<String, String> axis = EnDEcryPtionUtil.ENcry(params);
        OkHttpUtils.postKeyValuePairAsync(ConVers.commentLearnTrends, axis, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("网络连接失败");
                            }
                        });
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                KLog.e("评论", json);
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                //判断服务器错误
                if (Utils.ifServiceError(json)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final String message = jsonObject.getString("message");
                    String state = jsonObject.getString("state");
                    if (state.equals("0")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String uid = data.getString("uid");
                        String name = data.getString("name");
                        KLog.e("shuai", "开始添加数据");
                        CommentBean commentBean = new CommentBean();
                        commentBean.setChatContentid(friendCircleBeans.get(position).getId());
                        commentBean.setChildUserphone(sharedPreferences.getString("phone", ""));
                        commentBean.setChildUserId(Integer.parseInt(uid));
                        commentBean.setChildUserName(name);
                        commentBean.setCommentContent(content);
                        commentBean.setCommentType(0);
                        commentBean.build(StudyTrendsActivity.this);
                        List<CommentBean> commentBeanList = new ArrayList<>();
                        commentBeanList.add(commentBean);
                        // A non-empty comment list is appended to in place; an empty one is
                        // replaced by a new list holding only this comment.
                        if (friendCircleBeans.get(position).getCommentBeans().size() > 0) {
                            friendCircleBeans.get(position).getCommentBeans().add(commentBean);//评论人
                        } else {
                            friendCircleBeans.get(position).setCommentBeans(commentBeanList);//评论人
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KLog.e("shuai", "开始刷新");
                                mStudyTrendsAdapter.setFriendCircleBeans(friendCircleBeans);
                                mStudyTrendsAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(message + "");
                        }
                    });
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Deletes a post on the server and, when state is "0", removes it from the list at position on
     * the UI thread.
     */
    public void delete(String contentid, final int position) {

        Map<String, String> mparams = new HashMap<>();
        mparams.put("userPhone", sharedPreferences.getString("phone", ""));
        mparams.put("fcmid", contentid);
        Map<String, String> axis = EnDEcryPtionUtil.ENcry(mparams);
        OkHttpUtils.postKeyValuePairAsync(ConVers.deleteLearnTrends, axis, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("网络连接失败");
                            }
                        });
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                KLog.e("删除朋友圈", json);
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                //判断服务器错误
                if (Utils.ifServiceError(json)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    final JSONObject jsonObject = new JSONObject(json);
                    final String message = jsonObject.getString("message");
                    String state = jsonObject.getString("state");
                    if (state.equals("0")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Removing by index moves later posts up one place, so positions
                                // saved before this, such as clickPosition or mparentposition, may
                                // then point at different posts.
                                friendCircleBeans.remove(position);
                                mStudyTrendsAdapter.setFriendCircleBeans(friendCircleBeans);

                            }
                        });
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(message + "");
                        }
                    });
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setLoadMore() {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = recyclerView.getChildCount();
                //得到RecyclerView的item的上限
                int totalItemCount = linearLayoutManager.getItemCount();
                //判断是否滚动到底
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                if (!loading) {
                    if ((totalItemCount - visibleItemCount) == firstVisibleItem) {
                        KLog.e("totalItemCount = " + totalItemCount + "、visibleItemCount = " + visibleItemCount + "、firstVisibleItem = " + firstVisibleItem);
                        currentPage++;
                        show();
                        getDate();
                        KLog.e("shuai", "加载更多1");
                        loading = true;
                    }
                }
            }
        });
    }

    /**
     * Sends a reply to the comment at childPosition in the post at position, passing the replied
     * user's phone as toPhone. On success it appends a type-1 comment whose parent name and id are
     * copied from the replied comment and whose author is the uid and name from the server.
     */
    public void pingLunOther(String contentid, final String content, final int position, final String toPhone, final int childPosition) {
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", sharedPreferences.getString("phone", ""));
        params.put("content", content + "");
        params.put("fcmid", contentid);
        params.put("toPhone", toPhone);
        Map<String, String> axis = EnDEcryPtionUtil.ENcry(params);
        OkHttpUtils.postKeyValuePairAsync(ConVers.commentLearnTrends, axis, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                KLog.e("评论", json);
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                //判断服务器错误
                if (Utils.ifServiceError(json)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final String message = jsonObject.getString("message");
                    String state = jsonObject.getString("state");
                    if (state.equals("0")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String uid = data.getString("uid");
                        String name = data.getString("name");
                        CommentBean commentBean = new CommentBean();
                        commentBean.setChatContentid(friendCircleBeans.get(position).getId());
                        commentBean.setChildUserphone(sharedPreferences.getString("phone", ""));
                        commentBean.setParentUserName(friendCircleBeans.get(position).getCommentBeans().get(childPosition).getChildUserName());
                        commentBean.setParentUserId(friendCircleBeans.get(position).getCommentBeans().get(childPosition).getChildUserId());
                        commentBean.setChildUserId(Integer.parseInt(uid));
                        commentBean.setChildUserName(name);
                        commentBean.setChatContentid(friendCircleBeans.get(position).getId());
                        commentBean.setChildUserphone(sharedPreferences.getString("phone", ""));
                        commentBean.setParentUserName(friendCircleBeans.get(position).getCommentBeans().get(childPosition).getChildUserName());
                        commentBean.setParentUserId(friendCircleBeans.get(position).getCommentBeans().get(childPosition).getChildUserId());
                        commentBean.setChildUserId(Integer.parseInt(uid));
                        commentBean.setChildUserName(name);
                        commentBean.setCommentContent(content);
                        commentBean.setCommentType(1);
                        commentBean.build(StudyTrendsActivity.this);
                        // This is the post's own comment list, changed in place, so the setter
                        // stores the same list back.
                        List<CommentBean> commentBeanList = friendCircleBeans.get(position).getCommentBeans();
                        commentBeanList.add(commentBean);
                        friendCircleBeans.get(position).setCommentBeans(commentBeanList);//评论人
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mStudyTrendsAdapter.setFriendCircleBeans(friendCircleBeans);
                            }
                        });
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(message + "");
                        }
                    });
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Asks for confirmation first; only the yes button calls delete, and the post id is looked up
     * at the moment of that tap.
     */
    private void showNormalDialog1(final int position) {
        SimpleDialog simpleDialog = new SimpleDialog(mActivity, "确定删除该学习动态？");
        simpleDialog.setNoOnClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.setYesOnClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                delete(friendCircleBeans.get(position).getId(), position);
                simpleDialog.dismiss();
            }
        });
        if (!simpleDialog.isShowing()) {
            simpleDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from request 1003, the publish screen opened by chat_fabu, reloads the
        // feed from page 1. The list is emptied, the no-more-data footer is reset so load-more
        // works again, and the page-1 reply then replaces the list.
        if (requestCode == 1003 && resultCode == 2) {
            data.getStringExtra("data");
            friendCircleBeans.clear();
            mStudyTrendsAdapter.notifyDataSetChanged();
            refreshLayout.resetNoMoreData();
            currentPage = 1;
            show();
            getDate();
        }
    }

    @Override
    public void onPraiseClick(int clickPosition) {
        // The post id is read from friendCircleBeans at the index the adapter reports.
        dianZan(friendCircleBeans.get(clickPosition).getId(), clickPosition);
    }

    @Override
    public void onCommentClick(int clickPosition) {
        // Opens the panel for a plain comment; the empty hint and pingLunType "0" drop any reply
        // target left from an earlier tap on a comment.
        mEmojiPanelView.showEmojiPanel();
        mEmojiPanelView.setHint("");
        this.clickPosition = clickPosition;
        pingLunType = "0";
    }

    @Override
    public void onBackPressed() {
        // Back first closes the image viewer when it handles the press; otherwise the activity
        // handles it.
        if (mImageWatcher.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    private void initListener() {


        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chat_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StudyTrendsActivity.this, PublishStudyActivity.class);
                startActivityForResult(intent, 1003);
            }
        });
        // Glide requests are paused while the list scrolls and resumed once it is idle, so images
        // load only when scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(StudyTrendsActivity.this).resumeRequests();
                } else {
                    Glide.with(StudyTrendsActivity.this).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mEmojiPanelView.setOnCommentClickListener(new EmojiPanelView.OnCommentClickListener() {
            @Override
            public void onTextClick(TextView mNothingView, String comment, EditText mInputView) {
                // One panel serves both actions; pingLunType and the positions stored by the last
                // tap choose the target.
                if (pingLunType.equals("1")) {
                    // toPhone is the phone of the author of the comment being replied to.
                    pingLunOther(friendCircleBeans.get(mparentposition).getId(), comment, mparentposition, friendCircleBeans.get(mparentposition).getCommentBeans().get(mchildposition).getChildUserphone(), mchildposition);
                    mInputView.setText("");
                    mEmojiPanelView.dismiss();
                } else {
                    pingLun(friendCircleBeans.get(clickPosition).getId(), comment, clickPosition);
                    mEmojiPanelView.setHint("");
                    mInputView.setText("");
                    mEmojiPanelView.dismiss();
                }
            }
        });
        mStudyTrendsAdapter.setOnDeleteClickListener(new StudyTrendsAdapter.OnDeleteClickListener() {
            @Override
            public void onTextClick(int clickPosition) {
                showNormalDialog1(clickPosition);
            }
        });
        mStudyTrendsAdapter.setOnAdapterPingLunClickListener(new StudyTrendsAdapter.OnAdapterPingLunClickListener() {
            @Override
            public void onPingLunClick(int childPosition, int parentPosition) {
                String userphone = friendCircleBeans.get(parentPosition).getCommentBeans().get(childPosition).getChildUserphone();
                // Tapping one's own comment does nothing, so replies go only to other users'
                // comments; the hint shows the replied user's name.
                if (!userphone.equals(sharedPreferences.getString("phone", ""))) {
                    mchildposition = childPosition;
                    mparentposition = parentPosition;
                    mEmojiPanelView.showEmojiPanel();
                    String username1 = friendCircleBeans.get(parentPosition).getCommentBeans().get(childPosition).getChildUserName();
                    mEmojiPanelView.setHint("回复" + username1 + ":");
                    pingLunType = "1";
                }
            }
        });
    }

    @Override
    public void show() {
        // Only the first call builds the window. Each call shows it unless it is already
        // showing or the request it waits for has already been answered.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.loading_pop, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
        }
        // Posting defers showAtLocation until the recycler view's queue runs, so it follows the
        // getDate call that sets requesting.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (requesting && !popupWindow.isShowing() && !isFinishing())
                    popupWindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public void hide() {
        // popupWindow must already exist; initView calls show before the first getDate, so it is
        // built before any callback calls hide.
        if (popupWindow.isShowing() && !this.isFinishing()) {
            popupWindow.dismiss();
        }
    }
}
