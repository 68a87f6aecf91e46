/*
 * Builds one VideoPicFragment per picture in the "picList" extra, each with its own item as the
 * argument "item". Hands them to a ViewPager and opens it at the "position" extra.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.adapter.UserFragmentAdapter;
import net.duohuo.magappx.main.user.fragment.VideoPicFragment;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

/**
 * Pages through the "picList" pictures, starting at "position".
 */
public class UserPhotoDetailActivity extends MagBaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_photo_detail_activity);
        // Unchecked cast of the extra; if it is missing, pics is null and the loop guard yields no
        // pages.
        ArrayList<UserPhotoAlbumItem.ItemsBean> pics = (ArrayList<UserPhotoAlbumItem.ItemsBean>) getIntent().getSerializableExtra("picList");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; pics != null && i < pics.size(); i++) {
            VideoPicFragment fragment = new VideoPicFragment();
            Bundle args = new Bundle();
            // Each page gets only its own picture, so fragments do not share the list.
            args.putSerializable("item", pics.get(i));
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new UserFragmentAdapter(getSupportFragmentManager(), fragments));
        // Defaults to the first page; ViewPager keeps an out-of-range index within its pages.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
