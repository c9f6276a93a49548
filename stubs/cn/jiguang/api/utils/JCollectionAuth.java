// Stand-in for the JPush SDK's JCollectionAuth (not served by any registry): only the members this app calls.
package cn.jiguang.api.utils;

import android.content.Context;

/** Nothing is collected here, so these switches have nothing to turn on or off. */
public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
    }
}
