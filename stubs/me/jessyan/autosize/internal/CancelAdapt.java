/** Stand-in for AndroidAutoSize (me.jessyan.autosize), which the registry does not serve: the mark of an activity that opts out of density adaptation. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
