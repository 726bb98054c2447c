/*
 * Lists the result UI's two events, Confirm and Dismiss, each a single shared instance compared by
 * identity.
 */
package com.jaldavex.feature.zenvaza.ui.result;

public sealed interface ResultEvent {

    public static final class Confirm implements ResultEvent {

        public static final Confirm INSTANCE = new Confirm();

        private Confirm() {}
    }

    public static final class Dismiss implements ResultEvent {

        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {}
    }
}
