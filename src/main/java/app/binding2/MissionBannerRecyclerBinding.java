/*
 * Binds a ConstraintLayout-rooted layout that adds a mission banner above the list pattern used by
 * BackToTopRecyclerBinding. Its required children are a back-to-top button, the banner, a recycler
 * and a swipe-refresh container. inflate always ends in bind, and bind can also be called directly
 * on an inflated view. It returns an instance only when every child is found, and otherwise throws
 * a NullPointerException naming the first child that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.jaldavex.mission.ui.banners.MissionBannerView;
import com.jaldavex.sdk.backtotop.BackToTopButtonView;
import com.jaldavex.sdk.ui.SwipeRefreshLayout;
import res.IdResources;
import res.ItemLayout;

public final class MissionBannerRecyclerBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final BackToTopButtonView backToTopButton;

	@NonNull
	public final MissionBannerView missionBanner;

	@NonNull
	public final EpoxyRecyclerView recyclerView;

	@NonNull
	public final SwipeRefreshLayout swipeRefresh;

	private MissionBannerRecyclerBinding(@NonNull ConstraintLayout root,
			@NonNull BackToTopButtonView backToTopButton,
			@NonNull MissionBannerView missionBanner, @NonNull EpoxyRecyclerView recyclerView,
			@NonNull SwipeRefreshLayout swipeRefresh) {
		this.root = root;
		this.backToTopButton = backToTopButton;
		this.missionBanner = missionBanner;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static MissionBannerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is given to the inflater only for layout params. The view is attached by hand
		// when attachToParent is true, so a null parent is only allowed when attachToParent is
		// false.
		View root = inflater.inflate(ItemLayout.missionBannerRecycler, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MissionBannerRecyclerBinding bind(@NonNull View rootView){
		int id;
		// Lookups run in this order: button, banner, recycler, swipe-refresh. id keeps the last id
		// sought, so after a break it names the child that was not found.
		missingId:{
		       id = IdResources.backToTopButton;
		      BackToTopButtonView backToTopButton = ViewBindings.findChildViewById(rootView, id);
		      if (backToTopButton == null) {
		          break missingId;
		      }

		      id = IdResources.missionBanner;
		      MissionBannerView missionBanner = ViewBindings.findChildViewById(rootView, id);
		      if (missionBanner == null) {
		          break missingId;
		      }

		      // These list ids are the same ones BackToTopRecyclerBinding uses, so both layouts
		      // must define their recycler and refresh views under listRecyclerView and
		      // listSwipeRefresh.
		      id = IdResources.listRecyclerView;
		      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
		      if (recyclerView == null) {
		          break missingId;
		      }

		      id = IdResources.listSwipeRefresh;
		      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
		      if (swipeRefresh == null) {
		          break missingId;
		      }

		      // The cast requires a ConstraintLayout root. Any other root type throws a
		      // ClassCastException instead of the missing-view error.
		      return new MissionBannerRecyclerBinding((ConstraintLayout) rootView,
		              backToTopButton, missionBanner, recyclerView, swipeRefresh);
		}
		// getResourceName converts the id from the failed lookup into a resource name for the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
