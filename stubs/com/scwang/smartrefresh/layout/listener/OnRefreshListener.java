/** Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry does not serve: the listener a refresh runs. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
