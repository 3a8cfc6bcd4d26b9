/*
 * A custom view that paints a horizontal two-color gradient shape with an optional bitmap at its
 * left and one line of text. The shape is either a rounded rectangle or a path with its own radius
 * for each corner. The constructor reads the styled attributes and measures the text once into
 * textBounds. onMeasure sizes the view from those bounds and the image size and stores
 * measuredWidth and measuredHeight, which onDraw then uses to place the gradient, shape, image and
 * text. When press display is on, touch handling saves the stroke, gradient and text colors on
 * down, swaps in pressed colors, and restores the saved ones on up or 300 ms after movement stops.
 */
package com.mg.baseutils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mg.baseutils.R;
import com.mg.baseutils.util.DensityUtil;

public class GradientView extends View {
    Paint paint;
    String text;
    Rect textBounds;
    int imageWidth, imageHeight;

    /**
     * Colors are ARGB ints, and a strokeColor of 0 means the shape is filled rather than outlined.
     */
    int strokeColor,strokeWidth, startColor,endColor;
    /**
     * Written only by onMeasure and read by onDraw, so drawing depends on a measure pass having
     * run.
     */
    int measuredWidth,measuredHeight;
    Context context;
    int centerColor;

    Bitmap image;

    int cornerRadius;
    int leftTopRadius;
    int rightTopRadius;
    int rightBottomRadius;
    int leftBottomRadius;

    int contentSize;
    int contentColor;
    int contentMarginLeft;
    int pressEndColor;
    int pressStartColor;
    int pressTextColor;
    /**
     * Copies taken on ACTION_DOWN and written back on ACTION_UP or by restoreRunnable.
     */
    int savedEndColor;
    int savedStartColor;
    int savedStrokeColor;
    int savedContentColor;
    boolean showPress = false;
    /**
     * Created on the thread that builds the view, whose looper then runs restoreRunnable.
     */
    Handler handler = new Handler();
    /**
     * 内容在哪边 0 左 1 中
     */
    int contentGravity ;

    public GradientView(Context context) {
        this(context,null);
    }

    public void setImage(int imageRes, int width, int height){
        image = BitmapFactory.decodeResource(context.getResources(),imageRes);
        imageWidth = width;
        imageHeight = height;
    }

    public String getText() {
        return text;
    }

    public GradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.gradientView);
        if (typedArray!= null){
            strokeColor = typedArray.getColor(R.styleable.gradientView_strokeColor,0);
            strokeWidth = typedArray.getColor(R.styleable.gradientView_strokeSize,1);
            startColor = typedArray.getColor(R.styleable.gradientView_startColor,0);
            centerColor = typedArray.getColor(R.styleable.gradientView_centerColor,0);
            endColor = typedArray.getColor(R.styleable.gradientView_endColor,0);
            showPress = typedArray.getBoolean(R.styleable.gradientView_isShowPress,false);
            pressTextColor = typedArray.getColor(R.styleable.gradientView_pressTextColor,0);
            pressStartColor = typedArray.getColor(R.styleable.gradientView_pressStartColor,0);
            pressEndColor = typedArray.getColor(R.styleable.gradientView_pressEndColor,0);
            contentGravity = typedArray.getInteger(R.styleable.gradientView_content_gravity,0);
            image = BitmapFactory.decodeResource(getResources(),typedArray.getResourceId(R.styleable.gradientView_image,0));
            imageWidth = typedArray.getDimensionPixelSize(R.styleable.gradientView_imageWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            imageHeight = typedArray.getDimensionPixelSize(R.styleable.gradientView_imageHeight, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            text = typedArray.getString(R.styleable.gradientView_contents);
            // The uniform cornerRadius, 5 dp by default, is used only when all four corner radii
            // below are 0.
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.gradientView_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.gradientView_left_top_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.gradientView_right_top_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.gradientView_right_bottom_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.gradientView_left_bottom_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            contentSize = typedArray.getDimensionPixelSize(R.styleable.gradientView_contentSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            contentMarginLeft = typedArray.getDimensionPixelSize(R.styleable.gradientView_contentMarginLeft, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            contentColor = typedArray.getColor(R.styleable.gradientView_contentColor, 0);
            typedArray.recycle();
        }
        // Without a bitmap the image takes no room, so measuring and the text offset leave it out.
        if (image == null){
            imageWidth = 0;
            imageHeight = 0;
        }
        // 未设置 contents 属性时避免空文本导致崩溃
        if (text == null){
            text = "";
        }
        paint = new Paint();
        textBounds = new Rect();
        paint.setTextSize(contentSize);
        // Text bounds are measured here and again only in setText, and onMeasure reads them.
        paint.getTextBounds(text, 0, text.length(), textBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        // A new gradient is built on each draw across the measured width, from startColor at the
        // left to endColor at the right.
        LinearGradient linearGradient = new LinearGradient(0,measuredHeight/2,measuredWidth, measuredHeight/2,startColor,endColor, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // The paint is reused between draws. Its style is set back to FILL after the shape on each
        // draw, so a zero strokeColor on the next draw fills the shape.
        if (strokeColor != 0){
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(DensityUtil.dp2px(context,strokeWidth));
        }
        if (leftBottomRadius==0&&leftTopRadius==0&&rightBottomRadius==0&&rightTopRadius==0){
            // The rectangle is inset 2.5 px on every side, e.g. a 200 by 60 view draws from (2.5,
            // 2.5) to (197.5, 57.5).
            canvas.drawRoundRect(new RectF(2.5F,
                    2.5F,
                    measuredWidth - 2.5F,
                    measuredHeight - 2.5F),
                    cornerRadius, cornerRadius, paint);
        }else{
            //左上，右上，右下，左下
            Path path = new Path();
            //左上
            path.moveTo(leftTopRadius,0);
            // The path goes clockwise from the end of the top-left corner. Each corner is a
            // quadratic curve with the view corner as its control point, so a radius of 0 gives a
            // sharp corner.
            path.lineTo(measuredWidth - rightTopRadius,0);
            path.quadTo(measuredWidth,0,measuredWidth,rightTopRadius);
            path.lineTo(measuredWidth,measuredHeight - rightBottomRadius);
            path.quadTo(measuredWidth,measuredHeight, measuredWidth - rightBottomRadius, measuredHeight);
            path.lineTo(leftBottomRadius,measuredHeight);
            path.quadTo(0,measuredHeight,0,measuredHeight - leftBottomRadius);
            path.lineTo(0,leftTopRadius);
            path.quadTo(0,0,leftTopRadius,0);
            // The clip stays in force for the rest of onDraw, so the image and text are also cut
            // to this shape.
            canvas.clipPath(path);
            canvas.drawPath(path,paint);
        }
        if (image != null) {
            RectF rectF = new RectF();
            // The image sits at the left padding, centred vertically and scaled into imageWidth by
            // imageHeight, e.g. height 100 and imageHeight 40 give top 30 and bottom 70.
            rectF.set(getPaddingLeft(), measuredHeight/2 - imageHeight/2, getPaddingLeft() + imageWidth, measuredHeight/2 + imageHeight/2);
            canvas.drawBitmap(image, null, rectF, paint);
        }
        // Clearing the shader and using FILL draws the text solid in contentColor instead of with
        // the gradient.
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        paint.setColor(contentColor); // 设置文字颜色

        paint.setTextSize(contentSize); // 设置字体大小
        paint.setFakeBoldText(false); // 不加粗
        // Any gravity other than 0 centres the text.
        if (contentGravity==0){
            paint.setTextAlign(Paint.Align.LEFT);//图像绘制起点x坐标
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // This centres the font's top-to-bottom box. With height 100, top -40 and bottom 10,
            // the baseline is (100 - 10 - 40) / 2 + 40 = 65, so the text spans 25 to 75.
            int baseline = (measuredHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
            // The text starts after the left padding, the image and the margin, the same parts
            // onMeasure adds up for the width.
            canvas.drawText(text,contentMarginLeft + imageWidth + getPaddingLeft(), baseline, paint);//绘制文字
        }else {
            paint.setTextAlign(Paint.Align.CENTER);
            // This branch places the text by the canvas size rather than the measured size,
            // centring it on the midpoint of ascent and descent.
            int y = (int) (canvas.getHeight()/2 - (paint.descent()+ paint.ascent())/2);
            canvas.drawText(text, canvas.getWidth()/2, y, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, but the setMeasuredDimension call at the end replaces its
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Under AT_MOST and UNSPECIFIED the width wraps the content and is not capped by
        // widthSize, unlike the height.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else{
            int contentWidth = imageWidth+textBounds.width();
            if(widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED){
                // For example, image 24, text 60, padding 10 on each side and margin 8 give a
                // width of 112.
                measuredWidth = contentWidth+getPaddingLeft()+getPaddingRight()+contentMarginLeft;
            }
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            // The height wraps the taller of image and text plus vertical padding, and only
            // AT_MOST caps it at heightSize.
            int contentHeight = Math.max(imageHeight, textBounds.height());
            if (heightMode == MeasureSpec.AT_MOST) {
                measuredHeight = Math.min(contentHeight+ getPaddingTop() + getPaddingBottom(), heightSize);
            } else {
                measuredHeight = contentHeight + getPaddingTop() + getPaddingBottom();
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With showPress the view consumes the whole gesture to drive the pressed colors.
        // Otherwise the default View touch handling applies.
        if (showPress){
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //手指触碰到屏幕
                    // 更新按下效果的代码
                   if (showPress) {
                       // The current colors are saved before the pressed ones replace them. A
                       // stroke of 0 makes the pressed shape filled.
                       savedStrokeColor = strokeColor;
                       savedStartColor = startColor;
                       savedEndColor = endColor;
                       savedContentColor = contentColor;
                       // 将按下效果的颜色设置到需要的属性中
                       strokeColor = 0; // 按下时不绘制边框
                       startColor = pressStartColor; // 按下效果的渐变起始颜色
                       endColor = pressEndColor; // 按下效果的渐变结束颜色
                       contentColor = pressTextColor;
                       // 更新文本颜色为按下效果的颜色
                       // 刷新绘制操作以便颜色改变生效
                       invalidate();
                   }
                    break;
                case MotionEvent.ACTION_UP:
                    // The click fires only when the finger is lifted inside the view.
                    if (event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
                        this.performClick();
                    }
                    if (showPress) {
                        // Cancelling first stops a pending restore from running after this one. A
                        // color set through a setter between down and up is overwritten with the
                        // saved value here.
                        handler.removeCallbacks(restoreRunnable);
                        strokeColor = savedStrokeColor;
                        startColor = savedStartColor;
                        endColor = savedEndColor;
                        contentColor = savedContentColor;
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (showPress) {
                        handler.removeCallbacks(restoreRunnable);
                        // Each move pushes the restore back, so the normal colors return 300 ms
                        // after the finger stops moving, even while it is still down.
                        handler.postDelayed(restoreRunnable, 300);
                    }
                    break;
            }
            // Consuming ACTION_DOWN by returning true is what lets the move and up events of the
            // same gesture reach this view.
            return true;
        }else{
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
    /**
     * Performs the same restore as ACTION_UP, run through the handler once movement pauses.
     */
    Runnable restoreRunnable = new Runnable() {
        @Override
        public void run() {
            strokeColor = savedStrokeColor;
            startColor = savedStartColor;
            endColor = savedEndColor;
            contentColor = savedContentColor;
            invalidate();
        }
    };
    /**
     * Equal start and end colors give a solid color, and a zero stroke makes the shape filled.
     */
    public void setBgColor(int bgColor){
        strokeColor =  0;
        startColor = bgColor;
        endColor = bgColor;
        invalidate();
    }

    /**
     * This setter and the next three only store the value. The change shows at the next redraw,
     * and a new margin does not trigger a new measure.
     */
    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public void setContentMarginLeft(int contentMarginLeft) {
        this.contentMarginLeft = contentMarginLeft;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    /**
     * Both gradient colors take the stroke color, so a nonzero value draws a plain outline in that
     * color.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        startColor = strokeColor;
        endColor = strokeColor;
        invalidate();
    }

    public void setText(String text) {
        // Null or empty text is ignored, so this setter cannot clear the text.
        if(TextUtils.isEmpty(text)){
            return;
        }
        this.text = text;
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // New text bounds can change the wrapped size, so a new layout is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }
}
