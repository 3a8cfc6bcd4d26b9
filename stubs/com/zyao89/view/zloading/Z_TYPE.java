/** Stand-in for ZLoading (com.zyao89.view.zloading), which the registry does not serve: the kinds of loading animation (only the clock circle is used). */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    CIRCLE_CLOCK
}
