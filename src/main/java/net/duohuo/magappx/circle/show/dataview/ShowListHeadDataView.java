/*
 * Binds a ShowListHeadModel to a header layout that shows the circle's icon, name and description.
 * The constructor looks up each view once, and bindView fills them from the model's circle.
 * setHome only stores a flag that bindView reads, so it takes effect at the next bind, where it
 * hides the name. hideShowBox hides the show_box view, and no method here shows it again.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowCircleInfo;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;

/**
 * 圈子列表头部：圈子图标、名称、简介
 */
public class ShowListHeadDataView extends DataView<ShowListHeadModel> {

    FrescoImageView iconV;
    TextView nameV;
    TextView desV;
    View showBoxV;
    boolean home;

    public ShowListHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_list_head, null);
        setView(view);
        iconV = view.findViewById(R.id.icon);
        nameV = view.findViewById(R.id.name);
        desV = view.findViewById(R.id.des);
        showBoxV = view.findViewById(R.id.show_box);
    }

    @Override
    public void bindView(ShowListHeadModel data) {
        ShowCircleInfo circle = data.getCircle();
        // A model without a circle returns early, so the views keep whatever was bound before.
        if (circle == null) return;
        iconV.loadView(circle.getIcon(), R.color.image_def);
        nameV.setText(circle.getName());
        desV.setText(circle.getDes());
        nameV.setVisibility(home ? View.GONE : View.VISIBLE);
    }

    public void hideShowBox() {
        showBoxV.setVisibility(View.GONE);
    }

    /**
     * 在首页中显示时不再重复圈子名称
     */
    public void setHome(boolean home) {
        this.home = home;
    }
}
