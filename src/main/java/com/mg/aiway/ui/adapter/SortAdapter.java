/*
 * Shows SortInfo rows with a title search and a per-row collect toggle. Collected items are kept
 * as a JSON list stored under COLLECT_DATA through SPUtils. setData keeps the given list for
 * display and copies it into allList, and filter rebuilds the displayed list from allList by title
 * match. Each row reads the stored collection to choose its icon. Toggling rewrites that store,
 * refreshes the rows and posts a refresh event on RxBus.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.UmengUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SortAdapter extends BaseAdapter {
    Context context;

    public void setData(List<SortInfo> displayList) {
        // The caller's list is kept by reference, so filter later clears and refills that same
        // list; allList holds the full copy that filter searches.
        this.displayList=displayList;
        allList.clear();
        allList.addAll(displayList);
    }

    List<SortInfo> displayList;

    public SortAdapter(Context ctx) {
        this.context = ctx;
    }

    @Override
    public int getCount() {
        return displayList == null ? 0 : displayList.size();
    }

    @Override
    public Object getItem(int position) {
        return displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        SortViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_sort2, null);
            holder = new SortViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (SortViewHolder) convertView.getTag();
        }
        SortInfo info = displayList.get(i);
        holder.collectIcon.setOnClickListener(v -> toggleCollect(info, v));
        // The stored collection is parsed again for every bound row, and contains relies on
        // SortInfo's equals to recognise a collected item.
        List<SortInfo> List = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
        if (List.contains(info)) {
            holder.collectIcon.setImageResource(R.mipmap.ic_collect_checked);
        } else {
            holder.collectIcon.setImageResource(R.mipmap.ic_collect_unchecked);
        }
        holder.sortTitle.setText(info.title);
        holder.tipText.setText(info.content);
        return convertView;
    }

    // Adds or removes the item from the stored collection and notifies listeners
    private void toggleCollect(SortInfo info, View v) {
        List<SortInfo> List = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
        if (List.contains(info)) {
            List.remove(info);
        } else {
            List.add(info);
            // Only adding an item is reported through UmengUtil; removals send no event.
            UmengUtil.exportEvent("收藏", info.title);
        }
        notifyDataSetChanged();
        SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(List));
        // Posted under the refresh tag with a SessionState naming COLLECT_DATA, for subscribers
        // outside this adapter that show the collection.
        RxBus.get().post("refresh",new SessionState("COLLECT_DATA"));
    }

    List<SortInfo> allList = new ArrayList<>();

    // Case-insensitive title search over all items
    public void filter(String filterStr) {
        if (!StringUtil.isEmpty(filterStr)){
            // Only backslashes are stripped, and the remaining text is compiled as a regular
            // expression, so characters such as . or * keep their regex meaning.
            filterStr = filterStr.replaceAll("\\\\", "");
        }
        displayList.clear();
        // An empty filter yields the pattern (?i), which matches every title and restores all
        // items. find matches anywhere in the title, so AB matches tab.
        Pattern patterns = Pattern.compile("(?i)" + filterStr);
        for (int i = 0; i < allList.size(); i++) {
            Matcher matcherName = patterns.matcher(allList.get(i).title);
            if (matcherName.find()) {
                displayList.add(allList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    static class SortViewHolder {
        TextView sortTitle;
        TextView tipText;
        ImageView collectIcon;

        SortViewHolder(View v) {
            collectIcon = (ImageView) v.findViewById(R.id.collect_iv);
            sortTitle = (TextView) v.findViewById(R.id.m_sort_tv);
            tipText = (TextView) v.findViewById(R.id.m_tip_tv);
        }
    }
}
