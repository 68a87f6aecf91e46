/*
 * Minimal panel: inflates a layout without a parent, binds it, and returns that root view from
 * getView, with no handlers of its own.
 */
package net.duohuo.magappx.circle.show.postpanle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import net.duohuo.magapp.R;

public class SelectTopicPanel implements IPanel{

    private View rootView;


    public SelectTopicPanel(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.show_post_reprinted_view, null);
        ButterKnife.bind(this, rootView);
    }


    @Override
    public View getView() {
        return rootView;
    }
}
