/*
 * Turns a TagAliasBean request into a JPush alias call through one shared instance; beans not
 * flagged as alias actions return without any call.
 */
package com.selvelio.dzkxt.lg.Jpush;

import android.content.Context;

import com.selvelio.dzkxt.lg.utils.KLog;

import cn.jpush.android.api.JPushInterface;

/**
 * 设置和解除推送别名。
 */
public class TagAliasOperatorHelper {

    /** 设置别名 */
    public static final int ACTION_SET = 2;
    /** 删除别名 */
    public static final int ACTION_DELETE = 3;
    /** 解除别名（同删除） */
    public static final int ACTION_CLEAN = 5;

    /**
     * Eagerly created single instance; the helper holds no state, so sharing it needs no locking.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param sequence 本次操作的序号
     * @param bean     action 为 ACTION_SET 时设置 alias，为 ACTION_DELETE / ACTION_CLEAN 时删除别名
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // Beans with isAliasAction false return before the switch, so nothing is sent or logged
        // for them.
        if (!bean.isAliasAction) {
            return;
        }
        switch (bean.action) {
            case ACTION_SET:
                // The sequence is handed to JPush unchanged, together with the alias to bind.
                JPushInterface.setAlias(context, sequence, bean.alias);
                break;
            case ACTION_DELETE:
            // ACTION_DELETE and ACTION_CLEAN share one branch; both remove the alias and ignore
            // bean.alias.
            case ACTION_CLEAN:
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                // Any other action value, such as 1 or 4, is only logged.
                KLog.e("TagAliasOperatorHelper", "unsupported action " + bean.action);
                break;
        }
    }

    /**
     * Plain mutable request holder; action is expected to be one of the ACTION_ constants above.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
