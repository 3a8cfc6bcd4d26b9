/*
 * Shows RouteStatusesBean rows as "name:status", with one row highlighted by index and an icon
 * whose selected state marks busy items. selectedPosition is public. setSelectedPosition changes
 * it and rebinds the old and new rows, whereas writing the field directly rebinds nothing.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.RouteStatusesBean;

public class RouteStatusAdapter extends BaseQuickAdapter<RouteStatusesBean, RouteStatusAdapter.RouteStatusViewHolder> {
    public int selectedPosition = 0;

    public RouteStatusAdapter() {

        super(R.layout.item_text_select4);
    }

    /**
     * Requires non-empty data and a selectedPosition within its range, because it indexes
     * getData() directly.
     */
    public RouteStatusesBean getSelectedItem() {
        return getData().get(selectedPosition);
    }

    @Override
    protected void convert(@NonNull RouteStatusViewHolder holder, RouteStatusesBean item) {
        // The row position comes from the item's index in the data and is compared with
        // selectedPosition; for example, name "A" with status "Idle" gives the label "A:Idle".
        int position = getItemPosition(item);
        holder.nameText.setText(String.format("%s:%s", item.getName(), item.getStatusStr()));
        holder.container.setSelected(selectedPosition == position);
        // The icon's selected state shows busyness and is independent of which row is highlighted.
        holder.iconView.setSelected(item.isBusy());

    }

    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public RouteStatusAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class RouteStatusViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
        private final TextView nameText = findView(R.id.content_tv);
        private final ImageView iconView = findView(R.id.iv);
        private final ConstraintLayout container = findView(R.id.cl);

        public RouteStatusViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
