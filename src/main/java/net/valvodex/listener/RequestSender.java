/*
 * Single-method callback that sends through a ServiceFactory and reports to a CallListener.
 */
package net.valvodex.listener;

import net.valvodex.core.client.CallListener;
import net.valvodex.core.client.RpcException;

public interface RequestSender {
    void send(ServiceFactory factory, CallListener listener) throws RpcException;
}
