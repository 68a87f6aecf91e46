package net.duohuo.magappx.main.indextab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.FragmentDisplayActivity;

public class TabFragment extends BaseFragment{

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        return view;
    }
    public void refresh(){

    }

    public void setFragmentTitle(int title,String text){
        if(TextUtils.isEmpty(text)){
            return;
        }
        switch (title) {
            case 1:
                //原生界面标题默认采用标签原生界面标题 进行设置
                if(getActivity() instanceof FragmentDisplayActivity ) {
                    try {
                        ((MagBaseActivity)getActivity()).setTitle(text);
                    }catch (Exception e){

                    }
                    return;
                }
        }
    }
}
