/*
 * Comment filter bar for a detail screen where only the sort order can be changed. The constructor
 * hides the poster and hot labels once. Tapping the order area flips between ascending and
 * descending, updates the label, arrow icon and underline, and reports the new order through the
 * callback. bindView shows or hides the bar and resets the hint text. Views and colours arrive
 * through the binding class.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class ShowCommentDetailChoiceDataView extends DataView {

    @BindView(R.id.poster)
    TextView posterV;
    @BindView(R.id.hotline)
    View hotlineV;
    @BindView(R.id.orderline)
    View orderlineV;
    @BindView(R.id.order)
    TextView orderV;
    @BindView(R.id.hot)
    TextView hotV;
    @BindView(R.id.ordericon)
    ImageView ordericonV;
    @BindView(R.id.hoticon)
    ImageView hoticonV;
    @BindView(R.id.comment_hint)
    TextView commentHintV;
    @BindColor(R.color.grey_dark)
    int grey_dark;
    @BindColor(R.color.grey_light)
    int grey_light;
    @BindColor(R.color.link)
    int link;

    boolean posterOnly = false;

    boolean isHot = false;

    /**
     * Starts true, so the first tap on the order area turns it false.
     */
    boolean isAsc = true;

    CommentChoiceCallback commentChoiceCallback;

    public ShowCommentDetailChoiceDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_show_comment_choice, null));
        // These calls need posterV and hotV to be bound by setView; INVISIBLE keeps their space in
        // the row.
        posterV.setVisibility(View.INVISIBLE);
        hotV.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindView(Object obj) {
        if(obj == null){
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
        }else{
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
        }
        // The hint text is set on every bind, whatever obj is, including when the bar is hidden.
        commentHintV.setText("I 全部回复");
    }

    @OnClick(R.id.orderlayout)
    public void onSeclectOrder(){
        // Trace: isAsc starts true, so the first tap makes it false, shows the newest text with
        // icon_down_f and fires order(false). A second tap returns to the earliest text, icon_up_f
        // and order(true).
        isAsc = !isAsc;
        orderlineV.setVisibility(View.VISIBLE);
        orderV.setTextColor(grey_dark);
        orderV.setText(isAsc ? "最早" : "最新");
        ordericonV.setImageResource(isAsc ? R.drawable.icon_up_f : R.drawable.icon_down_f);
        // The hot underline is hidden, the hot label greyed and isHot cleared, so the state shows
        // order mode; the callback's isHot method is never called here.
        hotlineV.setVisibility(View.INVISIBLE);
        hotV.setTextColor(grey_light);
        isHot = false;
        if(commentChoiceCallback != null){
            commentChoiceCallback.order(isAsc);
        }
    }

    public interface CommentChoiceCallback {

        void order(boolean isAsc);

        void isHot(boolean isHot);

        void isPoster(boolean isPoster);
    }

    public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback) {
        this.commentChoiceCallback = commentChoiceCallback;
    }
}
