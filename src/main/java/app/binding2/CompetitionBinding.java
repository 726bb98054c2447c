/*
 * Holds typed references to the views of a layout whose root is a SwipeRefreshMotionLayout.
 * inflate creates the view tree and passes its root to bind. bind finds each required child by ID
 * in a fixed order and builds the binding, or throws naming the first ID that has no view. The
 * root is also stored as refreshLayout, so getRoot and that field give the same object. Callers
 * read the child views through the public final fields, which bind never leaves null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavex.match.ui.SwipeRefreshMotionLayout;
import com.jaldavex.mission.ui.banners.MissionBannerView;
import com.jaldavex.offer.competition.ui.EpoxyRecyclerViewMotionGesture;
import com.jaldavex.offer.competition.ui.filters.TabbedFiltersView;
import com.jaldavex.sdk.backtotop.BackToTopButtonView;
import com.jaldavex.sdk.ui.SwipeRefreshLayout;

import res.IdResources;
import res.ItemLayout;

public final class CompetitionBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot; the same object as refreshLayout because bind passes rootView for both.
     */
    @NonNull
    private final SwipeRefreshMotionLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TabbedFiltersView filters;

    @NonNull
    public final BackToTopButtonView backToTop;

    /**
     * Typed only as View because bind looks it up without a cast, so a view of any type with this
     * ID is accepted.
     */
    @NonNull
    public final View placeholder;

    /**
     * Not a child lookup: bind fills this with the root view itself, so it can never be reported
     * missing.
     */
    @NonNull
    public final SwipeRefreshMotionLayout refreshLayout;

    @NonNull
    public final EpoxyRecyclerViewMotionGesture recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final MissionBannerView missionBanner;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private CompetitionBinding(@NonNull SwipeRefreshMotionLayout rootView, @NonNull FrameLayout contentFrame,
                             @NonNull TabbedFiltersView filters, @NonNull BackToTopButtonView backToTop,
                             @NonNull View placeholder, @NonNull SwipeRefreshMotionLayout refreshLayout,
                             @NonNull EpoxyRecyclerViewMotionGesture recyclerView,
                             @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ImageView headerImage,
                             @NonNull MissionBannerView missionBanner, @NonNull Space spacer,
                             @NonNull ImageView footerImage, @NonNull TextView title) {
        this.root = rootView;
        this.contentFrame = contentFrame;
        this.filters = filters;
        this.backToTop = backToTop;
        this.placeholder = placeholder;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.headerImage = headerImage;
        this.missionBanner = missionBanner;
        this.spacer = spacer;
        this.footerImage = footerImage;
        this.title = title;
    }

    @Override
    @NonNull
    public SwipeRefreshMotionLayout getRoot() {
        return root;
    }

    @NonNull
    public static CompetitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than parent;
        // when attachToParent is true the root is added by hand, which needs parent to be
        // non-null.
        View root = inflater.inflate(ItemLayout.competition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both entry points end in bind, so inflated and existing view trees get the same checks.
        return bind(root);
    }

    @NonNull
    public static CompetitionBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup and breaks out on null, so after the block id holds
        // the first missing ID; e.g. with contentFrame and filters present but backToTop absent,
        // the error names backToTop and later views are never searched.
        missingId: {
            id = IdResources.contentFrame;
            // findChildViewById searches below the root; the cast throws ClassCastException if a
            // view with this ID exists but has another type.
            FrameLayout contentFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = IdResources.filters;
            TabbedFiltersView filters = (TabbedFiltersView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (filters == null) {
                break missingId;
            }

            id = IdResources.backToTop;
            BackToTopButtonView backToTop = (BackToTopButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backToTop == null) {
                break missingId;
            }

            id = IdResources.placeholder;
            View placeholder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            // The root itself serves as the refresh layout, so this cast replaces a lookup; a root
            // of another type throws ClassCastException.
            SwipeRefreshMotionLayout refreshLayout = (SwipeRefreshMotionLayout) rootView;

            id = IdResources.recyclerView;
            EpoxyRecyclerViewMotionGesture recyclerView = (EpoxyRecyclerViewMotionGesture) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdResources.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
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

            // The first argument casts rootView again; it is the same object as refreshLayout.
            return new CompetitionBinding((SwipeRefreshMotionLayout) rootView, contentFrame, filters,
                    backToTop, placeholder, refreshLayout, recyclerView, swipeRefresh, headerImage,
                    missionBanner, spacer, footerImage, title);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/name string for the message, and itself throws if the ID is unknown to
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
