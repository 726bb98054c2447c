/*
 * Provides a single shared skip action implementing DocumentsUiEvent2, so it can be passed to
 * DocumentsViewListener.onActionSelected.
 */
package com.jaldavex.documents.ui.bankaccount;

import com.jaldavex.documents.ui.DocumentsUiEvent2;

public final class BankAccountSkipAction implements DocumentsUiEvent2 {
    public static final BankAccountSkipAction instance = new BankAccountSkipAction();

    private BankAccountSkipAction() {
    }
}
