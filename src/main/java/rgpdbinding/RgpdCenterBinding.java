/*
 * Binds the consent popin's layout by looking up eight child views by id once, in bind, and
 * holding them in final fields beside the root. bind is the only way to build an instance, since
 * the constructor is private, and getRoot returns the view that was passed to bind. A missing view
 * fails the whole bind with a NullPointerException naming that view's id, so no field is null on a
 * built binding.
 */
package rgpdbinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaldavex.tactics.buttons.ButtonView;

/**
 * Binding of the consent popin: its texts and the accept all / refuse all / customise buttons.
 */
public final class RgpdCenterBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot; every other field is a descendant
     * found under it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView purposesText;

    @NonNull
    public final TextView partnersText;

    @NonNull
    public final TextView legitimateInterestText;

    @NonNull
    public final ButtonView acceptAllButton;

    @NonNull
    public final ButtonView refuseAllButton;

    @NonNull
    public final ButtonView centerButton;

    /**
     * The constructor stores the views as given; bind calls it only after all eight lookups have
     * succeeded.
     */
    private RgpdCenterBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView purposesText, @NonNull TextView partnersText, @NonNull TextView legitimateInterestText, @NonNull ButtonView acceptAllButton, @NonNull ButtonView refuseAllButton, @NonNull ButtonView centerButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.purposesText = purposesText;
        this.partnersText = partnersText;
        this.legitimateInterestText = legitimateInterestText;
        this.acceptAllButton = acceptAllButton;
        this.refuseAllButton = refuseAllButton;
        this.centerButton = centerButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RgpdCenterBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching, so when a search returns null, the break leaves
        // the block with id naming the view that was not found. For example, if title_text and
        // subtitle_text are found but purposes_text is not, id holds R.id.purposes_text and
        // partners_text onward is never searched.
        missingId: {
            id = R.id.title_text;
            // findChildViewById is generic and its result is cast to the declared type here, so a
            // view with the right id but another class fails with ClassCastException rather than
            // reaching the missing-id path.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.purposes_text;
            TextView purposesText = ViewBindings.findChildViewById(rootView, id);
            if (purposesText == null) {
                break missingId;
            }

            id = R.id.partners_text;
            TextView partnersText = ViewBindings.findChildViewById(rootView, id);
            if (partnersText == null) {
                break missingId;
            }

            id = R.id.legitimate_interest_text;
            TextView legitimateInterestText = ViewBindings.findChildViewById(rootView, id);
            if (legitimateInterestText == null) {
                break missingId;
            }

            id = R.id.accept_all_button;
            ButtonView acceptAllButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptAllButton == null) {
                break missingId;
            }

            id = R.id.refuse_all_button;
            ButtonView refuseAllButton = ViewBindings.findChildViewById(rootView, id);
            if (refuseAllButton == null) {
                break missingId;
            }

            id = R.id.center_button;
            ButtonView centerButton = ViewBindings.findChildViewById(rootView, id);
            if (centerButton == null) {
                break missingId;
            }

            // This is reached only when all eight views were found.
            return new RgpdCenterBinding(rootView, titleText, subtitleText, purposesText, partnersText, legitimateInterestText, acceptAllButton, refuseAllButton, centerButton);
        }
        // getResourceName returns the package:type/entry form of the id, so the message ends in
        // id/ followed by the missing view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
