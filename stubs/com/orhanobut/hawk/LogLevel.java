/**
 * Stand-in for Hawk 1.x (com.orhanobut.hawk.LogLevel), whose 1.x API the registry does not serve: how much Hawk logs.
 */
package com.orhanobut.hawk;

public enum LogLevel {
    /** Nothing is logged. */
    NONE
}
