/*
 * Shows a bottom sheet of action rows built from a list of ActionItem values, with an optional
 * user header above them. The constructor sets the layout, which also binds the annotated view
 * fields. Calling setData from the base class then runs bindView, which inflates one row per item.
 * Each row stores its list index as a tag, so a tap reports that index to the registered
 * OnActionClickListener and then dismisses the sheet.
 */
package net.duohuo.magappx.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.common.dataview.model.ActionItem;

public class ActionBottomSheetDialog extends MagBottomSheetDialog<List<ActionItem>> implements View.OnClickListener {

    @BindView(R.id.actions)
    LinearLayout actionGroupV;

    @BindView(net.duohuo.magapp.R.id.head_box)
    View headBoxV;

    @BindView(net.duohuo.magapp.R.id.user_head)
    FrescoImageView userHeadV;

    @BindView(net.duohuo.magapp.R.id.user_name)
    TextView userNameV;

    public ActionBottomSheetDialog(Context context) {
        super(context);
        // The base class binds the annotated view fields inside setContentView, so they can be
        // used only after this call.
        setContentView(net.duohuo.magapp.R.layout.dialog_bottom_action);
    }

    @Override
    protected void bindView(List<ActionItem> data) {
        // A null or empty list adds no rows and leaves the action group untouched.
        if(data == null || data.isEmpty())
            return;
        for(int i = 0; i < data.size(); i++) {
            ActionItem actionItem = data.get(i);
            ViewGroup viewGroup  = (ViewGroup) LayoutInflater.from(getContext()).inflate(net.duohuo.magapp.R.layout.item_action_sheet,null);
            TextView nameV =  viewGroup.findViewById(net.duohuo.magapp.R.id.name);
            nameV.setText(actionItem.getName());
            // -1 means no value for both the color and the icon resource id; with -1 the row keeps
            // the styling from its layout.
            if(actionItem.getNameColor() != -1){
                nameV.setTextColor(ContextCompat.getColor(getContext(),actionItem.getNameColor()));
            }
            if(actionItem.getNameResId() != -1){
                ImageView nameIconV = viewGroup.findViewById(net.duohuo.magapp.R.id.name_icon);
                nameIconV.setImageResource(actionItem.getNameResId());
                nameIconV.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(actionItem.getTip())) {
                TextView tipV = viewGroup.findViewById(net.duohuo.magapp.R.id.tip);
                tipV.setText(actionItem.getTip());
                tipV.setVisibility(View.VISIBLE);
            }
            // Only the last row loses its divider; with three items, index 2 hides its line.
            if(i == data.size() -1) {
                viewGroup.findViewById(net.duohuo.magapp.R.id.line).setVisibility(View.GONE);
            }
            // This tag is the position that onClick reads back.
            viewGroup.setTag(i);
            viewGroup.setOnClickListener(this);
            actionGroupV.addView(viewGroup);
        }

    }

    public ActionBottomSheetDialog setHead(String name, String avatar){
        headBoxV.setVisibility(View.VISIBLE);
        userNameV.setText(name);
        userHeadV.loadView(avatar, net.duohuo.magapp.R.color.image_def);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; the sheet is dismissed whether or not one is set.
        int position = (int) v.getTag();
        if(onActionClickListener != null)
            onActionClickListener.onActionPosition(position);
        dismiss();
    }

    private OnActionClickListener onActionClickListener;

    public ActionBottomSheetDialog setOnActionClickListener(OnActionClickListener listener){
        this.onActionClickListener = listener;
        return this;
    }

    public interface OnActionClickListener{
        void onActionPosition(int position);
    }

    @OnClick(net.duohuo.magapp.R.id.close)
    public void onClickClose(){
        dismiss();
    }
}
