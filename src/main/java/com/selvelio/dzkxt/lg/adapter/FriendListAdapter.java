/*
 * Backs a ListView of contacts (ContentBean) grouped by the first character of each item's
 * getLetters() string, with a checkbox per row when isEdit is set. getView inflates or reuses a
 * row through ViewHolder. It shows a letter header only on the first row of each letter group,
 * found by pairing getSectionForPosition with getPositionForSection, and loads the icon with
 * Glide. Checkbox changes write into the static checks array and into the isSureChecked, groups
 * and addsDeletes lists, then assign groups and addsDeletes to MyApplication's fields.
 * updateListView swaps in a new list and rebuilds checks from isSureChecked by phone number, so
 * selections follow contacts when rows move.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.bean.ContentBean;
import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter extends BaseAdapter implements SectionIndexer {


    /**
     * When true, getView shows each row's checkbox; when false, it hides it.
     */
    boolean isEdit;
    private Context context;
    /**
     * Contacts currently checked; this same list object is assigned to MyApplication.groups on
     * every checkbox change.
     */
    private List<ContentBean> groups;
    private List<ContentBean> addsDeletes;

    public void setData(List<ContentBean> mFriendList) {
        this.mFriendList = mFriendList;
    }

    /**
     * Rows currently displayed; getCount, getView and both section lookups read from it.
     */
    private List<ContentBean> list;
    List<ContentBean> mFriendList;
    /**
     * Checked contacts kept across list swaps; updateListView matches them to rows by getmPhone.
     */
    List<ContentBean> isSureChecked = new ArrayList<>();
    /**
     * Checked state per row index. Being static, it is shared by every FriendListAdapter instance
     * and reachable through getChecks and setChecks.
     */
    private static boolean[] checks;
    public FriendListAdapter(Context context, List<ContentBean> list, boolean isEdit) {
        this.context = context;
        this.list = list;
        this.isEdit = isEdit;
        groups = new ArrayList<>();
        addsDeletes = new ArrayList<>();
        if (list != null) {
            // Sized to the initial list so checks[pos] in getView has one slot per row.
            checks = new boolean[list.size()];
        } else {
            checks = new boolean[0];
        }


    }

    public void updateListView(List<ContentBean> list) {
        this.list = list;
        // The array only grows: with an old size of 10 and a new list of 6, it keeps 10 entries,
        // and the loop below leaves entries 6 to 9 untouched.
        if (checks.length < this.list.size()) checks = new boolean[this.list.size()];
        // Each row is marked checked if any isSureChecked entry has the same phone, else cleared.
        // For example, a checked contact that moves from row 3 to row 0 after filtering gives
        // checks[0] = true.
        for (int i = 0; i < this.list.size(); i++) {
            boolean matched = false;
            for (int j = 0; j < isSureChecked.size(); j++) {
                if (isSureChecked.get(j).getmPhone().equals(this.list.get(i).getmPhone())) {
                    checks[i] = true;
                    matched = true;
                }
            }
            if (!matched) checks[i] = false;
        }


        notifyDataSetChanged();
    }

    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null instead of throwing when there is no list or i is at or past the end.
     */
    public Object getItem(int i) {
        if (list == null) {
            return null;

        } else if (i >= list.size()) {
            return null;
        } else {
            return list.get(i);
        }
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int pos, View view, ViewGroup viewGroup) {
        View view1;
        FriendListAdapter.ViewHolder viewHolder;
        // Only a fresh row is inflated and has its child views cached in a ViewHolder tag; a
        // recycled row reuses its tag.
        if (view == null) {
            viewHolder = new FriendListAdapter.ViewHolder();
            view1 = LayoutInflater.from(context).inflate(R.layout.friend_item, viewGroup, false);
            viewHolder.tvTitle = view1.findViewById(R.id.friendname);
            viewHolder.tvLetter = (TextView) view1.findViewById(R.id.catalog);
            viewHolder.mImageView = view1.findViewById(R.id.frienduri);
            viewHolder.tvUserId = (TextView) view1.findViewById(R.id.friend_id);
            viewHolder.cbFriend = (CheckBox) view1.findViewById(R.id.cb_friend);

            view1.setTag(viewHolder);
        } else {
            viewHolder = (FriendListAdapter.ViewHolder) view.getTag();
            view1 = view;
        }
        final ContentBean contentBean = list.get(pos);


        // The header shows only when this row is the first whose getLetters starts with the same
        // upper-cased character. For example, letters A, A, B at rows 0, 1, 2 give headers on rows
        // 0 and 2.
        if (pos == getPositionForSection(getSectionForPosition(pos))) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            String name = contentBean.getmName();
            char headChar = 0;
            if (!TextUtils.isEmpty(name)){
                headChar = name.toUpperCase().charAt(0);
            }
            viewHolder.tvLetter.setText(contentBean.getLetters());
        }else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        // Falls back to the phone number when the contact has no name.
        if (contentBean.getmName() != null)
            viewHolder.tvTitle.setText(contentBean.getmName());
        else
            viewHolder.tvTitle.setText(contentBean.getmPhone());
        if (contentBean.getmIcon() != null) {
            String fromName = contentBean.getmIcon().replaceAll("\\\\", "/");
            Glide.with(viewHolder.mImageView.getContext())
                    .load("http://" + fromName).centerCrop()
                    .placeholder(R.mipmap.default_icon).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate().into(viewHolder.mImageView);
        } else {
            // Without an icon path the row shows the default image, replacing what a recycled row
            // last displayed.
            viewHolder.mImageView.setImageResource(R.mipmap.default_icon);
        }

        if (isEdit)
            viewHolder.cbFriend.setVisibility(View.VISIBLE);
        else
            viewHolder.cbFriend.setVisibility(View.GONE);
        // The listener is replaced before setChecked below. So restoring checks[pos] on a recycled
        // row runs this listener with the current pos and contentBean, not the previous item's.
        viewHolder.cbFriend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checks[pos] = b;

                // Checking adds the contact to each of the three lists at most once; unchecking
                // removes it from each.
                if (b) {

                    if (isSureChecked.contains(contentBean)) {
                    } else {
                        isSureChecked.add(contentBean);
                    }

                    if (groups.contains(contentBean)) {
                    } else {
                        groups.add(contentBean);
                    }

                    if (addsDeletes.contains(contentBean)) {
                    } else {
                        addsDeletes.add(contentBean);
                    }


                } else {
                    if (isSureChecked.size() != 0) {
                        isSureChecked.remove(contentBean);
                    }

                    if (groups.size() != 0) {
                        groups.remove(contentBean);
                    }

                    if (addsDeletes.size() != 0) {
                        addsDeletes.remove(contentBean);
                    }
                }

                // Assigns the lists by reference, so later changes here are also seen through
                // MyApplication's fields.
                MyApplication.groups = groups;
                MyApplication.addsDeletes = addsDeletes;
            }
        });
        viewHolder.cbFriend.setChecked(checks[pos]);
        return view1;
    }

    /**
     * Returns the shared array itself, so callers see later updates and can change it.
     */
    public static boolean[] getChecks() {
        return checks;
    }

    public static void setChecks(boolean[] checks) {
        FriendListAdapter.checks = checks;
    }

    /**
     * Cached child views of one friend_item row; MemberListAdapter also uses this holder.
     */
    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        TextView tvUserId;
        CircleImageView mImageView;
        CheckBox cbFriend;
    }


    /**
     * 根据ListView的当前位置获取分类的首字母的char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the upper-cased first character of getLetters as an int; for example, letters
        // starting with 'b' yield 'B', which is 66.
        return list.get(position).getLetters().toUpperCase().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan that returns the first index whose letters start with the given character,
        // or -1 when none do.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // Supplies no section labels; the header logic in getView relies only on the two lookups
        // above.
        return new Object[0];
    }
}
