/*
 * Card-swipe matching tab. onActivityCreated wires a CardAdapter, an overlapping card layout
 * manager and MakeFriendsSwipeCallback around the list, then calls init. When the user is logged
 * in, init starts the Baidu location client. onLocation saves the coordinates into
 * IndexRunIntoSbActivity.locationBean, queries makeFriendInfo and has the callback load page 1.
 * The callback calls back into next, isListEmpty and isShow, and reports swipes through slideLeft,
 * slideRight and slideUp, which post an operation code. The buttons replay a swipe on the top
 * card.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity;
import net.duohuo.magappx.membermakefriends.LayoutManager.OverLayCardLayoutManager;
import net.duohuo.magappx.membermakefriends.adapter.CardAdapter;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.membermakefriends.preference.MeetInfoScreenPreference;
import net.duohuo.magappx.membermakefriends.swipcallback.MakeFriendsSwipeCallback;
import net.duohuo.magappx.membermakefriends.view.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * 邂逅：定位后拉取卡片，左滑不喜欢、右滑喜欢、上滑超级喜欢
 */
public class IndexRunIntoSbFragment extends TabFragment implements MakeFriendsSwipeCallback.SwipeActionCallback {
    ImageView emptyImageV;
    LinearLayout tipBoxV;
    ImageView tipPicV;
    TextView tipTitleV;
    TextView tipDesV;
    TextView tipTextV;
    LinearLayout lookupBoxV;
    FrescoImageView heardPicV;
    LinearLayout noCardBoxV;
    FrescoImageView heardPic2V;
    LinearLayout perfectInfoBoxV;
    RecyclerView recyclerV;
    WaveView wave;
    View visitBoxV;
    View loginBoxV;
    View leibo1V;
    View cardboxV;
    int white;
    /**
     * Passed to both the adapter and the swipe callback, and sent to both again through refresh
     * after every change.
     */
    List<MakeFriendsListItem> list = new ArrayList<>();
    CardAdapter adapter;
    MakeFriendsSwipeCallback callback;
    LocationClient locationClient;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_run_into_sb, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CardAdapter(getActivity(), list, true);
        recyclerV.setLayoutManager(new OverLayCardLayoutManager());
        recyclerV.setAdapter(adapter);
        // Built after the adapter is set, and given cardboxV and the filter preference along with
        // the list.
        callback = new MakeFriendsSwipeCallback(getActivity(), recyclerV, list, cardboxV, Ioc.get(MeetInfoScreenPreference.class));
        callback.setSwipeActionCall(this);
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerV);
        // Runs last because onLocation relies on callback, which is assigned just above.
        init();
    }

    void init() {
        // When not logged in, only the login box shows and no location request or network request
        // is made.
        boolean login = UserApi.checkLogin();
        loginBoxV.setVisibility(login ? View.GONE : View.VISIBLE);
        cardboxV.setVisibility(login ? View.VISIBLE : View.GONE);
        if (!login) return;
        try {
            locationClient = new LocationClient(getActivity());
            LocationClientOption option = new LocationClientOption();
            // Requests Baidu's bd09ll coordinate type, so the latitude and longitude saved to
            // locationBean are in that system.
            option.setCoorType("bd09ll");
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(location -> onLocation(location));
            locationClient.start();
        } catch (Exception e) {
            // If setting up location throws, cards still load, using whatever coordinates
            // locationBean already holds.
            onLocation(null);
        }
    }

    void onLocation(BDLocation location) {
        if (location != null) {
            IndexRunIntoSbActivity.locationBean.setLatitude(location.getLatitude());
            IndexRunIntoSbActivity.locationBean.setLongitude(location.getLongitude());
        }
        // Stops after the first fix so that the request is not repeated; the null check covers the
        // path where the client was never created.
        if (locationClient != null) locationClient.stop();
        Net net = Net.url(API.MemberMakeFriends.makeFriendInfo);
        net.param("longitude", IndexRunIntoSbActivity.locationBean.getLongitude());
        net.param("latitude", IndexRunIntoSbActivity.locationBean.getLatitude());
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The response can arrive after the fragment has detached, so it returns before
                // touching the callback or views.
                if (getActivity() == null) return;
                // 资料不完善时只能看不能滑，滑动会提示完善资料
                callback.setInfoPerfect(result.success());
                // Cleared before page 1 is requested, so the new fetch replaces earlier cards
                // rather than adding to them.
                list.clear();
                callback.getNetDate(1);
            }
        });
    }

    /**
     * Posts the swipe result for one user. The callers below pass 1 for a left swipe, 2 for a
     * right swipe and 3 for an up swipe. A failure only shows result.msg() as a toast.
     */
    void operate(int userId, int type) {
        Net net = Net.url(API.MemberMakeFriends.toEncounterOperation);
        net.param("opt_type", type);
        net.param("target_user_id", userId);
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) showToast(result.msg());
            }
        });
    }

    @Override
    public void slideUp(int userId, String picUrl) {
        operate(userId, 3);
    }

    @Override
    public void slideLeft(int userId, String picUrl) {
        operate(userId, 1);
    }

    @Override
    public void slideRight(int userId, String picUrl) {
        operate(userId, 2);
    }

    @Override
    public void next(Result result) {
        // A null result adds nothing, but the adapter, callback and empty box are still refreshed.
        if (result != null) {
            list.addAll(SafeJsonUtil.parseList(SafeJsonUtil.getJSONArray(result.json(), "list"), MakeFriendsListItem.class));
        }
        adapter.refresh(list);
        callback.refresh(list);
        // The empty box reflects the list after the merge, so it shows once every card is used up.
        isListEmpty(list.isEmpty());
    }

    @Override
    public void isListEmpty(boolean isTrue) {
        noCardBoxV.setVisibility(isTrue ? View.VISIBLE : View.GONE);
    }

    @Override
    public void isShow(boolean isTrue) {
        perfectInfoBoxV.setVisibility(isTrue ? View.VISIBLE : View.GONE);
    }

    @Override
    public void slideDown() {
    }

    private void swipeTop(int direction) {
        // Treats the holder at list.size() - 1 as the top card, and does nothing when the list is
        // empty or that holder is not laid out.
        RecyclerView.ViewHolder holder = list.isEmpty() ? null : recyclerV.findViewHolderForAdapterPosition(list.size() - 1);
        if (holder == null) return;
        // 回调按拖动时记下的方向处理，按钮先把卡片画到该方向
        int d = IUtil.getDisplayWidth();
        callback.onChildDraw(null, recyclerV, holder, direction == ItemTouchHelper.LEFT ? -d : direction == ItemTouchHelper.RIGHT ? d : 0, direction == ItemTouchHelper.UP ? -d : 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        // Draw, then onSwiped, then clearView, which mirrors the order a real drag follows before
        // the view is reset.
        callback.onSwiped(holder, direction);
        callback.clearView(recyclerV, holder);
    }

    public void unlikeClick() {
        swipeTop(ItemTouchHelper.LEFT);
    }

    public void likeClick() {
        swipeTop(ItemTouchHelper.RIGHT);
    }

    public void superlikeClick() {
        swipeTop(ItemTouchHelper.UP);
    }

    /**
     * giftClick, visitClick and lookUpTextviewClick all open the same meetLike route.
     */
    public void giftClick() {
        UrlSchemeProxy.meetLike(getActivity()).go();
    }

    public void onLoginClick() {
        UrlSchemeProxy.login(getActivity()).go();
    }

    public void visitClick() {
        UrlSchemeProxy.meetLike(getActivity()).go();
    }

    public void lookUpTextviewClick() {
        UrlSchemeProxy.meetLike(getActivity()).go();
    }

    public void perfectInfoTextviewClick() {
        UrlSchemeProxy.meetEdit(getActivity()).go();
    }

    public void tipTextClick() {
        // Hides the tip only in this view; nothing is saved, so it comes back when the view is
        // created again.
        tipBoxV.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries init after a return from the login screen: a non-null adapter means setup ran,
        // and a visible login box means the last init found no login.
        if (adapter != null && loginBoxV.getVisibility() == View.VISIBLE && UserApi.checkLogin()) init();
    }
}
