/*
 * Shows the "add" screen of circle classifications: one list loaded from the circleGroup endpoint
 * with the circle_classify item layout, under a search header. Tapping the header opens circle
 * search; onClick only serves that header.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class ClassifyAdditionActivity extends MagBaseActivity implements View.OnClickListener{

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_addition);
        setTitle("添加");
        setDataList();
    }


    /**
     * Runs from onCreate after setContentView, so listView must already be bound at that point.
     */
    private void setDataList() {
        listView.setBackgroundResource(R.color.white);
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), "https://app.forum.example/mag/circle/v1/circle/circleGroup", "circle_classify");
        // Loads one page only, may use cached data, and starts the first request with next().
        adapter.singlePage();
        adapter.cache();
        adapter.next();
        // The search bar is added as a list header, which must happen before setAdapter below.
        View view = View.inflate(getActivity(), R.layout.classify_top_search, null);
        View searchV = view.findViewById(R.id.search);
        searchV.setOnClickListener(this);
        IUtil.touchAlpha(searchV);
        listView.addHeaderView(view);

        listView.setAdapter(adapter);
        // The "more" footer and top/bottom controls are hidden, since singlePage means there is no
        // next page to load.
        listView.hideMoreView();
        listView.hideTopBottom();
    }


    @Override
    public void onClick(View v) {
        UrlSchemeProxy.circleSearch(this).go();
    }

}
