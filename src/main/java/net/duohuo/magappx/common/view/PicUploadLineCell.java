/*
 * A RelativeLayout cell for one uploaded picture. uploadSuccess hides the child with id loading,
 * so the cell's layout must contain that view.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import net.duohuo.magapp.R;

/**
 * 图片上传的一个格子
 */
@Deprecated
public class PicUploadLineCell extends RelativeLayout {

    public PicUploadLineCell(Context context) {
        super(context);
    }

    public PicUploadLineCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void uploadSuccess() {
        findViewById(R.id.loading).setVisibility(GONE);
    }

}
