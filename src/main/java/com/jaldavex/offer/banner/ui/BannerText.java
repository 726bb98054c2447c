package com.jaldavex.offer.banner.ui;

/**
 * Single-method contract returning the identifier of the banner's in-app message.
 */
public interface BannerText {
    String getMessageIdentifier();
}
