/** Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry does not serve: the app-wide factory of load-more footers. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
