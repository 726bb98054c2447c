/*
 * Binds the currency symbol, end icon and input field of the stake_field layout inside a caller's
 * parent. inflate attaches the children to that parent and passes it to bind, making the caller's
 * ViewGroup the binding's root. bind checks the ids in the order currency symbol, end icon, input
 * field and throws at the first that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.tactics.inputfields.InputFieldView;

/**
 * Binding of the stake field's merge layout: the currency symbol, the input field and the end
 * (freebet) icon. The root is the parent passed to inflate.
 */
public final class StakeFieldBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final TextView currencySymbol;

	@NonNull
	public final ImageView endIcon;

	@NonNull
	public final InputFieldView inputField;

	private StakeFieldBinding(@NonNull View rootView, @NonNull TextView currencySymbol,
			@NonNull ImageView endIcon, @NonNull InputFieldView inputField) {
		this.rootView = rootView;
		this.currencySymbol = currencySymbol;
		this.endIcon = endIcon;
		this.inputField = inputField;
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static StakeFieldBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		// A null parent is rejected before inflating because the children have nothing else to
		// attach to.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		inflater.inflate(R.layout.stake_field, parent);
		return bind(parent);
	}

	@NonNull
	public static StakeFieldBinding bind(@NonNull View rootView) {
		int id;
		// Only the children of rootView and their descendants are searched, so an id carried by
		// rootView itself does not satisfy a lookup.
		missingId: {
			id = R.id.currency_symbol;
			TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
			if (currencySymbol == null) {
				break missingId;
			}

			id = R.id.end_icon;
			ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
			if (endIcon == null) {
				break missingId;
			}

			id = R.id.input_field;
			InputFieldView inputField = ViewBindings.findChildViewById(rootView, id);
			if (inputField == null) {
				break missingId;
			}

			return new StakeFieldBinding(rootView, currencySymbol, endIcon, inputField);
		}
		// getResourceName turns the numeric id left by the break into the package:type/name form
		// used in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
