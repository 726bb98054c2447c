/*
 * Holds the drawable resource id for the content center notification icon.
 */
package com.jaldavex.contentcenter;

public abstract class ContentCenterIcons {

    public static final int iconRes = R.drawable.ic_message_notification;
}
