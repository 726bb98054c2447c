package com.salesforce.android.service.common.utilities.internal.android.notification;

import android.app.Notification;

/**
 * Models the notification manager APIs used by the SDK.
 */
public interface NotificationManager2 {
    /**
     * Call this method to post a notification channel to the system.
     *
     * @param channelConfig a {@link NotificationChannelConfig} object describing the channel to create.
     */
    void createNotificationChannel(NotificationChannelConfig channelConfig);

    /**
     * Post a notification to be shown in the status bar.
     *
     * @param id           the ID of the notification
     * @param notification notification to be posted
     */
    void notify(int id, Notification notification);

    /**
     * Post a notification to be shown in the status bar, with the given tag and id.
     *
     * @param tag          the tag of the notification
     * @param id           the ID of the notification
     * @param notification notification to be posted
     */
    void notify(String tag, int id, Notification notification);

    /**
     * Cancel a previously shown notification.
     *
     * @param id the ID of the notification to cancel
     */
    void cancel(int id);

    /**
     * Cancel a previously shown notification with tag.
     *
     * @param tag the tag of the notification to cancel
     * @param id  the ID of the notification to cancel
     */
    void cancel(String tag, int id);

    /**
     * Cancels all previously shown notifications.
     */
    void cancelAll();

    /**
     * @return True if notifications are enabled, or false if notifications have been disabled by the user.
     */
    boolean areNotificationsEnabled();
}
