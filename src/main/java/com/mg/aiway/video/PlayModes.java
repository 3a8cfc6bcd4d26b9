/*
 * Holds the string keys for the supported play modes, one constant per mode.
 */
package com.mg.aiway.video;

/**
 * Support play mode
 */
public final class PlayModes {

    public static final String PIP = "pip";

    public static final String LIST = "list";

    public static final String SEAMLESS = "seamless";
}
