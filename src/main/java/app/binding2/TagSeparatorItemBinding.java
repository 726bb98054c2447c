/*
 * Binds an already inflated ConstraintLayout item that holds a tag, left, right and trailing
 * icons, a label, a separator and a spacer. There is no inflate method. bind looks up each child
 * by id and throws a NullPointerException naming the first child it cannot find. The root doubles
 * as the container field, so root and container refer to the same view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.tactics.separators.SeparatorView;
import com.jaldavex.tactics.tags.TagView;
import res.IdResources;

public final class TagSeparatorItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final ImageView leftIcon;

	@NonNull
	public final TextView label;

	@NonNull
	public final ImageView rightIcon;

	@NonNull
	public final ImageView trailingIcon;

	@NonNull
	public final SeparatorView separator;

	@NonNull
	public final Space spacer;

	@NonNull
	public final TagView tagView;

	/**
	 * The constructor takes container as a separate argument from root, but bind passes the cast
	 * root for both. The three ImageView parameters share a type, so swapping them would compile
	 * but assign the wrong icons.
	 */
	private TagSeparatorItemBinding(@NonNull ConstraintLayout root,
			@NonNull TagView tagView, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
			@NonNull ConstraintLayout container, @NonNull ImageView trailingIcon,
			@NonNull TextView label, @NonNull SeparatorView separator, @NonNull Space spacer) {
		this.root = root;
		this.tagView = tagView;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.container = container;
		this.trailingIcon = trailingIcon;
		this.label = label;
		this.separator = separator;
		this.spacer = spacer;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static TagSeparatorItemBinding bind(@NonNull View rootView){
		int id;
		// Lookups run in order: tag, left icon, right icon, trailing icon, label, separator,
		// spacer. id holds the last id sought, so the error names the first missing one.
		missingId:{
		id = IdResources.tagView;
		TagView tagView = ViewBindings.findChildViewById(rootView, id);
		if (tagView == null) {
			break missingId;
		}

		id = IdResources.leftIcon;
		ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
		if (leftIcon == null) {
			break missingId;
		}

		id = IdResources.rightIcon;
		ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
		if (rightIcon == null) {
			break missingId;
		}

		// The container is the root itself, cast mid-sequence. A root that is not a
		// ConstraintLayout fails here with a ClassCastException only after the tag and the left
		// and right icons have been found.
		ConstraintLayout container = (ConstraintLayout) rootView;

		id = IdResources.trailingIcon;
		ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
		if (trailingIcon == null) {
			break missingId;
		}

		id = IdResources.tagSeparatorLabel;
		TextView label = ViewBindings.findChildViewById(rootView, id);
		if (label == null) {
			break missingId;
		}

		id = IdResources.separator;
		SeparatorView separator = ViewBindings.findChildViewById(rootView, id);
		if (separator == null) {
			break missingId;
		}

		id = IdResources.spacer;
		// The spacer is still required even though it only takes up space. If it is absent, the
		// message names the spacer id.
		Space spacer = ViewBindings.findChildViewById(rootView, id);
		if (spacer == null) {
			break missingId;
		}

		// The root is cast again here and passed alongside container, so both fields point to the
		// same instance.
		return new TagSeparatorItemBinding((ConstraintLayout) rootView, tagView, leftIcon,
				rightIcon, container, trailingIcon, label, separator, spacer);
	}
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
