/** Stand-in for EasyWindow (com.hjq.window), which the registry does not serve: a small floating window over an activity, built by chained setters and closed with the activity. */
package com.hjq.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hjq.window.draggable.BaseDraggable;

@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> {

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> easyWindow, V view);
    }

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    private final WindowLayout decorView;
    private BaseDraggable draggable;
    private boolean showing;
    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                recycle();
            }
        }
    };

    /**
     * Only an activity can host a window in this stub, unlike the library, which can also build
     * one over an Application as a window above other apps.
     */
    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public EasyWindow(Activity activity) {
        this.activity = activity;
        windowManager = activity.getWindowManager();
        decorView = new WindowLayout(activity);
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycle);
    }

    public X setContentView(int layoutId) {
        decorView.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, decorView, true);
        return (X) this;
    }

    /** The way the window is dragged; without one it stays put. */
    public X setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        draggable.start(this);
        return (X) this;
    }

    public X setAnimStyle(int styleId) {
        windowParams.windowAnimations = styleId;
        update();
        return (X) this;
    }

    public X setGravity(int gravity) {
        windowParams.gravity = gravity;
        update();
        return (X) this;
    }

    public X setXOffset(int px) {
        windowParams.x = px;
        update();
        return (X) this;
    }

    public X setYOffset(int px) {
        windowParams.y = px;
        update();
        return (X) this;
    }

    public X setImageDrawable(int viewId, int drawableId) {
        ((ImageView) findViewById(viewId)).setImageResource(drawableId);
        return (X) this;
    }

    public <V extends View> X setOnClickListener(int viewId, OnClickListener<V> listener) {
        findViewById(viewId).setOnClickListener(v -> listener.onClick(this, (V) v));
        return (X) this;
    }

    public void show() {
        if (showing) {
            update();
            return;
        }
        windowManager.addView(decorView, windowParams);
        showing = true;
    }

    public void cancel() {
        if (showing) {
            windowManager.removeViewImmediate(decorView);
            showing = false;
        }
    }

    /** Closes the window for good (done when its activity is destroyed). */
    public void recycle() {
        cancel();
        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycle);
    }

    public void update() {
        if (showing) {
            windowManager.updateViewLayout(decorView, windowParams);
        }
    }

    public <V extends View> V findViewById(int id) {
        return (V) decorView.findViewById(id);
    }

    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    /** The window's root: a touch that turns into a drag is taken from the children and given to the draggable. */
    private final class WindowLayout extends FrameLayout {
        WindowLayout(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return draggable != null && draggable.onTouch(this, ev);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (draggable != null) {
                draggable.onTouch(this, ev);
                return true;
            }
            return super.onTouchEvent(ev);
        }
    }
}
