/*
 * Strip of up to five frequently visited users, with an optional sixth "more" box. The constructor
 * sizes the boxes and avatars once from the screen width, and bindView fills them per item, hiding
 * the strip when the item is null. Avatars and names are bound by ButterKnife from the inflated
 * layout. A user box opens that user's home page, and the more box opens the site's configured
 * link.
 */
package net.duohuo.magappx.circle.feeds.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.feeds.bean.MostOftenVisitItem;

public class MostOftenVisitDataView extends DataView<MostOftenVisitItem> {

    @BindViews({R.id.head1, R.id.head2, R.id.head3, R.id.head4, R.id.head5})
    FrescoImageView headV[];
    @BindViews({R.id.name1, R.id.name2, R.id.name3, R.id.name4, R.id.name5})
    TextView nameV[];
    @BindViews({R.id.user_box_1, R.id.user_box_2, R.id.user_box_3, R.id.user_box_4, R.id.user_box_5, R.id.user_box_more})
    LinearLayout[] userBox;
    @BindView(R.id.often_visit_box)
    View oftenVisitBoxV;
    public MostOftenVisitDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_most_often_visit, null));
        // Splits the display width minus 20dp into five equal columns. For example, a 1080px
        // screen where 20dp is 60px gives (1080−60)/5 = 204px per box.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 20)) / 5;
        // Sizes all six boxes, including the more box. The avatar is then made square and 20dp
        // narrower than its box: 204−60 = 144px in the example above. This is done only when the
        // first child is an ImageView.
        for (int i = 0; i < 6; i++) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userBox[i].getLayoutParams();
            layoutParams.width = width;
            userBox[i].setLayoutParams(layoutParams);
            View iv = userBox[i].getChildAt(0);//列表头像
            if (iv instanceof ImageView) {
                ViewGroup.LayoutParams pp = iv.getLayoutParams();
                pp.height = layoutParams.width - IUtil.dip2px(context, 20);
                pp.width = pp.height;
                iv.setLayoutParams(pp);
            }
        }
        // With the more box on, bindView shows at most four users, so four users plus this box
        // still fill the five column widths.
        userBox[5].setVisibility(Ioc.get(SiteConfig.class).feeds_focus_user_more == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindView(final MostOftenVisitItem user) {
        oftenVisitBoxV.setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user == null) return;

        // The five user boxes are hidden first so that boxes left over from a previous, longer
        // list do not stay visible.
        for (int i = 0; i < 5; i++) {
            userBox[i].setVisibility(View.GONE);
        }
        // Shows the smaller of the list size and the cap, which is 4 when the more box is enabled
        // and 5 otherwise. For example, three users with the box enabled show boxes 0 to 2.
        for (int i = 0; i < Math.min(user.getUserInfo().size(),Ioc.get(SiteConfig.class).feeds_focus_user_more == 1? 4: 5); i++) {
            userBox[i].setVisibility(View.VISIBLE);
            headV[i].loadView(user.getUserInfo().get(i).head, R.drawable.default_user, true);
            nameV[i].setText(user.getUserInfo().get(i).name);
            // Copies the loop index into a final local so the click listener can capture it and
            // open that user's home page.
            final int finali = i;
            userBox[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlSchemeProxy.userHome(getContext()).userId(user.getUserInfo().get(finali).userId).go();
                }
            });
        }
    }

    @OnClick(R.id.user_box_more)
    public void userBoxClick() {
        UrlScheme.toUrl(getContext(), Ioc.get(SiteConfig.class).findPersonLink);
    }
}
