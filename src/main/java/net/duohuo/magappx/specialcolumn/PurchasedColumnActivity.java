/*
 * Shows purchases on two pages of a ViewPager: BuyColumnFragment at index 0 and BuyContentFragment
 * at index 1. Two tab labels switch between the pages and recolor themselves. The navigator's
 * action text opens the redeem page. The page order in the list must match the indices used by
 * columnListClick.
 */
package net.duohuo.magappx.specialcolumn;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.user.adapter.UserHomeFragmentAdapter;
import net.duohuo.magappx.specialcolumn.fragment.BuyColumnFragment;
import net.duohuo.magappx.specialcolumn.fragment.BuyContentFragment;

public class PurchasedColumnActivity extends MagBaseActivity {

    @BindView(R.id.column_album)
    TextView columnAlbumV;
    @BindView(R.id.column_single)
    TextView columnSingleV;
    @BindView(R.id.navi_box)
    View naviBoxV;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_column);
        setTitle("已购");
        // The action text opens API.SpecialColumn.redeemUrl through UrlScheme.
        getNavigator().setActionText("兑换", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getActivity(), API.SpecialColumn.redeemUrl);
            }
        });

        // A 2 dp red_shadow outline around the tab box frames both labels.
        ShapeUtil.shapeRectStroke(naviBoxV, IUtil.dip2px(this, 2), ContextCompat.getColor(getActivity(),R.color.red_shadow));
        // The album label starts out highlighted to match page 0, which the pager shows first. The
        // single label stays unstyled until a tab is clicked.
        turnColorView(columnAlbumV,ContextCompat.getColor(getActivity(),R.color.red_shadow),   ContextCompat.getColor(getActivity(),R.color.white));
        //默认显示第一个
        BuyColumnFragment fragment1 = new BuyColumnFragment();
        BuyContentFragment fragment2 = new BuyContentFragment();
        // The list order fixes the page indices: the column fragment is 0 and the content fragment
        // is 1.
        List<Fragment> list = new ArrayList<>(2);
        list.add(fragment1);
        list.add(fragment2);
        UserHomeFragmentAdapter adapter = new UserHomeFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);

    }

    @OnClick({R.id.column_album, R.id.column_single})
    public void columnListClick(View view){
        switch (view.getId()){
            case R.id.column_album:
                // Passing false switches pages without the scroll animation.
                viewPager.setCurrentItem(0,false);
                turnColorView(columnAlbumV,ContextCompat.getColor(getActivity(),R.color.red_shadow),   ContextCompat.getColor(getActivity(),R.color.white));
                // The selected label gets a red background with white text, and the other label
                // gets the reverse.
                turnColorView(columnSingleV,ContextCompat.getColor(getActivity(),R.color.white),   ContextCompat.getColor(getActivity(),R.color.red_shadow));
                break;
            case R.id.column_single:
                viewPager.setCurrentItem(1,false);
                turnColorView(columnSingleV,ContextCompat.getColor(getActivity(),R.color.red_shadow),    ContextCompat.getColor(getActivity(),R.color.white));
                turnColorView(columnAlbumV,ContextCompat.getColor(getActivity(),R.color.white),   ContextCompat.getColor(getActivity(),R.color.red_shadow));
                break;
        }
    }

    /**
     * Gives the label a rectangle background with a 2 dp value passed to ShapeUtil.shapeRect, and
     * sets its text color.
     */
    public void turnColorView(TextView view,int bg, int textColor){
        ShapeUtil.shapeRect(view, IUtil.dip2px(this, 2), bg);
        view.setTextColor(textColor);
    }


}
