/*
 * Fills one find-list card from a FindItem and opens the item's link when the card is tapped. The
 * constructor inflates the card and hands it to setView. After that, bindView writes the title,
 * click count, a status label, the date and an optional cover image into the bound views, and the
 * click handler reads the item back through getData.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.find.model.FindItem;

public class FindItemDataView extends DataView<FindItem> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.click_count)
    TextView clickCountV;
    @BindView(R.id.process)
    TextView processV ;
    @BindView(R.id.date)
    TextView dateV;
    @BindView(R.id.find_layout)
    View findLayoutV;

    public FindItemDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.find_item, null);
        setView(view);
    }

    @Override
    public void bindView(FindItem data) {
        // A null item returns early and leaves whatever the views showed before untouched.
        if (data == null) {
            return;
        }

        nameV.setText(data.getTitle());
        // Appending an empty string makes sure setText receives text, whatever type the count has.
        clickCountV.setText(data.getClickShow() + "");

        // The label is made visible first so that a card hidden by an earlier bind shows it again;
        // any status other than 1, 2 or 3 hides it.
        processV.setVisibility(View.VISIBLE);
        // 1: ended, 2: not started yet, 3: in progress
        if (1 == data.getIsDated()) {
            processV.setText("已经结束");
            processV.setBackgroundResource(R.drawable.btn_rectangle_grey);
        } else if (2 == data.getIsDated()){
            processV.setText("即将开始");
            processV.setBackgroundResource(R.drawable.btn_rectangle_red);
        } else if (3 == data.getIsDated()) {
            processV.setText("正在进行");
            processV.setBackgroundResource(R.drawable.btn_rectangle_link);
        } else {
            processV.setVisibility(View.GONE);
        }


        dateV.setText(data.getCreateTimeCp());

        // Only a null URL hides the cover; an empty string still reaches loadView.
        boolean isGone = data.getCoverPicUrl() == null;

        picV.setVisibility(isGone ? View.GONE : View.VISIBLE);
        if (isGone) return;
        // A ratio of 2 keeps the image twice as wide as it is tall.
        picV.setAspectRatio(2f);
        picV.loadView(data.getCoverPicUrl(), R.color.grey_bg);


    }

    @OnClick(R.id.find_layout)
    public void findLayoutClick(View view) {
        UrlScheme.toUrl(context, getData().getLink());
    }
}
