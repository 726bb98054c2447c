/*
 * Layout resource ids for content center list entries: a default item, three notification size
 * variants, and the image and video article cards.
 */
package com.jaldavex.contentcenter;

public abstract class ContentCenterLayouts {

    public static final int itemLayout = R.layout.content_center_item_layout;

    /**
     * Compact, wide and tall variants each point at their own notification layout file, so they
     * can be chosen independently of itemLayout.
     */
    public static final int itemLayoutCompact = R.layout.content_center_compact_notification_layout;
    public static final int itemLayoutWide = R.layout.content_center_wide_notification_layout;
    public static final int itemLayoutTall = R.layout.content_center_tall_notification_layout;

    /**
     * The article cards of the list: an image card and a video card.
     */
    public static final int contentCenterItemImage = R.layout.content_center_item_image;
    public static final int contentCenterItemYoutube = R.layout.content_center_item_youtube;
}
