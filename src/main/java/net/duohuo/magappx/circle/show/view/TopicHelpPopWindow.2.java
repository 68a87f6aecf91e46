package net.duohuo.magappx.circle.show.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.host_name)
    TextView hostNameV;
    @BindView(R.id.all_assistance_hot)
    TextView allAssistanceHotV;
    @BindView(R.id.all_assistance_limit_hot)
    TextView allAssistanceLimitHotV;
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.have_assistance_hot)
    TextView haveAssistanceHotV;
    @BindView(com.haodanku.sdk.R.id.layout)
    View layoutV;

    private TopicOptionCallBack showOptionCallBack;
    private User user;
    private String contentId;

    /**
     * Casts the activity to TopicOptionCallBack, so the popup can only be opened from an activity
     * that implements it; any other activity throws ClassCastException here.
     */
    public TopicHelpPopWindow(final Activity activity, String contentId, User user) {
        super(activity, R.layout.topic_help_pop_window);
        this.showOptionCallBack = ((TopicOptionCallBack) activity);
        this.user = user;
        this.contentId = contentId;
        // The views are bound by the base constructor before this runs, which is why listView can
        // be used right away.
        IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(mActivity, API.Show.showTopicTaskList, TopicHelpBean.class, TopicHelpDataView.class);
        adapter.set("EMPTY_KEY_HINT", "暂无用户助力");
        adapter.param("content_id", contentId);
        adapter.cache();
        // The task list is a single page, so the success callback only acts on page 1 and any
        // later load is ignored.
        adapter.singlePage();
        listView.setAdapter(adapter);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int currentPage) {
                // The header is filled only from a successful first page; on failure the labels
                // keep their layout defaults.
                if (currentPage == 1 && task.getResult().success()) {
                    JSONObject data = SafeJsonUtil.getJSONObject(task.getResult().json(), "user");
                    UserPreference userPreference = Ioc.get(UserPreference.class);
                    // Compares the logged-in user's id with the popup's user: the same person gets
                    // the self-help title.
                    titleV.setText(userPreference.userId == user.getId() ? "为自己助力" : "为Ta助力");
                    headV.setBorder(Color.parseColor("#F83D40"), IUtil.dip2px(activity,2));
                    // Avatar and name always come from the logged-in user, not from the user
                    // passed in.
                    headV.loadView(userPreference.head, R.color.image_def, true);
                    hostNameV.setText(userPreference.name);
                    allAssistanceHotV.setText(SafeJsonUtil.getString(data, "all_assistance_hot"));
                    if(SafeJsonUtil.getBoolean(data, "user_is_assistance")){
                        // The span starts at 4 because "已贡献 " is three characters plus a space.
                        // For a value of "120", the span covers indexes 4 to 7, which is exactly
                        // the number.
                        String s = "已贡献 " + SafeJsonUtil.getString(data, "all_assistance_hot") + " 热度值";
                        // The length is read again from the JSON rather than from s, so both must
                        // give the same string or the span will miss the number.
                        int start = SafeJsonUtil.getString(data, "all_assistance_hot").length();
                        SpannableString spannableString = new SpannableString(s);
                        AbsoluteSizeSpan sizeSpan14 = new
                                AbsoluteSizeSpan(IUtil.dip2px(activity, 14));
                        spannableString.setSpan(sizeSpan14, 4, (4 + start), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color
                                        .parseColor("#333333")), 4, (4 + start),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        haveAssistanceHotV.setText(spannableString);
                    }else{
                        haveAssistanceHotV.setText("你还未助力");
                    }
                    allAssistanceLimitHotV.setText("/" + SafeJsonUtil.getString(data, "all_assistance_limit_hot"));
                    // With many tasks, cap the popup at 60% height and let the list fill the rest
                    if(adapter.getCount()>6){
                        ConstraintLayout.LayoutParams params= (ConstraintLayout.LayoutParams) layoutV.getLayoutParams();
                        params.height=0;
                        params.matchConstraintPercentHeight=0.6f;
                        layoutV.setLayoutParams(params);
                        ConstraintLayout.LayoutParams params1= (ConstraintLayout.LayoutParams) listView.getLayoutParams();
                        params1.height=0;
                        listView.setLayoutParams(params1);
                    }
                }
            }
        });
        // The load starts only after the success callback is registered, so the first response
        // cannot arrive before the callback is in place.
        adapter.next();
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                TopicHelpBean taskBean = (TopicHelpBean) item;
                // Task types other than 2 to 6 do nothing here but still close the popup.
                switch (taskBean.getType()) {
                    case 2:
                        showOptionCallBack.onOpenCommonComment();
                        break;
                    case 3:
                        showOptionCallBack.onOpenSharePopWindow();
                        break;
                    case 4:
                        UrlScheme.toUrl(mActivity, taskBean.getLink());
                        break;
                    case 5:
                        toTopicAssist(taskBean.getType());
                        break;
                    case 6:
                        showOptionCallBack.onOpenGifPopWindow();
                        break;
                }
                // The popup closes after every tap, including the asynchronous assist request for
                // type 5, whose toast is shown after dismissal.
                dismiss();
            }
        });
    }

    /**
     * Posts the help for this popup's content id. Only success gives feedback; a failed result
     * shows nothing here.
     */
    public void toTopicAssist (int taskType) {
        Net req = Net.url(API.Show.topicBaseAssist);
        req.param("content_id", contentId);
        req.param("task_type", taskType);
        req.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showToast("助力成功");
                }
            }
        });
    }
}
