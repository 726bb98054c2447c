/*
 * Defines the two click events a notification view can emit, notification clicked and close
 * clicked, as the only two subtypes of a sealed interface. Each has one shared instance, so
 * handlers can match on this closed set.
 */
package com.jaldavex.feature.zenvaza.ui.notification;

public sealed interface NotificationEvent {

    public static final class OnNotificationClicked implements NotificationEvent {

        /**
         * The private constructor leaves INSTANCE as the only object, though equals still accepts
         * any OnNotificationClicked.
         */
        public static final OnNotificationClicked INSTANCE = new OnNotificationClicked();

        private OnNotificationClicked() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // A null argument fails this instanceof check and returns false.
            if (!(o instanceof OnNotificationClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Every OnNotificationClicked equals every other, so one fixed hash for all keeps the
            // equals and hashCode contract.
            return 1597131494;
        }

        @Override
        public String toString() {
            return "OnNotificationClicked";
        }
    }

    public static final class OnCloseClicked implements NotificationEvent {

        public static final OnCloseClicked INSTANCE = new OnCloseClicked();

        private OnCloseClicked() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnCloseClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same reasoning as above: all OnCloseClicked objects are equal, so they share one
            // constant hash.
            return 1929274405;
        }

        @Override
        public String toString() {
            return "OnCloseClicked";
        }
    }
}
