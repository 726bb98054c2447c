/*
 * Binds an inflated video item whose root is a rounded layout holding a YouTube player view and a
 * content container. bind() casts the root to serve as container, then looks up the container
 * child and the player by id. It throws NullPointerException naming the first missing one.
 * getRoot() and container return the same object.
 */
package app.contentcenter.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jaldavex.contentcenter.R;
import com.jaldavex.contentcenter.ui.items.ContentCenterContainerView;
import com.jaldavex.sdk.widget.RoundedConstraintLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentCenterVideoBinding implements ViewBinding {
  @NonNull
  private final RoundedConstraintLayout rootView;

  @NonNull
  public final RoundedConstraintLayout container;

  @NonNull
  public final ContentCenterContainerView contentView;

  @NonNull
  public final YouTubePlayerView playerView;

  private ContentCenterVideoBinding(@NonNull RoundedConstraintLayout rootView,
      @NonNull RoundedConstraintLayout container, @NonNull ContentCenterContainerView contentView,
      @NonNull YouTubePlayerView playerView) {
    this.rootView = rootView;
    this.container = container;
    this.contentView = contentView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCenterVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup and before id is first assigned. A root of the wrong type
      // throws ClassCastException and never reaches the missing-view message.
      RoundedConstraintLayout container = (RoundedConstraintLayout) rootView;

      // The container child uses the videoContentView id, unlike the image item's contentView id,
      // so the two layouts can sit side by side without id clashes.
      id = R.id.videoContentView;
      ContentCenterContainerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.playerView;
      YouTubePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ContentCenterVideoBinding((RoundedConstraintLayout) rootView, container,
          contentView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
