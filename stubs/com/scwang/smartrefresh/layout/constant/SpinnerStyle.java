/** Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry does not serve: how a header or footer moves with the content (only Translate, moving along with it, is used). */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
