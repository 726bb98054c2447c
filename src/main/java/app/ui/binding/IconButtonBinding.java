/*
 * Binds an icon button, a button, a ComposeView and a WebView inside a ConstraintLayout root, and
 * fails fast if any of them is absent. Callers get a binding either by inflating the layout,
 * optionally into a parent, or by binding an existing view. Both paths end in bind, which checks
 * every child before building the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavex.mission.R;
import com.jaldavex.tactics.buttons.ButtonView;
import com.jaldavex.tactics.buttons.IconButtonView;

/**
 * View binding for R.layout.inappmessage_fullscreen_html; all four child views are required.
 */
public final class IconButtonBinding implements androidx.viewbinding.ViewBinding {
    public final IconButtonView iconButton;
    public final ButtonView button;
    public final ComposeView composeView;
    public final WebView webView;
    private final ConstraintLayout rootView;

    private IconButtonBinding(ConstraintLayout constraintLayout, IconButtonView iconButtonView, ButtonView buttonView, ComposeView composeView, WebView webView) {
        this.rootView = constraintLayout;
        this.iconButton = iconButtonView;
        this.button = buttonView;
        this.composeView = composeView;
        this.webView = webView;
    }

    public static IconButtonBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the root gets default layout params and
        // the caller must add it to a hierarchy.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static IconButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Attaching is done by
        // addView below, so the bound root is always the inflated view, and attachToParent true
        // with a null parent throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.inappmessage_fullscreen_html, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static IconButtonBinding bind(@NonNull View view) {
        // Lookups run in the order iconButton, button, composeView, webView, and each else branch
        // records the ID that failed. The exception therefore names the first missing view: an
        // absent composeView reports R.id.composeView, and webView is never searched.
        int id = R.id.iconButton;
        IconButtonView iconButtonView = (IconButtonView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (iconButtonView != null) {
            int buttonId = R.id.button;
            ButtonView buttonView = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(view, buttonId);
            if (buttonView != null) {
                int composeViewId = R.id.composeView;
                ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(view, composeViewId);
                if (composeView != null) {
                    int webViewId = R.id.webView;
                    WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(view, webViewId);
                    if (webView != null) {
                        return new IconButtonBinding((ConstraintLayout) view, iconButtonView, buttonView, composeView, webView);
                    }
                    id = webViewId;
                } else {
                    id = composeViewId;
                }
            } else {
                id = buttonId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
