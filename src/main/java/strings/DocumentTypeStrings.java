/*
 * Six identity document type names, each copying its R.string id into a constant. The private
 * constructor means the class is used only through these static fields.
 */
package strings;

/**
 * String ids of the identity document type names.
 */
public final class DocumentTypeStrings {
    public static final int passport = R.string.type_passport;
    public static final int citizenCard = R.string.type_citizen_card;
    public static final int drivingLicence = R.string.type_driving_licence;
    public static final int identityCard = R.string.type_identity_card;
    public static final int oneciAttestation = R.string.type_oneci_attestation;
    public static final int residentCard = R.string.type_resident_card;

    private DocumentTypeStrings() {
    }
}
