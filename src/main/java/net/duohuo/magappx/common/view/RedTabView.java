/*
 * Builds a horizontal strip of text tabs from title strings. The selected tab shows currentColor
 * in its title and optional underline, and the other tabs show normalColor. Tab clicks and page
 * changes of an attached ViewPager both go through setCurrentItem, which moves the highlight and
 * records currentPosition. A click listener is told the new index after the highlight moves.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import net.duohuo.magapp.R;

public class RedTabView extends LinearLayout {

  /**
   * Both colors and needEqually are read once from the TabView styleable in the constructor and do
   * not change afterwards.
   */
  private int currentColor;
  private int normalColor;
  private int currentPosition;
  private OnTabClickListener onTabClickListener;
  private boolean needEqually;


  private View.OnClickListener itemClick = new OnClickListener() {
    @Override
    public void onClick(View v) {
      // Each tab item is a direct child of this layout, so its child index is its tab position.
      setCurrentItem(indexOfChild(v));
      if (onTabClickListener != null) {
        onTabClickListener.onTabClick(currentPosition);
      }
    }
  };

  public RedTabView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RedTabView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray =  getContext().obtainStyledAttributes(attrs, R.styleable.TabView);
    // Index 0 is read as the selected color (red by default), index 2 as the normal color (black
    // by default), and index 1 as the equal-width flag (false by default).
    currentColor =  typedArray.getColor(0, Color.RED);
    normalColor =  typedArray.getColor(2, Color.BLACK);
    needEqually = typedArray.getBoolean(1, false);

    typedArray.recycle();
  }

  public void addTab(String... titles){
    // Replaces every existing tab and resets currentPosition, like clearTab().
    removeAllViews();
    currentPosition = 0;
    for(String title : titles){
      // The item is inflated without a parent, so the LayoutParams built below are what size it.
      LinearLayout item = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_text,null);
      TextView tv_title = item.findViewById(butterknife.R.id.title);
      tv_title.setText(title);
      tv_title.setTextColor(normalColor);
      item.setOnClickListener(itemClick);

      LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // When every item has weight 1, the spare width is shared equally among all tabs.
      if(needEqually){
        layoutParams.weight = 1;
      }
      // No tab is highlighted here; a later setCurrentItem call marks one.
      addView(item,layoutParams);
    }
  }

  public void clearTab(){
    removeAllViews();
    currentPosition = 0;
  }

  public void setCurrentItem(int position){

    // The previously selected child is reset first. If it does not exist, as after clearTab or
    // with no tabs, the method returns without highlighting anything.
    View currentView = getChildAt(currentPosition);
    if(currentView == null){
      return;
    }
    TextView currentTitle = currentView.findViewById(butterknife.R.id.title);
    if(currentTitle == null){
      return;
    }
    currentTitle.setTextColor(normalColor);
    View line = currentView.findViewById(R.id.line);
    if(line != null){
      // The old tab's underline is painted white, not hidden.
      line.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
    }
    // position must be the index of an existing child, because the new view and its title are used
    // without a null check.
    View view = getChildAt(position);
    TextView title = view.findViewById(butterknife.R.id.title);
    title.setTextColor(currentColor);
    currentPosition = position;

    View newLine = view.findViewById(R.id.line);
    if(newLine != null){
      newLine.setBackgroundColor(currentColor);
    }
  }

  public void setUpWithViewPager(ViewPager viewPager){
    if(viewPager == null){
      return;
    }
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Only page selection is followed here; tab clicks do not move the pager, and that is left
        // to the OnTabClickListener.
        setCurrentItem(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  public void setTabClickListener(OnTabClickListener onTabClickListener){
    this.onTabClickListener = onTabClickListener;
  }


  public interface OnTabClickListener{
    void onTabClick(int position);
  }
}
