/*
 * Injector with one method for each personal information screen, the address modification activity
 * and the personal information activity. Each method fills the dependencies of the activity it is
 * given.
 */
package feature.personalinformation;

import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity;
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity;

public interface PersonalInformationInjector {
   void injectAddressModification(AddressModificationActivity activity);

   void injectPersonalInformation(PersonalInformationActivity activity);
}
