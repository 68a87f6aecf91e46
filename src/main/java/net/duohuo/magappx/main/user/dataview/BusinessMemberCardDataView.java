/*
 * Lays out a member-card section from a JSON array, two cards per inflated row, under a spacer and
 * a title header. bindView works out the row count as half the array size rounded up. Each row's
 * left slot is filled from an even index and its right slot from the next odd index, and the right
 * slot is made invisible when no element is left for it. Tapping a card picture opens its "link"
 * after API.fixUrl, and an empty array collapses the whole section.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.TitleMoreDataView;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class BusinessMemberCardDataView extends DataView<JSONArray> {


    /**
     * Receives the inflated card rows; BusinessMemberCardDataView_ViewBinding assigns it.
     */
    @BindView(R.id.box)
    LinearLayout box;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;

    public BusinessMemberCardDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_business_member_card, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));

    }

    @Override
    public void bindView(final JSONArray jo) {

        topBlankDataView.setData("1");
        titleMoreDataView.setData(new TitleMoreItem("会员卡", "", false, true, false));
        final View layout = getRootView().findViewById(R.id.layout);
        layout.setVisibility(jo.size() > 0 ? View.VISIBLE : View.GONE);


        // Ceiling of size / 2: 5 cards give 5 / 2 = 2 plus 1 for the remainder, so 3 rows; 4 cards
        // give exactly 2; 0 cards give 0 rows.
        int size = jo.size() / 2 + (jo.size() % 2 > 0 ? 1 : 0);


        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_business_member_card_item, null);
            box.addView(view);
            // Row i shows elements 2i and 2i + 1; for i = 2 those are indices 4 and 5.
            final JSONObject fisrtJo = SafeJsonUtil.getJSONObjectFromArray(jo, i * 2);
            FrescoImageView pic = (FrescoImageView) view.findViewById(R.id.pic1);
            FrescoImageView head = (FrescoImageView) view.findViewById(R.id.head1);
            TextView title = (TextView) view.findViewById(R.id.title1);
            TextView des = (TextView) view.findViewById(R.id.des1);
            head.loadView(SafeJsonUtil.getString(fisrtJo, "business_icon"), R.color.image_def, true);
            pic.loadView(SafeJsonUtil.getString(fisrtJo, "card_pic"), R.color.image_def);
            title.setText(SafeJsonUtil.getString(fisrtJo, "name"));
            des.setText(SafeJsonUtil.getString(fisrtJo, "des"));

            // The listener captures fisrtJo for this row, so every left card opens its own link.
            pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getContext(), API.fixUrl(SafeJsonUtil.getString(fisrtJo, "link")));
                }
            });


            // Guards the right slot: with 5 cards, row 2 computes 2 * 2 + 1 = 5, which is not
            // below 5, so it takes the else branch.
            if (i * 2 + 1 < jo.size()) {
                final JSONObject secondJo = SafeJsonUtil.getJSONObjectFromArray(jo, i * 2 + 1);
                FrescoImageView pic2 = (FrescoImageView) view.findViewById(R.id.pic2);
                FrescoImageView head2 = (FrescoImageView) view.findViewById(R.id.head2);
                TextView title2 = (TextView) view.findViewById(R.id.title2);
                TextView des2 = (TextView) view.findViewById(R.id.des2);
                head2.loadView(SafeJsonUtil.getString(secondJo, "business_icon"), R.color.image_def, true);
                pic2.loadView(SafeJsonUtil.getString(secondJo, "card_pic"), R.color.image_def);
                title2.setText(SafeJsonUtil.getString(secondJo, "name"));
                des2.setText(SafeJsonUtil.getString(secondJo, "des"));

                pic2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlScheme.toUrl(getContext(), API.fixUrl(SafeJsonUtil.getString(secondJo, "link")));
                    }
                });


            } else {
                // INVISIBLE rather than GONE keeps the empty right slot's space in the row, so the
                // lone left card is laid out as if a partner were there.
                view.findViewById(R.id.layout2).setVisibility(View.INVISIBLE);
            }

        }

    }


}
