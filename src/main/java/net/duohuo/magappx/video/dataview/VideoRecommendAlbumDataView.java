/*
 * Shows a horizontal, screen-wide row of recommended albums followed by a final more-albums tile.
 * The constructor sets a horizontal LinearLayoutManager and forces the RecyclerView to the display
 * width. bindView appends an empty bean to the list it receives, creates the adapter on first use
 * and later only swaps its data. convert draws the last position as the more tile, which opens the
 * album list page. Every other position is an album tile that opens its own page, which the shared
 * listener finds through the view's tag.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.video.model.RecommendAlbumBean;

public class VideoRecommendAlbumDataView extends DataView<List<RecommendAlbumBean>> {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Created on the first bind and reused after that, so the RecyclerView keeps a single adapter.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;

    public VideoRecommendAlbumDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_video_recommend_album, null));
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ViewGroup.LayoutParams layoutParams=recyclerView.getLayoutParams();
        // Only the width is overridden; the height keeps what the layout gave it.
        layoutParams.width= IUtil.getDisplayWidth();
        recyclerView.setLayoutParams(layoutParams);
    }


    @Override
    public void bindView(List<RecommendAlbumBean> data) {
        // the trailing empty bean is rendered as the "more albums" entry
        if (data != null) {
            // The list passed in is changed in place: a list of 4 albums becomes 5 entries, and
            // position 4 becomes the more tile.
            data.add(new RecommendAlbumBean());
        }
        if(recyclerCommonAdapter == null) {
            // The adapter is given the same list object that bindView just extended.
            recyclerCommonAdapter=new RecyclerCommonAdapter<RecommendAlbumBean>(context,R.layout.item_dataview_video_recommend_album,data) {
                @Override
                protected void convert(final RecyclerViewHolder recyclerViewHolder,RecommendAlbumBean recommendAlbumBean,int position) {

                    FrescoImageView recommentAlbumIcon=(FrescoImageView) recyclerViewHolder.getView(R.id.head);
                    // Compares against the adapter's current item count, so "last" follows the
                    // list most recently passed to setmDatas.
                    if (position == getItemCount()-1){
                        recyclerViewHolder.setText(R.id.name,"更多专辑");
                        // The more tile loads a drawable resource and skips the fixed 60dp sizing
                        // used for album icons.
                        FrescoUtils.loadResPic(context, recommentAlbumIcon, R.drawable.video_album_icon_more);
                        recyclerViewHolder.getConvertView().setOnClickListener(allClickListener);
                    }else {
                        recyclerViewHolder.setText(R.id.name,recommendAlbumBean.getTitle());
                        // Album icons are fixed at 60dp square before their picture URL, passed
                        // through API.fixUrl, is loaded.
                        recommentAlbumIcon.setWidthAndHeight(IUtil.dip2px(context,60.0f),IUtil.dip2px(context,60.0f));
                        recommentAlbumIcon.loadView(API.fixUrl(recommendAlbumBean.getPicUrl()), R.color.image_def, true);
                        // Listener and tag are set on every convert because a recycled row view
                        // may last have shown the more tile or another album.
                        recyclerViewHolder.getConvertView().setOnClickListener(itemClickListener);
                        // The bean is stored as the tag because itemClickListener is shared by all
                        // rows and reads the album from the clicked view.
                        recyclerViewHolder.getConvertView().setTag(recommendAlbumBean);
                    }
                }
            };
            recyclerView.setAdapter(recyclerCommonAdapter);
        }else {
            // Later binds keep the adapter, replace its list, and redraw every row.
            recyclerCommonAdapter.setmDatas(data);
            recyclerCommonAdapter.notifyDataSetChanged();
        }

    }


    @OnClick(R.id.all)
    public void toAllVideoAlbum(){
        // Shared by the all button and the more tile in the list.
        UrlSchemeProxy.videoAlbumList(getContext()).go();
    }


    /**
     * Set on the more tile so that tapping it works the same as the all button.
     */
    View.OnClickListener allClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toAllVideoAlbum();
        }
    };



    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RecommendAlbumBean recommendAlbumBean= (RecommendAlbumBean) view.getTag();
            UrlScheme.toUrl(getContext(),UrlScheme.appcode + "://videoAlbum?albumId=" + recommendAlbumBean.getAlbumId()+"&title="+recommendAlbumBean.getTitle());
        }
    };

}
