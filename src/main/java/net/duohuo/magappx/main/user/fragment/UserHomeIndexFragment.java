/*
 * Builds a user's profile index as a list: header boxes come from one user-info request, followed
 * by a paged list of FriendDynamicBean rows. onViewCreated reads userid and the label_can_filter
 * flag from the arguments, then init sets up the adapter and sends the request. Each typed block
 * in the response creates its header box once and fills it. The paged list only starts loading
 * when a recommend_thread block gives it a URL. Between onResume and onStop, a SEND_GIFT event
 * refreshes the adapter, and updateLabel and updateUserInfor push fresh data into boxes that
 * already exist.
 */
package net.duohuo.magappx.main.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.AuthenticationBoxDataView;
import net.duohuo.magappx.main.user.dataview.BusinessCardDataView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.dataview.GiftBoxDataView;
import net.duohuo.magappx.main.user.dataview.LabelBoxDataView;
import net.duohuo.magappx.main.user.dataview.MakeFriendBoxDataView;
import net.duohuo.magappx.main.user.dataview.UserInforBoxDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;
import net.duohuo.magappx.main.user.model.GiftBean;
import net.duohuo.magappx.main.user.model.MakeFriendBoxBean;

public class UserHomeIndexFragment extends BaseFragment {
   @BindView(R.id.listview)
   MagListView listView;
   /**
    * Id of the profile owner, taken from the arguments; it is compared with the logged-in user's
    * id to pick the title and to gate updateLabel.
    */
   String userid;
   View view;
   LinearLayout[] layouts = new LinearLayout[5];
   UserInforBoxDataView userInforBoxDataView;
   LabelBoxDataView labelBoxDataView;
   AuthenticationBoxDataView authenticationBoxDataView;
   /**
    * Title header above the paged list. It stays null until a recommend_thread block arrives,
    * which is why the load callback checks it.
    */
   TextView titleV;
   GiftBoxDataView giftBoxDataView;
   MakeFriendBoxDataView makeFriendBoxDataView;
   BusinessCardDataView businessCardDataView;
   /**
    * Holds the data object from the latest updateUserInfor response, stored as a JSON string.
    */
   String userInfor;
   /**
    * Read from the userInfor argument: a label_can_filter value of 1 gives true, while 0 or 2 give
    * false.
    */
   boolean label_can_filter;


   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The inflated view is kept in a field and returned on later calls, so the layout is
      // inflated and bound once per fragment instance even when the view is requested again.
      if(view == null) {
         view = inflater.inflate(R.layout.include_listview, null);
         ButterKnife.bind(this, view);
      }

      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Arguments must be set before the fragment is shown; init uses userid straight away.
      userid = getArguments().getString("userid");
      label_can_filter = SafeJsonUtil.getInteger(SafeJsonUtil.parseJSONObject(getArguments().getString("userInfor")),"label_can_filter")==1;
      init();
   }

   @Override
   public void onResume() {
      super.onResume();
      // The listener is keyed by this class's simple name and registered on every resume. onStop
      // removes it under the same key, so refreshes only happen between resume and stop.
      Ioc.get(EventBus.class).registerListener("SEND_GIFT", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Reloads the page adapter when a SEND_GIFT event arrives.
                getAdapter().refresh();
                return super.doInUI(event);
            }
        });
   }
   @Override
   public void onStop() {
      super.onStop();
      Ioc.get(EventBus.class).unregisterListener("SEND_GIFT", this.getClass().getSimpleName());
   }

   public void init() {
      // The adapter starts with an empty URL; it fetches nothing until the recommend_thread branch
      // below sets a URL and calls next.
      IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(getActivity(), "", FriendDynamicBean.class, FriendDynamicDataView.class, this);
      adapter.param("user_id", userid);
      adapter.cache();
      adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
         @Override
         public void onLoadSuccess(Task task, int load_type) {
            // Only for load_type 1, and only once the title exists, the title's visibility follows
            // the result: visible when one or more rows came back, gone when there were none.
            if(load_type == 1 && titleV != null) {
               if(task.getResult().getList().size() > 0 ) {
                  titleV.setVisibility(View.VISIBLE);
               } else {
                  titleV.setVisibility(View.GONE);
               }
            }
         }
      });
      // Pull-to-refresh is turned off for this list.
      listView.isRefreshAble(false);
      listView.setAdapter(adapter);
      Net net = Net.url(API.User.getUserInfoV3);
      net.param("user_id", userid);
      net.showProgress(false);
      // Blocks in the data array are handled in array order, so header views appear in the order
      // the server lists them.
      net.get(new Task<Result>() {
         @Override
         public void onResult(Result result) {
            if(result.success()) {
               // A private profile adds no headers; the adapter's empty state shows the
               // no-permission image with the server's message instead.
               if (SafeJsonUtil.getInteger(result.jo, "is_privacy") == 1) {
                  adapter.setEmptyResId(R.drawable.exception_no_permission, result.msg());
               } else {
                  JSONArray jsonArray = SafeJsonUtil.getJSONArray(result.jo, "data");
                  for (int i = 0; i < jsonArray.size(); i++) {
                     JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(jsonArray, i);
                     String type = SafeJsonUtil.getString(jsonObject, "type");
                     if (type.equals("info")) {
                        // Each header box is created and added only the first time its type
                        // appears, so a repeated block updates the same view instead of stacking a
                        // second header.
                        if (userInforBoxDataView== null) {
                           userInforBoxDataView = new UserInforBoxDataView(getActivity());
                           listView.addHeaderView(userInforBoxDataView.getRootView());
                        }
                        userInforBoxDataView.setData(SafeJsonUtil.getJSONArray(jsonObject, "data"));
                     } else if (type.equals("tagList")) {
                        if (labelBoxDataView == null) {
                           labelBoxDataView = new LabelBoxDataView(getContext());
                           labelBoxDataView.canLabelFilter(label_can_filter);
                           listView.addHeaderView(labelBoxDataView.getRootView());
                        }
                        labelBoxDataView.setUserid(userid);
                        // A tagList block without data still passes an empty array, so the box is
                        // given data either way.
                        if (jsonObject.containsKey("data")) {
                           labelBoxDataView.setData(SafeJsonUtil.getJSONArray(jsonObject, "data"));
                        }else{
                           labelBoxDataView.setData(new JSONArray());

                        }
                     } else if (type.equals("certList")) {
                        if (authenticationBoxDataView == null) {
                           authenticationBoxDataView = new AuthenticationBoxDataView(getActivity());
                           listView.addHeaderView(authenticationBoxDataView.getRootView());
                        }
                        authenticationBoxDataView.setData(SafeJsonUtil.getJSONArray(jsonObject, "data"));
                        authenticationBoxDataView.setUserid(userid);
                     } else if (type.equals("gift")) {
                        if (giftBoxDataView == null) {
                           giftBoxDataView = new GiftBoxDataView(getActivity());
                           listView.addHeaderView(giftBoxDataView.getRootView());
                        }
                        giftBoxDataView.setData(SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(jsonObject, "data"),GiftBean.class));
                        giftBoxDataView.setUserid(userid);
                     } else if (type.equals("friendProfile")) {
                        if (makeFriendBoxDataView == null) {
                           makeFriendBoxDataView = new MakeFriendBoxDataView(getActivity());
                           listView.addHeaderView(makeFriendBoxDataView.getRootView());
                        }
                        makeFriendBoxDataView.setData(SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(jsonObject, "data"),MakeFriendBoxBean.class));
                     } else if (type.equals("recommend_thread")) {
                        // Like the other types, the title header is inflated and added once, and
                        // titleV points to it.
                        if (titleV == null) {
                           View inHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.user_information_title_jiajin, null);
                           titleV = inHeadView.findViewById(butterknife.R.id.title);
                           listView.addHeaderView(inHeadView);
                        }
                        // Adding an empty string turns the numeric user id into text so it can be
                        // compared with userid. A match selects the own-profile title; otherwise
                        // the title for another user is used.
                        if (("" + Ioc.get(UserPreference.class).getUserId()).equals(userid)) {
                           titleV.setText("我的精华内容");
                        }else{
                           titleV.setText("TA的精华内容");
                        }
                        // Only now does the paged list get its URL. next starts the first load,
                        // and that load's success callback then sets the title's visibility.
                        adapter.setUrl("https://app.example/mag/user/v2/User/userDigestActivity");
                        adapter.next();
                     }
                  }
               }
            }
         }
      });
   }


   public void updateLabel(Intent data) {
      // Only the own profile's label box is updated, and only if a tagList block has already
      // created it; the tag extra is parsed as a JSON array.
      if(userid.equals("" + Ioc.get(UserPreference.class).getUserId())) {
         if(labelBoxDataView != null) {
            labelBoxDataView.setData(SafeJsonUtil.parseJSONArray(data.getStringExtra("tag")));
         }
      }
   }

   public void updateUserInfor(String userInfor) {
      Net net = Net.url(API.User.getUserInfoV3);
      net.showProgress(false);
      net.param("user_id",userid);
      net.get(new Task<Result>() {
         @Override
         public void onResult(Result result) {
         if(result.success()){
            UserHomeIndexFragment.this.userInfor=result.getData().toJSONString();
            // Here info is read as a key of the data object, whereas init reads type-tagged blocks
            // from a data array. The info box updates only if init already created it.
            if(result.getData().containsKey("info")&&userInforBoxDataView!=null){
               userInforBoxDataView.setData(SafeJsonUtil.getJSONArray(result.getData(),"info"));
            }
         }
         }
      });
   }
   @Override
   public DataPageAdapter getAdapter(){
      // Returns the list's page adapter, or the base class's adapter if that lookup throws.
      try {
         return listView.getPageAdapter();
      }catch (Exception e){

      }

      return super.getAdapter();
   }
}
