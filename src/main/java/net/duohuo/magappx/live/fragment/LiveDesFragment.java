/*
 * Shows a live's title and description in two text views. The values travel in the fragment's
 * arguments bundle, and onCreateView reads them from there before filling the views.
 */
package net.duohuo.magappx.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.duohuo.magapp.R;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The description page of a live: its title and text.
 */
public class LiveDesFragment extends TabFragment {
    TextView titleV;
    TextView descV;
    String title;
    String desc;

    /**
     * Android re-creates fragments through this empty constructor, which is why onCreateView takes
     * the text from the arguments rather than from the fields.
     */
    public LiveDesFragment() {
    }

    public LiveDesFragment(String title, String desc) {
        this.title = title;
        this.desc = desc;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_des, null);
        // ButterKnife.bind sets titleV and descV, so it must run before they are used.
        ButterKnife.bind(this, view);
        title = getArguments().getString("title");
        desc = getArguments().getString("desc");
        titleV.setText(title);
        descV.setText(desc);
        return view;
    }
}
