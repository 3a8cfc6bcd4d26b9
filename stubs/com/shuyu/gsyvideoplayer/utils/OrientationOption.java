/** Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which the registry does not serve: settings of how a full-screen player follows the device's rotation (none are used here). */
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
}
