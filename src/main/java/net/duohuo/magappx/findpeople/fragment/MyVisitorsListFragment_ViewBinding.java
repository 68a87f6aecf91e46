/*
 * Connects a MyVisitorsListFragment to its inflated layout. The constructor looks up three views
 * by id, stores them in the fragment's fields and sends clicks on the settings text to
 * onClickFindPeopleSetting; unbind undoes all of this.
 */
package net.duohuo.magappx.findpeople.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class MyVisitorsListFragment_ViewBinding implements Unbinder {
    private MyVisitorsListFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View findPeopleSettingClickView;

    @UiThread
    public MyVisitorsListFragment_ViewBinding(final MyVisitorsListFragment target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if the layout lacks the id, so a missing view fails at
        // binding rather than later.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        target.bottomBoxV = Utils.findRequiredView(source, R.id.bottom_box, "field 'bottomBoxV'");
        View view = Utils.findRequiredView(source, R.id.tv_find_people_setting, "field 'findPeopleSettingV' and method 'onClickFindPeopleSetting'");
        target.findPeopleSettingV = Utils.castView(view, R.id.tv_find_people_setting, "field 'findPeopleSettingV'", TextView.class);
        findPeopleSettingClickView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first is handled, so
        // a fast double tap does not send the request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFindPeopleSetting();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyVisitorsListFragment target = this.target;
        // A second unbind call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.bottomBoxV = null;
        target.findPeopleSettingV = null;

        this.findPeopleSettingClickView.setOnClickListener(null);
        this.findPeopleSettingClickView = null;
    }
}
