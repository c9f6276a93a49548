/*
 * Shows a drop-down list under a TextView: showListPopWindow builds a ListView over the given
 * strings, wraps it in a focusable PopupWindow as wide as the anchor, and on a tap writes the
 * chosen string into the anchor and closes the popup.
 */
package com.selvelio.dzkxt.lg.customview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvelio.dzkxt.myapplication.R;

import java.util.List;

/**
 * 在输入框下方弹出的选择列表，点中一项后把文字填入输入框。
 */
public class ListPop {

    /**
     * @param activity 所在页面
     * @param textView 锚点，也是选中后填入文字的控件
     * @param list     可选的文字
     */
    public static void showListPopWindow(Activity activity, final TextView textView, final List<String> list) {
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list));
        // The width is read from the anchor at this moment, so the anchor must already be laid
        // out, because getWidth returns 0 before layout.
        final PopupWindow popupWindow = new PopupWindow(listView, textView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 有背景才能点外部关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list that was handed to the adapter, so the text
                // written back matches the row that was tapped.
                textView.setText(list.get(position));
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(textView);
    }
}
