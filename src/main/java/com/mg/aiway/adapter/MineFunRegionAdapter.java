/*
 * Binds TextBean rows in a BaseQuickAdapter: a title text, an optional description, and an icon
 * loaded through ImageLoader from imgId. It also holds a ChargeInfo that callers store with
 * setChargeInfo and read back with getChargeInfo.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.manager.bean.ChargeInfo;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.utils.StringUtil;
import com.mg.baseutils.image.ImageLoader;

public class MineFunRegionAdapter extends BaseQuickAdapter<TextBean, MineFunRegionAdapter.MineFunRegionViewHolder> {

    private ChargeInfo chargeInfo;

    public MineFunRegionAdapter() {
        super(R.layout.item_mine_fun_region);
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    @Override
    protected void convert(@NonNull MineFunRegionViewHolder holder, TextBean item) {
        holder.titleText.setText(item.title);
        // When text is empty the description is set to GONE so it takes no space. It has to be
        // made visible again here because holders are reused across items.
        if (StringUtil.isNotEmpty(item.text)) {
            holder.descText.setVisibility(View.VISIBLE);
            holder.descText.setText(item.text);
        } else {
            holder.descText.setVisibility(View.GONE);
        }

        ImageLoader.with(getContext()).defaultOptions().load(item.imgId)
                .into(holder.iconView);
    }

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public MineFunRegionAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Field initializers run after super(view), so the findView lookups happen once the item view
     * is attached to the holder.
     */
    static class MineFunRegionViewHolder extends BaseViewHolder {
        private final TextView titleText = findView(R.id.tv);
        private final ImageView iconView = findView(R.id.iv);
        private final TextView descText = findView(R.id.des_tv);

        public MineFunRegionViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
