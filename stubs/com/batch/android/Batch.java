// Stand-in for com.batch.android:batch-sdk (not served by Maven Central): keeps the push
// settings and the user's identifier in memory; nothing is sent.
package com.batch.android;

import android.app.Activity;
import android.content.Intent;

public final class Batch {
    private static Config config;

    private Batch() {
    }

    public static void setConfig(Config config) {
        Batch.config = config;
    }

    /**
     * Does nothing in this stub, whereas the Batch SDK reads the activity's new intent, for
     * example one that opened a push notification.
     */
    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static final class Push {
        private static int smallIconResourceId;
        private static int notificationsColor;

        private Push() {
        }

        public static void setSmallIconResourceId(int resourceId) {
            smallIconResourceId = resourceId;
        }

        public static void setNotificationsColor(int argbColor) {
            notificationsColor = argbColor;
        }
    }

    public static final class User {
        private static String identifier;

        private User() {
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        static void setIdentifier(String identifier) {
            User.identifier = identifier;
        }

        public static String getIdentifier() {
            return identifier;
        }
    }
}
