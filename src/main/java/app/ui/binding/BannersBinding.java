/*
 * View binding for the banners layout, exposing its regular and safebet banner views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jaldavex.mission.R;
import com.jaldavex.mission.ui.banners.regulars.RegularBannerView;
import com.jaldavex.mission.ui.banners.safebets.SafebetBannerView;

public final class BannersBinding implements androidx.viewbinding.ViewBinding {
    public final RegularBannerView regularBanner;
    public final SafebetBannerView safebetBanner;
    private final View rootView;

    private BannersBinding(View view, RegularBannerView regularBannerView, SafebetBannerView safebetBannerView) {
        this.rootView = view;
        this.regularBanner = regularBannerView;
        this.safebetBanner = safebetBannerView;
    }

    public static BannersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A parent is required because the two-argument inflate attaches the layout straight into
        // it. The parent itself is then bound and becomes the root, so the binding's root is the
        // caller's ViewGroup and not a newly created view. A null parent throws
        // NullPointerException with the message "parent".
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.banners, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static BannersBinding bind(@NonNull View view) {
        // Lookups run in order, regular then safebet, and id holds the ID of whichever lookup
        // failed. The thrown message therefore names the first missing view: a missing
        // regularBanner reports R.id.regularBanner, and safebetBanner is never searched.
        int id = R.id.regularBanner;
        RegularBannerView regularBannerView = (RegularBannerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (regularBannerView != null) {
            int safebetBannerId = R.id.safebetBanner;
            SafebetBannerView safebetBannerView = (SafebetBannerView) androidx.viewbinding.ViewBindings.findChildViewById(view, safebetBannerId);
            if (safebetBannerView != null) {
                return new BannersBinding(view, regularBannerView, safebetBannerView);
            }
            id = safebetBannerId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
