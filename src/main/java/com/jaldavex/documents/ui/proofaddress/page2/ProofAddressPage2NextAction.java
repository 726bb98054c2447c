/*
 * Stateless DocumentsUiEvent2 singleton; with no fields and no equals override, equality falls
 * back to identity on INSTANCE.
 */
package com.jaldavex.documents.ui.proofaddress.page2;

import com.jaldavex.documents.ui.DocumentsUiEvent2;

public final class ProofAddressPage2NextAction implements DocumentsUiEvent2 {
    public static final ProofAddressPage2NextAction INSTANCE = new ProofAddressPage2NextAction();

    private ProofAddressPage2NextAction() {
    }
}
