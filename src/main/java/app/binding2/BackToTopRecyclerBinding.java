/*
 * Gives typed access to the three required children of a layout whose root is a ConstraintLayout:
 * a back-to-top button, a recycler list and a swipe-refresh container. Callers can use inflate,
 * which builds the view tree and then calls bind, or pass an already inflated view to bind
 * directly. bind looks up each child by id and returns an instance only when all three are
 * present.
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
import com.jaldavex.sdk.backtotop.BackToTopButtonView;
import com.jaldavex.sdk.ui.SwipeRefreshLayout;
import res.IdResources;
import res.ItemLayout;

public final class BackToTopRecyclerBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final BackToTopButtonView backToTopButton;

	@NonNull
	public final EpoxyRecyclerView recyclerView;

	@NonNull
	public final SwipeRefreshLayout swipeRefresh;

	private BackToTopRecyclerBinding(
			@NonNull ConstraintLayout root, @NonNull BackToTopButtonView backToTopButton,
			@NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
		this.root = root;
		this.backToTopButton = backToTopButton;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static BackToTopRecyclerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed with attachToRoot false so the inflater can build layout params
		// from it without adding the view. The view is then added by hand only when attachToParent
		// is true, so parent must be non-null in that case.
		View root = inflater.inflate(ItemLayout.backToTopRecycler, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BackToTopRecyclerBinding bind(@NonNull View rootView){
		int id;
		// The labeled block works as an early exit. Each failed lookup breaks out while id still
		// holds the id that was just sought, so the error names the first missing child in lookup
		// order: button, then list recycler, then list swipe-refresh.
		missingId:{
		       id = IdResources.backToTopButton;
		      BackToTopButtonView backToTopButton = ViewBindings.findChildViewById(rootView, id);
		      if (backToTopButton == null) {
		          break missingId;
		      }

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

		      // The cast requires the root to be a ConstraintLayout. Any other root type fails
		      // here with a ClassCastException instead of the missing-view error.
		      return new BackToTopRecyclerBinding((ConstraintLayout) rootView, backToTopButton,
		              recyclerView, swipeRefresh);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
