/*
 * Shows a sectioned list of SortInfo prompts that can be filtered by keyword, scrolled to a
 * category, and marked as collected. allItems is a separate copy of the starting data. filter
 * rebuilds the displayed list from this copy, so earlier filters never lose items. Each content
 * row looks up its icon by promptId and reads the saved collection from SPUtils to choose the
 * collect icon.
 */
package com.mg.aiway.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.annotation.NonNull;

public class SortInfoAdapter2 extends BaseSectionQuickAdapter<SortInfo, BaseViewHolder> {
    /**
     * This is a snapshot taken in the constructor. Items added to the displayed data later are not
     * seen by filter.
     */
    List<SortInfo> allItems;

    public SortInfoAdapter2(List<SortInfo> data) {
        super(R.layout.item_provider_create_right_title, R.layout.item_provider_create_right_txt, data);
        allItems = new ArrayList<>();
        allItems.addAll(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SortInfo item) {
        holder.setText(R.id.title_tv, item.title);
        // A promptId that has no entry in the sort map falls back to a default icon.
        Integer integer = Utils.getSortMap().get(item.promptId);
        if (integer != null) {
            holder.setImageResource(R.id.iv, integer);
        } else {
            holder.setImageResource(R.id.iv, R.mipmap.ic_create_right_xmtxz);
        }
        // Reads the stored collection on every bind, so a change saved elsewhere shows up the next
        // time the row is bound. When nothing is stored, "[]" gives an empty list and the icon is
        // unchecked.
        String jsonTag=(String)SPUtils.get("COLLECT_DATA","[]");
        List<SortInfo> sortInfoList=GsonUtils.jsonToList(jsonTag,SortInfo.class);

        // List.contains matches by SortInfo's equals.
        if (sortInfoList.contains(item)) {
            holder.setImageResource(R.id.collect_iv, R.mipmap.ic_collect_checked);
        } else {
            holder.setImageResource(R.id.collect_iv, R.mipmap.ic_collect_unchecked);
        }
    }


    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, @NonNull SortInfo item) {
        helper.setText(R.id.title_tv2, item.title);
    }

    public void filter(String text) {
        if (!StringUtil.isEmpty(text)) {
            // Backslashes are removed from the keyword before matching.
            text = text.replaceAll("\\\\", "");
        }
        // 步骤1：清空显示列表
        getData().clear();
        StringBuilder regexStrBuilder = new StringBuilder();
        // 关键字按字面匹配，忽略大小写
        regexStrBuilder = regexStrBuilder.append("(?i)" + Pattern.quote(String.valueOf(text)));
        String regexStr = regexStrBuilder.toString();
        Pattern ignoreCasePattern = Pattern.compile(regexStr);
        // 遍历所有列表内容，若包含该关键字，则添加到显示列表中
        for (int i = 0; i < allItems.size(); i++) {

            Matcher matcher = ignoreCasePattern.matcher(allItems.get(i).title);
            // find matches anywhere in the title. For example, the keyword "ab" keeps the title
            // "xABy".
            if (matcher.find()) {

                getData().add(allItems.get(i));
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 列表定位
     *
     * @param type 分类类型，99 时回到列表顶部
     */
    public void scrollToType(int type) {
        if (type == 99) {
            LinearLayoutManager linearLayoutManager = (GridLayoutManager) getRecyclerView().getLayoutManager();
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                SortInfo sortInfo = getItem(i);
                // The first non-collected item with this type is chosen, so a copy of the item in
                // the collected section does not take the jump.
                if (type == sortInfo.type && !sortInfo.isCollect()) {
                    LinearLayoutManager linearLayoutManager = (GridLayoutManager) getRecyclerView().getLayoutManager();
                    if (linearLayoutManager != null) {
                        // Scrolls one position before the first match, so the row just above it is
                        // at the top.
                        linearLayoutManager.scrollToPositionWithOffset(i - 1, 0);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The content layout must still contain the title_tv, iv and collect_iv views that convert
     * writes to.
     */
    public SortInfoAdapter2(List<SortInfo> data, int layoutResId) {
        super(R.layout.item_provider_create_right_title, layoutResId, data);
        allItems = new ArrayList<>();
        allItems.addAll(data);
    }
}
