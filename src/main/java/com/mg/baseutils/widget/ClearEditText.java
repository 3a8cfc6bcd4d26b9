/*
 * An EditText that shows a clear icon at its right edge while it holds text, and empties the field
 * when a touch is lifted over that icon. A text watcher added in each constructor refreshes the
 * icon after every edit. onMeasure sets the size and padding and refreshes the icon again, so the
 * icon size and the touch hit area both follow the measured height.
 */
package com.mg.baseutils.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.mg.baseutils.R;

public class ClearEditText extends AppCompatEditText
{
	private Drawable clearIcon;
	private int width;
	/**
	 * Written only by onMeasure and 0 until the first measure, so an edit made before then gives
	 * the icon empty bounds.
	 */
	private int height;
	public ClearEditText(Context context)
	{
		super(context);
		initClearButton(context);
	}
	public ClearEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initClearButton(context);
	}
	public ClearEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initClearButton(context);
	}
	private void updateClearIcon()
	{
		// An empty field removes all compound drawables; otherwise the icon is a square of half
		// the height, e.g. height 80 gives a 40 by 40 icon.
		if (length() < 1)
			setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		else
		{
			clearIcon.setBounds(0, 0, height / 2, height /2);
			setCompoundDrawables(null, null, clearIcon, null);
		}
	}
	private void initClearButton(Context context)
	{
		clearIcon = context.getResources().getDrawable(R.mipmap.clear);
		// Runs after every edit, including the setText("") from onTouchEvent, so clearing the
		// field also hides the icon.
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void afterTextChanged(Editable s)
			{
				updateClearIcon();
			}
		});
	}
	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int mWidth;
		int mHeight;
		if (widthMode == MeasureSpec.EXACTLY) {
			// 具体指定的大小（MATCH_PARENT和准确值）—— 直接使用指定的大小即可。
			mWidth = widthSize;
		} else if (widthMode == MeasureSpec.AT_MOST) {
			// AT_MOST：默认大小 100，但不超过 widthSize。
			mWidth = Math.min(100, widthSize);
		} else {
			// UNSPECIFIED：使用默认大小 100。
			mWidth = 100;
		}
		// HEIGHT
		if (heightMode == MeasureSpec.EXACTLY) {
			// 具体指定的大小（MATCH_PARENT和准确值）—— 直接使用指定的大小即可。
			mHeight = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			// AT_MOST：默认大小 100，但不超过 heightSize。
			mHeight = Math.min(100, heightSize);
		} else {
			// UNSPECIFIED：使用默认大小 100。
			mHeight = 100;
		}

		width = mWidth;
		height = mHeight;
		// A right padding of a quarter of the height, e.g. 20 for height 80, makes room for the
		// icon and also moves the touch hit area.
		setPadding(20,0, height / 4, 10);
		updateClearIcon();
		setMeasuredDimension(mWidth, mHeight);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// With width 300, right padding 20 and a 40 wide icon, lifting the finger beyond x 240
		// clears the text.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The hit area is measured with the half-height size the icon is drawn at, not its
			// intrinsic width.
			if (event.getX() > getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
				setText("");
			}
		}
		// The event still goes to the base class, so the usual EditText touch handling such as
		// cursor placement still runs.
		return super.onTouchEvent(event);
	}
}
