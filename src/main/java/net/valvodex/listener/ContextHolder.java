/*
 * Get-and-set access to a Context, shared by several listener interfaces.
 */
package net.valvodex.listener;

import net.valvodex.core.client.Context;

public interface ContextHolder {
    Context getContext();

    void setContext(Context context);
}
