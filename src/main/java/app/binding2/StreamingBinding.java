/*
 * Binds the streaming section, whose layout is inflated directly into a supplied parent rather
 * than as a standalone view. It exposes a stream-and-bet container, a divider and two streaming
 * views. Because the inflated children become children of the parent, the binding's root is that
 * parent and not a view of its own.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.offer.match.ui.streaming.StreamAndBetContainer;
import com.jaldavex.streaming.ui.StreamingView;
import com.jaldavex.streaming.ui.TwitchStreamingView;
import res.IdResources;
import res.ItemLayout;

public final class StreamingBinding implements ViewBinding {
	/**
	 * rootView is whatever view bind received. After inflate, that is the caller's parent.
	 */
	@NonNull
	private final View rootView;

	@NonNull
	public final StreamAndBetContainer streamAndBetContainer;

	@NonNull
	public final View divider;

	@NonNull
	public final StreamingView streamingView;

	@NonNull
	public final TwitchStreamingView twitchStreamingView;

	private StreamingBinding(@NonNull View rootView,
			@NonNull StreamAndBetContainer streamAndBetContainer, @NonNull View divider,
			@NonNull StreamingView streamingView,
			@NonNull TwitchStreamingView twitchStreamingView) {
		this.rootView = rootView;
		this.streamAndBetContainer = streamAndBetContainer;
		this.divider = divider;
		this.streamingView = streamingView;
		this.twitchStreamingView = twitchStreamingView;
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static StreamingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent) {
		// The layout's children are attached to parent and the binding is built from parent, so a
		// null parent stops here with the message "parent".
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate attaches the result to parent. bind(parent) can then find the
		// new children under the parent.
		inflater.inflate(ItemLayout.streaming, parent);
		return bind(parent);
	}

	@NonNull
	public static StreamingBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in order: container, divider, streaming view, then the second streaming
		// view. After a break, id names the first child that was not found.
		missingId:{
		id = IdResources.streamAndBetContainer;
		StreamAndBetContainer streamAndBetContainer = ViewBindings.findChildViewById(rootView, id);
		if (streamAndBetContainer == null) {
			break missingId;
		}

		id = IdResources.streamingDivider;
		View divider = ViewBindings.findChildViewById(rootView, id);
		if (divider == null) {
			break missingId;
		}

		id = IdResources.streamingView;
		StreamingView streamingView = ViewBindings.findChildViewById(rootView, id);
		if (streamingView == null) {
			break missingId;
		}

		id = IdResources.twitchStreamingView;
		TwitchStreamingView twitchStreamingView = ViewBindings.findChildViewById(rootView, id);
		if (twitchStreamingView == null) {
			break missingId;
		}

		// rootView is stored without a cast, so any View type can serve as the root.
		return new StreamingBinding(rootView, streamAndBetContainer, divider, streamingView,
				twitchStreamingView);
	}
	// getResourceName turns the failing id into a readable resource name for the exception.
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
