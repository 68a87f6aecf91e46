/*
 * Binds UserPhotoAlbumDataView's grid and title fields to required views in source, throwing if
 * either is missing or has the wrong type. unbind nulls them again and may run only once.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserPhotoAlbumDataView_ViewBinding implements Unbinder {
    private UserPhotoAlbumDataView target;

    public UserPhotoAlbumDataView_ViewBinding(UserPhotoAlbumDataView target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.icon_grid, "field 'gridView'", GridView.class);
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    }

    @Override
    public void unbind() {
        UserPhotoAlbumDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.titleV = null;
    }
}
