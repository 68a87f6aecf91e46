/*
 * Handles swipe-to-dismiss for a card stack. onSwiped tells a SwipeActionCallback which of the
 * four directions was swiped, removes the card from dates and reports whether the list is now
 * empty. onChildDraw shrinks and lowers the cards beneath the top one by amounts that ease as the
 * top card moves away. If the profile is not marked complete, the host is asked to prompt and no
 * card is removed.
 */
package net.duohuo.magappx.membermakefriends.swipcallback;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;

public class RecyclerCallback extends ItemTouchHelper.SimpleCallback {
    private RecyclerView mRv;
    private RecyclerView.Adapter mAdapter;
    private List<MakeFriendsListItem> dates;

    public RecyclerCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    public RecyclerCallback(RecyclerView rvl, RecyclerView.Adapter adapter, List dates) {
        // No drag; swipes in all four directions.
        this(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        this.mRv = rvl;
        this.mAdapter = adapter;
        this.dates = dates;
    }

    private SwipeActionCallback swipeActionCallback;

    public void setSwipeActionCall(SwipeActionCallback swipeActionCallback) {
        this.swipeActionCallback = swipeActionCallback;
    }

    boolean isInfoPerfect;

    public boolean setInfoPerfect(boolean perfect) {
        isInfoPerfect = perfect;
        return isInfoPerfect;

    }

    public interface SwipeActionCallback {

        void slideUp();

        void slideLeft();

        void slideRight();

        void isListEmpty(boolean isTrue);

        void isShow(boolean isTrue);

        void slideDown();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Incomplete profile: isShow(true) is sent and nothing is removed, so notifyDataSetChanged
        // below redraws the card in place.
        if (!isInfoPerfect) {
            if (null != swipeActionCallback)
                swipeActionCallback.isShow(true);
        } else {
            if (null != swipeActionCallback) {
                switch (direction) {
                    case ItemTouchHelper.LEFT:
                        swipeActionCallback.slideLeft();
                        break;
                    case ItemTouchHelper.RIGHT:
                        swipeActionCallback.slideRight();
                        break;
                    case ItemTouchHelper.UP:
                        swipeActionCallback.slideUp();
                        break;
                    case ItemTouchHelper.DOWN:
                        swipeActionCallback.slideDown();
                        break;
                }
                // Removal follows the callback, so the host still finds the card in dates during
                // the slide call.
                dates.remove(viewHolder.getLayoutPosition());
                viewHolder.itemView.setRotation(0);
                swipeActionCallback.isListEmpty(dates.size() == 0);
            }
        }
        // Runs on both branches, so the stack is redrawn after every swipe.
        mAdapter.notifyDataSetChanged();
    }

    public float getThreashold() {
        // Half the RecyclerView width; a drag of this length gives the full effect in onChildDraw.
        return mRv.getWidth() * 0.5f;
    }

    //卡片的纵向偏移量
    int TRANS_Y_GAP = IUtil.dip2px(Ioc.getApplication(), 5.0f);

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // TRANS_Y_GAP, used below, is 5 dp in pixels, computed once per instance from the
        // application context.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        double swipValue = Math.sqrt(dX * dX + dY * dY);
        double fraction = swipValue / getThreashold();
        //边界修正 最大为1
        if (fraction > 1) {
            fraction = 1;
        }
        //对每个ChildView进行缩放，位移
        int childCount = recyclerView.getChildCount();
        for (int position = 0; position < childCount; position++) {
            View child = recyclerView.getChildAt(position);
            //第几层,举例子，count =3, 最后一个TopView是0层   然后1 ，2 。。。
            int level = childCount - position - 1;
            // Only cards under the top one change: scale = 1 - 0.05*level + 0.05*fraction. For
            // example, level 1 at fraction 0.5 gives 0.975 and reaches 1 at full drag.
            if (level > 0) {
                float scale = (float) (1 - 0.05f * level + 0.05f * fraction);
                child.setScaleX(scale);
                // Levels 1 and 2 also rise by up to one gap and scale vertically; level 3 and
                // deeper only shrink horizontally. For example, level 2 at fraction 1 sits at one
                // gap, where level 1 rests with no drag.
                if (level < 3) {
                    child.setTranslationY((float) (TRANS_Y_GAP * (level) - TRANS_Y_GAP * fraction));
                    child.setScaleY(scale);
                }
            }

        }
    }
}
