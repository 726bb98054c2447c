/*
 * Nine inject overloads, one for each web-screen activity. Java picks the overload by the
 * argument's static type, so an activity calling inject(this) reaches the overload for its own
 * class.
 */
package modules;

import com.jaldavex.androidsportmodule.features.deposit.DepositActivity;
import com.jaldavex.androidsportmodule.features.icje.IcjeActivity;
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivity;
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity;
import com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivity;
import com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivity;
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity;
import com.jaldavex.androidsportmodule.features.responsiblegaming.limits.ResponsibleGamingLimitsActivity;
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity;

/**
 * Injector entry point of the sport module's web screens; the root component implements it and
 * the application hands it out through ModuleComponentProvider.
 */
public interface ModuleInjector {
    /**
     * An activity class not listed here needs its own overload, and a subclass of a listed
     * activity would resolve to its parent's overload.
     */
    void inject(DepositActivity activity);

    void inject(IcjeActivity activity);

    void inject(MailBoxActivity activity);

    void inject(MoreGameActivity activity);

    void inject(NotificationWebActivity activity);

    void inject(PaymentMethodsActivity activity);

    void inject(PublicWebPageActivity activity);

    void inject(ResponsibleGamingLimitsActivity activity);

    void inject(TransactionsActivity activity);
}
