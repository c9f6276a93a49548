/*
 * Feeds a ListView of selectable group members, each row showing a name, a circular avatar loaded
 * from the server and a checkbox. A static boolean array with one slot per list position holds
 * which rows are checked. updateListView rebuilds it by matching phone numbers against
 * isSureChecked, and each checkbox change writes its slot and adds or removes that member in
 * groups. That same groups list object is assigned to MyApplication.membergroups after every
 * change. Because the array is static, every adapter instance and any caller of getChecks or
 * setChecks share one selection state.
 */
package com.selvelio.dzkxt.lg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvelio.dzkxt.lg.application.MyApplication;
import com.selvelio.dzkxt.lg.bean.MemberList;
import com.selvelio.dzkxt.lg.utils.ConVers;
import com.selvelio.dzkxt.lg.utils.KLog;
import com.selvelio.dzkxt.myapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MembersListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MemberList.DataBean.MemberListBean> mDatas = new ArrayList<>();
    boolean isEdit;
    /**
     * Indexed by list position, not by member. It is sized to the list at construction, or length
     * zero for a null list.
     */
    private static boolean[] checks;
    /**
     * Members checked in the UI, with no duplicates, in the order they were checked.
     */
    private List<MemberList.DataBean.MemberListBean> groups = new ArrayList<>();
    List<MemberList.DataBean.MemberListBean> isSureChecked = new ArrayList<>();


    public MembersListAdapter(Context context, List<MemberList.DataBean.MemberListBean> mDatas, boolean isEdit) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.isEdit=isEdit;
        checks = new boolean[mDatas != null ? mDatas.size() : 0];
    }

    public void updateListView(List<MemberList.DataBean.MemberListBean> mDatas) {
        this.mDatas = mDatas;
        // The array is only replaced when too short. With a shorter new list, slots past its size
        // keep their old values, since only slots 0 to size-1 are reset below.
        if (checks == null || checks.length < this.mDatas.size()) {
            checks = new boolean[this.mDatas.size()];
        }
        for (int i = 0; i < this.mDatas.size(); i++) {
            boolean matched = false;
            // A row is checked when any entry in isSureChecked has the same phone number. Example:
            // with three members and one saved entry matching the second, checks becomes {false,
            // true, false}.
            for (int k = 0; k < isSureChecked.size(); k++) {
                if (isSureChecked.get(k).getPhoneNum().equals(this.mDatas.get(i).getPhoneNum())) {
                    checks[i] = true;
                    matched = true;
                }
            }
            if (!matched) {
                checks[i] = false;
            }
        }
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        if (convertView == null) {
            ViewHolder holder = null;
            convertView = inflater.inflate(R.layout.member_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.friendname.setText(mDatas.get(position).getName());
            // Backslashes in the stored path become slashes before it is appended after the base
            // address and a slash. For example, a path img\a.png is loaded as baseHttp +
            // "/img/a.png".
            String url = mDatas.get(position).getPictureUrl().replaceAll("\\\\", "/");
            KLog.e("HK", "头像查询" + url);
            Glide.with(holder.frienduri.getContext()).load(ConVers.baseHttp + "/" + url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.frienduri);
        }
        final MemberList.DataBean.MemberListBean contentBean = mDatas.get(position);
        // A second holder is bound to the same row view here, so the listener and state below
        // apply whichever branch above ran.
        final ViewHolder holder = new ViewHolder(convertView);
        // The listener is replaced before setChecked. This way the state restore below writes into
        // this position's slot, not the slot of the row this reused view showed before.
        holder.cbFriend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checks[position] = b;
                if (b) {
                    if (!groups.contains(contentBean)) {
                        groups.add(contentBean);
                    }
                } else if (groups.size() != 0) {
                    groups.remove(contentBean);
                }
                MyApplication.membergroups = groups;
            }
        });
        // Restores the stored state. If it differs from the view's current state, the new listener
        // runs and brings groups in line for this member.
        holder.cbFriend.setChecked(checks[position]);
        return convertView;
    }

    public static boolean[] getChecks() {
        return checks;
    }

    public static void setChecks(boolean[] checks) {
        MembersListAdapter.checks = checks;
    }

    static class ViewHolder {
        @BindView(R.id.frienduri)
        CircleImageView frienduri;
        @BindView(R.id.friendname)
        TextView friendname;
        @BindView(R.id.cb_friend)
        CheckBox cbFriend;
        @BindView(R.id.frienditem)
        LinearLayout frienditem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
