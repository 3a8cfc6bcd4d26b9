/*
 * Draws a white crop rectangle with a 3x3 grid and corner marks, and lets the user resize or move
 * it by touch. computeCutRect builds the starting rectangle from the measured size and
 * aspectRatio. It fills the whole view when the ratio is -1; otherwise it centres the largest
 * rectangle of that ratio that fits. onMeasure runs it only while viewWidth is still 0, and
 * postRelayout reruns it later, which discards any user edits. onTouchEvent picks the grabbed
 * edges on ACTION_DOWN, changes the cut fields on ACTION_MOVE and invalidates so onDraw repaints,
 * and clears every flag on ACTION_UP or ACTION_CANCEL.
 */
package com.mg.aiway.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dmcbig.mediapicker.utils.ScreenUtils;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;

public class
CutView extends View {
    /**
     * Stroke width of the corner marks, read from R.dimen.dp3 in initView and truncated to whole
     * pixels.
     */
    private int cornerStrokeWidth;
    /**
     * Stroke width of the outer outline, read from R.dimen.dp1.
     */
    private int borderWidth;

    /**
     * Measured size captured by computeCutRect. The touch code clamps against it, and onMeasure
     * treats a viewWidth of 0 as "rectangle not computed yet".
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Length of each corner mark. Twice this value is the smallest side any drag may leave, so
     * with 5dp the crop never shrinks below 10dp.
     */
    private int minSize = ScreenUtils.dp2px(BaseApplication.getInstance(), 5.0f);

    private Paint paint;
    /**
     * Crop rectangle in view pixel coordinates, read by onDraw and getCutArr and changed by the
     * touch handler.
     */
    float cutTop, cutBottom, cutRight, cutLeft;

    /**
     * Target width/height ratio, for example 16/9 ≈ 1.778. The value -1 means a free rectangle
     * with no fixed ratio.
     */
    private float aspectRatio = -1;

    public CutView(Context context) {
        super(context);
        initView();
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Rebuilds the rectangle from the current measured size, replacing whatever the user dragged,
     * then asks for a new layout pass.
     */
    private void relayout() {
        computeCutRect();
        requestLayout();
    }


    /**
     * Splits the rectangle into thirds for two vertical and two horizontal 1-pixel lines, then
     * draws an L-shaped mark of length minSize at each corner using the thicker stroke.
     */
    private void drawGrid(Canvas canvas, float l, float t, float r, float b) {
        // 画3x3网格线
        paint.setStrokeWidth(1);
        // For a 300-pixel-wide rectangle, w is 100, so the vertical lines fall at l+100 and l+200.
        float w = (r - l) / 3, h = (b - t) / 3, curX, curY;
        curX = l + w;
        canvas.drawLine(curX, t, curX, b, paint);
        curX += w;
        canvas.drawLine(curX, t, curX, b, paint);
        curY = t + h;
        canvas.drawLine(l, curY, r, curY, paint);
        curY += h;
        canvas.drawLine(l, curY, r, curY, paint);

        // Each horizontal corner segment starts half a stroke outside the edge so it covers the
        // thick vertical segment's width at the corner. cornerStrokeWidth / 2 is integer division,
        // so an odd width such as 9 gives 4.
        paint.setStrokeWidth(cornerStrokeWidth);
        canvas.drawLine(l - cornerStrokeWidth / 2, t, l + minSize, t, paint);
        canvas.drawLine(l, t, l, t + minSize, paint);

        canvas.drawLine(r + cornerStrokeWidth / 2, t, r - minSize, t, paint);
        canvas.drawLine(r, t, r, t + minSize, paint);

        canvas.drawLine(l, b, l, b - minSize, paint);
        canvas.drawLine(l - cornerStrokeWidth / 2, b, l + minSize, b, paint);

        canvas.drawLine(r + cornerStrokeWidth / 2, b, r - minSize, b, paint);
        canvas.drawLine(r, b, r, b - minSize, paint);
    }

    /**
     * Resets the rectangle from the measured size and aspectRatio; any edits made by dragging are
     * lost.
     */
    private void computeCutRect() {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();


        float trimmedHeight;
        // With no fixed ratio, the crop covers the whole view.
        if (aspectRatio == -1) {
            cutRight = viewWidth;
            cutLeft = 0;
            cutTop = 0;
            cutBottom = viewHeight;

            return;
        }

        // 长高比大于宽高比
        if (aspectRatio > viewWidth * 1f / viewHeight) {// 左右对齐, 上下留白

            // Used when the target ratio is wider than the view, so the crop spans the full width
            // and height = width / ratio is centred vertically. For a 1000x800 view and 16/9,
            // height is 562.5, top is 118.75 and bottom is 681.25.
            cutLeft = 0;
            cutRight = viewWidth;
            trimmedHeight = viewWidth / aspectRatio;

            cutTop = (viewHeight - trimmedHeight) / 2;
            cutBottom = cutTop + trimmedHeight;


        } else {
            // Used when the view is as wide as the ratio or wider, so the crop spans the full
            // height and is centred horizontally. For a 1000x800 view and ratio 1, width is 800,
            // left is 100 and right is 900.
            cutTop = 0;
            cutBottom = viewHeight;
            float trimmedWidth = viewHeight * aspectRatio;
            cutLeft = (viewWidth - trimmedWidth) / 2;
            cutRight = cutLeft + trimmedWidth;
        }
    }

    /**
     * Shared by all three constructors. It sets up the single Paint that onDraw and drawGrid
     * reuse, changing only its stroke width between draws.
     */
    private void initView() {
        cornerStrokeWidth = ((int) getResources().getDimension(R.dimen.dp3));
        borderWidth = ((int) getResources().getDimension(R.dimen.dp1));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);

    }

    /**
     * Runs relayout 100 ms later on the view's message queue instead of at once. Like relayout, it
     * replaces the user's current rectangle.
     */
    public void postRelayout() {
        postDelayed(() -> relayout(), 100);
    }

    /**
     * Returns a new array in the order left, top, right, bottom, in view pixels.
     */
    public float[] getCutArr() {
        return new float[]{cutLeft, cutTop, cutRight, cutBottom};
    }


    /**
     * Returns the view height captured at the last computeCutRect, not the crop height.
     * getRectWidth does the same for the width.
     */
    public int getRectHeight() {
        return viewHeight;
    }

    public int getRectWidth() {
        return viewWidth;
    }

    /**
     * The stroke width is set again on every draw because drawGrid leaves the paint at
     * cornerStrokeWidth.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeWidth(borderWidth);
        canvas.drawRect(cutLeft, cutTop, cutRight, cutBottom, paint);
        drawGrid(canvas, cutLeft, cutTop, cutRight, cutBottom);

    }

    /**
     * Computes the rectangle only while viewWidth is 0. Later size changes keep the user's
     * rectangle until relayout runs. If the measured width itself is 0, this repeats on every
     * measure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (viewWidth == 0) {//等于0的时候所有值都为0
            computeCutRect();

        }
    }

    /**
     * Position from the previous handled event. Each move applies the difference from it, then
     * stores the new position.
     */
    float lastTouchX, lastTouchY;

    /**
     * Used only with a fixed ratio. Once set, a flag locks which edge drives the resize for the
     * rest of the gesture.
     */
    boolean leftEdgeDragging, topEdgeDragging, rightEdgeDragging, bottomEdgeDragging;

    /**
     * Returns true for every event so this view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // A press outside the rectangle sets no flags, so the moves that follow change
                // nothing until the next press.
                if (lastTouchX < cutLeft || lastTouchX > cutRight || lastTouchY < cutTop || lastTouchY > cutBottom)
                    break;
                // Each axis is split into thirds. On a 300-pixel width, l is 100: x up to left+100
                // grabs the left edge, x from right-100 grabs the right edge, and the middle third
                // grabs neither. A corner third sets two flags.
                int l = (int) ((cutRight - cutLeft) / 3);
                if (lastTouchX >= cutLeft && lastTouchX <= cutLeft + l)
                    leftEdgeTouched = true;
                else if (lastTouchX <= cutRight && lastTouchX >= cutRight - l)
                    rightEdgeTouched = true;
                l = (int) ((cutBottom - cutTop) / 3);
                if (lastTouchY >= cutTop && lastTouchY <= cutTop + l)
                    topEdgeTouched = true;
                else if (lastTouchY <= cutBottom && lastTouchY >= cutBottom - l)
                    bottomEdgeTouched = true;
                // A press in the middle third on both axes moves the whole rectangle instead of
                // resizing it.
                if (!(leftEdgeTouched || topEdgeTouched || rightEdgeTouched || bottomEdgeTouched))
                    moveWholeRect = true;
                break;

            case MotionEvent.ACTION_MOVE:

                // The delta is measured from lastTouchX/Y, which each branch below updates only
                // after applying it.
                float moveX = event.getX(), moveY = event.getY(), detaX, detaY;
                detaX = moveX - lastTouchX;
                detaY = moveY - lastTouchY;
                // Each axis is undone separately if the shifted rectangle leaves the view. The
                // rectangle can still slide along a border, but it stops one step short of that
                // border.
                if (moveWholeRect) {
                    cutLeft += detaX;
                    cutRight += detaX;
                    cutTop += detaY;
                    cutBottom += detaY;
                    if (cutLeft < 0 || cutRight > viewWidth) {
                        cutLeft -= detaX;
                        cutRight -= detaX;
                    }
                    if (cutTop < 0 || cutBottom > viewHeight) {
                        cutTop -= detaY;
                        cutBottom -= detaY;
                    }
                    invalidate();
                    lastTouchX = moveX;
                    lastTouchY = moveY;
                    break;
                }

                float newHeight;
                // Resizing with a fixed ratio: one edge moves with the finger and the
                // perpendicular size is derived from the ratio.
                if (aspectRatio != -1) {
                    // For a corner grab, the gesture must first travel more than 10 px along one
                    // axis to choose a direction. Until then no dragging flag is set and
                    // lastTouchX/Y are not updated, so the delta keeps growing from the press
                    // point.
                    if (leftEdgeTouched && (topEdgeTouched || bottomEdgeTouched)) {
                        if (!leftEdgeDragging && !topEdgeDragging && !bottomEdgeDragging) {
                            float xOffset = Math.abs(detaX);
                            float yOffset = Math.abs(detaY);
                            if (xOffset > yOffset && xOffset > 10) {
                                leftEdgeDragging = true;
                            } else if (xOffset < yOffset && yOffset > 10) {
                                if (topEdgeTouched) {
                                    topEdgeDragging = true;
                                } else {
                                    bottomEdgeDragging = true;
                                }
                            }
                        }
                    } else if (rightEdgeTouched && (topEdgeTouched || bottomEdgeTouched)) {
                        if (!rightEdgeDragging && !topEdgeDragging && !bottomEdgeDragging) {
                            float xOffset = Math.abs(detaX);
                            float yOffset = Math.abs(detaY);
                            if (xOffset > yOffset && xOffset > 10) {
                                rightEdgeDragging = true;
                            } else if (xOffset < yOffset && yOffset > 10) {
                                if (topEdgeTouched) {
                                    topEdgeDragging = true;
                                } else {
                                    bottomEdgeDragging = true;
                                }
                            }
                        }
                    } else if (leftEdgeTouched && !leftEdgeDragging) {
                        // A single-edge grab locks that edge on the first move, with no threshold.
                        leftEdgeDragging = true;
                    } else if (rightEdgeTouched && !leftEdgeDragging) {
                        rightEdgeDragging = true;
                    } else if (topEdgeTouched && !topEdgeDragging) {
                        topEdgeDragging = true;
                    } else if (bottomEdgeTouched && !bottomEdgeDragging) {
                        bottomEdgeDragging = true;
                    }


                    // Moves the left edge, clamps it to the view and the minimum width, and
                    // derives the height. The vertical anchor depends on the grab: a top corner
                    // keeps the top fixed, a bottom corner keeps the bottom fixed, and a plain
                    // edge grab stays centred. For a 400x200 crop at ratio 2 dragged 100 px left,
                    // the height becomes 250, so off is -25 and the crop grows 25 px up and 25 px
                    // down.
                    if (leftEdgeDragging) {
                        cutLeft += detaX;
                        if (cutLeft < 0) {
                            cutLeft = 0;
                        }
                        float newWidth = cutRight - cutLeft;
                        if (newWidth < minSize * 2) {
                            newWidth = minSize * 2;
                            cutLeft = cutRight - newWidth;
                        }
                        newHeight = newWidth / aspectRatio;
                        if (newHeight < minSize * 2) {
                            newHeight = minSize * 2;
                            cutLeft = cutRight - newHeight * aspectRatio;
                        }
                        if (topEdgeTouched) {
                            cutBottom = cutTop + newHeight;
                        } else if (bottomEdgeTouched) {
                            cutTop = cutBottom - newHeight;
                        } else {
                            float off = (cutBottom - cutTop - newHeight) / 2;
                            cutTop += off;
                            cutBottom -= off;
                        }

                        // If the new height leaves the view, it is pinned to the border, and the
                        // left edge is recomputed from the clamped height so the ratio still
                        // holds.
                        if (cutTop < 0) {
                            cutTop = 0;
                            cutBottom = newHeight;
                            if (newHeight > viewHeight) {
                                cutBottom = viewHeight;
                            }
                            cutLeft = cutRight - cutBottom * aspectRatio;
                        } else if (cutBottom > viewHeight) {
                            cutBottom = viewHeight;
                            cutTop = cutBottom - newHeight;
                            if (cutTop < 0) {
                                cutTop = 0;
                            }
                            cutLeft = cutRight - (cutBottom - cutTop) * aspectRatio;
                        }

                        invalidate();
                        lastTouchX = moveX;
                        lastTouchY = moveY;
                        break;
                    } else if (rightEdgeDragging) {
                        cutRight += detaX;
                        if (cutRight > viewWidth) {
                            cutRight = viewWidth;
                        }

                        float newWidth = cutRight - cutLeft;
                        if (newWidth < minSize * 2) {
                            newWidth = minSize * 2;
                            cutRight = cutLeft + newWidth;
                        }
                        newHeight = newWidth / aspectRatio;
                        if (newHeight < minSize * 2) {
                            newHeight = minSize * 2;
                            cutRight = cutLeft + newHeight * aspectRatio;
                        }
                        if (topEdgeTouched) {
                            cutBottom = cutTop + newHeight;
                        } else if (bottomEdgeTouched) {
                            cutTop = cutBottom - newHeight;
                        } else {
                            float off = (cutBottom - cutTop - newHeight) / 2;
                            cutTop += off;
                            cutBottom -= off;
                        }

                        // Vertical overflow is pinned to the border, and the right edge is rebuilt
                        // from the clamped height.
                        if (cutTop < 0) {
                            cutTop = 0;
                            cutBottom = newHeight;
                            if (newHeight > viewHeight) {
                                cutBottom = viewHeight;
                            }
                            cutRight = cutLeft + cutBottom * aspectRatio;
                        } else if (cutBottom > viewHeight) {
                            cutBottom = viewHeight;
                            cutTop = cutBottom - newHeight;
                            if (cutTop < 0) {
                                cutTop = 0;
                            }
                            cutRight = cutLeft + (cutBottom - cutTop) * aspectRatio;
                        }

                        invalidate();
                        lastTouchX = moveX;
                        lastTouchY = moveY;
                        break;
                    } else if (topEdgeDragging) {
                        cutTop += detaY;
                        if (cutTop < 0) {
                            cutTop = 0;
                        }
                        newHeight = cutBottom - cutTop;
                        if (newHeight < minSize * 2) {
                            newHeight = minSize * 2;
                            cutTop = cutBottom - newHeight;
                        }
                        float newWidth = newHeight * aspectRatio;
                        if (newWidth < minSize * 2) {
                            newWidth = minSize * 2;
                            cutTop = cutBottom - newWidth / aspectRatio;
                        }
                        if (leftEdgeTouched) {
                            cutRight = cutLeft + newWidth;
                        } else if (rightEdgeTouched) {
                            cutLeft = cutRight - newWidth;
                        } else {
                            float off = (cutRight - cutLeft - newWidth) / 2;
                            cutLeft += off;
                            cutRight -= off;
                        }

                        // Horizontal overflow is pinned to the border, and the top edge is
                        // recomputed from the clamped width to keep the ratio.
                        if (cutLeft < 0) {
                            cutLeft = 0;
                            cutRight = newWidth;
                            if (newWidth > viewWidth) {
                                cutRight = viewWidth;
                            }
                            cutTop = cutBottom - cutRight / aspectRatio;
                        } else if (cutRight > viewWidth) {
                            cutRight = viewWidth;
                            cutLeft = cutRight - newWidth;
                            if (cutLeft < 0) {
                                cutLeft = 0;
                                newWidth = viewWidth;
                            }
                            cutTop = cutBottom - newWidth / aspectRatio;
                        }

                        invalidate();
                        lastTouchX = moveX;
                        lastTouchY = moveY;
                        break;
                    } else if (bottomEdgeDragging) {
                        cutBottom += detaY;
                        if (cutBottom > viewHeight) {
                            cutBottom = viewHeight;
                        }

                        newHeight = cutBottom - cutTop;
                        if (newHeight < minSize * 2) {
                            newHeight = minSize * 2;
                            cutBottom = cutTop + newHeight;
                        }
                        float newWidth = newHeight * aspectRatio;
                        if (newWidth < minSize * 2) {
                            newWidth = minSize * 2;
                            cutBottom = cutTop + newWidth / aspectRatio;
                        }
                        if (leftEdgeTouched) {
                            cutRight = cutLeft + newWidth;
                        } else if (rightEdgeTouched) {
                            cutLeft = cutRight - newWidth;
                        } else {
                            float off = (cutRight - cutLeft - newWidth) / 2;
                            cutLeft += off;
                            cutRight -= off;
                        }

                        // Horizontal overflow is pinned to the border, and the bottom edge is
                        // recomputed from the clamped width.
                        if (cutLeft < 0) {
                            cutLeft = 0;
                            cutRight = newWidth;
                            if (newWidth > viewWidth) {
                                cutRight = viewWidth;
                            }
                            cutBottom = cutTop + cutRight / aspectRatio;
                        } else if (cutRight > viewWidth) {
                            cutRight = viewWidth;
                            cutLeft = cutRight - newWidth;
                            if (cutLeft < 0) {
                                cutLeft = 0;
                                newWidth = viewWidth;
                            }
                            cutBottom = cutTop + newWidth / aspectRatio;
                        }

                        invalidate();
                        lastTouchX = moveX;
                        lastTouchY = moveY;

                    }
                    break;
                }
                // Free mode: each axis moves its grabbed edge independently, so a corner grab
                // changes two edges. Every edge is clamped to the view and kept at least 2 ×
                // minSize from the opposite edge.
                if (leftEdgeTouched) {
                    cutLeft += detaX;
                    if (cutLeft < 0) {
                        cutLeft = 0;
                    }
                    if (cutLeft > cutRight - minSize * 2) {
                        cutLeft = cutRight - minSize * 2;
                    }
                } else if (rightEdgeTouched) {
                    cutRight += detaX;
                    if (cutRight > viewWidth) {
                        cutRight = viewWidth;
                    }
                    if (cutRight < minSize * 2 + cutLeft) {
                        cutRight = cutLeft + minSize * 2;
                    }

                }
                // The vertical edge is handled after the horizontal one and independently of it.
                if (topEdgeTouched) {
                    cutTop += detaY;
                    if (cutTop < 0) {
                        cutTop = 0;
                    }
                    if (cutTop > cutBottom - minSize * 2) {
                        cutTop = cutBottom - minSize * 2;
                    }
                } else if (bottomEdgeTouched) {
                    cutBottom += detaY;
                    if (cutBottom > viewHeight) {
                        cutBottom = viewHeight;
                    }
                    if (cutBottom < minSize * 2 + cutTop) {
                        cutBottom = cutTop + minSize * 2;
                    }

                }
                invalidate();
                lastTouchX = moveX;
                lastTouchY = moveY;

                break;
            // Ends the gesture by clearing every grab and lock flag, so the next ACTION_DOWN
            // starts fresh.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                leftEdgeTouched = false;
                rightEdgeTouched = false;
                topEdgeTouched = false;
                bottomEdgeTouched = false;
                moveWholeRect = false;

                leftEdgeDragging = false;
                rightEdgeDragging = false;
                topEdgeDragging = false;
                bottomEdgeDragging = false;
                break;

        }

        return true;
    }

    /**
     * Edges grabbed on ACTION_DOWN by the thirds hit test. They stay set for the whole gesture.
     */
    boolean leftEdgeTouched;
    boolean topEdgeTouched;
    boolean rightEdgeTouched;
    boolean bottomEdgeTouched;
    /**
     * Set when the press lands in the centre cell. The move handler then shifts all four edges
     * together.
     */
    boolean moveWholeRect;


    /**
     * Only stores the ratio. The touch code uses it from the next move onward, but the rectangle
     * itself changes only at the next computeCutRect, for example through postRelayout.
     */
    public void setAspect(float aspect) {
        aspectRatio = aspect;
    }
}
