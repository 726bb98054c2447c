/*
 * Empty marker interface; implementing types gain a tag but no methods.
 */
package com.jaldavex.inappmessage;

public interface InAppMessageMarker {
}
