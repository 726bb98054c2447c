/*
 * Holds typed references to the views of the layout ItemLayout.competitionHeader, whose root is a
 * SwipeRefreshMotionLayout holding a header, two tabbed filter bars, a view pager and other views.
 * inflate builds the view tree and passes its root to bind. bind finds each required child by ID
 * in a fixed order and returns the binding, or throws naming the first ID with no view. The root
 * doubles as refreshLayout, and getRoot returns that same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavex.match.ui.SwipeRefreshMotionLayout;
import com.jaldavex.mission.ui.banners.MissionBannerView;
import com.jaldavex.offer.competition.ui.filters.TabbedFiltersView;
import com.jaldavex.sdk.widget.viewpager.LockableViewPager;
import com.jaldavex.sport.ui.competition.DisplayHeaderView;
import com.jaldavex.tactics.buttons.IconButtonView;

import res.IdResources;
import res.ItemLayout;

public final class CompetitionFiltersBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as refreshLayout; bind passes rootView for both.
     */
    @NonNull
    private final SwipeRefreshMotionLayout root;

    /**
     * Plain View because bind does not cast it, so a view of any type with this ID fits.
     */
    @NonNull
    public final View placeholder;

    /**
     * Filled with the root view itself rather than by a child lookup, so it can never be reported
     * missing.
     */
    @NonNull
    public final SwipeRefreshMotionLayout refreshLayout;

    @NonNull
    public final DisplayHeaderView header;

    /**
     * Looked up under IdResources.tabbedFilters, not under an ID named filters.
     */
    @NonNull
    public final TabbedFiltersView filters;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final MissionBannerView missionBanner;

    /**
     * A second TabbedFiltersView, told apart from filters only by its ID,
     * IdResources.secondaryFilters.
     */
    @NonNull
    public final TabbedFiltersView secondaryFilters;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final IconButtonView actionButton;

    @NonNull
    public final LockableViewPager viewPager;

    /**
     * Private: only bind creates instances, and only once all twelve lookups have found their
     * views.
     */
    private CompetitionFiltersBinding(@NonNull SwipeRefreshMotionLayout rootView, @NonNull View placeholder,
                             @NonNull SwipeRefreshMotionLayout refreshLayout,
                             @NonNull DisplayHeaderView header, @NonNull TabbedFiltersView filters,
                             @NonNull LinearLayout container, @NonNull ImageView headerImage,
                             @NonNull MissionBannerView missionBanner,
                             @NonNull TabbedFiltersView secondaryFilters,
                             @NonNull Space spacer, @NonNull ImageView footerImage, @NonNull TextView title,
                             @NonNull IconButtonView actionButton, @NonNull LockableViewPager viewPager) {
        this.root = rootView;
        this.placeholder = placeholder;
        this.refreshLayout = refreshLayout;
        this.header = header;
        this.filters = filters;
        this.container = container;
        this.headerImage = headerImage;
        this.missionBanner = missionBanner;
        this.secondaryFilters = secondaryFilters;
        this.spacer = spacer;
        this.footerImage = footerImage;
        this.title = title;
        this.actionButton = actionButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public SwipeRefreshMotionLayout getRoot() {
        return root;
    }

    @NonNull
    public static CompetitionFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than parent;
        // when attachToParent is true the root is added by hand, which needs parent to be
        // non-null.
        View root = inflater.inflate(ItemLayout.competitionHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompetitionFiltersBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and a null result breaks out, leaving id on the first
        // missing view; e.g. if placeholder, header and tabbedFilters exist but container does
        // not, the message names container and the remaining lookups are skipped.
        missingId: {
            id = IdResources.placeholder;
            View placeholder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            // Cast before the header lookup and not checked for null: the root itself serves as
            // the refresh layout, and a root of another type throws ClassCastException here.
            SwipeRefreshMotionLayout refreshLayout = (SwipeRefreshMotionLayout) rootView;

            id = IdResources.header;
            // Each cast throws ClassCastException if the view with this ID has a different type
            // than the field expects.
            DisplayHeaderView header = (DisplayHeaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = IdResources.tabbedFilters;
            TabbedFiltersView filters = (TabbedFiltersView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (filters == null) {
                break missingId;
            }

            id = IdResources.container;
            LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = IdResources.headerImage;
            ImageView headerImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = IdResources.missionBanner;
            MissionBannerView missionBanner = (MissionBannerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (missionBanner == null) {
                break missingId;
            }

            id = IdResources.secondaryFilters;
            TabbedFiltersView secondaryFilters = (TabbedFiltersView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondaryFilters == null) {
                break missingId;
            }

            id = IdResources.spacer;
            Space spacer = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = IdResources.footerImage;
            ImageView footerImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = IdResources.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = IdResources.actionButton;
            IconButtonView actionButton = (IconButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = IdResources.viewPager;
            LockableViewPager viewPager = (LockableViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The first argument casts rootView again; it is the same object as refreshLayout.
            return new CompetitionFiltersBinding((SwipeRefreshMotionLayout) rootView, placeholder,
                    refreshLayout, header, filters, container, headerImage, missionBanner,
                    secondaryFilters, spacer, footerImage, title, actionButton, viewPager);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/name string for the message, and itself throws if the ID is unknown to
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
