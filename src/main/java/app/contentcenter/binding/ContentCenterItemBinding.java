/*
 * Inflates the compact content item layout into a parent and exposes its title, subtitle, label,
 * icon and action button as typed fields. inflate() attaches the layout to parent and then binds
 * parent itself, so getRoot() returns the parent, not a new child view. bind() checks the five
 * children in a fixed order and throws on the first absent id.
 */
package app.contentcenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldavex.contentcenter.ContentCenterLayouts;
import com.jaldavex.contentcenter.R;
import com.jaldavex.tactics.buttons.ButtonView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentCenterItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonView actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private ContentCenterItemBinding(@NonNull View rootView, @NonNull ButtonView actionButton,
      @NonNull ImageView iconView, @NonNull TextView labelView, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.labelView = labelView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is always attached to it and then used as the binding
    // root. A null parent fails here, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the two-argument form of LayoutInflater.inflate attaches to a non-null root, the
    // children become descendants of parent. The returned view is ignored, and bind searches
    // parent instead.
    inflater.inflate(ContentCenterLayouts.itemLayoutCompact, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentCenterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id just before it runs. For example, if subtitle and title are found but
    // the icon is not, the exception names the iconView resource.
    missingId: {
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The title is looked up under itemTitleView, not titleView, so the layout must carry that
      // id for binding to succeed.
      id = R.id.itemTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The button likewise uses the itemActionButton id, not actionButton, which keeps it apart
      // from the screen layout's button id.
      id = R.id.itemActionButton;
      ButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. rootView is stored uncast, so any View
      // type is accepted as the root.
      return new ContentCenterItemBinding(rootView, actionButton, iconView, labelView,
          subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
