// Stand-in for the com.to.aboomy banner library (not served by any registry): only the members this app calls.
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

public interface HolderCreator {
    View createView(Context context, int index, Object data);
}
