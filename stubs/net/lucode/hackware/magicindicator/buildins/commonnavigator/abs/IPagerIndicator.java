// Stand-in for MagicIndicator's IPagerIndicator: draws under the titles and follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** the title views, laid out in the same coordinates as the indicator */
    void onPositionDataProvide(List<View> titles);
}
