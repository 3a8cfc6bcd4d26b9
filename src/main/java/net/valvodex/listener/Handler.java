/*
 * Marker interface with no methods and an empty default implementation class.
 */
package net.valvodex.listener;

public interface Handler {
    class DefaultHandler implements Handler {
    }
}
