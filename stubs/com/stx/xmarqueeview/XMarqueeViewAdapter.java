/** Stand-in for XMarqueeView (com.stx.xmarqueeview), which the registry does not serve: the source of the marquee's items. */
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** A new item view. */
    public abstract View onCreateView(XMarqueeView parent);

    /** Fills the item view of one position; parentView is the page that holds it. */
    public abstract void onBindView(View parentView, View view, int position);
}
