/*
 * Inflates the subclass's ViewBinding and runs an onLazyLoad hook once, when the view exists and
 * the fragment counts as resumed. onCreateView fills binding. onViewCreated marks the view as
 * created, calls initView, attaches a view-lifecycle observer and tries the lazy load. The resumed
 * flag is set by onResume and ON_RESUME and cleared by onPause and ON_PAUSE; setUserVisibleHint
 * can set or clear it as well. Each of these paths ends in tryLazyLoad. viewCreated and lazyLoaded
 * are only ever set to true, so onLazyLoad runs at most once per instance, even if the view is
 * created again.
 */
package com.mg.aiway.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;
import com.mg.aiway.callback.ContextHelper;
import com.mg.aiway.callback.HandlerDelegate;
import com.mg.aiway.callback.ToastHelper;

import logging.core.util.Logger;

public abstract class BaseVBFragment<VB extends ViewBinding> extends BaseFragment implements ToastHelper, ContextHelper, HandlerDelegate {

    /**
     * Set together with the parent's destroyed flag, because super.onDestroy sets that one first;
     * isInvisible here reads only this flag.
     */
    boolean destroyed2;

    /**
     * Assigned in onCreateView; stays null if inflation threw.
     */
    protected VB binding;

    private boolean viewCreated = false;     // onViewCreated() has run
    private boolean lazyLoaded = false;     // onLazyLoad() already executed once
    private boolean resumed = false;

    protected void initView() {
    }
    /**
     * 生命周期回调的订阅事件的处理
     */
    private void observeLifecycle() {
        // ON_RESUME arrives alongside onResume, but the lazyLoaded check in tryLazyLoad makes the
        // repeated call harmless.
        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    resumed = true;
                    tryLazyLoad();
                }else if (event == Lifecycle.Event.ON_PAUSE) {
                    resumed = false;
                }
            }
        });
    }

    /**
     * 尝试执行延迟加载，条件：fragment 已经初始化view && 用户可见 && 尚未执行过延迟加载
     */
    private void tryLazyLoad() {
        // For example, if setUserVisibleHint(true) arrives before the view exists, resumed becomes
        // true but viewCreated is false, so nothing loads; the later call from onViewCreated then
        // finds both true and loads.
        if (viewCreated && resumed && !lazyLoaded) {
            // Set before the hook runs, so a tryLazyLoad reached from inside onLazyLoad cannot run
            // it a second time.
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * Lazy-load callback — executed once when the fragment's view exists and it becomes visible.
     * Override to load data.
     */
    protected void onLazyLoad() {
    }

    public VB getBinding() {
        return binding;
    }

    public boolean isLazyLoaded() {
        return lazyLoaded;
    }

    @Override
    public boolean isInvisible() {
        return isDetached() || destroyed2;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // 利用 dylanc viewbinding 库绑定 Binding
            binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false);
            return binding.getRoot();
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed2 = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        tryLazyLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // initView runs before tryLazyLoad, so subclass views are set up before onLazyLoad can use
        // them.
        initView();
        observeLifecycle();
        tryLazyLoad();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint counts as resumed and may trigger the load if the view already exists; a
        // hidden hint only clears the flag.
        if (isVisibleToUser) {
            resumed = true;
            tryLazyLoad();
        } else {
            resumed = false;
        }
    }

}
