/*
 * Hosts a ShortVideoListFragment in a FrameLayout whose id is generated once and kept in the saved
 * state. After recreation, the child fragment manager can then restore the list into a container
 * with the same id.
 */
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

    private static final String KEY_CONTAINER_ID = "video_container_id";

    private int containerId = View.NO_ID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // An id this instance already holds wins; otherwise the saved id is reused before a new
        // one is generated.
        if (containerId == View.NO_ID && savedInstanceState != null) {
            containerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        frame.setId(containerId);
        return frame;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a restore the list is already present, so a second one is not added.
        if (getChildFragmentManager().findFragmentById(getView().getId()) == null) {
            getChildFragmentManager().beginTransaction().add(getView().getId(), new ShortVideoListFragment()).commitAllowingStateLoss();
        }
    }
}
