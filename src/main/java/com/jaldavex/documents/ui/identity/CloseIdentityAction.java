/*
 * Stateless close event singleton whose overrides make every CloseIdentityAction compare equal,
 * hash to one fixed constant and print as "Close".
 */
package com.jaldavex.documents.ui.identity;

public final class CloseIdentityAction implements com.jaldavex.documents.ui.DocumentsUiEvent2 {
    public static final CloseIdentityAction INSTANCE = new CloseIdentityAction();

    private CloseIdentityAction() {
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof CloseIdentityAction) && true);
    }

    @Override
    public int hashCode() {
        return -1656118589;
    }

    @Override
    public String toString() {
        return "Close";
    }
}
