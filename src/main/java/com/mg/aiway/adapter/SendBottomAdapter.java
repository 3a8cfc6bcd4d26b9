/*
 * Displays SendBottomBean entries as adapter_send_bottom rows. Each row shows a picture loaded by
 * Glide from getSendBottomPic and a title from getSendBottomTitle.
 */
package com.mg.aiway.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.SendBottomBean;

public class SendBottomAdapter extends BaseQuickAdapter<SendBottomBean, SendBottomAdapter.SendHolder> {

    public SendBottomAdapter() {
        super(R.layout.adapter_send_bottom);
    }

    @Override
    protected void convert(@NonNull SendHolder holder, SendBottomBean item) {
        ImageView sendBottomPic = holder.getView(R.id.send_bottom_pic);
        TextView sendBottomTitle = holder.getView(R.id.send_bottom_title);

        // Glide.with(view) ties the request to the view's host lifecycle, and into replaces any
        // request still pending on a recycled view, so an earlier picture does not land in a
        // reused row.
        Glide.with(sendBottomPic).load(item.getSendBottomPic()).into(sendBottomPic);
        sendBottomTitle.setText(item.getSendBottomTitle());

    }

    static class SendHolder extends BaseViewHolder {

        public SendHolder(@NonNull View view) {
            super(view);
        }
    }
}
