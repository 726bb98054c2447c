/*
 * Binds the seven views of the twitch_view layout after inflate attaches them to the caller's
 * parent, which then serves as the root. bind searches the root with findViewById in the order web
 * view, progress bar, refresh description, refresh button, close, fullscreen, mute, and throws
 * with a fixed id name at the first that is missing. The progress, refresh, close, fullscreen and
 * mute ids are the same names the streaming_view binding uses.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jaldavex.tactics.buttons.IconButtonView;

/**
 * Binding of layout/twitch_view.xml, a <merge> layout inflated into its parent (the root): the web
 * player, progress, refresh text and button, and the close, fullscreen and mute controls that
 * TwitchStreamingView looks up.
 */
public final class TwitchViewBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final WebView twitchView;

   @NonNull
   public final ProgressBar streamingProgressbar;

   @NonNull
   public final TextView streamingRefreshDescription;

   @NonNull
   public final ImageView streamingRefreshButton;

   @NonNull
   public final ImageView streamingClose;

   @NonNull
   public final ImageView streamingFullscreen;

   @NonNull
   public final IconButtonView streamingMute;

   private TwitchViewBinding(@NonNull View rootView, @NonNull WebView twitchView, @NonNull ProgressBar streamingProgressbar, @NonNull TextView streamingRefreshDescription, @NonNull ImageView streamingRefreshButton, @NonNull ImageView streamingClose, @NonNull ImageView streamingFullscreen, @NonNull IconButtonView streamingMute) {
      this.rootView = rootView;
      this.twitchView = twitchView;
      this.streamingProgressbar = streamingProgressbar;
      this.streamingRefreshDescription = streamingRefreshDescription;
      this.streamingRefreshButton = streamingRefreshButton;
      this.streamingClose = streamingClose;
      this.streamingFullscreen = streamingFullscreen;
      this.streamingMute = streamingMute;
   }

   @NonNull
   public static TwitchViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // The children are attached to parent and that parent is bound, so the returned binding's
      // root is the caller's container.
      inflater.inflate(R.layout.twitch_view, parent);
      return bind(parent);
   }

   @NonNull
   public static TwitchViewBinding bind(@NonNull View rootView) {
      // findViewById searches rootView and its descendants depth first; because several ids here
      // are shared with streaming_view, a root holding both layouts would yield whichever matching
      // view comes first.
      WebView twitchView = rootView.findViewById(R.id.twitch_view);
      if (twitchView == null) {
         // The message carries the id name as a literal, so it does not follow a rename of the
         // resource.
         throw new NullPointerException("Missing required view with ID: twitch_view");
      }
      ProgressBar streamingProgressbar = rootView.findViewById(R.id.streaming_progressbar);
      if (streamingProgressbar == null) {
         throw new NullPointerException("Missing required view with ID: streaming_progressbar");
      }
      TextView streamingRefreshDescription = rootView.findViewById(R.id.streaming_refresh_description);
      if (streamingRefreshDescription == null) {
         throw new NullPointerException("Missing required view with ID: streaming_refresh_description");
      }
      ImageView streamingRefreshButton = rootView.findViewById(R.id.streaming_refresh_button);
      if (streamingRefreshButton == null) {
         throw new NullPointerException("Missing required view with ID: streaming_refresh_button");
      }
      ImageView streamingClose = rootView.findViewById(R.id.streaming_close);
      if (streamingClose == null) {
         throw new NullPointerException("Missing required view with ID: streaming_close");
      }
      ImageView streamingFullscreen = rootView.findViewById(R.id.streaming_fullscreen);
      if (streamingFullscreen == null) {
         throw new NullPointerException("Missing required view with ID: streaming_fullscreen");
      }
      // The view under streaming_mute must be an IconButtonView, otherwise the assignment throws
      // ClassCastException rather than the missing-view NullPointerException.
      IconButtonView streamingMute = rootView.findViewById(R.id.streaming_mute);
      if (streamingMute == null) {
         throw new NullPointerException("Missing required view with ID: streaming_mute");
      }
      // Reached only after all seven lookups succeed, so every public field holds a non-null view.
      return new TwitchViewBinding(rootView, twitchView, streamingProgressbar, streamingRefreshDescription, streamingRefreshButton, streamingClose, streamingFullscreen, streamingMute);
   }

   /**
    * Returns whatever view bind was given, which for inflate is the caller's parent.
    */
   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
