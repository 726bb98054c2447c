/*
 * Builds the navigation actions for the postal code entry step and its confirm step. Each action
 * names one register destination and carries no arguments.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class PostalCodeDirections {
    public static NavDirections openPostalCode() {
        return new ActionOnlyNavDirections(RegisterDestinations.POSTAL_CODE);
    }

    public static NavDirections openPostalCodeConfirm() {
        return new ActionOnlyNavDirections(RegisterDestinations.POSTAL_CODE_CONFIRM);
    }
}
