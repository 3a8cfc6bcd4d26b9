/*
 * A horizontal slider view that draws a baseline with five ticks labelled 0.6X to 1.4X, a circular
 * thumb at thumbX and a numeric readout. Measuring stores viewWidth and centerY and recentres the
 * thumb. Drag events move thumbX and redraw, and lifting the finger reports thumbX as a whole
 * percentage of the width to the ProgressListener. setProgress stores a percentage that onDraw
 * turns into a thumb position on the next draw, after viewWidth is known.
 */
package com.mg.baseutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mg.baseutils.R;

import java.math.BigDecimal;

public class ScaleView extends View {
	public interface ProgressListener {
		void onProgress(float progress);
	}
	
	private int viewWidth = 0;
	private int centerY = 0;
	
	private Paint linePaint;
	private Paint circlePaint;
	private Paint textPaint;
	private int thumbX = 50;
	/**
	 * -1 means nothing pending; any other value is a percentage that onDraw applies once and then
	 * clears.
	 */
	private int pendingProgress=-1;
	/**
	 * Set on ACTION_DOWN; ACTION_MOVE moves the thumb only while this is true.
	 */
	private boolean isDragging;
	private Context context;	
	private ProgressListener progressListener;
	
	public ScaleView(Context context) {
		super(context);
		this.context = context;
		initPaints();	
	}

	public ScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaints();	
	}

	public ScaleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initPaints();	
	}			

	/**
	 * Returns the spec size for EXACTLY and AT_MOST and Integer.MAX_VALUE for UNSPECIFIED. It also
	 * stores the width and puts the thumb at its middle, so each measure pass moves the thumb back
	 * to the centre; a width of 1080 puts it at 540.
	 */
	private int measureWidth(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		switch (specMode) {
			case MeasureSpec.EXACTLY:
			case MeasureSpec.AT_MOST:
				// Taking the min against Integer.MAX_VALUE leaves the spec size as given.
				specSize = Math.min(Integer.MAX_VALUE, specSize);
				break;
			case MeasureSpec.UNSPECIFIED:
			default:
				specSize = Integer.MAX_VALUE;
				break;
		}
		viewWidth = specSize;
		thumbX = viewWidth / 2;
		return specSize;
	}
	
	private int measureHeight(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		switch (specMode) {
			case MeasureSpec.EXACTLY:
			case MeasureSpec.AT_MOST:
				specSize = Math.min(Integer.MAX_VALUE, specSize);
				break;
			case MeasureSpec.UNSPECIFIED:
			default:
				specSize = Integer.MAX_VALUE;
				break;
		}
		// The baseline, ticks and thumb are all drawn at this y; a height of 300 gives 150.
		centerY = specSize / 2;
		return specSize;
	}
	
	/**
	 * Reads colours through context, so each constructor assigns context before calling this.
	 */
	private void initPaints() {
		
		linePaint = new Paint();		
		linePaint.setColor(context.getResources().getColor(R.color.speed_line));
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Style.STROKE);
		linePaint.setStrokeWidth(4.0f);
		
		textPaint = new Paint();
		textPaint.setColor(context.getResources().getColor(R.color.speed_text));
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Style.FILL);
		textPaint.setStrokeWidth(2.0f);
		textPaint.setTextSize(dipToPx(14.0f, context));


		circlePaint = new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Style.FILL_AND_STROKE);
		circlePaint.setColor(Color.WHITE);
		circlePaint.setStrokeWidth(4.0f);
		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
	
		
		canvas.drawLine(10, centerY, viewWidth-10, centerY, linePaint);
		// Spacing of the first four ticks; a width of 1080 gives 260, putting them at x 10, 270,
		// 530 and 790, with the fifth at 1070.
		final int tickGap = viewWidth / 4 - 10; 
		if (pendingProgress != -1) {
			// Multiplies before dividing in int arithmetic, so 50 percent on a width of 1080 gives
			// 540.
			thumbX = viewWidth * pendingProgress / 100;
			pendingProgress = -1;
		}

		textPaint.setTextSize(dipToPx(14.0f, context));
		String[] ss = new String[]{"0.6X","0.8X","1.0X","1.2X","1.4X"};
		// Draws the first four ticks and labels; labels start at x (tickGap-12)*i, so 0, 248, 496
		// and 744 for a width of 1080.
		for(int i=0; i < 4 ;i++) {
			canvas.drawLine(10+tickGap*i, centerY, 10+tickGap*i, centerY-20, linePaint);
			canvas.drawText(ss[i], (tickGap-12)*i, centerY + dipToPx(28.0f, context), textPaint);		
			
		}
		
		canvas.drawLine(viewWidth-10, centerY, viewWidth-10, centerY-20, linePaint);
		circlePaint.setColor(context.getResources().getColor(R.color.speed_text));
		// The last label is placed 95 pixels in from the right edge.
		canvas.drawText(ss[4], viewWidth-95, centerY + dipToPx(28.0f, context), textPaint);		
		
		
		canvas.restore();		
		circlePaint.setColor(Color.WHITE);
		// The thumb is a white 30-pixel disc with a 20-pixel disc in the line colour drawn over
		// it.
		canvas.drawCircle(thumbX, centerY, 30, circlePaint);
		circlePaint.setColor(context.getResources().getColor(R.color.speed_outline));
		RectF oval=new RectF(thumbX,centerY,thumbX+1,centerY+1);
		circlePaint.setStrokeWidth(1.0f);
		canvas.drawArc (oval, 0, 360, false, circlePaint);
		circlePaint.setColor(context.getResources().getColor(R.color.speed_line));
		canvas.drawCircle(thumbX, centerY, 20, circlePaint);
		// (thumbX-18)/180 divides ints before BigDecimal sees it, so the readout is a whole number
		// shown with one decimal; a thumbX of 540 gives 522/180 = 2, drawn as 2.0cm at the fixed
		// point (500, 400).
		BigDecimal bd = new BigDecimal((thumbX-18) / 180).setScale(1, BigDecimal.ROUND_HALF_UP);
		textPaint.setTextSize(48.0f);
		canvas.drawText(bd.floatValue()+"cm", 500, 400, textPaint);		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
		// Whatever super stores is replaced by the setMeasuredDimension call below.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int width = measureWidth(widthMeasureSpec);
		
		int height = measureHeight(heightMeasureSpec);

		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			isDragging = true;
			break;
		case MotionEvent.ACTION_MOVE:					
			if (isDragging) {
				// The thumb sits 10 pixels left of the finger. With a width of 1080, a touch at
				// 1200 gives 1190, which is past the width and is set to 1058; anything below 10
				// dp is held at 10 dp.
				thumbX = (int) event.getX()  -10 ;
		        if(thumbX > viewWidth) {
		          thumbX = viewWidth - 22;
		        }
		        else if(thumbX < dipToPx(10.0f, context)) {
		          thumbX = dipToPx(10.0f, context);
		        }
				invalidate();
			} else {
				// Returning false passes the move on when no drag started here.
				return false;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (progressListener != null) {
				// The percentage is computed in ints before it reaches the float parameter, so a
				// thumbX of 540 on a width of 1080 reports 50.
				progressListener.onProgress(thumbX * 100 /  viewWidth);
			}
			break;
		}
		return true;
	}

	public void setProgress(int progress) {
		// Only stored here; the position is computed and the value cleared in the next onDraw.
		pendingProgress = progress;
		invalidate();
	}
		
	
	public void setProgressListener(ProgressListener listener) {
		progressListener = listener;
	}
	
	public static int dipToPx(float dipValue, Context context){  
	    float scale = context.getResources().getDisplayMetrics().density;  
	    // Adding 0.5 rounds to nearest, so 14 dp at density 2.75 gives 38.5 + 0.5 = 39 pixels.
	    return (int)(dipValue * scale + 0.5f);  
	} 
	
}
