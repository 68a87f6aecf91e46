/*
 * Shows a popup of tasks that can be done to support one content item, above a header comparing
 * the logged-in user's contribution with the totals. The constructor loads the task list from its
 * endpoint and fills the header from the first successful page. When there are more than six
 * tasks, it also caps the popup's height. Tapping a task either calls back into the hosting
 * activity, opens a link or posts a direct assist request, and the popup is dismissed after every
 * tap.
 */
package net.duohuo.magappx.circle.show.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.TopicOptionCallBack;
import net.duohuo.magappx.circle.show.dataview.TopicHelpDataView;
import net.duohuo.magappx.circle.show.model.TopicHelpBean;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;
import net.duohuo.magappx.main.login.model.UserPreference;

public class TopicHelpPopWindow extends MagBasePopWindow {

    @BindView(R.id.all_assistance_hot)
    TextView allAssistanceHotV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.have_assistance_hot)
    TextView haveAssistanceHotV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.host_name)
    TextView hostNameV;
    @BindView(R.id.all_assistance_limit_hot)
    TextView allAssistanceLimitHotV;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.layout)
    View layoutV;

    /**
     * The hosting activity, cast in the constructor; it handles onOpenGifPopWindow,
     * onOpenSharePopWindow and onOpenCommonComment for task types 6, 3 and 2.
     */
    private TopicOptionCallBack showOptionCallBack;

    private User user;

    private String contentId;

    public TopicHelpPopWindow(Activity activity, String contentId, User user) {
        super(activity, R.layout.topic_help_pop_window);

        // The activity must implement TopicOptionCallBack, or this cast throws ClassCastException
        // before any list is set up.
        showOptionCallBack = (TopicOptionCallBack) activity;

        this.user = user;

        this.contentId = contentId;

        IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(mActivity, API.Show.showTopicTaskList, TopicHelpBean.class, TopicHelpDataView.class);
        adapter.set("EMPTY_KEY_HINT", "暂无用户助力");
        adapter.param("content_id", contentId);
        adapter.cache();
        adapter.singlePage();
        listView.setAdapter(adapter);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (page == 1) {
                    if (task.getResult().success()) {
                        JSONObject json = task.getResult().json();
                        JSONObject data = SafeJsonUtil.getJSONObject(json, "user");
                        UserPreference userPreference = Ioc.get(UserPreference.class);

                        // The title depends on whether the passed user's id matches the id of the
                        // logged-in user.
                        titleV.setText(userPreference.userId == user.getId() ? "为自己助力":"为Ta助力");


                        headV.setBorder(Color.parseColor("#F83D40"), IUtil.dip2px(activity, 2f));
                        headV.loadView(userPreference.head, R.color.image_def, true);
                        hostNameV.setText(userPreference.name);

                        // all_assistance_hot fills its own view, while the contributed line below
                        // uses have_assistance_hot instead.
                        allAssistanceHotV.setText(SafeJsonUtil.getString(data, "all_assistance_hot"));
                        if (SafeJsonUtil.getBoolean(data, "user_is_assistance")) {
                            String spanableTitle = "已贡献 " + SafeJsonUtil.getString(data, "have_assistance_hot") + " 热度值";
                            // Worked example: have_assistance_hot "35" gives "已贡献 35 热度值", and
                            // both spans run from index 4 up to 6, covering just the two digits.
                            int replaceTextLen = SafeJsonUtil.getString(data, "have_assistance_hot").length();
                            SpannableString spannableString = new SpannableString(spanableTitle);
                            // highlight the hot value that follows the 4-character prefix
                            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(IUtil.dip2px(activity, 14));
                            spannableString.setSpan(absoluteSizeSpan, 4, 4 + replaceTextLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                            spannableString.setSpan(foregroundColorSpan, 4, 4 + replaceTextLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            haveAssistanceHotV.setText(spannableString);
                        } else {
                            haveAssistanceHotV.setText("你还未助力");
                        }

                        // The limit gets a leading slash, so a limit of 500 shows as "/500".
                        allAssistanceLimitHotV.setText("/" + SafeJsonUtil.getString(data, "all_assistance_limit_hot"));

                        // with many tasks, cap the popup at 60% of the height and let the list fill it
                        if (adapter.getCount() > 6) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutV.getLayoutParams();
                            // In ConstraintLayout a height of 0 means match-constraint, which lets
                            // matchConstraintPercentHeight size the layout at 0.6 of its parent.
                            // The list gets the same 0 so that it stretches to its own constraints
                            // inside that layout.
                            params.height = 0;
                            params.matchConstraintPercentHeight = 0.6f;
                            layoutV.setLayoutParams(params);

                            ConstraintLayout.LayoutParams listViewParams = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
                            listViewParams.height = 0;
                            listView.setLayoutParams(listViewParams);
                        }

                    }
                }
            }
        });
        // The load starts only after the success callback is registered, so the first page cannot
        // arrive before the callback is in place.
        adapter.next();

        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                TopicHelpBean topicHelpBean = (TopicHelpBean) object;
                // Types 2 to 6 each trigger one action; any other type falls through and only
                // dismisses the popup.
                switch (topicHelpBean.getType()){
                    case 6:
                        showOptionCallBack.onOpenGifPopWindow();
                        break;
                    case 3:
                        showOptionCallBack.onOpenSharePopWindow();
                        break;
                    case 2:
                        showOptionCallBack.onOpenCommonComment();
                        break;
                    case 4:
                        UrlScheme.toUrl(mActivity,((TopicHelpBean) object).getLink());
                        break;
                    case 5:
                        // Type 5 opens no other screen and instead posts its own type to the
                        // assist endpoint.
                        toTopicAssist(topicHelpBean.getType());
                        break;
                }
                // Runs after every tap, whichever branch ran, including types the switch does not
                // handle.
                dismiss();

            }
        });

    }

    /**
     * Posts content_id and task_type to the assist endpoint. A successful result shows a toast,
     * and a failed result shows nothing from this method.
     */
    public void toTopicAssist(int type) {
        Net request = Net.url(API.Show.topicBaseAssist);
        request.param("content_id", contentId);
        request.param("task_type", type);
        request.post(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("助力成功");
                }
            }
        });
    }


}
