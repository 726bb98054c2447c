/*
 * Stateless DocumentsUiEvent2 singleton; the private constructor leaves INSTANCE as the only way
 * to get one.
 */
package com.jaldavex.documents.ui.proofaddress.page2;

import com.jaldavex.documents.ui.DocumentsUiEvent2;

public final class ProofAddressPage2BackAction implements DocumentsUiEvent2 {
    public static final ProofAddressPage2BackAction INSTANCE = new ProofAddressPage2BackAction();

    private ProofAddressPage2BackAction() {
    }
}
