/*
 * Fills a vote card of up to five option rows from a VoteListItem. Each row holds an optional
 * picture and a MatchSupportProgressBar that shows the option's share of the total count. bindView
 * hides every row, then shows and configures one row per option, using dark-color and frame flags
 * read from the data view's string values. Tapping a picture opens PhotoPagerActivity on all
 * option pictures at that option's position.
 */
package net.duohuo.magappx.common.comp.share.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.circle.vote.view.MatchSupportProgressBar;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;

public class ShareVoteDataView extends DataView<VoteListItem> {

    @BindView(R.id.vote_box)
    View voteBoxV;
    /**
     * Rows, pictures and bars share indices 0 to 4, so option i uses the i-th entry of each array.
     */
    @BindViews({R.id.vote_list_item_one, R.id.vote_list_item_two, R.id.vote_list_item_three, R.id.vote_list_item_four, R.id.vote_list_item_five})
    View[] voteListItemsV;
    @BindViews({R.id.progressbar_match_support_one, R.id.progressbar_match_support_two, R.id.progressbar_match_support_three, R.id.progressbar_match_support_four, R.id.progressbar_match_support_five})
    MatchSupportProgressBar[] progressBarsV;
    @BindViews({R.id.icon_one, R.id.icon_two, R.id.icon_three, R.id.icon_four, R.id.icon_five})
    FrescoImageView[] picsV;

    @BindColor(R.color.rvote_text)
    int rvote_text;
    @BindColor(R.color.grey_light)
    int grey_light;
    @BindColor(R.color.grey_dark)
    int grey_dark;
    boolean isnotifyChange;

    public ShareVoteDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(VoteListItem item) {
        // A null item hides the whole card.
        if (item == null) {
            voteBoxV.setVisibility(View.GONE);
            return;
        }
        voteBoxV.setVisibility(View.VISIBLE);
        // With no options the card stays visible, and the rows keep whatever state the previous
        // bind left, since the reset below is skipped.
        if (item.getOptions() == null || item.getOptions().size() == 0) {
            return;
        }
        // All five rows are reset first so rows past the option count stay hidden. The options
        // list must hold at most five entries, as each array has five slots.
        for (int i = 0; i < 5; i++) {
            voteListItemsV[i].setVisibility(View.GONE);
        }
        // Every option's picture is collected, empty ones included, so a picture's pager index
        // equals its option index.
        final List<String> picsArray = new ArrayList<String>();
        picsArray.clear();
        for (int i = 0; i < item.getOptions().size(); i++) {
            picsArray.add(item.getOptions().get(i).getPic());
        }
        // The flags are stored as strings and count only when they are exactly "true".
        boolean isDarkColor = get("isDarkColor") != null && get("isDarkColor").equals("true");
        boolean isDrawframe = get("isDrawframe") != null && get("isDrawframe").equals("true");
        for (int i = 0; i < item.getOptions().size(); i++) {
            voteListItemsV[i].setVisibility(View.VISIBLE);
            final VoteListItem.Options options = item.getOptions().get(i);
            picsV[i].loadView(options.getPic(), R.color.image_def);
            picsV[i].setVisibility(TextUtils.isEmpty(options.getPic()) ? View.GONE : View.VISIBLE);
            // The anonymous listener needs a final copy of i to capture.
            final int finli = i;
            picsV[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PhotoPagerActivity.class);
                    String[] ss = new String[picsArray.size()];
                    for (int i = 0; i < picsArray.size(); i++) {
                        ss[i] = picsArray.get(i);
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
            progressBarsV[i].setDrawframe(isDrawframe);
            progressBarsV[i].setDarkColor(isDarkColor);
            progressBarsV[i].setTotal(count);
            // Bars without a picture get a 19dp corner radius; bars beside a picture get 6dp.
            progressBarsV[i].mProgressRadio = IUtil.dip2px(getContext(), TextUtils.isEmpty(options.getPic()) ? 19f : 6f);
            progressBarsV[i].setExpired("1".equals(item.getIsExpired()));
            progressBarsV[i].setOptionText(options.getOptionText());
            // Option labels start at A: 65 is 'A', so i = 2 gives "C".
            progressBarsV[i].setOption((char) (65 + i) + "");
            // The percent comes from float division, so 3 votes out of 12 give "25.0". A zero
            // total gives "0.00" instead of dividing by zero.
            String s = item.getCount()==0?"0.00":(((float)options.getNum())/item.getCount()) * 100 + "";
            // Each list holds one value. The last argument is true when there are no votes at all.
            progressBarsV[i].setPercentState(getPercentList(s), getListCount(options.getNum() + ""), getCheckList(false),
                    item.getCount() <= 0);
        }
    }

    /**
     * These helpers wrap a single value in a new one-element list, the form setPercentState takes.
     */
    private ArrayList<Boolean> getCheckList(boolean boo) {
        ArrayList<Boolean> list = new ArrayList<>();
        list.add(boo);
        return list;
    }

    private ArrayList<String> getPercentList(String percent) {
        ArrayList<String> list = new ArrayList<>();
        list.add(percent);
        return list;
    }

    private ArrayList<String> getListCount(String count) {
        ArrayList<String> list = new ArrayList<>();
        list.add(count);
        return list;
    }
}
