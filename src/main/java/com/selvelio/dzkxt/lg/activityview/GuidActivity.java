/*
 * Runs a four-page image intro in a ViewPager. On the last page it shows a button that records the
 * app's version code and moves on to LoginActivity. The adapter builds one ImageView per entry in
 * imgResIds and removes it when the pager drops that page, and the page change listener shows or
 * hides the launch button by position. initView binds the views, and initData needs viewPager and
 * btLaunch bound already.
 */
package com.selvelio.dzkxt.lg.activityview;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selvelio.dzkxt.lg.base.BaseActivity;
import com.selvelio.dzkxt.lg.utils.Utils;
import com.selvelio.dzkxt.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class GuidActivity extends BaseActivity {
    /**
     * Page images in display order; the list's size sets both the page count and which position
     * counts as last.
     */
    private List<Integer> imgResIds = new ArrayList<>();

    ViewPager viewPager;
    Button btLaunch;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        imgResIds.add(R.mipmap.guide_1);
        imgResIds.add(R.mipmap.guide_2);
        imgResIds.add(R.mipmap.guide_3);
        imgResIds.add(R.mipmap.guide_4);
        MyPagerAdaper adaper = new MyPagerAdaper();
        viewPager.setAdapter(adaper);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four images, position 3 shows the button and any other position hides it
                // again, so swiping back from the end removes it.
                if (position == imgResIds.size() - 1) {
                    btLaunch.setVisibility(View.VISIBLE);
                    btLaunch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stores the current version code under "version" through the
                            // inherited editor, then starts LoginActivity and finishes this screen
                            // so back does not return to the intro.
                            int v = Utils.getVersionCode(GuidActivity.this);
                            editor.putInt("version", v);
                            editor.apply();
                            editor.commit();
                            Intent intent = new Intent(GuidActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    btLaunch.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class MyPagerAdaper extends PagerAdapter {

        @Override
        public int getCount() {
            return imgResIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuidActivity.this);
            imageView.setBackgroundResource(imgResIds.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The pager matches a page view against the object instantiateItem returned, which
            // here is the ImageView itself.
            return view == object;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }
}
