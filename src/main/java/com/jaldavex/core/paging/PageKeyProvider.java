/*
 * Supplies a String key through getKey; implementations decide its value.
 */
package com.jaldavex.core.paging;

public interface PageKeyProvider {
    String getKey();
}
