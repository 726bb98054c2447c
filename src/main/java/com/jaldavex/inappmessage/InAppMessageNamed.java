/*
 * Lets a type report its name through one getter, getName.
 */
package com.jaldavex.inappmessage;

public interface InAppMessageNamed {
    String getName();
}
