/*
 * Assigns MovieListFragment's stub field from the R.id.empty_box ViewStub inside the given view,
 * and unbind() sets the field back to null. Calling unbind() a second time throws
 * IllegalStateException because the target has already been cleared.
 */
package net.duohuo.magappx.video.fragment;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MovieListFragment_ViewBinding implements Unbinder {
    private MovieListFragment target;

    public MovieListFragment_ViewBinding(MovieListFragment target, View source) {
        this.target = target;

        target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        MovieListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stub = null;
    }
}
