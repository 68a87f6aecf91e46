/*
 * Shows a collection's title with previous and next links, and passes taps on them to an
 * OnClickPageListener as the target content id. bindView hides the whole box for a null
 * collection; otherwise it greys out and disables each link whose id is empty. Tapping the title
 * opens the collection's link through UrlScheme.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CollectionBean;

/**
 * 合集内容上一篇/下一篇翻页的dataView
 */

public class AssemblePageDataView extends DataView<CollectionBean> {

    @BindView(R.id.last)
    TextView lastV;

    @BindView(R.id.next)
    TextView nextV;


    @BindView(R.id.assemble_page_box)
    View assemblePageBox;

    @BindView(R.id.assemble_title)
    TextView assembleTitleV;

    public AssemblePageDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.data_view_assemble_page, null));
    }


    @Override
    public void bindView(CollectionBean data) {
        if(data==null){
            assemblePageBox.setVisibility(View.GONE);
            return;
        }
        assemblePageBox.setVisibility(View.VISIBLE);
        // A non-empty id gets the dark colour and stays clickable. An empty id gets the light
        // colour and is made unclickable, so the view stops handling taps and onLastClick or
        // onNextClick is not triggered.
        lastV.setTextColor(ContextCompat.getColor(context, TextUtils.isEmpty(data.getPreviousContentId()) ? R.color.grey_light : R.color.grey_dark));
        nextV.setTextColor(ContextCompat.getColor(context, !TextUtils.isEmpty(data.getNextContentId()) ? R.color.grey_dark : R.color.grey_light));
        lastV.setClickable(TextUtils.isEmpty(data.getPreviousContentId()) ? false : true);
        nextV.setClickable(TextUtils.isEmpty(data.getNextContentId()) ? false : true);
        assembleTitleV.setText(data.getName());
    }

    @OnClick(R.id.last)
    public void onLastClick() {
        // Nothing happens before data is set or while no listener is registered; otherwise the
        // listener gets the previous id as it stands.
        if(getData()!=null && onClickPageListener!=null){
            onClickPageListener.onClick(getData().getPreviousContentId());
        }
    }

    @OnClick(R.id.next)
    public void onNextClick() {
        if(getData()!=null && onClickPageListener!=null){
            onClickPageListener.onClick(getData().getNextContentId());
        }
    }

    @OnClick(R.id.assemble_title)
    public void onAssembleTitleClick(){
        UrlScheme.toUrl(context, getData().getLink());
    }

    private OnClickPageListener onClickPageListener;

    /**
     * Holds a single listener: a later call replaces the earlier one, and null turns page taps
     * off.
     */
    public void setOnClickPageListener(OnClickPageListener onClickPageListener) {
        this.onClickPageListener = onClickPageListener;
    }

    public interface OnClickPageListener{
        void onClick(String id);
    }
}
