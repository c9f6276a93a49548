/*
 * Page transformer that enlarges ViewPager pages nearer the centre, scaling both axes between 1.0
 * and 1.2 and shifting side pages slightly toward the middle.
 */
package com.selvelio.dzkxt.lg.customview;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 1.2f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 1){
            //将page v 最大化 然后 按照比例缩小
            float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scale);

            if (position > 0){
                page.setTranslationX(-scale * 2);
            }else if(position < 0){
                page.setTranslationX(scale * 2);
            }

            /**
             * setScaleY(float scaleY) Set the vertical scaling factor for this view.
             */
            page.setScaleY(scale);
        }else{
            page.setScaleX(1.0f);
            page.setScaleY(1.0f);
        }
    }
}
