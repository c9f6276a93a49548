/*
 * Shows a share sheet pinned to the bottom of the screen and passes the chosen platform to
 * OnekeyShare along with an image URL, title, text and link built from the dialog's fields.
 * onCreate turns the image path into a full URL against ConVers.baseHttp. It also wires each icon
 * to dismiss the dialog and then call shareToFriendCircle with that platform's name.
 * shareToFriendCircle picks the title, text and page link from tag and from whether title is
 * empty. For tags containing learn or PartyHistory it posts a ShareEvent on EventBus when the
 * share completes, fails or is cancelled. The fields come either from the long constructor or from
 * Builder, which uses the theme constructor.
 */
package com.selvelio.dzkxt.lg.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selvelio.dzkxt.lg.event.ShareEvent;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import java.util.HashMap;

import onekeyshare.OnekeyShare;

import org.greenrobot.eventbus.EventBus;

/**
 * description：分享弹框
 */
public class ShareDialog extends Dialog {
    /**
     * These four are assigned directly by ShareDialog$$ViewBinder during ButterKnife.bind in
     * onCreate, so they cannot be private and are null before onCreate runs.
     */
    ImageView ivWeixin;
    ImageView ivQQ;
    ImageView ivFriendcircle;
    Button btCancelShared;
    private Context context;
    /**
     * Raw path as passed in. onCreate rewrites it in place into a full URL, and
     * shareToFriendCircle reads only that rewritten value.
     */
    private String image;
    private String title;
    /**
     * Appended unchanged to the shared link, so a null id ends up as the text "null" in the URL.
     */
    private String notifyId;
    private String phone;
    /**
     * 是否显示朋友圈标志
     */
    private boolean showFriendCircle;
    /**
     * 分享类型：activity、notice、learn、organization、PartyHistory 等
     */
    private String tag;

    /**
     * requestWindowFeature has to run before any content is set, and that is why it runs here and
     * not in onCreate.
     */
    public ShareDialog(Context context, String image, String title, String notifyId, String phone, boolean showFriendCircle, String tag) {
        super(context);
        this.context = context;
        this.image = image;
        this.title = title;
        this.notifyId = notifyId;
        this.phone = phone;
        this.showFriendCircle = showFriendCircle;
        this.tag = tag;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Leaves every share field at its default. Builder.create fills title, image, notifyId and
     * phone afterwards, but tag stays null, so these dialogs take the untagged branches and never
     * post a ShareEvent.
     */
    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_learn_share);
        // Must follow setContentView, because the binder looks up the views in the content that
        // was just set.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // A colour value of 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (null != lp) {
                // Full width, content height and bottom gravity make the dialog sit as a panel
                // along the bottom edge.
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
        }

        if (!showFriendCircle) {
            // INVISIBLE keeps the icon's slot, so the other icons do not move. Its click listener
            // is still attached below.
            ivFriendcircle.setVisibility(View.INVISIBLE);
        }
        // 处理图片路径中的“\”和“|”，并补全为完整地址
        if (null != image && !TextUtils.isEmpty(image)) {
            // The regex matches one literal backslash, so "upload\a.png" becomes "upload/a.png".
            if (image.contains("\\")) {
                image = image.replaceAll("\\\\", "/");
                KLog.d("image替换了\\后为" + image);
            }
            if (image.contains("|")) {
                // Keeps only the text after the first '|' and before any second one, e.g.
                // "x|upload/a.png" gives "upload/a.png" and "a|b|c" gives "b". Without text
                // after the first '|', the value is left as it is.
                String[] split = image.split("[|]");
                if (split.length > 1) {
                    image = split[1];
                }
                KLog.d("image替换了|后为" + image);
            }
            // A path that already contains baseHttp is kept as is; otherwise "upload/a.png"
            // becomes baseHttp + "/upload/a.png".
            if (!image.contains(ConVers.baseHttp)) {
                image = ConVers.baseHttp + "/" + image;
            }
        } else {
            // A null or empty image falls back to the icon under baseHttp.
            image = ConVers.baseHttp + "/images/icon.png";
        }

        // Each platform icon dismisses first and then shares, passing the SDK's platform name. The
        // method is used for all three platforms, not only moments.
        ivQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                shareToFriendCircle(QQ.NAME);
            }
        });
        ivWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                shareToFriendCircle(Wechat.NAME);
            }
        });
        btCancelShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ivFriendcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                shareToFriendCircle(WechatMoments.NAME);
            }
        });
    }

    /**
     * 分享到指定平台
     *
     * @param name 平台名称
     */
    private void shareToFriendCircle(String name) {
        // A new OnekeyShare is built on every call, so no settings carry over between shares.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Clicks can only arrive after onCreate, so image is already the full URL here.
        oks.setImageUrl(image);
            KLog.e("分享到" + name + "的图片路径" + image);
        // 设置分享的内容跳转到哪里
        String url;
        // With a title, the caller's title is kept (except for notice, which replaces it) and tag
        // mainly picks the text and link. Without a title, tag picks the title, text and link.
        if (!TextUtils.isEmpty(title)) {
            oks.setTitle(title);
            if (tag != null) {
                switch (tag) {
                    // PartyHistory, learn and unknown tags link to learnDetail.html with the query
                    // key notyfyId. organization, notice and activity link to index.html with
                    // notifyId.
                    case "PartyHistory":
                        url = ConVers.baseHttp + "/jeesite/showNotifyDetail/learnDetail.html?notyfyId=" + notifyId;
                        oks.setText("二十大精神天天学");
                        break;
                    case "learn":
                        url = ConVers.baseHttp + "/jeesite/showNotifyDetail/learnDetail.html?notyfyId=" + notifyId;
                        oks.setText("两学一做");
                        break;
                    case "organization":
                        url = ConVers.baseHttp + "/jeesite/showNotifyDetail/index.html?notifyId=" + notifyId;
                        oks.setText("公告");
                        break;
                    case "notice":
                        url = ConVers.baseHttp + "/jeesite/showNotifyDetail/index.html?notifyId=" + notifyId;
                        oks.setTitle("会议分享");
                        oks.setText("会议");
                        break;
                    case "activity":
                        url = ConVers.baseHttp + "/jeesite/showNotifyDetail/index.html?notifyId=" + notifyId;
                        oks.setText("活动");
                        break;
                    // An unknown tag becomes the share text itself, so tag "news" gives the text
                    // "news".
                    default:
                        url = ConVers.baseHttp + "/jeesite/showNotifyDetail/learnDetail.html?notyfyId=" + notifyId;
                        oks.setText(tag);
                        break;
                }
            } else {
                url = ConVers.baseHttp + "/jeesite/showNotifyDetail/learnDetail.html?notyfyId=" + notifyId;
                oks.setText("分享");
            }
        } else {
            if (tag != null) {
                // This switch has no PartyHistory case, so an untitled PartyHistory share reaches
                // default with both title and text set to "PartyHistory".
                switch (tag) {
                    case "learn":
                        url = ConVers.baseHttp + "/jeesite/showNotifyDetail/learnDetail.html?notyfyId=" + notifyId;
                        oks.setTitle("两学一做分享");
                        oks.setText("两学一做");
                        break;
                    case "organization":
                        url = ConVers.baseHttp + "/jeesite/showNotifyDetail/index.html?notifyId=" + notifyId;
                        oks.setTitle("公告分享");
                        oks.setText("公告");
                        break;
                    case "notice":
                        url = ConVers.baseHttp + "/jeesite/showNotifyDetail/index.html?notifyId=" + notifyId;
                        oks.setTitle("会议分享");
                        oks.setText("会议");
                        break;
                    case "activity":
                        url = ConVers.baseHttp + "/jeesite/showNotifyDetail/index.html?notifyId=" + notifyId;
                        oks.setTitle("活动分享");
                        oks.setText("活动");
                        break;
                    default:
                        url = ConVers.baseHttp + "/jeesite/showNotifyDetail/learnDetail.html?notyfyId=" + notifyId;
                        oks.setTitle(tag);  // 分享标题
                        oks.setText(tag);
                        break;
                }
            } else {
                url = ConVers.baseHttp + "/jeesite/showNotifyDetail/learnDetail.html?notyfyId=" + notifyId;
                oks.setTitle("分享");  // 分享标题
                oks.setText("分享");
            }
        }
        // The same link goes to every platform. QQ also receives it as the title link below.
        oks.setUrl(url);
        // 为QQ配置链接地址
        if ("QQ".equals(name)) {
            // 单独设置跳转的url
            oks.setTitleUrl(url);
        }
        KLog.e("分享到" + name + "的链接为" + url);

        // 分享的子平台
        oks.setPlatform(name);
        // Only tags containing learn or PartyHistory post an event: "1" on completion, "3" on
        // error, "2" on cancel. Because contains is used, a tag such as "learnMore" matches too.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                // 分享成功的回调
                if (tag != null && (tag.contains("learn") || tag.contains("PartyHistory"))) {
                    EventBus.getDefault().post(new ShareEvent("1"));
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // 分享失败的回调
                KLog.e("throwable = " + throwable.getMessage() + "、i = " + i);
                if (tag != null && (tag.contains("learn") || tag.contains("PartyHistory"))) {
                    EventBus.getDefault().post(new ShareEvent("3"));
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // 分享取消的回调
                if (tag != null && (tag.contains("learn") || tag.contains("PartyHistory"))) {
                    EventBus.getDefault().post(new ShareEvent("2"));
                }
            }
        });

        // 启动分享
        oks.show(context);
    }


    /**
     * Collects the share fields and builds a themed ShareDialog. Setters return this so calls can
     * be chained, and cancelable defaults to true.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String image;
        private String notifyId;
        private String phone;
        private boolean isCancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setNotifyId(String notifyId) {
            this.notifyId = notifyId;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * Uses the theme constructor and hands on the title, image, id and phone set here.
         * showFriendCircle stays false, so onCreate hides the moments icon.
         */
        public ShareDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // onCreate later calls setContentView with the same layout and so replaces this view.
            // ButterKnife binds to that replacement, not to this one.
            View layout = inflater.inflate(R.layout.dialog_learn_share, null);
            ShareDialog dialog = new ShareDialog(context, cn.jpush.client.android.R.style.MyDialogStyle);
            dialog.setContentView(layout);
            dialog.setCancelable(isCancelable);
            // Builder can write the dialog's private fields directly because it is nested inside
            // ShareDialog.
            dialog.title = title;
            dialog.image = image;
            dialog.notifyId = notifyId;
            dialog.phone = phone;
            return dialog;
        }
    }
}
