/*
 * A bottom sheet dialog that lists reward options as text rows followed by a cancel row. The
 * constructor has to run init(), initView() and setOnClick() in that order. init() sets the window
 * up and binds popLayout, initView() fills it and counts the reward rows in count, and
 * setOnClick() needs both the rows and count. Tapping a wired reward row opens its link through
 * UrlScheme and closes the dialog.
 */
package net.duohuo.magappx.circle.show.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.RewardTypes;

@Deprecated
public class RewardBottomDialog extends Dialog {

    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    List<RewardTypes> list;
    private Context context;
    private int count;

    public RewardBottomDialog(Context context, List<RewardTypes> list) {
        super(context);
        this.context = context;
        this.list = list;
        init();
        initView();
        setOnClick();

    }

    private void setOnClick() {
        // The last child is always the cancel row added at the end of initView(), and it only
        // closes the dialog.
        popLayout.getChildAt(popLayout.getChildCount() - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With an empty list count is 0, so only the cancel row gets a handler. Only the last two
        // reward rows are wired; with three rewards, rows 2 and 1 open list.get(2) and
        // list.get(1), and row 0 gets none.
        if (count - 1 < 0) {
            return;
        }
        popLayout.getChildAt(count - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(context, list.get(count - 1).getLink());
                dismiss();
            }
        });
        if (count - 2 < 0) {
            return;
        }
        popLayout.getChildAt(count - 2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UrlScheme.toUrl(context, list.get(count - 2).getLink());
                dismiss();
            }
        });


    }

    private void initView() {
        popLayout.removeAllViews();
        for (RewardTypes rewardTypes : list) {
            View view = LayoutInflater.from(context).inflate(R.layout.reward_textview, null);
            LinearLayout ll = view.findViewById(R.id.reward_dialog_item);
            TextView textView = view.findViewById(R.id.reward_tv);
            textView.setText(rewardTypes.getName());
            popLayout.addView(ll);
            // count ends equal to list.size(), which is also the index of the cancel row added
            // below.
            count++;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.reward_textview_cancel, null);
        LinearLayout ll = view.findViewById(R.id.reward_dialog_item);
        TextView textView = view.findViewById(R.id.reward_tv);
        textView.setText("取消");
        popLayout.addView(ll);
    }

    private void init() {
        Window window = this.getWindow();
        // requestFeature must be called before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.reward_bottom_dialog);
        ButterKnife.bind(this, window.getDecorView());
        // Zeroing the decor padding, together with MATCH_PARENT width and bottom gravity, lets the
        // content span the full screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.AnimBottom;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }
}
