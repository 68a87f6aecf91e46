/*
 * Renders one vote card with up to five option rows and handles voting from it. bindView fills in
 * the title and expiry, hides every row, then shows and configures one row per option: its
 * picture, a progress bar with letter, percentage and count, and click handlers. Tapping a row
 * when the user has not voted and the vote is open logs in if needed and sends the vote. On
 * success it updates the item's counts in place and calls notifyChange. The isnotifyChange field
 * carries the just-voted state from that callback into the next setPercentState call.
 */
package net.duohuo.magappx.circle.vote.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.vote.VoterPopWindow;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.circle.vote.view.MatchSupportProgressBar;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.login.UserApi;

public class VoteListDataView extends DataView<VoteListItem> {
    @BindView(R.id.vote_box)
    View voteBoxV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.closing_date)
    TextView closingDateV;

    @BindView(R.id.lock_vote_detail)
    TextView lockVoteDetailV;

    @BindViews({R.id.vote_list_item_one, R.id.vote_list_item_two, R.id.vote_list_item_three, R.id.vote_list_item_four, R.id.vote_list_item_five})
    View[] voteListItemsV;
    @BindViews({R.id.icon_one, R.id.icon_two, R.id.icon_three, R.id.icon_four, R.id.icon_five})
    FrescoImageView[] picsV;
    @BindViews({R.id.progressbar_match_support_one, R.id.progressbar_match_support_two, R.id.progressbar_match_support_three, R.id.progressbar_match_support_four, R.id.progressbar_match_support_five})
    MatchSupportProgressBar[] progressBarsV;

    @BindColor(R.color.rvote_text)
    int rvote_text;
    @BindColor(R.color.grey_light)
    int grey_light;
    @BindColor(R.color.grey_dark)
    int grey_dark;

    /**
     * Set true after a successful vote and cleared in bindView once a row has passed it to
     * setPercentState.
     */
    boolean isnotifyChange;

    public VoteListDataView(Context context, View view) {
        super(context, view);
        // Background shapes use radii given in dp and converted to pixels: 20 for the lock button
        // and 10 for the whole card.
        ShapeUtil.shapeRect(lockVoteDetailV, IUtil.dip2px(context, 20), "#E4E7F8");

        ShapeUtil.shapeRect(view, IUtil.dip2px(context, 10), "#F5F5F5");
    }

    @Override
    public void bindView(VoteListItem item) {
        // A null item hides the whole card and nothing else is bound, so the inner views keep
        // their previous state.
        if (item == null) {
            voteBoxV.setVisibility(View.GONE);
            return;
        }
        voteBoxV.setVisibility(View.VISIBLE);
        titleV.setText(item.getTitle());
        closingDateV.setText(item.getExpireTime());

        // With no options, the title and date are shown but the rows keep whatever visibility an
        // earlier bind left.
        if (item.getOptions() == null || item.getOptions().size() == 0) {
            return;
        }
        // All five rows are hidden first, so a recycled view that held more options shows only
        // this item's rows.
        for (int i = 0; i < 5; i++) {
            voteListItemsV[i].setVisibility(View.GONE);

        }
        // Holds every option's picture URL in option order, empty ones included, so the pager
        // index below equals the option position.
        List<String> picsArray = new ArrayList<>();
        picsArray.clear();
        for (int i = 0; i < item.getOptions().size(); i++) {
            picsArray.add(item.getOptions().get(i).getPic());
        }
        // For an expired vote under this isDetail check, binding stops here with every row still
        // hidden.
        if (get("isDetail") != null && "flase".equals(get("isDetail"))) {
            if ("1".equals(item.getIsExpired())) {
                return;
            }
        }
        // The voter-list button is hidden for anonymous votes. Otherwise it is shown once the vote
        // has expired, or, while the vote is open, only after the user has voted.
        if ("1".equals(item.getIsAnonymous())) {
            lockVoteDetailV.setVisibility(View.GONE);
        } else {
            if ("1".equals(item.getIsExpired())) {
                lockVoteDetailV.setVisibility(View.VISIBLE);
            } else {
                lockVoteDetailV.setVisibility(item.getVoteOptionId() > 0 ? View.VISIBLE : View.GONE);
            }
        }

        for (int i = 0; i < item.getOptions().size(); i++) {
            voteListItemsV[i].setVisibility(View.VISIBLE);
            VoteListItem.Options options = item.getOptions().get(i);
            picsV[i].loadView(options.getPic(), R.color.image_def);
            picsV[i].setVisibility(TextUtils.isEmpty(options.getPic()) ? View.GONE : View.VISIBLE);
            final int finli = i;
            picsV[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the photo pager over all option pictures, starting at this option. For
                    // example, the third option passes index 2 even if the first option has no
                    // picture.
                    Intent intent = new Intent(getContext(), PhotoPagerActivity.class);
                    String[] ss = new String[picsArray.size()];
                    for (int j = 0; j < picsArray.size(); j++) {
                        ss[j] = picsArray.get(j);
                    }
                    intent.putExtra("pics", ss);
                    intent.putExtra("index", finli);
                    getContext().startActivity(intent);
                    if (getContext() instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                    }
                }
            });
            int count = item.getCount();
            progressBarsV[i].stateBeSupported = false;
            progressBarsV[i].setTotal(count);
            progressBarsV[i].setPic(TextUtils.isEmpty(options.getPic()));
            // The row radius is 19dp for text-only options and 6dp when a picture is shown.
            progressBarsV[i].mProgressRadio = IUtil.dip2px(getContext(), TextUtils.isEmpty(options.getPic()) ? 19 : 6);

            progressBarsV[i].setExpired("1".equals(item.getIsExpired()));
            progressBarsV[i].setOptionText(options.getOptionText());
            // option letter: A, B, C ...
            progressBarsV[i].setOption((char) (i + 65) + "");

            String s;
            // Share of all votes as a float string. For example, 3 of 8 votes gives 0.375 * 100 =
            // "37.5". A total of zero yields "0.00" instead of the NaN that 0/0 would give.
            if (item.getCount() != 0) {
                s = (float) options.getNum() / item.getCount() * 100 + "";
            } else {
                s = "0.00";
            }
            // Once the user has voted, only the chosen option is marked checked and the fourth
            // argument is true for every row. Before voting, nothing is checked and that argument
            // follows the expired flag.
            if (item.getVoteOptionId() > 0) {
                if (item.getVoteOptionId() == options.getId()) {
                    progressBarsV[i].setPercentState(getPercentList(s), getListCount(options.getNum() + ""), getCheckList(true), true, isnotifyChange);
                } else {
                    progressBarsV[i].setPercentState(getPercentList(s), getListCount(options.getNum() + ""), getCheckList(false), true, isnotifyChange);
                }

            } else {
                progressBarsV[i].setPercentState(getPercentList(s), getListCount(options.getNum() + ""), getCheckList(false), "1".equals(item.getIsExpired()), isnotifyChange);
            }

            // Cleared after the first row reads it, so later rows and later binds pass false until
            // another vote succeeds.
            isnotifyChange = false;
            progressBarsV[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 判断是否已投 未投可以投,已投无法投
                    if (item.getVoteOptionId() > 0 || "1".equals(item.getIsExpired())) {
                        return;
                    } else {
                        // The request runs only after login succeeds. afterLogin needs the context
                        // to be an Activity.
                        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                Net net = Net.url("https://app.host.example/mag/circle/v1/show/addVote");

                                net.param("content_id", item.getContentId());
                                net.param("option_id", options.getId());
                                net.showProgress(false);
                                net.get(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        // Only a successful result updates local state. A failed
                                        // request leaves the counts and the selection untouched.
                                        if (result.success()) {
                                            // Counts are updated locally instead of being fetched
                                            // again. For example, option 3 of 8 becomes 4 of 9,
                                            // which the rebind shows as about 44.4 percent.
                                            item.setVoteOptionId(options.getId());
                                            options.setNum(options.getNum() + 1);
                                            item.setCount(item.getCount() + 1);
                                            isnotifyChange = true;
                                            notifyChange();
                                            // In the detail view the updated item is fired as
                                            // update_vote to EventBus listeners of that event.
                                            if (get("isDetail") != null && "true".equals(get("isDetail"))) {
                                                Ioc.get(EventBus.class).fireEvent("update_vote", item);
                                            }
                                        }
                                    }
                                });
                            }
                        });

                    }

                }
            });
        }
    }

    /**
     * Each of the three helpers below wraps one value in a new single-element list, the form
     * setPercentState takes.
     */
    private ArrayList<String> getPercentList(String str) {
        ArrayList<String> percentList = new ArrayList<>();
        percentList.clear();
        percentList.add(str);
        return percentList;
    }

    private ArrayList<Boolean> getCheckList(boolean isCheck) {
        ArrayList<Boolean> checkList = new ArrayList<>();
        checkList.clear();
        checkList.add(isCheck);
        return checkList;
    }

    private ArrayList<String> getListCount(String num) {
        ArrayList<String> countlist = new ArrayList<>();
        countlist.clear();
        countlist.add(num);
        return countlist;
    }

    @OnClick(R.id.lock_vote_detail)
    public void lockVoteDetailClick() {
        // Opens the voter popup for the currently bound item. The context must be an Activity.
        new VoterPopWindow((Activity) getContext(), getData()).show();
    }


}
