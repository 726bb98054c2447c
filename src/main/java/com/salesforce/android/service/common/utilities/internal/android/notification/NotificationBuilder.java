/*
 * Declares a fluent builder for Android Notification objects. Every setter and adder returns a
 * NotificationBuilder, so calls can be chained, and build() produces the finished Notification.
 * The parameters mirror NotificationCompat.Builder, with RemoteViews, PendingIntents, compat
 * styles, actions and extenders. getExtras is the only other member that returns something other
 * than the builder.
 */
package com.salesforce.android.service.common.utilities.internal.android.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * Builder for constructing {@link Notification} objects.
 */
public interface NotificationBuilder {
    /**
     * Ends a chain of calls and yields the Notification that NotificationManager2.notify accepts.
     */
    Notification build();

    NotificationBuilder setAutoCancel(boolean autoCancel);
    NotificationBuilder setColor(int color);
    NotificationBuilder setContent(RemoteViews views);
    NotificationBuilder setCustomBigContentView(RemoteViews contentView);
    NotificationBuilder setCustomContentView(RemoteViews contentView);
    NotificationBuilder setCustomHeadsUpContentView(RemoteViews contentView);
    NotificationBuilder setContentInfo(CharSequence commentText);
    NotificationBuilder setContentIntent(PendingIntent intent);
    NotificationBuilder setContentText(CharSequence charSequence);
    NotificationBuilder setContentTitle(CharSequence charSequence);
    NotificationBuilder setDefaults(int artDefaults);
    NotificationBuilder setDeleteIntent(PendingIntent deleteIntent);
    NotificationBuilder setFullScreenIntent(PendingIntent fullScreenIntent, boolean b);
    NotificationBuilder setLargeIcon(Bitmap bitmap);
    /**
     * Per the parameter names, the colour is ARGB and the on and off durations are in
     * milliseconds.
     */
    NotificationBuilder setLights(int argbColor, int onMS, int offMS);
    NotificationBuilder setNumber(int number);
    NotificationBuilder setOngoing(boolean ongoing);
    NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce);
    /**
     * The maximum comes first and the current value second; indeterminate is passed with them.
     */
    NotificationBuilder setProgress(int maxProgress, int progress, boolean indeterminate);
    NotificationBuilder setPriority(int priority);
    NotificationBuilder setSmallIcon(int icon);
    NotificationBuilder setSubText(CharSequence charSequence);
    NotificationBuilder setTicker(CharSequence tickerText);
    /**
     * This overload of setTicker also takes RemoteViews along with the ticker text.
     */
    NotificationBuilder setTicker(CharSequence tickerText, RemoteViews views);
    NotificationBuilder setUsesChronometer(boolean usesChronometer);
    NotificationBuilder setVibrate(long[] pattern);
    NotificationBuilder setVisibility(int visibility);
    NotificationBuilder setWhen(long when);
    NotificationBuilder setExtras(Bundle extras);
    NotificationBuilder setCategory(String category);
    NotificationBuilder setPublicVersion(Notification notification);
    NotificationBuilder setSound(Uri sound);
    NotificationBuilder setStyle(NotificationCompat.Style style);
    NotificationBuilder setLocalOnly(boolean localOnly);
    NotificationBuilder setGroup(String groupKey);
    NotificationBuilder setGroupSummary(boolean isGroupSummary);
    NotificationBuilder setSortKey(String sortKey);
    NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent);
    /**
     * Adds an action built in advance, instead of the icon, title and intent form declared just
     * above.
     */
    NotificationBuilder addAction(NotificationCompat.Action action);
    NotificationBuilder setChannelId(String channelId);

    NotificationBuilder setShowWhen(boolean show);
    /**
     * This overload of setSound also takes an audio stream type along with the sound Uri.
     */
    NotificationBuilder setSound(Uri sound, int audioStreamType);
    NotificationBuilder addExtras(Bundle bundle);
    NotificationBuilder addPerson(String uri);
    /**
     * This overload of setSmallIcon takes a level along with the icon resource.
     */
    NotificationBuilder setSmallIcon(int smallIconRes, int level);
    NotificationBuilder setRemoteInputHistory(CharSequence[] text);

    /**
     * Takes a NotificationCompat.Extender and returns the builder so chaining can continue.
     */
    NotificationBuilder extend(NotificationCompat.Extender extender);

    /**
     * Returns a Bundle instead of the builder, so it cannot sit in the middle of a chain.
     */
    Bundle getExtras();
}
