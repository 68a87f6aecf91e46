/*
 * Wires the create/edit collection screen to its layout. Each field is looked up as a required
 * view. The title and description fields get text watchers that pass every change on to the
 * activity's handlers, and the clear button and cover view get debounced click listeners. The
 * views and watchers are kept in fields so that unbind can detach those same listeners again.
 */
package net.duohuo.magappx.collection;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CollectionCreateActivity_ViewBinding implements Unbinder {
    private CollectionCreateActivity target;

    private View titleView;
    private TextWatcher titleTextWatcher;
    private View desView;
    private TextWatcher desTextWatcher;
    private View clearView;
    private View coverView;

    public CollectionCreateActivity_ViewBinding(CollectionCreateActivity target) {
        // The decor view is the search root, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionCreateActivity_ViewBinding(CollectionCreateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title, "field 'titleV' and method 'onTitleTextChanged'");
        target.titleV = Utils.castView(view, R.id.title, "field 'titleV'", EditText.class);
        titleView = view;
        // Only onTextChanged passes the change on; the before and after hooks do nothing, so each
        // edit causes one call to onTitleTextChanged.
        titleTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTitleTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(titleTextWatcher);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.des, "field 'desV' and method 'onDesTextChanged'");
        target.desV = Utils.castView(view, net.duohuo.magapp.R.id.des, "field 'desV'", EditText.class);
        desView = view;
        // Same pattern as the title: each description edit calls onDesTextChanged, which refreshes
        // the character counter.
        desTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onDesTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(desTextWatcher);
        target.totalTextV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.totalText, "field 'totalTextV'", TextView.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.clear, "field 'clearV' and method 'onClickClear'");
        target.clearV = view;
        clearView = view;
        // The debouncing listener holds back rapid repeat clicks, so a double tap clears the title
        // once and opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClear();
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.coverView, "field 'coverV' and method 'onClickCoverView'");
        target.coverV = Utils.castView(view, net.duohuo.magapp.R.id.coverView, "field 'coverV'", FrescoImageView.class);
        coverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCoverView();
            }
        });
        // These two are used as plain Views, so no cast is needed.
        target.coverMiddleWhiteV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.cover_middle_white, "field 'coverMiddleWhiteV'");
        target.loading = Utils.findRequiredView(source, net.duohuo.magapp.R.id.loading, "field 'loading'");
    }

    @Override
    public void unbind() {
        CollectionCreateActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleV = null;
        target.desV = null;
        target.totalTextV = null;
        target.clearV = null;
        target.coverV = null;
        target.coverMiddleWhiteV = null;
        target.loading = null;

        ((TextView) titleView).removeTextChangedListener(titleTextWatcher);
        titleTextWatcher = null;
        titleView = null;
        ((TextView) desView).removeTextChangedListener(desTextWatcher);
        desTextWatcher = null;
        desView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        coverView.setOnClickListener(null);
        coverView = null;
    }
}
