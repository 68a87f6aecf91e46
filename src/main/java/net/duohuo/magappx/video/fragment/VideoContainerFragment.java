package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The video tab that plays short videos full size, one per page (the index hides its side bar on
 * this tab).
 */
public class VideoContainerFragment extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getChildFragmentManager().findFragmentById(getView().getId()) == null) {
            getChildFragmentManager().beginTransaction().add(getView().getId(), new ShortVideoListFragment()).commitAllowingStateLoss();
        }
    }
}
