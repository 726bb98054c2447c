/*
 * Wraps an already inflated privacy-centre layout. bind looks up the two included child layouts by
 * id, binds each through its own binding class, and returns a binding that holds both along with
 * the root. Callers pass the layout's root view, and getRoot returns that same view.
 */
package rgpdbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the privacy centre dialog: the consent popin (center) and the privacy centre with its switches (popin), one above the other.
 */
public final class RgpdPrivacyCenterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RgpdCenterBinding center;

    @NonNull
    public final RgpdPopinBinding popin;

    private RgpdPrivacyCenterBinding(@NonNull View rootView, @NonNull RgpdCenterBinding center, @NonNull RgpdPopinBinding popin) {
        this.rootView = rootView;
        this.center = center;
        this.popin = popin;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RgpdPrivacyCenterBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets either failed lookup jump to one shared error path. id holds
        // whichever id was looked up last, so the message names the view that was missing, and a
        // missing popin discards the center that was already bound.
        missingId: {
            id = R.id.center;
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }
            RgpdCenterBinding center = RgpdCenterBinding.bind(centerView);

            id = R.id.popin;
            View popinView = ViewBindings.findChildViewById(rootView, id);
            if (popinView == null) {
                break missingId;
            }
            RgpdPopinBinding popin = RgpdPopinBinding.bind(popinView);

            return new RgpdPrivacyCenterBinding(rootView, center, popin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
