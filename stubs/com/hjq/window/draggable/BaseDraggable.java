/** Stand-in for EasyWindow (com.hjq.window), which the registry does not serve: the base of the ways a floating window is dragged. */
package com.hjq.window.draggable;

import android.view.MotionEvent;
import android.view.View;

import com.hjq.window.EasyWindow;

public abstract class BaseDraggable implements View.OnTouchListener {
    private EasyWindow<?> easyWindow;

    public void start(EasyWindow<?> easyWindow) {
        this.easyWindow = easyWindow;
    }

    public EasyWindow<?> getEasyWindow() {
        return easyWindow;
    }

    /** Returns true once the touch has become a drag; the window then hands it the rest of the touch. */
    @Override
    public abstract boolean onTouch(View v, MotionEvent event);
}
