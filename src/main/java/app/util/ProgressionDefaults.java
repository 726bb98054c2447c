/*
 * One shared SdkAwareRandomProvider, typed as SuppressionHelper and created at class load.
 */
package app.util;

import app.random.compat.SdkAwareRandomProvider;

public abstract class ProgressionDefaults {
    public static final SuppressionHelper progression = new SdkAwareRandomProvider();
}
