/*
 * Draws a horizontal two-color gradient shape, either a rounded rectangle with one radius or a
 * path with four corner radii, with an optional outline, a vertically centered bitmap at the left
 * padding and one line of text. The constructor reads XML attributes into fields and measures the
 * text once. onMeasure stores the measured size in the width and height fields, which onDraw then
 * uses for the shape, gradient and baseline. When press colors are enabled, onTouchEvent swaps the
 * colors in on touch down and puts them back on release, on cancel, or 300 ms after the last move.
 */
package com.fenvero.common.widget;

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

import com.fenvero.common.R;
import com.mg.baseutils.util.DensityUtil;

public class GradientView extends View {

    int startColor;
    int centerColor;
    int endColor;
    int contentGravity;
    int contentColor;
    Bitmap image;
    Paint paint;
    int strokeColor;
    int strokeSize;
    String text;
    int imageWidth;
    int imageHeight;
    int height;
    int width;
    int contentSize;
    Rect textBounds;
    int radius;//圆角半径
    Context context;
    int contentMarginLeft;
    int leftTopRadius;//左上圆角半径
    int rightTopRadius;//右上圆角半径
    int rightBottomRadius;//右下角圆角半径
    int leftBottomRadius;//左下角圆角半径

    /**
     * The width and height are used as pixels in both onMeasure and onDraw. Nothing here triggers
     * a relayout or redraw, so the new image shows only after the next measure and draw.
     */
    public void setImage(int image, int width, int height) {
        this.image = BitmapFactory.decodeResource(context.getResources(), image);
        this.imageWidth = width;
        this.imageHeight = height;
    }

    public String getText() {
        return text;
    }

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
     * A shader overrides the paint color, so the outline is actually painted with the start-to-end
     * gradient. Setting both ends to the stroke color makes the outline a single solid color.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        this.startColor = strokeColor;
        this.endColor = strokeColor;
        invalidate();
    }

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Because onDraw ends by resetting the paint to FILL, a zero stroke color makes the next draw
     * a solid fill of this color.
     */
    public void setBgColor(int color) {
        strokeColor = 0;//此场景下表示不绘制边框，所以设置为0
        startColor = color;
        endColor = color;
        invalidate();
    }

    boolean showPress = false;
    int pressTextColor;
    int pressStartColor;
    int pressEndColor;
    Handler handler = new Handler();

    /**
     * Null or empty text is ignored, so this cannot clear the label. The bounds are measured with
     * the paint's current text size, and a relayout is requested because the measured width
     * depends on them.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            requestLayout();
            invalidate();
        }
    }

    /**
     * Snapshot of the normal colors taken on ACTION_DOWN, so the release or cancel can restore
     * them after the press colors replace them.
     */
    int savedContentColor;
    int savedStrokeColor;
    int savedStartColor;
    int savedEndColor;
    /**
     * Posted from ACTION_MOVE so that the normal colors return even when no UP or CANCEL arrives.
     */
    Runnable restoreTask = new Runnable() {
        @Override
        public void run() {
            strokeColor = savedStrokeColor;
            startColor = savedStartColor;
            endColor = savedEndColor;
            contentColor = savedContentColor;
            invalidate();
        }
    };
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without press colors the default handling is used, so the click fires on release.
        if (!showPress) {
            return super.onTouchEvent(event);
        }
        // Returning true for every action keeps the rest of the gesture coming to this view once
        // DOWN is accepted.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (showPress) {
                    savedStrokeColor = strokeColor;
                    savedStartColor = startColor;
                    savedEndColor = endColor;
                    savedContentColor = contentColor;
                    // A zero stroke color makes the pressed state draw as a filled shape rather
                    // than an outline.
                    strokeColor = 0;
                    startColor = pressStartColor;
                    endColor = pressEndColor;
                    contentColor = pressTextColor;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (showPress) {
                    // Each move cancels the pending restore and reposts it, so the restore runs
                    // 300 ms after the last move event.
                    handler.removeCallbacks(restoreTask);
                    handler.postDelayed(restoreTask, 300);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The click fires on every UP, wherever the finger was lifted.
                performClick();
                if (showPress) {
                    handler.removeCallbacks(restoreTask);
                    strokeColor = savedStrokeColor;
                    startColor = savedStartColor;
                    endColor = savedEndColor;
                    contentColor = savedContentColor;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (showPress) {
                    handler.removeCallbacks(restoreTask);
                    // Runs the restore right away on the UI thread instead of waiting for the
                    // delay.
                    restoreTask.run();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public GradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.gradientView);
        if (typedArray != null) {
            // The color default 0X000000 is the int 0, with zero alpha. An unset stroke color
            // therefore turns the outline off in onDraw, and unset gradient or text colors are
            // transparent.
            strokeColor = typedArray.getColor(R.styleable.gradientView_strokeColor, 0X000000);
            strokeSize = typedArray.getColor(R.styleable.gradientView_strokeSize, 1);
            startColor = typedArray.getColor(R.styleable.gradientView_startColor, 0X000000);
            centerColor = typedArray.getColor(R.styleable.gradientView_centerColor, 0X000000);
            endColor = typedArray.getColor(R.styleable.gradientView_endColor, 0X000000);
            showPress = typedArray.getBoolean(R.styleable.gradientView_isShowPress, false);
            pressTextColor = typedArray.getColor(R.styleable.gradientView_pressTextColor, 0X000000);
            pressStartColor = typedArray.getColor(R.styleable.gradientView_pressStartColor, 0X000000);
            pressEndColor = typedArray.getColor(R.styleable.gradientView_pressEndColor, 0X000000);
            contentGravity = typedArray.getInteger(R.styleable.gradientView_content_gravity, 0);
            image = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(R.styleable.gradientView_image, 0));
            imageWidth = typedArray.getDimensionPixelSize(R.styleable.gradientView_imageWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            imageHeight = typedArray.getDimensionPixelSize(R.styleable.gradientView_imageHeight, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            text = typedArray.getString(R.styleable.gradientView_contents);
            // When no radius attribute is set, the uniform corner radius defaults to 5 dp. The
            // per-corner radii default to 0.
            radius = typedArray.getDimensionPixelSize(R.styleable.gradientView_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.gradientView_left_top_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.gradientView_right_top_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.gradientView_right_bottom_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.gradientView_left_bottom_radius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            contentSize = typedArray.getDimensionPixelSize(R.styleable.gradientView_contentSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            contentMarginLeft = typedArray.getDimensionPixelSize(R.styleable.gradientView_contentMarginLeft, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            contentColor = typedArray.getColor(R.styleable.gradientView_contentColor, 0X000000);
            typedArray.recycle();
        }
        // Zeroing the image size lets onMeasure and the text position in onDraw skip the missing
        // bitmap.
        if (image == null) {
            imageWidth = 0;
            imageHeight = 0;
        }
        paint = new Paint();
        textBounds = new Rect();
        // The text size is set before the bounds are measured, so the text bounds match
        // contentSize.
        paint.setTextSize(contentSize);
        // An absent attribute leaves text null. Replacing it with an empty string keeps
        // getTextBounds and drawText from receiving null.
        if (text == null) {
            text = "";
        }
        paint.getTextBounds(text, 0, text.length(), textBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        //绘制渐变色背景
        Shader shader = new LinearGradient(0.0f, height / 2, width, height / 2, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        if (strokeColor != 0) {
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStyle(Paint.Style.STROKE);//设置样式
            paint.setColor(strokeColor);//设置颜色
            // strokeSize is treated as dp and converted to pixels here.
            paint.setStrokeWidth(DensityUtil.dp2px(context, strokeSize));//设置笔触宽度
        }

        // With all four corner radii at 0, one uniform radius is used. The 2.5 px inset keeps a
        // centered stroke of up to 5 px inside the view; for example, a width of 200 gives a
        // rectangle from 2.5 to 197.5.
        if (leftBottomRadius == 0 && leftTopRadius == 0 && rightBottomRadius == 0 && rightTopRadius == 0) {
            RectF rectF = new RectF(2.5f, 2.5f, width - 2.5f, height - 2.5f);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else {
            // Each corner is a quadratic curve whose control point is the corner itself. The path
            // lies on the view's edges with no inset.
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            path.quadTo(width, 0, width, rightTopRadius);//右上角圆角
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);//右下角圆角
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);//左下角圆角
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);//左上角圆角
            // Clipping to the path keeps the image and text drawn later inside the rounded shape.
            canvas.clipPath(path);
            canvas.drawPath(path, paint);
        }

        if (image != null) {
            RectF rectF = new RectF();
            // Centers the bitmap vertically; for example, a height of 48 and an imageHeight of 24
            // give top 12 and bottom 36.
            rectF.set(this.getPaddingLeft(), height / 2 - imageHeight / 2, this.getPaddingLeft() + imageWidth, height / 2 + imageHeight / 2);
            canvas.drawBitmap(image, null, rectF, paint);
        }

        // Resetting the style and shader is needed both for solid text and so that the next onDraw
        // starts from FILL.
        paint.setStyle(Paint.Style.FILL);//由边框改为实心
        paint.setShader(null);//去除渐变
        paint.setColor(contentColor);//字体纯色
        paint.setTextSize(contentSize);
        paint.setFakeBoldText(false);//不加粗

        if (contentGravity == 0) {
            paint.setTextAlign(Paint.Align.LEFT);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Puts the middle of the font box at mid-height; for example, with height 48, top -20
            // and bottom 5, the baseline is (48 - 5 - 20) / 2 + 20 = 31.
            int baseline = (height - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
            canvas.drawText(text, this.getPaddingLeft() + imageWidth + contentMarginLeft, baseline, paint);
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            // For example, a canvas height of 48 with ascent -15 and descent 4 gives 24 + 5.5,
            // truncated to 29.
            int baselineY = (int) ((canvas.getHeight() / 2) - (paint.descent() + paint.ascent()) / 2);
            canvas.drawText(text, (canvas.getWidth() / 2), baselineY, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取测量宽度对应的模式及尺寸，进行计算后由setMeasuredDimension方法设置
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Content width is image + text + both paddings + margin; for example, 24 + 60 + 8 + 8
            // + 4 = 104. Under AT_MOST 90 this becomes 90.
            int singleInSize = imageWidth;
            singleInSize += textBounds.width();
            singleInSize += getPaddingLeft();//加左内边距
            singleInSize += getPaddingRight();//加右内边距
            singleInSize += contentMarginLeft;//加图标与文字最小间距
            width = singleInSize;
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(singleInSize, widthSize);
            }
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // The image height and text height are added together; for example, paddings 6 + 6,
            // image 24 and text 18 give 54.
            int singleInHeight = getPaddingTop() + getPaddingBottom();
            singleInHeight += imageHeight;
            singleInHeight += textBounds.height();
            height = singleInHeight;
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(singleInHeight, heightSize);
            }
        }
        // The width and height fields saved here are what onDraw uses for the shape, gradient and
        // left-aligned baseline.
        setMeasuredDimension(width, height);
    }
}
