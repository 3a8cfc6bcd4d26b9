/*
 * Feeds earnings notices from an EarnInfo list into a scrolling XMarqueeView. The list passed to
 * the constructor goes to the superclass and is read back here as mDatas. onCreateView inflates
 * marqueeview_item, and onBindView fills that view's avatar, name, notice and time for a position.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.network.bean.EarnInfo;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class EarnMarqueeAdapter extends XMarqueeViewAdapter<EarnInfo> {

    private Context context;

    public EarnMarqueeAdapter(List<EarnInfo> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflates with no parent, so the root's layout params come from the marquee view when it
        // adds the item.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.marqueeview_item, null);
    }

    @Override
    public void onBindView(View oView, View mView, int position) {
        ImageView headIv = (ImageView) mView.findViewById(R.id.m_head_iv);
        TextView nameTv = (TextView) mView.findViewById(R.id.m_name_tv);
        TextView timeTv = (TextView) mView.findViewById(R.id.m_time_tv);
        TextView noticeTv = (TextView) mView.findViewById(R.id.m_notice_tv);

        headIv.setImageResource(mDatas.get(position).head);
        nameTv.setText(mDatas.get(position).name);
        noticeTv.setText(mDatas.get(position).notice);
        timeTv.setText(mDatas.get(position).time);
    }
}
