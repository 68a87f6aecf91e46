/*
 * Empty-state view for a profile tab. On bind, it puts the given string into emptyTextV and sets
 * emptyImageV to a fixed no-content drawable.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * Empty state of a profile tab; the data is the hint text.
 */
public class UserHomeSecondEmptyDataView extends DataView<String> {
    View emptyBoxV;
    TextView emptyTextV;
    ImageView emptyImageV;

    public UserHomeSecondEmptyDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_home_second_empty, null));
    }

    @Override
    public void bindView(String data) {
        emptyTextV.setText(data);
        // The image is the same for every hint; only the text changes between uses.
        emptyImageV.setImageResource(R.drawable.exception_no_content);
    }
}
