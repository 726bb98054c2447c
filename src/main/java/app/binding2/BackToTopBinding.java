/*
 * Holds typed references to a layout whose ConstraintLayout root contains a back-to-top button, a
 * recycler view and a swipe-refresh layout. inflate builds the view tree and hands its root to
 * bind. bind looks up the three children by ID and returns the binding, or throws naming the first
 * ID that has no view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavex.offer.competition.ui.EpoxyRecyclerViewMotionGesture;
import com.jaldavex.sdk.backtotop.BackToTopButtonView;
import com.jaldavex.sdk.ui.SwipeRefreshLayout;

import res.IdResources;
import res.ItemLayout;

public final class BackToTopBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BackToTopButtonView backToTop;

    @NonNull
    public final EpoxyRecyclerViewMotionGesture recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private BackToTopBinding(@NonNull ConstraintLayout rootView, @NonNull BackToTopButtonView backToTop,
                             @NonNull EpoxyRecyclerViewMotionGesture recyclerView,
                             @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = rootView;
        this.backToTop = backToTop;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BackToTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned; when attachToParent
        // is true the root is added here instead, which needs parent to be non-null.
        View root = inflater.inflate(ItemLayout.backToTop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackToTopBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the first missing view; e.g.
        // if backToTop exists but recyclerView does not, the message names recyclerView and
        // swipeRefresh is never searched.
        missingId: {
            id = IdResources.backToTop;
            BackToTopButtonView backToTop = (BackToTopButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backToTop == null) {
                break missingId;
            }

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

            // Casting the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new BackToTopBinding((ConstraintLayout) rootView, backToTop, recyclerView,
                    swipeRefresh);
        }
        // Reached only through a break; the numeric ID is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
