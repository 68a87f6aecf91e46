/*
 * A RecyclerView subclass that only forwards the two-argument constructor and otherwise behaves as
 * a RecyclerView.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MagRecycleView extends RecyclerView {



    public MagRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
