/*
 * Wraps a layout whose root is itself an AnimatedParticlesView, so bind needs no child lookup and
 * only casts the given view. Both the root field and particlesView end up as that same object.
 * inflate and inflateInto build the view from the layout resource before binding it.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jaldavex.sdk.animation.AnimatedParticlesView;

import ir.LayoutRes;

public final class ParticlesLayoutBinding implements androidx.viewbinding.ViewBinding {

    public final AnimatedParticlesView particlesView;

    private final AnimatedParticlesView rootView;

    private ParticlesLayoutBinding(AnimatedParticlesView rootView, AnimatedParticlesView particlesView) {
        this.rootView = rootView;
        this.particlesView = particlesView;
    }

    @NonNull
    public static ParticlesLayoutBinding bind(@NonNull View view) {
        // @NonNull does not stop a null at run time, so null is rejected here with a
        // NullPointerException whose message is "rootView".
        if (view != null) {
            // A view of any other type makes this cast throw ClassCastException.
            AnimatedParticlesView animatedParticlesView = (AnimatedParticlesView) view;
            return new ParticlesLayoutBinding(animatedParticlesView, animatedParticlesView);
        }
        throw new NullPointerException("rootView");
    }

    public static ParticlesLayoutBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflated view receives no layout params from a parent and is
        // never attached.
        return inflateInto(layoutInflater, null, false);
    }

    public static ParticlesLayoutBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that the inflated view, not the parent, is returned;
        // attaching is done separately below.
        View viewInflate = layoutInflater.inflate(LayoutRes.particlesLayout, viewGroup, false);
        // attachToParent true requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public AnimatedParticlesView getRoot() {
        return this.rootView;
    }
}
