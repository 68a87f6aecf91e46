/*
 * Base fragment that puts its content view inside a parent layout holding a mask overlay, and
 * shows that mask when AppAbilitySplit.judgeUrl rejects the class's FragmentSchemeName value. It
 * also runs lazyLoad once, after both the view exists and the visible hint is true, whichever
 * comes last. Other helpers size a status-bar spacer, wire a back button, turn list refreshing on
 * or off after a delay, and add an "authorize" extra to every intent started through
 * startActivity.
 */
package net.duohuo.magappx.common.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.IndexTabActivity;

public class BaseFragment extends Fragment {

    /**
     * Set only by wrapRootView, so a fragment that never calls it stays null and its mask is never
     * shown by onViewCreated.
     */
    View maskView;

    /**
     * Detaches view from any current parent first, because addView throws if the child already has
     * one. Must run before onViewCreated for the permission mask to take effect. The returned root
     * is what onCreateView should hand back.
     */
    public View wrapRootView(LayoutInflater inflater,View view){
        if(view.getParent()!=null){
            ((ViewGroup)view.getParent()).removeView(view);
        }
        View rootView=inflater.inflate(R.layout.fragment_root_parent,null,false);
        ViewGroup container=rootView.findViewById(R.id.split_container);
        container.addView(view);
        maskView=rootView.findViewById(R.id.split_mask_view);
        // While the mask is visible it sits over the content and takes the taps, showing a notice
        // dialog with one confirm button whose callback does nothing.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示","抱歉，该功能暂无权限使用，请联系客服开通","确定",
                        "", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {

                            }
                        }).setCancelable(true);
            }
        });
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only annotated subclasses are checked; without the annotation the mask stays in whatever
        // state the layout gave it.
        FragmentSchemeName AnnotationName = getClass().getAnnotation(FragmentSchemeName.class);
        if (AnnotationName != null ) {
            if(!AppAbilitySplit.judgeUrl(AnnotationName.value())){
                if(maskView!=null){
                    maskView.setVisibility(View.VISIBLE);
                }
            }
        }
        isViewCreated = true;
        onLazyLoad();
    }

    /**
     * Together with isVisibleToUser and isFirstLoad, these flags gate lazyLoad to one call per
     * fragment instance.
     */
    private boolean isViewCreated = false;

    private boolean isFirstLoad = true;

    /**
     * fragment是否对用户可见
     */
    private boolean isVisibleToUser = false;

    /**
     * Called from both onViewCreated and setUserVisibleHint. Example: a hint of true before the
     * view exists does nothing, then onViewCreated finds all three flags set and loads. Clearing
     * isFirstLoad first stops any later call from loading again.
     */
    private void onLazyLoad() {
        if (isVisibleToUser && isViewCreated && isFirstLoad) {
            isFirstLoad = false;
            lazyLoad();
        }
    }
    protected void lazyLoad(){
        //子类覆盖此方法 执行加载任务
    }
    /**
     * Waits 5000 ms on the calling thread's looper, then applies the flag only if the view with id
     * listview is a MagListView. A null view or any other exception at that point is ignored.
     */
    public void setRefreshable(boolean isAble){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(getView().findViewById(R.id.listview)!=null&&getView().findViewById(R.id.listview) instanceof MagListView) {
                        ((MagListView) getView().findViewById(R.id.listview)).isRefreshAble(isAble);
                    }
                }catch (Exception e){

                }
            }
        },5000);

    }
    public void showToast(String text) {
        Ioc.get(IDialog.class).showToastShort(getContext(), text);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        onLazyLoad();
        // The listener receives every change of the hint, not only the first one, and it runs
        // after any lazy load that change triggers.
        if(onUserVisibleHint!=null){
            onUserVisibleHint.onUserVisibleHint(isVisibleToUser);
        }
    }

    OnUserVisibleHint onUserVisibleHint;

    public void setOnUserVisibleHint(OnUserVisibleHint onUserVisibleHint) {
        this.onUserVisibleHint = onUserVisibleHint;
    }

    public interface OnUserVisibleHint{
        void onUserVisibleHint(boolean isCurrent);

    }

    public void refresh() {

    }

    /**
     * Does nothing inside IndexTabActivity. The spacer takes the status bar height only when that
     * height is strictly between 18dp and 50dp. Setting rootView clickable makes it take touches
     * so they do not fall through to views beneath it.
     */
    public void setStatusView(View rootView ){
        if(rootView==null||(getActivity() instanceof IndexTabActivity)) return;
        View statu = rootView.findViewById(R.id.blank_for_statue);
        if (statu != null) {

            try {
                ViewGroup.LayoutParams params = statu.getLayoutParams();
                params.height = IUtil.getStatusHeight();
                if (params.height < IUtil.dip2px(getActivity(), 50)
                        && params.height > IUtil.dip2px(getActivity(), 18)) {
                    statu.setLayoutParams(params);
                }

            } catch (Exception e) {

            }
            statu.setVisibility(View.VISIBLE);
            // From API 23 on, the spacer gets a white background; older versions get a translucent
            // black one.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                statu.setBackgroundColor(Color.parseColor("#ffffff"));
            }else{
                statu.setBackgroundColor(Color.parseColor("#22000000"));
            }
        }
        View backBtn=rootView.findViewById(R.id.navi_back);
        if(backBtn!=null){
            backBtn.setOnClickListener(v -> {
                if(getActivity()!=null) {
                    getActivity().onBackPressed();
                }
            });
        }

        rootView.setClickable(true);
    }

    /**
     * The default returns null, so callers must handle a null adapter.
     */
    public DataPageAdapter getAdapter() {
        return null;
    }

    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return null;
    }

    @Override
    public void startActivity(Intent intent) {
        // Both extras and the check are computed per intent before launch.
        intent.putExtra("authorize", AppAbilitySplit.judgeIntent(intent));
        super.startActivity(intent);
    }
}
