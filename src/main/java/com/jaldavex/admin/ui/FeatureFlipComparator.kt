/*
 * Orders feature flip items by featureName. Any argument that is not a FeatureFlipItem throws
 * ClassCastException.
 */
package com.jaldavex.admin.ui

import com.jaldavex.sdk.featureflip.FeatureFlipItem

public class FeatureFlipComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int =
        compareValues((o1 as FeatureFlipItem).featureName, (o2 as FeatureFlipItem).featureName)
}
