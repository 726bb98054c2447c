/*
 * Binds a layout that is a single TextView, exposed both as the root and as text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextBinding implements androidx.viewbinding.ViewBinding {
    public final TextView text;
    private final TextView rootView;

    private TextBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.text = textView2;
    }

    @NonNull
    public static TextBinding bind(@NonNull View view) {
        // The root is the text view itself, so there is no child lookup. A root that is not a
        // TextView throws ClassCastException.
        if (view != null) {
            TextView textView = (TextView) view;
            return new TextBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
