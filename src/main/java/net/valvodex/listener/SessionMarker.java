/*
 * Package-private marker interface with no methods and no nested implementation.
 */
package net.valvodex.listener;

interface SessionMarker {
}
