/*
 * View binding that exposes the EpoxyRecyclerView found under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.jaldavex.mission.R;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final EpoxyRecyclerView recyclerView;
    private final ConstraintLayout rootView;

    private RecyclerBinding(ConstraintLayout constraintLayout, EpoxyRecyclerView epoxyRecyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = epoxyRecyclerView;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View view) {
        // A missing recyclerView child throws NullPointerException naming its resource. If the
        // child is found but the root is not a ConstraintLayout, the cast below throws
        // ClassCastException.
        int id = R.id.recyclerView;
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (epoxyRecyclerView != null) {
            return new RecyclerBinding((ConstraintLayout) view, epoxyRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
