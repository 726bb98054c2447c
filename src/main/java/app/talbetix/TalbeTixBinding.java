/*
 * View binding for a web widget layout holding an icon button, a title, a progress bar and a
 * widget view. inflate attaches the layout to the given parent and binds against that parent, so
 * the parent becomes the binding's root. bind looks up the four children by ID and fails with the
 * resource name of the first one that is absent.
 */
package app.talbetix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldavex.feature.talbetix.ui.WidgetView;
import com.jaldavex.tactics.buttons.IconButtonView;

import offerwidgetresources.WebWidgetIds;
import offerwidgetresources.WebWidgetLayouts;

public final class TalbeTixBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final IconButtonView iconButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WidgetView widget;

    private TalbeTixBinding(@NonNull View rootView, @NonNull IconButtonView iconButton, @NonNull TextView title, @NonNull ProgressBar progressBar, @NonNull WidgetView widget) {
        this.rootView = rootView;
        this.iconButton = iconButton;
        this.title = title;
        this.progressBar = progressBar;
        this.widget = widget;
    }

    public static TalbeTixBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent throws before inflating, because the layout is attached straight to it and
        // then used as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this inflate call attaches the new views to it.
        inflater.inflate(WebWidgetLayouts.webWidget, parent);
        return bind(parent);
    }

    @NonNull
    public static TalbeTixBinding bind(@NonNull View rootView) {
        // id always holds the ID last looked up, so after a failed lookup it names the missing
        // view; if the title is absent, the message carries the title's resource name.
        int id = WebWidgetIds.iconButton;
        IconButtonView iconButton = (IconButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (iconButton != null) {
            id = WebWidgetIds.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = WebWidgetIds.progressBar;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = WebWidgetIds.widget;
                    WidgetView widget = (WidgetView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (widget != null) {
                        return new TalbeTixBinding(rootView, iconButton, title, progressBar, widget);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
