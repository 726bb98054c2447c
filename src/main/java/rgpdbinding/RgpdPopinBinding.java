/*
 * Binds the privacy centre layout by looking up five child views by id once, in bind, and keeping
 * them in final fields with the root. The private constructor leaves bind as the only way to build
 * an instance, and getRoot returns the view passed to it. If any lookup comes back empty, bind
 * throws a NullPointerException naming the first missing id in lookup order.
 */
package rgpdbinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaldavex.rgpd.ui.PrivacyCenterCategoryView;
import com.jaldavex.tactics.buttons.ButtonView;

/**
 * Binding of the privacy centre: the top button, one switch per consent category, the policy text and the validation button.
 */
public final class RgpdPopinBinding implements ViewBinding {
    /**
     * The root is exposed only through getRoot; the other fields are views found under it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ButtonView topButton;

    @NonNull
    public final PrivacyCenterCategoryView publicitySwitch;

    @NonNull
    public final PrivacyCenterCategoryView audienceSwitch;

    @NonNull
    public final TextView policyText;

    @NonNull
    public final ButtonView validConsentButton;

    /**
     * The constructor stores the views as given; bind calls it only after all five lookups have
     * succeeded.
     */
    private RgpdPopinBinding(@NonNull View rootView, @NonNull ButtonView topButton, @NonNull PrivacyCenterCategoryView publicitySwitch, @NonNull PrivacyCenterCategoryView audienceSwitch, @NonNull TextView policyText, @NonNull ButtonView validConsentButton) {
        this.rootView = rootView;
        this.topButton = topButton;
        this.publicitySwitch = publicitySwitch;
        this.audienceSwitch = audienceSwitch;
        this.policyText = policyText;
        this.validConsentButton = validConsentButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RgpdPopinBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break reports exactly the view that failed.
        // For example, if top_button is found but publicity_switch is not, id holds
        // R.id.publicity_switch and the three later views are not searched.
        missingId: {
            id = R.id.top_button;
            ButtonView topButton = ViewBindings.findChildViewById(rootView, id);
            if (topButton == null) {
                break missingId;
            }

            id = R.id.publicity_switch;
            // The lookup result is cast to PrivacyCenterCategoryView, so a view with this id but
            // another class fails with ClassCastException instead of the missing-id message.
            PrivacyCenterCategoryView publicitySwitch = ViewBindings.findChildViewById(rootView, id);
            if (publicitySwitch == null) {
                break missingId;
            }

            id = R.id.audience_switch;
            PrivacyCenterCategoryView audienceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (audienceSwitch == null) {
                break missingId;
            }

            id = R.id.policy_text;
            TextView policyText = ViewBindings.findChildViewById(rootView, id);
            if (policyText == null) {
                break missingId;
            }

            id = R.id.valid_consent_button;
            ButtonView validConsentButton = ViewBindings.findChildViewById(rootView, id);
            if (validConsentButton == null) {
                break missingId;
            }

            // This is reached only when all five views were found.
            return new RgpdPopinBinding(rootView, topButton, publicitySwitch, audienceSwitch, policyText, validConsentButton);
        }
        // getResourceName turns the failing id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
