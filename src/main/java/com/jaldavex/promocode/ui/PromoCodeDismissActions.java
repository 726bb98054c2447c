/*
 * Action type with one shown variant, the singleton Dismiss, obtained through INSTANCE.
 */
package com.jaldavex.promocode.ui;

public interface PromoCodeDismissActions {

    public static final class Dismiss implements PromoCodeDismissActions {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
        }
    }
}
