/*
 * Binds the sport web layout to typed fields for its header stub, loader and web view. inflate
 * always inflates without a parent and passes the tree to bind. bind looks each view up by id in a
 * fixed order and throws, naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.androidsportmodule.core.webview.SportWebView;

/**
 * Binding of the sport web screens: the header stub (inflated with the screen's toolbar), the
 * loader and the web view.
 */
public final class ActivitySportWebBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final ViewStub headerStub;

	@NonNull
	public final ProgressBar sportWebViewLoader;

	@NonNull
	public final SportWebView sportWebView;

	private ActivitySportWebBinding(@NonNull View rootView, @NonNull ViewStub headerStub,
			@NonNull ProgressBar sportWebViewLoader, @NonNull SportWebView sportWebView) {
		this.rootView = rootView;
		this.headerStub = headerStub;
		this.sportWebViewLoader = sportWebViewLoader;
		this.sportWebView = sportWebView;
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivitySportWebBinding inflate(@NonNull LayoutInflater inflater) {
		// There is no variant with a parent, so the root carries no parent layout params and the
		// caller attaches it, for example through setContentView.
		return bind(inflater.inflate(R.layout.activity_sport_web, null, false));
	}

	@NonNull
	public static ActivitySportWebBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup, so after a break it still holds the absent view's id; if
		// the loader is absent, the message names sport_web_view_loader and the web view is never
		// searched.
		missingId: {
			id = R.id.header_stub;
			// Once the stub inflates it no longer sits in the hierarchy as a ViewStub, so binding
			// the same root again would fail here.
			ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
			if (headerStub == null) {
				break missingId;
			}

			id = R.id.sport_web_view_loader;
			ProgressBar sportWebViewLoader = ViewBindings.findChildViewById(rootView, id);
			if (sportWebViewLoader == null) {
				break missingId;
			}

			id = R.id.sport_web_view;
			SportWebView sportWebView = ViewBindings.findChildViewById(rootView, id);
			if (sportWebView == null) {
				break missingId;
			}

			return new ActivitySportWebBinding(rootView, headerStub, sportWebViewLoader, sportWebView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
