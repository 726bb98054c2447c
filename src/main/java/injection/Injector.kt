/*
 * Lists the documents and withdraw activities that take member injection. from() reaches the
 * component through the application's InjectionProvider. Overloads are picked by the argument's
 * static type, so each activity needs its own entry here. Being internal, the interface is visible
 * only inside its module.
 */
package injection

import android.app.Activity
import com.jaldavex.androidsportmodule.features.withdraw.WithdrawActivity
import com.jaldavex.documents.ui.addressverification.AddressVerificationActivity
import com.jaldavex.documents.ui.bankaccount.DocumentsBankAccountActivity
import com.jaldavex.documents.ui.home.DocumentsHomeActivity
import com.jaldavex.documents.ui.identity.DocumentsIdentityActivity
import com.jaldavex.documents.ui.proofaddress.page1.ProofAddressPage1Activity
import com.jaldavex.documents.ui.proofaddress.page2.ProofAddressPage2Activity

/**
 * Entry points of the documents and withdraw screens. The application hands it out as its
 * InjectionProvider's injection (the app component).
 */
internal interface Injector {
    fun inject(activity: DocumentsHomeActivity)
    fun inject(activity: DocumentsIdentityActivity)
    fun inject(activity: DocumentsBankAccountActivity)
    fun inject(activity: ProofAddressPage1Activity)
    fun inject(activity: ProofAddressPage2Activity)
    fun inject(activity: AddressVerificationActivity)
    fun inject(activity: WithdrawActivity)

    companion object {
        // This cast throws ClassCastException unless the application implements InjectionProvider.
        // The returned injection is an InjectionInjector, which extends Injector, so it can be
        // returned as this type.
        fun from(activity: Activity): Injector = (activity.application as InjectionProvider).injection
    }
}
