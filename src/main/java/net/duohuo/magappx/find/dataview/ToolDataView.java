/*
 * Shows one tool as an icon with a title, which opens its link or, in edit mode, is toggled in or
 * out. A shared ToolItem.EditState decides the mode. setState registers this view with it,
 * bindView reads its isEdit flag to show the add/remove badge and border, and taps on the tile
 * open the link only outside edit mode.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.find.model.ToolItem;

public class ToolDataView extends DataView<ToolItem> implements View.OnClickListener {


    @BindView(butterknife.R.id.text)
    TextView textV;

    @BindView(butterknife.R.id.icon)
    FrescoImageView icon;

    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.box)
    LinearLayout box;

    ToolItem.EditState state;

    public ToolDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.find_tool_item, null);
        setView(view);
        view.setOnClickListener(this);

    }

    @Override
    public void bindView(final ToolItem data) {
        textV.setText(data.title);
        icon.loadView(data.pic, R.color.image_def);

        // A minus badge marks a tool already added and a plus badge one not added; a null state
        // counts as not editing.
        deleteIcon.setImageResource(data.isAdd ? R.drawable.discover_addon_manage_icon_minus_n : R.drawable.discover_addon_manage_icon_add_n);
        deleteIcon.setVisibility(state != null && state.isEdit ? View.VISIBLE : View.GONE);
        box.setBackgroundResource(state != null && state.isEdit ? R.drawable.line_border : R.color.transparent);
    }


    @Override
    public void onClick(View v) {
        if (state != null && state.isEdit) return;
        UrlScheme.toUrl(context, getData().link);
    }

    @OnClick(R.id.delete_icon)
    public void deleteIconClick() {
        // The badge changes the item in place; the change is passed on through notifyChange rather
        // than by redrawing here.
        getData().isAdd = !getData().isAdd;
        getData().notifyChange();
    }

    public void setState(ToolItem.EditState state) {
        // Unregistering from the previous state keeps one view from staying registered with two
        // states; the new state must not be null, as it is registered on directly.
        if (this.state != null) {
            this.state.unRegisterDataChangeCallBack(this);
        }
        this.state = state;
        state.registerDataChangeCallBack(this);
    }
}
