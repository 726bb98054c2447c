/*
 * Builds the navigation action for the document-type step; the action holds only the destination
 * id and passes no arguments.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;

public abstract class DocumentTypeDirections {
    public static NavDirections openDocumentType() {
        return new ActionOnlyNavDirections(RegisterDestinations.DOCUMENT_TYPE);
    }
}
