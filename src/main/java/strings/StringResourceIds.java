/*
 * Holds the R.string ids of the accepted proof-of-address documents as constants, each copied from
 * the generated R class under a camelCase name.
 */
package strings;

/**
 * String ids of the accepted documents.
 */
public final class StringResourceIds {
    public static final int acceptedDocumentBankStatement = R.string.accepted_document_bank_statement;
    public static final int acceptedDocumentMobileBill = R.string.accepted_document_mobile_bill;
    public static final int acceptedDocumentUtilityBill = R.string.accepted_document_utility_bill;
    public static final int acceptedDocumentsTitle = R.string.accepted_documents_title;
    public static final int proofAddressDocumentName = R.string.proof_address_document_name;

    private StringResourceIds() {
    }
}
