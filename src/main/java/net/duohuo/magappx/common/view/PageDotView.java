/*
 * A centred horizontal row of dot images that marks the current page of a ViewPager or Gallery.
 * bindCount builds one ImageView per page, and setCurrent gives the dot at the position the "on"
 * drawable and every other dot the "off" one. The bind methods then keep the dots in step with the
 * pager's or gallery's selection and pass events on to an optional listener. The row is hidden
 * when there are fewer than two pages.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class PageDotView extends LinearLayout {

  /**
   * Drawable ids for the selected and the unselected dot.
   */
  int checkon = R.drawable.dot_page_light_f;
  int checkun = R.drawable.dot_page_light_n;

  /**
   * Dot width and height in dp; 0 makes each dot wrap_content.
   */
  int dotSize = 4;

  List<ImageView> dots;

  ViewPager.OnPageChangeListener listener;

  public PageDotView(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
    dots = new ArrayList<ImageView>();
  }

  public PageDotView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    dots = new ArrayList<ImageView>();
  }

  /**
   * The gallery starts in the middle, e.g. count 5 marks dot 2. setOnItemSelectedListener replaces
   * any selection listener the gallery already had.
   */
  public void bindGallery(final Gallery gallery, final int count) {
    bindCount(count);
    setCurrent(count / 2);
    gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        setCurrent(position);
        if (listener != null) {
          listener.onPageSelected(position);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  public void setDotSize(int dotSize) {
    this.dotSize = dotSize;
  }

  /**
   * Clears the old dots first, so calling it again rebuilds the row instead of adding to it. With
   * dotSize 4, each dot is 4 dp square with 3 dp margins on each side, which gives 6 dp between
   * dots.
   */
  public void bindCount(final int count) {
    dots.clear();
    removeAllViews();
    for (int i = 0; i < count; i++) {
      ImageView dot = new ImageView(getContext());
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          dotSize == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT
              : IUtil.dip2px(getContext(), dotSize),
          dotSize == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT
              : IUtil.dip2px(getContext(), dotSize));
      dot.setScaleType(ImageView.ScaleType.CENTER);
      layoutParams.leftMargin = IUtil.dip2px(getContext(), 3);
      layoutParams.rightMargin = IUtil.dip2px(getContext(), 3);
      dots.add(dot);
      addView(dot, layoutParams);
    }
    // The listener is told about page 0 here, even before any pager is attached.
    if (listener != null) {
      listener.onPageSelected(0);
    }
    setCurrent(0);
    // A count of 0 or 1 hides the whole row.
    if (count < 2) {
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
    }
  }

  /**
   * addOnPageChangeListener adds rather than replaces, so binding the same pager twice attaches
   * two listeners. The position is taken modulo count, e.g. count 3 and position 7 mark dot 1,
   * while the listener still receives the raw position.
   */
  public void bindPgeView(final ViewPager viewpager, final int count) {
    bindCount(count);
    setCurrent(0);
    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        setCurrent(position % count);
        if (listener != null) {
          listener.onPageSelected(position);
        }
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
          listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        if (listener != null) {
          listener.onPageScrollStateChanged(state);
        }
      }
    });
  }

  /**
   * Dot images are set only in setCurrent, so new drawables show on the next setCurrent call.
   */
  public void setCheckBg(int checkon, int checkun) {
    this.checkon = checkon;
    this.checkun = checkun;
    invalidate();
  }

  /**
   * A pos at or beyond the dot count leaves every dot unchanged.
   */
  public void setCurrent(int pos) {
    if (dots.size() > pos) {
      for (int i = 0; i < dots.size(); i++) {
        ImageView dot = dots.get(i);
        if (i == pos) {
          dot.setImageResource(checkon);
        } else {
          dot.setImageResource(checkun);
        }
      }
    }

  }


  /**
   * Used by the bindGallery, bindPgeView and bindCount callbacks; null turns the forwarding off.
   */
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener page) {
    this.listener = page;
  }
}
