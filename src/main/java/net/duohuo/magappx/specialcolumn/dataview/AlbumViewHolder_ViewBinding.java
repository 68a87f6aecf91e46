/*
 * Butter Knife binder for AlbumViewHolder: the constructor finds the cover, title and box views in
 * source, assigns them to the holder's fields and sends debounced box clicks to albumBoxClick.
 * unbind undoes all of this.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AlbumViewHolder_ViewBinding implements Unbinder {
    private AlbumViewHolder target;

    private View albumBoxView;

    public AlbumViewHolder_ViewBinding(final AlbumViewHolder target, View source) {
        this.target = target;

        target.albumCover = Utils.findRequiredViewAsType(source, R.id.album_cover, "field 'albumCover'", FrescoImageView.class);
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        // The box is both a holder field and the click source, so it is also kept here so that
        // unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.album_box, "field 'albumBoxV' and method 'albumBoxClick'");
        target.albumBoxV = view;
        albumBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.albumBoxClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlbumViewHolder target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.albumCover = null;
        target.titleV = null;
        target.albumBoxV = null;

        albumBoxView.setOnClickListener(null);
        albumBoxView = null;
    }
}
