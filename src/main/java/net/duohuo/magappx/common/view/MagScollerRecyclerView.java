package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MagScollerRecyclerView extends LRecyclerView {

    public MagScollerRecyclerView(Context context) {
        super(context);
    }

    public MagScollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
