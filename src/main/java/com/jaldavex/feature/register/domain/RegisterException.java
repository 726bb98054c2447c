package com.jaldavex.feature.register.domain;

/**
 * Failed registration carrying the error message to show.
 */
public final class RegisterException extends Throwable {

    private final int errorMessage;

    /**
     * Extends Throwable directly, so catch (Exception e) blocks will not catch it.
     */
    public RegisterException(int errorMessage) { this.errorMessage = errorMessage; }

    public final int getErrorMessage() { return errorMessage; }
}
