/*
 * Shows the pictures from the "picList" extra full screen in a ViewPager built in code on a black
 * background, starting at the "position" extra. Tapping any picture closes the activity.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Pic;

import java.util.List;

/**
 * 查看大图：picList 为图片列表，position 为起始位置；点击图片关闭
 */
public class LookPictureActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unchecked cast expects a serializable List of Pic. With no extra, pics is null and
        // the activity keeps an empty black pager with no adapter.
        final List<Pic> pics = (List<Pic>) getIntent().getSerializableExtra("picList");
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xff000000);
        setContentView(pager);
        if (pics == null) return;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            // Each page's view is also its key object, so this identity check is enough and
            // destroyItem can remove the returned object directly.
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrescoImageView imageView = new FrescoImageView(container.getContext());
                imageView.loadView(pics.get(position).getUrl(), R.color.image_def);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Math.max turns a negative position into 0, so a bad extra still opens on the first
        // picture.
        pager.setCurrentItem(Math.max(0, getIntent().getIntExtra("position", 0)));
    }
}
