/*
 * Wraps an activity's top navigation bar so callers can set its title, back button, up to three
 * icon actions and a text action, with most setters returning this for chaining. init binds the
 * bar's views from the activity through ButterKnife, and the setters then change those views
 * directly. Tapping the back area finishes the activity. Tapping the bar scrolls content to the
 * top, through a callback given to setScollerToTopCallback if one is set, otherwise by scrolling
 * the activity's list view. The action box and progress bar are not bound up front; they are
 * looked up only when the icon-and-listener setAction runs.
 */
package net.duohuo.magappx.common.comp.navibar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.common.view.ScrollToTopHelper;

/**
 * Implements ScrollToTopHelper so a page can hand in its own scroll-to-top behaviour, which
 * naviBarClick prefers over the list view fallback.
 */
public class NavigatorBar implements ScrollToTopHelper {


    Activity activity;

    View blankForStatueV;

    @BindView(R.id.navi_back_text)
    TextView naviBackTextV;

    @BindView(R.id.navi_back)
    LinearLayout naviBackV;

    @BindView(R.id.navi_title)
    TextView naviTitleV;

    @BindView(R.id.navi_action)
    ImageView naviActionV;

    @BindView(R.id.navi_action_second)
    ImageView naviActionSecondV;

    /**
     * Assigned only inside setAction(int, OnClickListener), so it is null until then, and also
     * when the layout has no navi_action_box.
     */
    View naviActionBoxV;

    /**
     * Also assigned only by setAction(int, OnClickListener), so showProgressBarV and
     * hideProgressBarV do nothing before that call.
     */
    ProgressBar progressBarV;

    @BindView(R.id.navi_action_third)
    ImageView naviActionThirdV;

    @BindView(R.id.navi_action_text)
    TextView naviActionTextV;

    @BindView(R.id.navi_bar)
    RelativeLayout naviBarV;

    @BindView(R.id.navi_title_more)
    ImageView naviTitleMoreV;

    @BindView(R.id.navigator_bar)
    View navigatorBar;

    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBackV;

    @BindView(R.id.navi_line)
    View lineV;


    /**
     * When non-null, naviBarClick calls this instead of scrolling the list view.
     */
    ScollerTopCallback scollerTopCallback;

    public static NavigatorBar init(Activity activity) {

        NavigatorBar navigatorBar = new NavigatorBar();
        navigatorBar.activity = activity;
        // Without the bar in the layout, the instance is returned unbound and every view field
        // stays null. Only calls that guard against null or touch no view, such as setTitle,
        // showProgressBarV and finish, are usable on it.
        if(activity.findViewById(R.id.navigator_bar) == null){
            return navigatorBar;
        }
        // Fills the @BindView fields from the activity's views and wires navi_back to finish and
        // navi_bar to naviBarClick. A missing required view throws here.
        ButterKnife.bind(navigatorBar, activity);

        if(activity.findViewById(R.id.blank_for_statue) != null){
            navigatorBar.blankForStatueV = activity.findViewById(R.id.blank_for_statue);
        }

        IUtil.touchAlpha(navigatorBar.naviActionV);
        IUtil.touchAlpha(navigatorBar.naviBackV);
        IUtil.touchAlpha(navigatorBar.naviActionSecondV);
        IUtil.touchAlpha(navigatorBar.naviActionTextV);


        return navigatorBar;
    }

    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        // The callback takes precedence and returns early, so the list view is not scrolled as
        // well.
        if(scollerTopCallback != null){
            scollerTopCallback.scollToTop();
            return;
        }
        // The fallback expects a ListView with id listview in the activity. If there is none, the
        // tap does nothing.
        ListView listView = activity.findViewById(R.id.listview);
        if(listView != null){
            listView.smoothScrollToPosition(0);
        }
    }

    public void show(){
        naviBarV.setVisibility(View.VISIBLE);
    }

    public void hide(){
        naviBarV.setVisibility(View.GONE);
    }

    public void setBackgroundColor(int color){
        // Colours the outer navigator_bar container, not only the inner navi_bar row that show and
        // hide toggle.
        navigatorBar.setBackgroundColor(color);
    }

    public String getTitle(){
        return naviTitleV.getText().toString();
    }

    public TextView getTitleView(){
        return naviTitleV;
    }

    public TextView getNaviBackTextView(){
        return naviBackTextV;
    }

    public NavigatorBar setTitle(CharSequence title) {
        // This null check makes setTitle a no-op on an unbound bar, unlike most other setters,
        // which would throw NullPointerException.
        if(naviTitleV != null){
            naviTitleV.setText(title);
        }
        return this;
    }

    public NavigatorBar setTitleClick(View.OnClickListener onClickListener) {
        // navi_title_more is bound as optional, so the layout must contain it or this line throws
        // NullPointerException.
        naviTitleMoreV.setVisibility(View.GONE);
        naviTitleV.setOnClickListener(onClickListener);
        return this;
    }

    public NavigatorBar setAction(int res, View.OnClickListener onClickListener) {
        // Looked up on each call rather than at bind time; this is what makes the progress bar
        // methods work after this overload runs.
        naviActionBoxV = activity.findViewById(R.id.navi_action_box);
        progressBarV = activity.findViewById(R.id.navi_action_process_bar);
        if(naviActionBoxV != null){
            naviActionBoxV.setVisibility(View.VISIBLE);
        }

        naviActionV.setImageResource(res);
        naviActionV.setOnClickListener(onClickListener);
        naviActionV.setVisibility(View.VISIBLE);
        return this;
    }

    public void showProgressBarV(){
        if(progressBarV != null){
            progressBarV.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBarV(){
        if(progressBarV != null){
            progressBarV.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the current icon and only replaces the listener. Unlike the other overload, it neither
     * shows the action box nor looks up the progress bar.
     */
    public NavigatorBar setAction(View.OnClickListener onClickListener) {

        naviActionV.setOnClickListener(onClickListener);
        naviActionV.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The second, third and text action views are bound as optional, so their setters need the
     * layout to include the matching view.
     */
    public NavigatorBar setSecondAction(int res, View.OnClickListener onClickListener) {
        naviActionSecondV.setImageResource(res);
        naviActionSecondV.setOnClickListener(onClickListener);
        naviActionSecondV.setVisibility(View.VISIBLE);
        return this;
    }

    public NavigatorBar setThirdAction(int res, View.OnClickListener onClickListener) {
        naviActionThirdV.setImageResource(res);
        naviActionThirdV.setOnClickListener(onClickListener);
        naviActionThirdV.setVisibility(View.VISIBLE);
        return this;
    }

    public NavigatorBar setActionText(String actionText, View.OnClickListener onClickListener) {
        naviActionTextV.setText(actionText);
        naviActionTextV.setOnClickListener(onClickListener);
        naviActionTextV.setVisibility(View.VISIBLE);
        return this;
    }

    public NavigatorBar setNaviBackTitle(String backTitle) {
        naviBackTextV.setText(backTitle);
        return this;
    }

    public void setNaviActionTextState(boolean show){
        naviActionTextV.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setActionImage(int res){
        naviActionV.setImageResource(res);
    }

    public NavigatorBar setNaviBarHeight(int height){
        // The cast requires navi_bar's parent to be a LinearLayout; params from any other parent
        // throw ClassCastException. Setting the params again makes the bar lay out at the new
        // height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)naviBarV.getLayoutParams();
        params.height = height;
        naviBarV.setLayoutParams(params);

        return this;
    }



    @OnClick(R.id.navi_back)
    public void finish() {
        activity.finish();
    }

    public NavigatorBar setIconNaviBack(int res) {
        iconNaviBackV.setImageResource(res);
        return this;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public NavigatorBar setIconNaviBackVisible(int visibility) {
        iconNaviBackV.setVisibility(visibility);
        return this;
    }

    public void hideAction() {
        naviActionV.setVisibility(View.GONE);
    }

    public void hideSecondAction() {
        naviActionSecondV.setVisibility(View.GONE);
    }
    public void showSecondAction(){
        naviActionSecondV.setVisibility(View.VISIBLE);
    }

    public void showAction(){
        naviActionV.setVisibility(View.VISIBLE);
    }

    public void setActionText(String actionText) {
        naviActionTextV.setText(actionText);
    }

    public void hideBack() {
        naviBackV.setVisibility(View.GONE);
    }

    public void hideLineV(){
        lineV.setVisibility(View.GONE);
    }

    public void setVisible(boolean visable){
        naviBarV.setVisibility(visable ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the inner bar's View visibility constant, for example View.GONE after hide() or
     * setVisible(false).
     */
    public int getNavigatorVisible(){
        return naviBarV.getVisibility();
    }

    public void setNaviLineBackgroundColor(int color){
        lineV.setBackgroundColor(color);
    }


    public void addView(View view){
        // Appends the view as the last child of navigator_bar, but only when that container is a
        // ViewGroup; otherwise the call is ignored.
        if(navigatorBar != null && navigatorBar instanceof  ViewGroup){
            ((ViewGroup)navigatorBar).addView(view);
        }
    }

    public ImageView getNaviActionV(){
        return naviActionV;
    }

    public TextView getNaviActionTextV(){
        return naviActionTextV;
    }
    public ImageView getNaviSecondActionV(){
        return naviActionSecondV;
    }
    public ImageView getNaviIconBackV(){
        return iconNaviBackV;
    }

    @Override
    public void setScollerToTopCallback(ScollerTopCallback scollerTopCallback) {
        this.scollerTopCallback = scollerTopCallback;
    }
}
