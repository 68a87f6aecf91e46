/*
 * Pop-up that lists post entries from the site configuration as a grid and opens the chosen
 * entry's link. The constructor parses SiteConfig.post_config into CirclePostItem objects and
 * hands them all to a one-page CircleQuickPostAdapter. A tap dismisses the window and then routes
 * the item's link through UrlScheme. The close button only dismisses.
 */
package net.duohuo.magappx.circle.circle;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.adapter.CircleQuickPostAdapter;
import net.duohuo.magappx.circle.circle.model.CirclePostItem;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 底部导航的发布按钮弹出的发布入口(post_config), 默认样式
 */
public class CirclePostWindow extends MagBasePopWindow {
    @BindView(R.id.grid)
    GridView gridV;

    public CirclePostWindow(Activity activity) {
        super(activity, R.layout.circle_post_pop_window);
        // Uses gridV right after super returns, so the binding of the grid must already be done by
        // then.
        final List<CirclePostItem> items = SafeJsonUtil.parseList(Ioc.get(SiteConfig.class).post_config, CirclePostItem.class);
        // With no parsable config the grid never gets an adapter and the window shows empty; an
        // empty list still gets an adapter, with a count of 0.
        if (items == null) {
            return;
        }
        // Page 0 with count and pageSize both equal to the list size puts every item on one page:
        // start is 0*size = 0 and positions 0..size-1 map straight to items.
        final CircleQuickPostAdapter<CirclePostItem> adapter = new CircleQuickPostAdapter<CirclePostItem>(activity, items, 0, items.size(), items.size()) {
            @Override
            protected void convert(CircleQuickPostAdapter.ViewHolder helper, CirclePostItem item, int position) {
                helper.tv.setText(item.getName());
                // Set on every bind, since a recycled view keeps whatever scale type it had
                // before.
                helper.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                helper.iv.loadView(item.getIconUrl(), R.color.image_def);
            }
        };
        gridV.setAdapter(adapter);
        gridV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before navigating, so the window is gone when the target screen opens.
                dismiss();
                // getItem returns Object, so the cast back to CirclePostItem is needed to read the
                // link.
                UrlScheme.toUrl(mActivity, ((CirclePostItem) adapter.getItem(position)).getLink());
            }
        });
    }

    @OnClick(R.id.close)
    public void onClose() {
        dismiss();
    }
}
