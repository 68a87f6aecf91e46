/*
 * Renders one MagUserItem row (avatar, description and a name box handled by UserNameDataView)
 * and, on tap, forwards the item to the adapter's item-click listener. For an item that is not
 * public, the tap first updates a JSON list cached under CacheUtils.addMaJia: the item goes to the
 * front unless the list already contains it, entries sharing a vest id are pruned, one entry at
 * index 5 is dropped if the list is longer than five, and the list is written back.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.MagUserItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.util.CacheUtils;

public class MagUserDataView extends DataView<MagUserItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.des)
    TextView desV;
    UserNameDataView nameDataView;
    public MagUserDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_post_maguser_item, null);
        setView(view);
        // The name box has no BindView field; UserNameDataView works on it directly and gets the
        // user in bindView.
        nameDataView=new UserNameDataView(context, view.findViewById(R.id.name_box));
    }

    @Override
    public void bindView(MagUserItem data) {
        headV.loadView(data.getUser().getHead(), R.color.image_def,true);
        // A null or empty description is shown as an empty string.
        desV.setText(android.text.TextUtils.isEmpty(data.getDes())?"":data.getDes());
        nameDataView.setData(data.getUser());
    }
    @OnClick(R.id.item)
    public void onClick() {
        // With no adapter or no listener the tap does nothing, and the cache is left untouched as
        // well.
        if(getAdapter()==null||onItemClickListener==null){
            return;
        }
        if(!getData().isPublic()){
            List<MagUserItem> recentuse=new ArrayList<>();
            String recentuseStr=CacheUtils.getString(context,CacheUtils.addMaJia);
            if(!TextUtils.isEmpty(recentuseStr)){
                recentuse= SafeJsonUtil.parseList(recentuseStr,MagUserItem.class);
                // Relies on MagUserItem equality; an item already present keeps its old position
                // instead of moving to the front.
                if(null!=recentuse&&!recentuse.contains(getData())){
                    recentuse.add(0,getData());
                }
            }else {
                recentuse.add(getData());
            }
            // For each entry i, any other entry with the same vest id is removed; with i starting
            // at 0, a copy of the item just put in front goes first. Example: [A(vest 3), B(vest
            // 7), A'(vest 3)] becomes [A, B].
            for (int i = 0; i < recentuse.size(); i++) {
                for (int j = 0; j < recentuse.size(); j++) {
                    if(i!=j){
                        if (recentuse.get(i).getVestId()==recentuse.get(j).getVestId()) {
                            recentuse.remove(recentuse.get(j));
                        }
                    }
                }
            }
            // Only index 5 is removed, so a list of six loses its last, oldest entry.
            if(recentuse.size()>5){
                recentuse.remove(5);
            }
            CacheUtils.putString(context,CacheUtils.addMaJia, JSON.toJSONString(recentuse));

        }
        // Public items reach the listener with no cache change.
        onItemClickListener.onItemClick(getData(), getPosition());
    }
}
