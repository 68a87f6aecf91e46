/*
 * Drives a stack of match cards in a RecyclerView through ItemTouchHelper. As the top card is
 * dragged, onChildDraw scales, fades and tilts the cards and records the drag direction in
 * mDirection. onSwiped then reports the swiped user to a SwipeActionCallback under that direction
 * and drops the card from mDatas. When the list runs out, it fetches the next page from the card
 * list endpoint with the filters in MeetInfoScreenPreference and hands the result to the
 * callback's next. hasNext and the page counter p carry paging state between swipes and network
 * replies.
 */
package net.duohuo.magappx.membermakefriends.swipcallback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity;
import net.duohuo.magappx.membermakefriends.LayoutManager.OverLayCardLayoutManager;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.membermakefriends.preference.MeetInfoScreenPreference;

public class MakeFriendsSwipeCallback extends ItemTouchHelper.SimpleCallback {
    Context mContext;
    List<MakeFriendsListItem> mDatas;
    /**
     * Also passed as the swipe-direction mask, where 15 sets the UP, DOWN, LEFT and RIGHT bits of
     * ItemTouchHelper; in onChildDraw it is the top card's tilt in degrees at full horizontal
     * drag.
     */
    private static final int MAX_ROTATION = 15;

    RecyclerView recyclerV;
    /**
     * Page of the last card request; onSwiped pre-increments it before each fetch, so the first
     * automatic fetch asks for page 2.
     */
    public int p = 1;
    private boolean isLeftSwipe;
    /**
     * Set by getNetDate from whether the last page had entries; when false, an emptied stack ends
     * paging instead of fetching again.
     */
    boolean hasNext = true;
    boolean isInfoPerfect;
    /**
     * When true, onSwiped leaves the swiped entry in mDatas after notifying the callback.
     */
    boolean isRemoveItem;
    List<MakeFriendsListItem> makeFriendsListItem = new ArrayList<>();
    public SwipeActionCallback swipeActionCallback;
    /**
     * Last direction computed by onChildDraw (UP, LEFT or RIGHT); onSwiped switches on this rather
     * than on the direction ItemTouchHelper passes in.
     */
    int mDirection;
    MeetInfoScreenPreference preference;

    public MakeFriendsSwipeCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    public MakeFriendsSwipeCallback(Context context, RecyclerView recyclerV, List<MakeFriendsListItem> dates, View view, MeetInfoScreenPreference preference) {
        // Drag flags 0 keeps cards from being reordered; the view argument is not stored.
        super(0, MAX_ROTATION);
        this.recyclerV = recyclerV;
        this.mDatas = dates;
        this.mContext = context;
        p = 1;
        this.preference = preference;
    }

    public void setSwipeActionCall(SwipeActionCallback swipeActionCallback) {
        this.swipeActionCallback = swipeActionCallback;
    }

    public boolean setInfoPerfect(boolean perfect) {
        isInfoPerfect = perfect;
        return isInfoPerfect;
    }

    public boolean setRemoveItem(boolean removeItem) {
        isRemoveItem = removeItem;
        return isRemoveItem;
    }

    /**
     * Replaces the list reference; onSwiped reads and removes from whichever list was passed last.
     */
    public void refresh(List<MakeFriendsListItem> dates) {
        mDatas = dates;
    }


    @Override
    public boolean isItemViewSwipeEnabled() {
        return super.isItemViewSwipeEnabled();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Not logged in: nothing is reported or removed, the card is redrawn in place and the
        // login screen opens at the end. Logged in with an incomplete profile: isShow(true) asks
        // the host to prompt, and the card also stays.
        if (UserApi.checkLogin()) {
            if (!isInfoPerfect) {
                if (null != swipeActionCallback)
                    swipeActionCallback.isShow(true);
            } else {
                if (null != swipeActionCallback) {

                    swipeActionCallback.isListEmpty(false);
                    // Entries are read at the holder's layout position before any removal, so
                    // userId and picUrl belong to the swiped card.
                    switch (mDirection) {
                        case ItemTouchHelper.UP:
                            swipeActionCallback.slideUp(mDatas.get(viewHolder.getLayoutPosition()).getUserId(), mDatas.get(viewHolder.getLayoutPosition()).getPicUrl());
                            if (!isRemoveItem)
                                mDatas.remove(viewHolder.getLayoutPosition());
                            break;
                        case ItemTouchHelper.LEFT:
                            swipeActionCallback.slideLeft(mDatas.get(viewHolder.getLayoutPosition()).getUserId(), mDatas.get(viewHolder.getLayoutPosition()).getPicUrl());
                            if (!isRemoveItem)
                                mDatas.remove(viewHolder.getLayoutPosition());
                            break;
                        case ItemTouchHelper.RIGHT:
                            swipeActionCallback.slideRight(mDatas.get(viewHolder.getLayoutPosition()).getUserId(), mDatas.get(viewHolder.getLayoutPosition()).getPicUrl());
                            if (!isRemoveItem)
                                mDatas.remove(viewHolder.getLayoutPosition());
                            break;
                    }
                }
            }
        }
        // Undo the tilt from onChildDraw and redraw the whole list, which also brings back a card
        // that was not removed.
        viewHolder.itemView.setRotation(0);
        recyclerV.getAdapter().notifyDataSetChanged();
        // With the stack empty, either report the end with next(null) once paging is exhausted, or
        // request the following page.
        if (mDatas.size() == 0) {
            swipeActionCallback.isListEmpty(true);
            if (!hasNext) {
                makeFriendsListItem.clear();
                swipeActionCallback.next(null);
                return;
            }
            getNetDate(++p);
        }

        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login((Activity) mContext).go();
        }
    }

    public void getNetDate(int page) {
        Net net = Net.url(API.MemberMakeFriends.cardList);
        // Double.MIN_VALUE marks an unknown coordinate and is sent as 0.0.
        net.param("longitude", IndexRunIntoSbActivity.locationBean.getLongitude() == Double.MIN_VALUE ? "0.0" : IndexRunIntoSbActivity.locationBean.getLongitude());
        net.param("latitude", IndexRunIntoSbActivity.locationBean.getLatitude() == Double.MIN_VALUE ? "0.0" : IndexRunIntoSbActivity.locationBean.getLatitude());
        net.param("distance", preference.getDistance());

        // Match type 1 filters by sex and 2 by role; any other value sends neither.
        if (preference.getMatchType() == 1) {
            net.param("sex", preference.getSex());
        } else if (preference.getMatchType() == 2) {
            net.param("role_id", preference.getRoleId());
        }

        net.param("min_age", preference.getMin_age());
        net.param("max_age", preference.getMax_age());
        net.param("p", page);

        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request calls nothing, so the stack stays empty until another fetch. An
                // absent or empty list clears hasNext, yet the result is still passed to next.
                if (result.success()) {
                    if ((SafeJsonUtil.getJSONArray(result.json(), "list") == null) || SafeJsonUtil.getJSONArray(result.json(), "list").size() == 0) {
                        hasNext = false;
                    } else {
                        hasNext = true;
                    }
                    swipeActionCallback.next(result);
                }
            }
        });
    }

    /**
     * 判断触摸的view是否在一定范围内居中
     *
     * @param view 当前触摸的view
     * @return true--在中间的一定范围
     */
    public boolean isTopViewCenterInHorizontal(View view) {
        //View是否在水平方向居中
        int width = view.getWidth();
        // Example: on a 1080 px wide screen, a card 1000 px wide at x 40 gives offset |540 - 40 -
        // 500| = 0, under 150, so it counts as centered if it has also moved down.
        int middlePosition = IUtil.getDisplayWidth() / 2;
        float offset = Math.abs(middlePosition - view.getX() - (width / 2));
        return offset < 150 && view.getTranslationY() > 0f;

    }

    /**
     * 手动控制卡片滑出屏幕
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A centered card pulled down can never pass the distance threshold and is not swiped out;
        // otherwise 0.3 of the view size is enough.
        if (isTopViewCenterInHorizontal(viewHolder.itemView)) {
            return Float.MAX_VALUE;
        } else {
            return 0.3f;
        }
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // The last child is the top card of the stack; the same centered check also disables
        // dismissal by fling.
        View topView = recyclerV.getChildAt(recyclerV.getChildCount() - 1);
        if (isTopViewCenterInHorizontal(topView)) {
            return Float.MAX_VALUE;
        } else {
            return super.getSwipeEscapeVelocity(defaultValue);
        }
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {

        return defaultValue;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    public float getThreshold(RecyclerView.ViewHolder viewHolder) {
        // Half the screen width; a drag this long gives the full effect in onChildDraw.
        return IUtil.getDisplayWidth() * 0.5f;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        double swipValue = Math.sqrt(dX * dX + dY * dY);
        // Example on a 1080 px screen: dX 300 and dY 400 give 500 / 540 ≈ 0.93.
        double fraction = swipValue / getThreshold(viewHolder);
        //边界修正 最大为1
        if (fraction > 1) {
            fraction = 1;
        }
        //对每个ChildView进行缩放 位移
        final int childCount = recyclerView.getChildCount();
        for (int position = 0; position < childCount; position++) {
            View child = recyclerView.getChildAt(position);
            //第几层,举例子，count =3, 最后一个TopView是0层   然后1 ，2 。。。
            int level = childCount - position - 1;
            // Cards below the top grow toward full size and opacity as fraction rises; at level 1
            // and fraction 1, both scale and alpha reach 1.
            if (level > 0) {
                child.setScaleX((float) (1 - OverLayCardLayoutManager.SCALE_GAP * level + OverLayCardLayoutManager.SCALE_GAP * fraction));
                child.setAlpha((float) (1 - .1 * level + .1 * fraction)); //1/1 .9 .8 .7

                if (level < 1) {
                    child.setTranslationY((float) (OverLayCardLayoutManager.TRANS_Y_GAP * level - OverLayCardLayoutManager.TRANS_Y_GAP * fraction));

                } else {
                    // While dragging, each lower card sits at TRANS_Y_GAP times (level - 1), so
                    // level 1 is at 0 and level 2 is one gap down; with no drag they all return to
                    // 0.
                    if (fraction > 0) {
                        child.setTranslationY((float) (OverLayCardLayoutManager.TRANS_Y_GAP * (level - 1)));
                    } else {
                        child.setTranslationY((float) (0));
                    }
                }
            } else {
                // Top card: the tilt follows horizontal drag only, clamped to ±1. For example, dX
                // -270 over 540 gives -0.5, which is a -7.5 degree rotation.
                float xFraction = dX / getThreshold(viewHolder);
                if (xFraction > 1) {
                    xFraction = 1;
                } else if (xFraction < -1) {
                    xFraction = -1;
                }
                child.setRotation(MAX_ROTATION * xFraction);
            }

        }

        if (viewHolder.itemView != null) {
            View covers = viewHolder.itemView;
            ImageView like = covers.findViewById(R.id.dislike);
            ImageView dislike = covers.findViewById(R.id.like);
            ImageView supperLike = covers.findViewById(R.id.supper_like);
            // Hidden on every frame, whatever the drag.
            covers.findViewById(R.id.ta_supper_like).setVisibility(View.GONE);

            float max = 300;//最大
            // Horizontal distance capped at 300 px for the icon's alpha and size.
            float lx = Math.abs(dX) > max ? max : Math.abs(dX);


            // A mostly upward drag beyond 200 px counts as UP: dX 100 and dY -400 pass, since 150
            // < 400. Alpha is |dY| / 400, so it reaches 1 at 400 px.
            if (Math.abs(dX) * 1.5 < Math.abs(dY) && dY < -200) {
                dislike.setVisibility(View.GONE);
                like.setVisibility(View.GONE);
                mDirection = ItemTouchHelper.UP;
                supperLike.setVisibility(View.VISIBLE);
                supperLike.setAlpha(Math.abs(dY) * 0.25f / 100);
            } else {
                supperLike.setVisibility(View.GONE);
                // A left drag shows the view held in like (id dislike). Alpha rises 0.0033 per px,
                // about 1 at 300. The side is lx*85/300 dp in integer math, so lx 150 gives 42 dp.
                if (dX < 0) {
                    mDirection = ItemTouchHelper.LEFT;
                    like.setVisibility(View.VISIBLE);
                    dislike.setVisibility(View.GONE);
                    like.setAlpha(lx * 0.33f / 100);
                    int width1 = IUtil.dip2px(mContext, (int) lx * 85 / 300);
                    ViewGroup.LayoutParams layoutParams = like.getLayoutParams();
                    layoutParams.width = width1;
                    layoutParams.height = width1;
                    like.setLayoutParams(layoutParams);
                } else {
                    // Any other horizontal drag, including dX 0, is recorded as RIGHT.
                    mDirection = ItemTouchHelper.RIGHT;
                    like.setVisibility(View.GONE);
                    dislike.setVisibility(View.VISIBLE);
                    dislike.setAlpha((lx * 0.33f) / 100);
                    int width2 = IUtil.dip2px(mContext, (int) lx * 85 / 300);
                    ViewGroup.LayoutParams layoutParams1 = dislike.getLayoutParams();
                    layoutParams1.width = width2;
                    layoutParams1.height = width2;
                    dislike.setLayoutParams(layoutParams1);
                }
            }
            // With the card back at rest every icon is hidden, overriding the RIGHT branch just
            // taken.
            if (dX == 0 && dY == 0) {
                like.setVisibility(View.GONE);
                dislike.setVisibility(View.GONE);
                supperLike.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Host hooks: the slide methods receive the swiped card's user id and picture URL, next gets a
     * fetched page or null when no pages remain, and this class never calls slideDown.
     */
    public interface SwipeActionCallback {

        void slideUp(int userId, String picUrl);

        void slideLeft(int userId, String picUrl);

        void slideRight(int userId, String picUrl);

        void next(Result result);

        void isListEmpty(boolean isTrue);

        void isShow(boolean isTrue);

        void slideDown();
    }
}
