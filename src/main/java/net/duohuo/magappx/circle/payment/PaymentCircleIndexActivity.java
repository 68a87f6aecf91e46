/*
 * Hosts a paid circle screen and chooses which fragment fills content_frame. With a non-empty info
 * extra it shows PaymentCircleInfoFragment at once; otherwise it asks the server whether the user
 * has joined the circle and shows either the content list or the info fragment.
 * PaymentCircleInfoFragment later calls changeToContentFragment after a successful join. An
 * OUT_PAYMENT_CIRCLE event, registered in onCreate and removed in onDestroy under the same key,
 * closes the screen.
 */
package net.duohuo.magappx.circle.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class PaymentCircleIndexActivity extends MagBaseActivity {

    @BindView(R.id.navi_action_third)
    ImageView shareV;

    @Extra
    String circleId;

    @Extra
    String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_circle_index);
        // info is forwarded only on this branch; the info fragment uses its presence to hide the
        // pay area.
        if(!TextUtils.isEmpty(info)){
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new PaymentCircleInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("circleId", circleId);
            bundle.putString("info", info);
            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.content_frame, fragment).commitAllowingStateLoss();
        }else {
            Net net = Net.url("https://api.example/mag/circle/v1/circle/checkUserJoinCircle");
            net.param("circle_id", circleId);
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    // A failed request adds no fragment, leaving content_frame empty.
                    if (result.success()) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        Fragment fragment;
                        if (SafeJsonUtil.getBoolean(result.getData(), "is_join")) {
                            fragment = new PaymentCircleContentListFragment();
                        } else {
                            fragment = new PaymentCircleInfoFragment();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("circleId", circleId);
                        fragment.setArguments(bundle);
                        // The commit runs from an asynchronous network callback, which may arrive
                        // after the activity state is saved; commitAllowingStateLoss does not
                        // throw in that case.
                        fragmentTransaction.add(R.id.content_frame, fragment).commitAllowingStateLoss();
                    }
                }
            });
        }
        // The listener key is the simple class name, matching the unregister call in onDestroy.
        Ioc.get(EventBus.class).registerListener("OUT_PAYMENT_CIRCLE", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                PaymentCircleIndexActivity.this.finish();
                return super.doInUI(event);
            }
        });
    }

    /**
     * Adds the content list on top of whatever fragment is already in content_frame rather than
     * replacing it; only circleId is passed along.
     */
    public  void changeToContentFragment(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment =  new PaymentCircleContentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("circleId", circleId);
        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.content_frame, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ioc.get(EventBus.class).unregisterListener("OUT_PAYMENT_CIRCLE", getClass().getSimpleName());
    }
}
