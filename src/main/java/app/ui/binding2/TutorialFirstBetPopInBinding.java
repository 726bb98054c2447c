/*
 * View binding for the activity_tutorial_first_bet_pop_in layout. bind looks up six children by
 * ID: the cancel and go buttons, description, icon, curved layout and title. It wraps them with
 * the ConstraintLayout root. The lookups run in a fixed order and stop at the first null, so only
 * that one child is reported. Both inflate overloads inflate the layout and pass the result to
 * bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavex.sdk.widget.CurvedLayout;
import com.jaldavex.tactics.buttons.ButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sport.android.betclic.pl.R;

public final class TutorialFirstBetPopInBinding implements ViewBinding {
    public final ButtonView btnCancel;
    public final ButtonView btnGo;
    public final TextView description;
    public final ImageView icon;
    public final CurvedLayout layout;
    private final ConstraintLayout rootView;
    public final TextView title;

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TutorialFirstBetPopInBinding(ConstraintLayout constraintLayout, ButtonView buttonView, ButtonView buttonView2, TextView textView, ImageView imageView, CurvedLayout curvedLayout, TextView textView2) {
        this.rootView = constraintLayout;
        this.btnCancel = buttonView;
        this.btnGo = buttonView2;
        this.description = textView;
        this.icon = imageView;
        this.layout = curvedLayout;
        this.title = textView2;
    }

    /**
     * Inflates with no parent and no attachment, so no parent LayoutParams are produced for the
     * root's layout attributes.
     */
    public static TutorialFirstBetPopInBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * LayoutInflater is always called with attach false, and the view is added by hand only when
     * asked. That way bind gets the inflated root, not the parent that inflate returns when it
     * attaches. A true flag with a null viewGroup throws on addView.
     */
    public static TutorialFirstBetPopInBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_tutorial_first_bet_pop_in, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TutorialFirstBetPopInBinding bind(@NonNull View view) {
        // i is updated before each lookup. For example, if the icon is missing, i still holds
        // tuto_popin_icon when control falls through the nested checks to the throw.
        int i = R.id.tuto_popin_btn_cancel;
        ButtonView buttonView = (ButtonView) ViewBindings.findChildViewById(view, R.id.tuto_popin_btn_cancel);
        if (buttonView != null) {
            i = R.id.tuto_popin_btn_go;
            ButtonView buttonView2 = (ButtonView) ViewBindings.findChildViewById(view, R.id.tuto_popin_btn_go);
            if (buttonView2 != null) {
                i = R.id.tuto_popin_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tuto_popin_description);
                if (textView != null) {
                    i = R.id.tuto_popin_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tuto_popin_icon);
                    if (imageView != null) {
                        i = R.id.tuto_popin_layout;
                        CurvedLayout curvedLayout = (CurvedLayout) ViewBindings.findChildViewById(view, R.id.tuto_popin_layout);
                        if (curvedLayout != null) {
                            i = R.id.tuto_popin_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tuto_popin_title);
                            if (textView2 != null) {
                                // The order must match the constructor: the ButtonViews go cancel
                                // then go, and the TextViews go description then title. Swapping
                                // them would bind the wrong views without any error.
                                return new TutorialFirstBetPopInBinding((ConstraintLayout) view, buttonView, buttonView2, textView, imageView, curvedLayout, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
