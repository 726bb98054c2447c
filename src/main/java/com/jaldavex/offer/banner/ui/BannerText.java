/*
 * Any banner content that can report its display text.
 */
package com.jaldavex.offer.banner.ui;

public interface BannerText {
    String getText();
}
