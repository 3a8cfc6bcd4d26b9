/*
 * A ViewPager that does not intercept touches in its top 120 dp while pageIndex is 0, so child
 * views there get those drags. pageIndex changes only through setIndex, so the owner must call it
 * to keep it matching the current page.
 */
package com.mg.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.mg.baseutils.util.DensityUtil;

public class SlideViewPager extends ViewPager {
	Context context;
	int pageIndex = 0;
	public SlideViewPager(Context context) {
		super(context);
		this.context = context;
	}
 
	public SlideViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		// On the first page, touches in the top 120dp are left to the children
		if (event.getY() < DensityUtil.dipToPx(context, 120.0f)&& pageIndex==0) {

			return false;
		} else {

			return super.onInterceptTouchEvent(event);
		}
	}
	public void setIndex(int index){
		pageIndex=index;
	}

}
