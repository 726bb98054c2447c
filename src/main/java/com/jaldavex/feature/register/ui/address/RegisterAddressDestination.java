/*
 * Produces navigation directions holding only RegisterDestinations.addressAction and no arguments,
 * as an ActionOnlyNavDirections built fresh on each call.
 */
package com.jaldavex.feature.register.ui.address;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class RegisterAddressDestination {

    public static NavDirections createAddressDestination() {
        return new ActionOnlyNavDirections(RegisterDestinations.addressAction);
    }
}
