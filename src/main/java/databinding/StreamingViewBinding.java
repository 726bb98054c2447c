/*
 * Binds the eight views of the streaming_view layout after inflate attaches them to a caller's
 * parent, which becomes the root. bind looks each id up with findViewById on the root, in the
 * order surface, progress bar, refresh description, refresh button, close, fullscreen,
 * picture-in-picture, mute, and throws a NullPointerException with a fixed id name for the first
 * one missing. Nothing is kept beyond the final fields; a fresh bind call searches the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.jaldavex.tactics.buttons.IconButtonView;

/**
 * Binding of layout/streaming_view.xml, a <merge> layout inflated into its parent (the root): the
 * player surface, progress, refresh text and button, and the close, fullscreen, picture-in-picture
 * and mute controls that StreamingView looks up.
 */
public final class StreamingViewBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final SurfaceView streamingSurfaceView;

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
   public final ImageView streamingPictureinpicture;

   @NonNull
   public final IconButtonView streamingMute;

   private StreamingViewBinding(@NonNull View rootView, @NonNull SurfaceView streamingSurfaceView, @NonNull ProgressBar streamingProgressbar, @NonNull TextView streamingRefreshDescription, @NonNull ImageView streamingRefreshButton, @NonNull ImageView streamingClose, @NonNull ImageView streamingFullscreen, @NonNull ImageView streamingPictureinpicture, @NonNull IconButtonView streamingMute) {
      this.rootView = rootView;
      this.streamingSurfaceView = streamingSurfaceView;
      this.streamingProgressbar = streamingProgressbar;
      this.streamingRefreshDescription = streamingRefreshDescription;
      this.streamingRefreshButton = streamingRefreshButton;
      this.streamingClose = streamingClose;
      this.streamingFullscreen = streamingFullscreen;
      this.streamingPictureinpicture = streamingPictureinpicture;
      this.streamingMute = streamingMute;
   }

   /**
    * The two-argument inflate attaches the layout's children to parent and returns it, and that
    * same parent is then searched and kept as the root.
    */
   @NonNull
   public static StreamingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      inflater.inflate(R.layout.streaming_view, parent);
      return bind(parent);
   }

   @NonNull
   public static StreamingViewBinding bind(@NonNull View rootView) {
      // findViewById also matches rootView itself and searches depth first, so if another layout
      // under the same root uses these ids, the first match in the tree is the one taken.
      SurfaceView streamingSurfaceView = rootView.findViewById(R.id.streaming_surface_view);
      if (streamingSurfaceView == null) {
         // Messages name the id as a fixed string rather than reading it from resources, so
         // renaming an id means editing its message too.
         throw new NullPointerException("Missing required view with ID: streaming_surface_view");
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
      ImageView streamingPictureinpicture = rootView.findViewById(R.id.streaming_pictureinpicture);
      if (streamingPictureinpicture == null) {
         throw new NullPointerException("Missing required view with ID: streaming_pictureinpicture");
      }
      // The mute control must be an IconButtonView; a view of another class under this id fails
      // the assignment with a ClassCastException instead of the missing-view message.
      IconButtonView streamingMute = rootView.findViewById(R.id.streaming_mute);
      if (streamingMute == null) {
         throw new NullPointerException("Missing required view with ID: streaming_mute");
      }
      // Reached only when all eight lookups returned views, so every public field is non-null.
      return new StreamingViewBinding(rootView, streamingSurfaceView, streamingProgressbar, streamingRefreshDescription, streamingRefreshButton, streamingClose, streamingFullscreen, streamingPictureinpicture, streamingMute);
   }

   /**
    * Returns the parent given to inflate or the view given to bind, typed as plain View because
    * any container can be the root.
    */
   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
