/*
 * Declares callbacks for the rating being shown or dismissed and for rateApp, plus a static helper
 * that fills rateApp's optional arguments from a bit mask.
 */
package com.jaldavex.rating;

public interface AppRatingActions {
    void onRatingDismissed();

    void onRatingShown();

    public static abstract class DefaultImpls {
        // Applies the default arguments of rateApp for the bits set in the mask.
        public static void rateApp$default(AppRatingActions appRatingActions, Integer num, String str, int i, Object obj) {
            // A non-null final argument is rejected with UnsupportedOperationException before
            // rateApp is reached.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rateApp");
            }
            // Bit 1 replaces num with null and bit 2 replaces str with null; for example mask 3
            // calls rateApp(null, null).
            if ((i & 1) != 0) {
                num = null;
            }
            if ((i & 2) != 0) {
                str = null;
            }
            appRatingActions.rateApp(num, str);
        }
    }

    void rateApp(Integer num, String str);
}
