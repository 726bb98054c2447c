/*
 * Wraps the anchor and compose views of the main_header layout once they sit inside a parent.
 * inflate attaches the layout's children straight to the given parent and passes that parent to
 * bind, so getRoot returns the caller's ViewGroup. bind resolves the ids in a fixed order and
 * either builds the binding or throws naming the first id it did not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the main header's merge layout: the compose view that draws the header and the anchor
 * view that the header moves to its reported position. The root is the parent passed to inflate.
 */
public final class MainHeaderBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final View anchorView;

	@NonNull
	public final ComposeView composeView;

	private MainHeaderBinding(@NonNull View rootView, @NonNull View anchorView,
			@NonNull ComposeView composeView) {
		this.rootView = rootView;
		this.anchorView = anchorView;
		this.composeView = composeView;
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		// A null parent fails at once, because the children must be attached somewhere and bind
		// then needs that same parent to search.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		inflater.inflate(R.layout.main_header, parent);
		return bind(parent);
	}

	@NonNull
	public static MainHeaderBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup sets id first, so a break leaves id at the missing view's id for the message
		// built after the block.
		missingId: {
			id = R.id.anchor_view;
			View anchorView = ViewBindings.findChildViewById(rootView, id);
			if (anchorView == null) {
				break missingId;
			}

			id = R.id.compose_view;
			ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
			if (composeView == null) {
				break missingId;
			}

			return new MainHeaderBinding(rootView, anchorView, composeView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
