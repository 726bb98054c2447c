/*
 * Binds the display header's merge layout to its two item texts and the line view under each. A
 * merge layout has no root of its own, so inflate adds its children straight into the given parent
 * and binds against that parent. bind looks the four views up in order (first item, its line,
 * second item, its line) and throws, naming the first id that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the display header's merge layout: the two item texts and the underline under each.
 * The root is the parent passed to inflate.
 */
public final class DisplayHeaderViewBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final TextView displayHeaderFirstItem;

	@NonNull
	public final View displayHeaderFirstItemLine;

	@NonNull
	public final TextView displayHeaderSecondItem;

	@NonNull
	public final View displayHeaderSecondItemLine;

	private DisplayHeaderViewBinding(@NonNull View rootView, @NonNull TextView displayHeaderFirstItem,
			@NonNull View displayHeaderFirstItemLine, @NonNull TextView displayHeaderSecondItem,
			@NonNull View displayHeaderSecondItemLine) {
		this.rootView = rootView;
		this.displayHeaderFirstItem = displayHeaderFirstItem;
		this.displayHeaderFirstItemLine = displayHeaderFirstItemLine;
		this.displayHeaderSecondItem = displayHeaderSecondItem;
		this.displayHeaderSecondItemLine = displayHeaderSecondItemLine;
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static DisplayHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		// A merge layout can only be inflated into a real parent, so null is rejected here with a
		// plain NullPointerException before the inflater itself would fail.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate attaches to parent because parent is non-null, which a merge
		// layout requires.
		inflater.inflate(R.layout.display_header_view, parent);
		// Binding the parent means the lookups search all of its children; if the layout was
		// inflated into the same parent twice, findChildViewById returns the first match in child
		// order, so this binding points at the earlier views.
		return bind(parent);
	}

	@NonNull
	public static DisplayHeaderViewBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.display_header_first_item;
			TextView displayHeaderFirstItem = ViewBindings.findChildViewById(rootView, id);
			if (displayHeaderFirstItem == null) {
				break missingId;
			}

			id = R.id.display_header_first_item_line;
			View displayHeaderFirstItemLine = ViewBindings.findChildViewById(rootView, id);
			if (displayHeaderFirstItemLine == null) {
				break missingId;
			}

			id = R.id.display_header_second_item;
			TextView displayHeaderSecondItem = ViewBindings.findChildViewById(rootView, id);
			if (displayHeaderSecondItem == null) {
				break missingId;
			}

			id = R.id.display_header_second_item_line;
			View displayHeaderSecondItemLine = ViewBindings.findChildViewById(rootView, id);
			if (displayHeaderSecondItemLine == null) {
				break missingId;
			}

			return new DisplayHeaderViewBinding(rootView, displayHeaderFirstItem,
					displayHeaderFirstItemLine, displayHeaderSecondItem, displayHeaderSecondItemLine);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
