/*
 * Holds only constant ids, each copying one R.string id. The private constructor keeps the class
 * from being instantiated.
 */
package strings;

/**
 * String ids of the document types.
 */
public final class DocumentStrings {
    public static final int accountStatement = R.string.account_statement;
    public static final int internetOrMobileBundle = R.string.internet_or_mobile_bundle;
    public static final int proofOfAddress = R.string.proof_of_address;
    public static final int waterGasOrElectricityBill = R.string.water_gas_or_electricity_bill;

    private DocumentStrings() {
    }
}
