package com.mg.aiway.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The MagicIndicator navigator of the copy library and its history screens; callers use it as a
 * plain CommonNavigator.
 */
public class MyCommonNavigator extends CommonNavigator {
    public MyCommonNavigator(Context context) {
        super(context);
    }
}
