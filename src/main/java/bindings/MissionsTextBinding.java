/*
 * View binding for the mission rules title layout. Its root view is itself the text view, so bind
 * makes no child lookups and only casts.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the mission rules list's title row, a single text view.
 */
public final class MissionsTextBinding implements ViewBinding {
	@NonNull
	private final TextView rootView;

	private MissionsTextBinding(@NonNull TextView rootView) {
		this.rootView = rootView;
	}

	@NonNull
	@Override
	public TextView getRoot() {
		return rootView;
	}

	@NonNull
	public static MissionsTextBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is inflated detached and added only when attachToParent is true; parent must
		// then be non-null.
		View root = inflater.inflate(R.layout.mission_rules_conditions_title, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MissionsTextBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// The root is cast straight to TextView, so the layout's root must be one.
		return new MissionsTextBinding((TextView) rootView);
	}
}
