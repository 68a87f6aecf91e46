/*
 * Shows a search box with a prompt text; tapping it opens one of several search screens, chosen by
 * the bound item's search type. The constructor inflates the layout and wires a top spacer.
 * bindView shows or hides the box, and the click reaches searchClick through the generated
 * binding.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.SearchHintItem;

public class SearchHintDataView extends DataView<SearchHintItem> {
    private TopBlankDataView topBlankDataView;

    public SearchHintDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.search_hint_item, null);
        setView(view);
        View sourceView = getRootView();
        topBlankDataView = new TopBlankDataView(context, sourceView.findViewById(R.id.top_blank));

    }

    @BindView(R.id.hint)
    TextView hintV;
    @BindView(R.id.friend_search)
    LinearLayout searchBox;

    @Override
    public void bindView(SearchHintItem data) {
        // When the item is not shown, the box is hidden and the prompt text and top spacer are
        // left as they were.
        searchBox.setVisibility(data.isShow()? View.VISIBLE:View.GONE);
        if(data.isShow()){
            hintV.setText(data.getSearch_prompt_words());
            topBlankDataView.setData(data.getTop_blank());
        }

    }
    /**
     * The type is read from the current data at click time. "1" to "4" go to search, circleSearch,
     * usersearch and topicsearch in that order, and any other value falls back to search.
     */
    @OnClick(R.id.friend_search)
    public void searchClick(){
        String s = getData().getSearch_type();
        switch (s){
            case "1":
                UrlSchemeProxy.search(context).go();
                break;
            case "2":
                UrlSchemeProxy.circleSearch(context).go();
                break;
            case "3":
                UrlSchemeProxy.usersearch(context).go();
                break;
            case "4":
                UrlSchemeProxy.topicsearch(context).go();
                break;
            default:
                UrlSchemeProxy.search(context).go();
                break;
        }
    }
}
