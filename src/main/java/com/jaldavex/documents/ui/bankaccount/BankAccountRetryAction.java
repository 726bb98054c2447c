/*
 * Provides a single shared retry action implementing DocumentsUiEvent2, so it can be passed to
 * DocumentsViewListener.onActionSelected.
 */
package com.jaldavex.documents.ui.bankaccount;

import com.jaldavex.documents.ui.DocumentsUiEvent2;

public final class BankAccountRetryAction implements DocumentsUiEvent2 {
    public static final BankAccountRetryAction instance = new BankAccountRetryAction();

    private BankAccountRetryAction() {
    }
}
