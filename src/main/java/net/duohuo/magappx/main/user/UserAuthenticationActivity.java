/*
 * Shows the user's certification list under a header view that describes the current
 * certification. A DataPageAdapter loads the list. On a successful first page, a load callback
 * parses current_cert_info into the header item, gives the header the page's list and the adapter,
 * and stores the cert id on the adapter as myCertId. onResume refreshes the adapter on every
 * return to the screen except the first.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserAuthenticationDataView;
import net.duohuo.magappx.main.user.dataview.UserAuthenticationHeadView;
import net.duohuo.magappx.main.user.model.UserAuthenticationHeadItem;
import net.duohuo.magappx.main.user.model.UserAuthenticationItem;

public class UserAuthenticationActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Header above the list; its data is replaced only when page 1 loads.
     */
    UserAuthenticationHeadView userAuthenticationHeadView;

    DataPageAdapter adapter;

    /**
     * The first onResume, which follows onCreate's initial load, clears this.
     */
    boolean isfirt = true;//第一次不需要重刷

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_authentication_activity);
        // Both the navigation bar and the status-bar spacer are made transparent.
        findViewById(R.id.navigator_bar).setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.transparent));
        findViewById(R.id.blank_for_statue).setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.transparent));
        setTitle("我的认证");
        userAuthenticationHeadView = new UserAuthenticationHeadView(getActivity());
        // The header is added before init calls setAdapter; older Android ListView versions
        // require headers to be added first.
        listview.addHeaderView(userAuthenticationHeadView.getRootView());
        init();
    }

    public void init(){


        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/User/myCert", UserAuthenticationItem.class, UserAuthenticationDataView.class);
        adapter.next();
        adapter.cache();
        listview.setAdapter(adapter);


        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int pageIndex) {
                if(task.getResult().success()){
                    // Only page 1 rebuilds the header; later pages leave it as it is.
                    if(pageIndex == 1){
                        //解析头部
                        JSONObject jsonObject = (JSONObject) task.getResult().get("current_cert_info");

                        UserAuthenticationHeadItem userAuthenticationHeadItem = JSON.parseObject(jsonObject.toJSONString(), UserAuthenticationHeadItem.class);

                        // The header receives the page's row list under its key, and the adapter
                        // it belongs with.
                        userAuthenticationHeadView.set(UserAuthenticationHeadView.key, task.getResult().getList());
                        userAuthenticationHeadView.setAdapter(adapter);
                        userAuthenticationHeadView.setData(userAuthenticationHeadItem);

                        // The current cert id is stored on the same adapter the header was given.
                        adapter.set("myCertId", userAuthenticationHeadItem.getCertId());

                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the first resume, because init has already started loading; every later resume
        // reloads the list.
        if(adapter != null && !isfirt){
            adapter.refresh();
        }
        isfirt = false;
    }
}
