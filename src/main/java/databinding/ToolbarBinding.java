/*
 * Binds the logo, share button, share loader and close button of the toolbar_simple layout inside
 * a caller's parent. inflate attaches the layout's children to that parent and passes it to bind,
 * so getRoot is the caller's ViewGroup. bind resolves logo, share, loader and close in that order
 * and throws naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the simple toolbar's merge layout: the logo, the close and share buttons and the
 * share loader. The root is the parent passed to inflate.
 */
public final class ToolbarBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final View toolbarLogo;

	@NonNull
	public final ImageView toolbarShare;

	@NonNull
	public final ProgressBar toolbarShareLoader;

	@NonNull
	public final ImageView toolbarSimpleClose;

	private ToolbarBinding(@NonNull View rootView, @NonNull View toolbarLogo,
			@NonNull ImageView toolbarShare, @NonNull ProgressBar toolbarShareLoader,
			@NonNull ImageView toolbarSimpleClose) {
		this.rootView = rootView;
		this.toolbarLogo = toolbarLogo;
		this.toolbarShare = toolbarShare;
		this.toolbarShareLoader = toolbarShareLoader;
		this.toolbarSimpleClose = toolbarSimpleClose;
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		// A null parent throws before any inflation, since the children need a parent to be
		// attached to and found in.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		inflater.inflate(R.layout.toolbar_simple, parent);
		return bind(parent);
	}

	@NonNull
	public static ToolbarBinding bind(@NonNull View rootView) {
		int id;
		// The logo is kept as a plain View, so any view type under toolbar_logo passes, while the
		// other three must match their declared types. A break leaves id at the failing lookup,
		// for example toolbar_share_loader when logo and share were found.
		missingId: {
			id = R.id.toolbar_logo;
			View toolbarLogo = ViewBindings.findChildViewById(rootView, id);
			if (toolbarLogo == null) {
				break missingId;
			}

			id = R.id.toolbar_share;
			ImageView toolbarShare = ViewBindings.findChildViewById(rootView, id);
			if (toolbarShare == null) {
				break missingId;
			}

			id = R.id.toolbar_share_loader;
			ProgressBar toolbarShareLoader = ViewBindings.findChildViewById(rootView, id);
			if (toolbarShareLoader == null) {
				break missingId;
			}

			id = R.id.toolbar_simple_close;
			ImageView toolbarSimpleClose = ViewBindings.findChildViewById(rootView, id);
			if (toolbarSimpleClose == null) {
				break missingId;
			}

			return new ToolbarBinding(rootView, toolbarLogo, toolbarShare, toolbarShareLoader,
					toolbarSimpleClose);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
