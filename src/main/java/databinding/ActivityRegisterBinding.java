/*
 * Binds the register activity's layout, whose root must be a LinearLayout, to a typed handle on
 * its ComposeView. inflate builds the view tree and hands it to bind, which looks the compose view
 * up by id and throws at once if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the register activity's layout: the progress header's compose view above the steps' host.
 */
public final class ActivityRegisterBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ComposeView composeView;

	private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView) {
		this.rootView = rootView;
		this.composeView = composeView;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent, so the root gets no parent layout params and is not attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against the parent without attaching lets the parent build the root's layout
		// params; with attachToParent true, a null parent makes addView throw.
		View root = inflater.inflate(R.layout.activity_register, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRegisterBinding bind(@NonNull View rootView) {
		int id = R.id.compose_view;
		ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
		// A layout without compose_view fails here, with the id's resource name in the message.
		if (composeView == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		// The cast throws ClassCastException if the layout root is not a LinearLayout.
		return new ActivityRegisterBinding((LinearLayout) rootView, composeView);
	}
}
