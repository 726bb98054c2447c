/*
 * Injection contract for registration screens: each method takes one screen, a fragment or the
 * register activity, and injects into it, while the implementing component decides what gets
 * supplied. Method names follow the screen class names one to one with no overloads, so each
 * screen type has exactly one entry point. RegulationComponent extends this interface, so its
 * implementations must also cover every method here.
 */
package app.injection2;

import com.jaldavex.feature.register.ui.RegisterActivity;
import com.jaldavex.feature.register.ui.address.RegisterAddressFragment;
import com.jaldavex.feature.register.ui.birthdate.RegisterBirthdateFragment;
import com.jaldavex.feature.register.ui.email.RegisterEmailFragment;
import com.jaldavex.feature.register.ui.firstnames.RegisterFirstNamesFragment;
import com.jaldavex.feature.register.ui.gender.RegisterGenderFragment;
import com.jaldavex.feature.register.ui.godfather.RegisterGodfatherFragment;
import com.jaldavex.feature.register.ui.name.RegisterLastnameFragment;
import com.jaldavex.feature.register.ui.optin.RegisterOptinFragment;
import com.jaldavex.feature.register.ui.outro.RegisterOutroDialogFragment;
import com.jaldavex.feature.register.ui.password.RegisterPasswordFragment;
import com.jaldavex.feature.register.ui.phonenumber.RegisterPhoneNumberFragment;
import com.jaldavex.feature.register.ui.promo.RegisterPromoFragment;
import com.jaldavex.feature.register.ui.proofofaddress.RegisterProofOfAddressFragment;
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeFragment;
import com.jaldavex.feature.register.ui.proofofaddress.postal.RegisterProofOfAddressPostalFragment;
import com.jaldavex.feature.register.ui.proofofid.RegisterProofOfIdFragment;
import com.jaldavex.feature.register.ui.username.RegisterUsernameFragment;

public interface RegisterComponent {
    /**
     * Fragment targets are listed first; declaration order in an interface has no effect on
     * callers.
     */
    void injectOptinFragment(RegisterOptinFragment fragment);
    void injectFirstNamesFragment(RegisterFirstNamesFragment fragment);
    void injectEmailFragment(RegisterEmailFragment fragment);
    void injectPhoneNumberFragment(RegisterPhoneNumberFragment fragment);
    void injectProofOfAddressPostalFragment(RegisterProofOfAddressPostalFragment fragment);
    void injectLastnameFragment(RegisterLastnameFragment fragment);
    void injectGodfatherFragment(RegisterGodfatherFragment fragment);
    void injectGenderFragment(RegisterGenderFragment fragment);
    void injectOutroDialogFragment(RegisterOutroDialogFragment fragment);
    void injectProofOfIdFragment(RegisterProofOfIdFragment fragment);
    void injectProofOfAddressFragment(RegisterProofOfAddressFragment fragment);
    void injectUsernameFragment(RegisterUsernameFragment fragment);
    void injectProofOfAddressDocumentTypeFragment(RegisterProofOfAddressDocumentTypeFragment fragment);
    void injectAddressFragment(RegisterAddressFragment fragment);
    void injectPasswordFragment(RegisterPasswordFragment fragment);
    void injectPromoFragment(RegisterPromoFragment fragment);
    void injectBirthdateFragment(RegisterBirthdateFragment fragment);

    /**
     * The register activity is the only target here that is not a fragment.
     */
    void injectRegisterActivity(final RegisterActivity activity);
}
