/*
 * Shows a comment filter bar with two choices: poster-only versus all comments, and a sort order
 * of hot, earliest or newest. Each tap recolours the chosen label grey_dark and the others
 * grey_light and updates the matching flag. If a callback is set, the tap also reports the change
 * through CommentChoiceCallback. bindView only shows or hides the bar. Views and colours come in
 * through the binding class, so the click methods rely on that binding having run.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class ShowCommentChoiceDataView extends DataView {

    @BindView(R.id.poster)
    TextView posterV;
    @BindView(R.id.comment_hint)
    TextView allComment;
    @BindView(R.id.hot)
    TextView hotV;
    @BindView(R.id.earliest)
    TextView earliestV;
    @BindView(R.id.newest)
    TextView newestV;
    @BindColor(R.color.grey_dark)
    int grey_dark;
    @BindColor(R.color.grey_light)
    int grey_light;
    @BindColor(R.color.link)
    int link;

    /**
     * Poster-only filter; it starts false, so all comments is the initial choice.
     */
    boolean posterOnly = false;

    boolean isHot = false;

    /**
     * true means earliest first; the initial state is ascending and not hot.
     */
    boolean isAsc = true;

    CommentChoiceCallback commentChoiceCallback;

    public ShowCommentChoiceDataView(Context context) {
        super(context);
        // Inflates the layout with no parent and hands the result to setView as this data view's
        // root.
        setView(LayoutInflater.from(context).inflate(R.layout.item_show_comment_choice_new, null));
    }

    public ShowCommentChoiceDataView(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public void bindView(Object obj) {
        // A null obj hides the whole choicelayout and any other obj shows it. The string "video"
        // also sets the poster label to INVISIBLE, which keeps its space in the row.
        if(obj == null){
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
        }else{
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
            if(obj.toString().equals("video")){
                getRootView().findViewById(R.id.poster).setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.poster)
    public void onSelectPoster(){
        posterOnly = true;
        posterV.setTextColor(grey_dark);
        // posterOnly is true at this point, so allComment always turns grey_light: the chosen
        // label is dark and the other is light.
        allComment.setTextColor(posterOnly ? grey_light : grey_dark);
        if(commentChoiceCallback != null){
            commentChoiceCallback.isPoster(posterOnly);
        }
    }
    @OnClick(R.id.comment_hint)
    public void onUnSelectPoster(){
        posterOnly = false;
        allComment.setTextColor(grey_dark);
        // posterOnly is false here, so posterV always turns grey_light.
        posterV.setTextColor(posterOnly ? grey_dark : grey_light);
        if(commentChoiceCallback != null){
            commentChoiceCallback.isPoster(posterOnly);
        }
    }

    @OnClick(R.id.hot)
    public void onSelectHot(){
        // Only the tapped label gets dark text and the item background; the other two get light
        // text and a transparent background. The earliest and newest handlers follow the same
        // pattern.
        hotV.setTextColor(grey_dark);
        earliestV.setTextColor(grey_light);
        newestV.setTextColor(grey_light);
        hotV.setBackgroundResource(R.drawable.bg_comment_choice_item);
        earliestV.setBackgroundResource(R.color.transparent);
        newestV.setBackgroundResource(R.color.transparent);
        // Here isAsc becomes false and isHot becomes true, and the callback gets isHot
        // rather than an order value.
        isAsc = false;
        isHot = true;
        if(commentChoiceCallback != null){
            commentChoiceCallback.isHot(isHot);
        }
    }

    @OnClick(R.id.earliest)
    public void onSelectearliest(){
        hotV.setTextColor(grey_light);
        earliestV.setTextColor(grey_dark);
        newestV.setTextColor(grey_light);
        // Earliest reports true through order() and newest reports false; neither calls isHot().
        isAsc = true;
        hotV.setBackgroundResource(R.color.transparent);
        earliestV.setBackgroundResource(R.drawable.bg_comment_choice_item);
        newestV.setBackgroundResource(R.color.transparent);
        if(commentChoiceCallback != null){
            commentChoiceCallback.order(isAsc);
        }
    }

    @OnClick(R.id.newest)
    public void onSelectnewest(){
        hotV.setTextColor(grey_light);
        earliestV.setTextColor(grey_light);
        newestV.setTextColor(grey_dark);
        isAsc = false;
        hotV.setBackgroundResource(R.color.transparent);
        earliestV.setBackgroundResource(R.color.transparent);
        newestV.setBackgroundResource(R.drawable.bg_comment_choice_item);
        if(commentChoiceCallback != null){
            commentChoiceCallback.order(isAsc);
        }
    }

    /**
     * Selects earliest from code and recolours the labels exactly as a tap would, so order(true)
     * reaches the callback even when no user tapped.
     */
    public void selecttOrder(){
        onSelectearliest();
    }

    /**
     * Each method receives the new flag: order and isHot come from the sort labels, and isPoster
     * from the poster/all pair.
     */
    public interface CommentChoiceCallback {

        void order(boolean isAsc);

        void isHot(boolean isHot);

        void isPoster(boolean isPoster);
    }

    /**
     * The callback may stay unset; each click method checks for null, and without a callback a
     * click only updates the labels and flags.
     */
    public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback) {
        this.commentChoiceCallback = commentChoiceCallback;
    }
}
