/*
 * Shows the member's saved learning resources in a RecyclerView and lets the member remove them in
 * an edit mode. initView reads the stored phone number, and initData starts an asynchronous fetch
 * whose response replaces newsList and installs a fresh adapter on the UI thread. newsList is
 * shared state: the inner adapter reads it directly for its row count, row data and check flags,
 * and the click handlers flip those flags. Tapping manage toggles edit mode and shows a bottom
 * bar. In that bar, select-all sets every flag, and the delete icon drops each checked row and
 * posts one cancel request per row.
 */
package com.selvelio.dzkxt.lg.activityview.dangjian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.selvelio.dzkxt.lg.adapter.NewsItemListAdapter;
import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.bean.CollectionListBean;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.EnDEcryPtionUtil;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.lg.utils.OkHttpUtils;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习---我的收藏
 */
public class MyCollectionActivity extends BaseActivity {
    TextView titleBack;
    TextView titleTv;
    TextView tvManage;
    RecyclerView rvMyCollection;
    CheckBox cbChooseAll;
    ImageView ivCancelChoosed;
    LinearLayout llChooseBox;
    private StringBuffer sBuffer;
    private List<CollectionListBean.DataBean.MyLearnResourceListBean> newsList = new ArrayList<>();
    private String learnIds;
    private MyCollectionListAdapter mAdapter;
    private SharedPreferences sp;
    private String memberPhone;
    /**
     * Starts in view mode. updataEditMode flips it and passes the value to the adapter, which
     * shows the row checkboxes only in edit mode.
     */
    private int mEditMode = MYLIVE_MODE_CHECK;
    private static final int MYLIVE_MODE_CHECK = 0; //查看模式
    private static final int MYLIVE_MODE_EDIT = 1;//编辑模式
    /**
     * Records whether the last select-all tap checked every row, so the next tap unchecks them all
     * instead.
     */
    private boolean isSelectAll = false;// 是否全选
    private boolean editorStatus = false;
    private int index = 0;
    /**
     * When true, cancelCollect sends an empty learnId in place of learnIds.
     */
    private boolean cancelAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this call, titleBack, tvManage and the other view fields are null, and the click
        // handling and the response code dereference them.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing "phone" entry yields an empty string, which is sent as memberPhone unchanged.
        memberPhone = sp.getString("phone", "").trim();
    }

    @Override
    public void initData() {
        newsList.clear();
        // The request is asynchronous, so newsList is still empty here. The log prints 0, and the
        // adapter set below shows no rows until the response installs a new one.
        getCollectionList();
        mAdapter = new MyCollectionListAdapter(this);
        rvMyCollection.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        KLog.e("HK", "newsList" + newsList.size());
        rvMyCollection.setAdapter(mAdapter);
    }

    /**
     * 收藏的学习列表
     */
    private void getCollectionList() {
        Map<String, String> map = new HashMap<>();
        map.put("memberPhone", memberPhone);
        EnDEcryPtionUtil.ENcry(map);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.getMyCollectLearnResource, map, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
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
                // string() consumes the response body, so the text is read once and kept in a
                // final local for the UI-thread runnable.
                final String string = response.body().string();
                KLog.e("收藏资源列表", "" + string);
                // Once the activity is finishing, the response is dropped so that no views of the
                // closing screen are touched.
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(string)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        final CollectionListBean collectBean = gson.fromJson(string, CollectionListBean.class);
                        // A state of "0" means success. Any other state shows the server's
                        // message.
                        if ("0".equals(collectBean.getState())) {
                            if (collectBean != null && collectBean.getData() != null && mAdapter != null) {
                                // newsList now points to the server's list. The adapter reads the
                                // outer field directly, so the new adapter sees it, and every flag
                                // is cleared so that no row starts out checked.
                                newsList = collectBean.getData().getMyLearnResourceList();
                                mAdapter = new MyCollectionListAdapter(MyCollectionActivity.this);
                                KLog.e("列表查询", newsList.size() + "");
                                for (int i = 0; i < newsList.size(); i++) {
                                    newsList.get(i).setCheckd(false);
                                }
                                rvMyCollection.setAdapter(mAdapter);
                                // A resource id of 0 removes any background from the list view.
                                rvMyCollection.setBackgroundResource(0);
                                mAdapter.setListener(new NewsItemListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        Intent intent = new Intent(MyCollectionActivity.this, TwoLearnsDetailActivity.class);
                                        // position indexes the current newsList. Because imgs is
                                        // concatenated with "", a null image path is sent as the
                                        // text "null".
                                        intent.putExtra("Id", newsList.get(position).getId());
                                        intent.putExtra("title", newsList.get(position).getTittle());
                                        intent.putExtra("image", newsList.get(position).getImgs() + "");
                                        startActivity(intent);
                                    }
                                });
                                hide();
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                    showToast(collectBean.getMessage());
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        Map map = new HashMap();
        map.put("memberPhone", memberPhone);
        map.put("type", "1");
        // With cancelAll false, learnId is the current value of learnIds: the id of the checked
        // row that the delete loop is handling when it calls this method. type is always sent as
        // "1".
        if (cancelAll) {
            map.put("learnId", "");
            KLog.e("取消全部收藏");
        } else {
            KLog.e("取消收藏");
            map.put("learnId", learnIds + "");
        }
        KLog.e("HK", "对应资源的Id" + learnIds);
        EnDEcryPtionUtil.ENcry(map);
        show();
        OkHttpUtils.postKeyValuePairAsync(ConVers.unCollectLearnResource, map, new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("网络连接不可用");
                        hide();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String s = response.body().string();
                if (mActivity.isFinishing()) {
                    KLog.d("已结束收到回调");
                    return;
                }
                if (Utils.ifServiceError(s)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hide();
                            showToast("服务器异常");
                        }
                    });
                    return;
                }
                try {
                    JSONObject object = new JSONObject(s);
                    final String state = object.getString("state");
                    final String message = object.getString("message");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success, the manage label is reset, the bottom bar is hidden and
                            // editorStatus is cleared. The spinner is hidden for every state.
                            if ("0".equals(state)) {
                                tvManage.setText("管理");
                                llChooseBox.setVisibility(View.GONE);
                                editorStatus = false;
                                showToast(message);
                                //取消收藏成功，刷新列表
                                mAdapter.notifyDataSetChanged();
                            }
                            hide();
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_choose_all:
                //全选/取消全选操作
                selectAll();
                break;
            case R.id.iv_cancel_choosed:
                //取消选中项目
                sBuffer = new StringBuffer();
                // index starts at the row count and goes down by one for each row removed.
                index = newsList.size();
                if (index == 0) {
                    showToast("没有收藏的学习资源");
                    ivCancelChoosed.setEnabled(false);
                    return;
                } else {
                    // The walk runs from the last row to the first, so removing a row never shifts
                    // the rows still to be visited. For example, with three rows where the rows at
                    // indexes 2 and 0 are checked, removing index 2 leaves index 0 in place.
                    for (int i = newsList.size(); i > 0; i--) {
                        CollectionListBean.DataBean.MyLearnResourceListBean listBean = newsList.get(i - 1);
                        KLog.e("循环走了第" + i + "次");
                        if (listBean.isCheckd()) {
                            // For a checked row with id 7, the buffer grows by "7,7" because the
                            // id is appended twice.
                            learnIds = listBean.getId();//对应资源的Id
                            if (newsList.get(i - 1).isCheckd()) {
                                sBuffer.append(learnIds);
                            }
                            sBuffer.append("," + learnIds);
                            index--;
                            // cancelCollect reads learnIds when it is called, before the loop
                            // moves on. Each checked row therefore sends its own request, carrying
                            // its own id.
                            cancelCollect();
                            newsList.remove(listBean);
                        }
                    }
                }
                // With no rows left, the selection bar is hidden. notifyDataSetChanged then
                // rebinds every row against the shortened list.
                if (newsList.size() == 0) {
                    llChooseBox.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_manage:
                // Edit mode can be entered only when the list has rows. While the label reads
                // "完成", a tap always toggles back to view mode.
                if ("管理".equals(tvManage.getText()) && newsList.size() == 0) {
                    showToast("无数据可进行操作");
                    llChooseBox.setVisibility(View.GONE);
                } else {
                    updataEditMode();
                }
                break;
        }
    }

    /**
     * 全选操作
     */
    private void selectAll() {
        if (mAdapter == null) {
            return;
        }
        if (!isSelectAll) {// 当前选择非全选状态
            //切换成选择状态
            for (int i = 0; i < newsList.size(); i++) {
                newsList.get(i).setCheckd(true);
            }
            // getChoosedList returns the whole newsList, so index becomes the total row count; for
            // example, 5 rows give 5.
            index = mAdapter.getChoosedList().size();
            ivCancelChoosed.setEnabled(true);
            isSelectAll = true;
        } else {// 当前选择全选状态
            //切换成非全选状态
            for (int i = 0; i < newsList.size(); i++) {
                newsList.get(i).setCheckd(false);
            }
            index = 0;
            ivCancelChoosed.setEnabled(false);
            isSelectAll = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 更新编辑状态
     */
    private void updataEditMode() {
        // 切换状态
        mEditMode = (mEditMode == MYLIVE_MODE_CHECK) ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        // A tap in view mode enters edit mode, and a tap in edit mode returns to view mode. The
        // label and the bar visibility follow the new mode.
        if (mEditMode == MYLIVE_MODE_EDIT) {
            tvManage.setText("完成");
            llChooseBox.setVisibility(View.VISIBLE);
            editorStatus = true;

        } else {
            tvManage.setText("管理");
            llChooseBox.setVisibility(View.GONE);
            editorStatus = false;
        }
        // setEditMode calls notifyDataSetChanged, so every visible row is rebound and its checkbox
        // appears or disappears.
        mAdapter.setEditMode(mEditMode);
    }

    /**
     * This is an inner class: it reads the activity's newsList and ivCancelChoosed directly
     * instead of keeping its own copy of the data.
     */
    class MyCollectionListAdapter extends RecyclerView.Adapter<MyCollectionListAdapter.MyViewHolder> {
        private static final int MYLIVE_MODE_CHECK = 0;
        private Context context;
        private NewsItemListAdapter.OnItemClickListener listener;
        int mEditMode = MYLIVE_MODE_CHECK;
        private String img;

        private MyCollectionListAdapter(Context context) {
            this.context = context;
        }

        /**
         * 获取列表数据
         */
        private List<CollectionListBean.DataBean.MyLearnResourceListBean> getChoosedList() {
            // A null list is replaced with an empty one, so callers never receive null.
            if (newsList == null) {
                newsList = new ArrayList<>();
            }
            return newsList;
        }


        public void setListener(NewsItemListAdapter.OnItemClickListener listener) {
            this.listener = listener;
        }

        public void setEditMode(int editMode) {
            this.mEditMode = editMode;
            notifyDataSetChanged();
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_collect_learn, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The listeners below keep this bind-time position. The activity calls
            // notifyDataSetChanged after removals and reloads, which rebinds the rows so these
            // positions match newsList again.
            final CollectionListBean.DataBean.MyLearnResourceListBean bean = newsList.get(position);
            holder.tvTitle.setText(bean.getTittle());
            holder.tvCreateDate.setText(bean.getCreateDate());
            // img is a field of the adapter and is overwritten on each bind, so it holds only the
            // most recently bound row's path.
            img = bean.getImgs();
            if (TextUtils.isEmpty(img)) {//获取到的图片路径为空
                holder.ivImg.setVisibility(View.GONE);
            } else {
                holder.ivImg.setVisibility(View.VISIBLE);
                KLog.e("获取的图片路径"+img);
                //对返回的图片字符串进行截取
                String[] split = img.split("[|]");
                String imgSplit =  "";
                if (split.length > 1){
                    imgSplit = split[1];
                }
                Glide.with(context)
                        .load(ConVers.baseHttp +imgSplit)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.default_image)
                        .into(holder.ivImg);
            }
            if (mEditMode == MYLIVE_MODE_CHECK) {
                holder.cbChoose.setVisibility(View.GONE);
            } else {
                holder.cbChoose.setVisibility(View.VISIBLE);
            }
            // The checkbox state is taken from the bean, so a recycled holder shows this row's
            // flag and not the flag of the row it held before.
            holder.cbChoose.setChecked(newsList.get(position).isCheckd());
            holder.cbChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the checkbox flips the bean's flag. Unchecking a row leaves the
                    // cancel button as it was.
                    boolean checkd = newsList.get(position).isCheckd();
                    newsList.get(position).setCheckd(!checkd);
                    // A row checked by hand enables the cancel button again, as select-all does.
                    if (!checkd) {
                        ivCancelChoosed.setEnabled(true);
                    }
                }
            });
            // Without a listener, row taps do nothing. The listener is installed after the fetch
            // succeeds.
            if (listener != null) {
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v, position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return newsList.size();
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            CheckBox cbChoose;
            ImageView ivImg;
            TextView tvTitle;
            TextView tvCreateDate;
            RelativeLayout llItem;

            MyViewHolder(View view) {
                super(view);
                // Uses the row binder to fill the five view fields from this row's layout.
                ButterKnife.bind(this, view);
            }

        }
    }
}
