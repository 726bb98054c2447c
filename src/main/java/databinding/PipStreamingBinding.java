/*
 * Inflates pip_streaming as its own view tree and keeps that tree's root, unlike bindings that
 * attach children to a caller's parent. Both inflate overloads end in bind, which requires the
 * surface view and the progress bar and throws with a fixed message naming the first one that is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/pip_streaming.xml, the picture-in-picture activity's content: the player surface
 * and the progress bar shown while loading, in a FrameLayout root.
 */
public final class PipStreamingBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final SurfaceView pipStreamingSurfaceView;

   @NonNull
   public final ProgressBar pipStreamingProgressbar;

   private PipStreamingBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView pipStreamingSurfaceView,
         @NonNull ProgressBar pipStreamingProgressbar) {
      this.rootView = rootView;
      this.pipStreamingSurfaceView = pipStreamingSurfaceView;
      this.pipStreamingProgressbar = pipStreamingProgressbar;
   }

   @NonNull
   public static PipStreamingBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached with no parent, so the caller must add getRoot to a window or container
      // itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static PipStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // The inflater never attaches here; when attachToParent is true the root is added
      // afterwards, which requires a non-null parent. A null parent also leaves the root's XML
      // layout_ attributes unapplied.
      View root = inflater.inflate(R.layout.pip_streaming, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static PipStreamingBinding bind(@NonNull View rootView) {
      SurfaceView pipStreamingSurfaceView = rootView.findViewById(R.id.pip_streaming_surface_view);
      if (pipStreamingSurfaceView == null) {
         throw new NullPointerException("Missing required view with ID: pip_streaming_surface_view");
      }
      ProgressBar pipStreamingProgressbar = rootView.findViewById(R.id.pip_streaming_progressbar);
      if (pipStreamingProgressbar == null) {
         throw new NullPointerException("Missing required view with ID: pip_streaming_progressbar");
      }
      // The root is cast to FrameLayout, so passing bind any other view type throws
      // ClassCastException.
      return new PipStreamingBinding((FrameLayout) rootView, pipStreamingSurfaceView, pipStreamingProgressbar);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
