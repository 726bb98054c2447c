package com.jaldavex.feature.register.ui.username;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

/**
 * The entry and confirm screens are separate destinations, and neither direction passes arguments
 * along.
 */
public abstract class UsernameDirections {
    public static NavDirections openUsername() {
        return new ActionOnlyNavDirections(RegisterDestinations.USERNAME);
    }

    public static NavDirections openUsernameConfirm() {
        return new ActionOnlyNavDirections(RegisterDestinations.USERNAME_CONFIRM);
    }

    /**
     * Argument-free action from the username step to the password step.
     */
    public static NavDirections actionRegisterUsernameFragmentToRegisterPasswordFragment() {
        return new ActionOnlyNavDirections(RegisterDestinations.PASSWORD);
    }

    /**
     * Argument-free action from the username step to the opt-in step.
     */
    public static NavDirections actionRegisterUsernameFragmentToRegisterOptinFragment() {
        return new ActionOnlyNavDirections(RegisterDestinations.OPTIN);
    }
}
