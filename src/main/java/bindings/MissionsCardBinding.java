/*
 * View binding for the mission rules conditions item layout. inflate creates the row's views, and
 * bind looks up the icon, title and subtitle among them. If any of the three is absent, bind fails
 * with the resource name of the first one missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of a mission rules row: its icon, title and subtitle.
 */
public final class MissionsCardBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView image;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView subtitle;

	private MissionsCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
			@NonNull TextView title, @NonNull TextView subtitle) {
		this.rootView = rootView;
		this.image = image;
		this.title = title;
		this.subtitle = subtitle;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MissionsCardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is inflated without being attached, so bind always runs on the row itself. When
		// attachToParent is true, it is then added to parent, which must be non-null in that case.
		View root = inflater.inflate(R.layout.mission_rules_conditions_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MissionsCardBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup. A break out of this block therefore leaves id on the first
		// view not found, and that id names the view in the exception.
		missingId: {
			id = R.id.image;
			ImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = rootView.findViewById(id);
			if (title == null) {
				break missingId;
			}

			id = R.id.subtitle;
			TextView subtitle = rootView.findViewById(id);
			if (subtitle == null) {
				break missingId;
			}

			// The cast requires the layout's root view to be a LinearLayout.
			return new MissionsCardBinding((LinearLayout) rootView, image, title, subtitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
