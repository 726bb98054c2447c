/*
 * Holds the icon, title, subtitle and button of the match_empty_view layout after they are
 * attached to a parent. inflate adds the children to that parent and hands the same parent to
 * bind, so getRoot returns the caller's ViewGroup, not a new view. bind looks the four ids up in
 * the order icon, title, subtitle, button and stops at the first one that is absent.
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

import com.jaldavex.tactics.buttons.ButtonView;

/**
 * Binding of the match page's empty view merge layout: the image, the title, the subtitle and the
 * button. The root is the parent passed to inflate.
 */
public final class MatchEmptyViewBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final TextView textView;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final ButtonView matchEmptyViewButton;

	private MatchEmptyViewBinding(@NonNull View rootView, @NonNull ImageView icon,
			@NonNull TextView textView, @NonNull TextView subtitleText,
			@NonNull ButtonView matchEmptyViewButton) {
		this.rootView = rootView;
		this.icon = icon;
		this.textView = textView;
		this.subtitleText = subtitleText;
		this.matchEmptyViewButton = matchEmptyViewButton;
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static MatchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		// Without a parent there is nowhere to attach the children, so the call throws before
		// inflating anything.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		inflater.inflate(R.layout.match_empty_view, parent);
		return bind(parent);
	}

	@NonNull
	public static MatchEmptyViewBinding bind(@NonNull View rootView) {
		int id;
		// id is reassigned before each lookup so a break leaves it at the failing id; if the
		// subtitle is missing, the icon and title already found are dropped and
		// match_empty_view_subtitle is the name reported.
		missingId: {
			id = R.id.match_empty_view_icon;
			ImageView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.match_empty_view_title;
			TextView textView = ViewBindings.findChildViewById(rootView, id);
			if (textView == null) {
				break missingId;
			}

			id = R.id.match_empty_view_subtitle;
			TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = R.id.match_empty_view_button;
			ButtonView matchEmptyViewButton = ViewBindings.findChildViewById(rootView, id);
			if (matchEmptyViewButton == null) {
				break missingId;
			}

			return new MatchEmptyViewBinding(rootView, icon, textView, subtitleText, matchEmptyViewButton);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
