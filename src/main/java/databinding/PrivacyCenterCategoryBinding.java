/*
 * Binds the description, title and switch of the privacy_center_category layout once they are
 * attached to a parent. inflate attaches the layout's children to the given parent and passes that
 * parent to bind, so getRoot returns the caller's ViewGroup. bind resolves the description first,
 * then the title, then the switch, and throws naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of a privacy centre category's merge layout: its title, its description and the switch
 * that turns the category on or off. The root is the parent passed to inflate.
 */
public final class PrivacyCenterCategoryBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final TextView categoryDescription;

	@NonNull
	public final TextView categoryTitle;

	@NonNull
	public final SwitchCompat categoryType;

	private PrivacyCenterCategoryBinding(@NonNull View rootView, @NonNull TextView categoryDescription,
			@NonNull TextView categoryTitle, @NonNull SwitchCompat categoryType) {
		this.rootView = rootView;
		this.categoryDescription = categoryDescription;
		this.categoryTitle = categoryTitle;
		this.categoryType = categoryType;
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static PrivacyCenterCategoryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		// A null parent throws before inflating, since the children must be attached to it and
		// bind then searches it.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		inflater.inflate(R.layout.privacy_center_category, parent);
		return bind(parent);
	}

	@NonNull
	public static PrivacyCenterCategoryBinding bind(@NonNull View rootView) {
		int id;
		// A break from this block skips the constructor while id still holds the failing id, for
		// example category_title when the description was found but the title was not.
		missingId: {
			id = R.id.category_description;
			TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
			if (categoryDescription == null) {
				break missingId;
			}

			id = R.id.category_title;
			TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
			if (categoryTitle == null) {
				break missingId;
			}

			id = R.id.category_type;
			SwitchCompat categoryType = ViewBindings.findChildViewById(rootView, id);
			if (categoryType == null) {
				break missingId;
			}

			return new PrivacyCenterCategoryBinding(rootView, categoryDescription, categoryTitle,
					categoryType);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
