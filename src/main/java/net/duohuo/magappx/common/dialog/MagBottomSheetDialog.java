/*
 * Base class for bottom sheet dialogs that hold a typed data value and render it through a
 * subclass hook. Every setContentView overload binds the annotated views right after setting the
 * content. setData stores the value and then calls bindView through notifyChange.
 */
package net.duohuo.magappx.common.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

public abstract class MagBottomSheetDialog<T> extends BottomSheetDialog {

    public MagBottomSheetDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        setDismissWithAnimation(true);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    protected T data;


    public void setData(T data){
        this.data = data;
        // bindView receives the stored value as is, including null, so each subclass decides what
        // an absent value shows.
        notifyChange();
    }

    public T getData() {
        return this.data;
    }


    public void notifyChange() {
        this.bindView(data);
    }

    protected abstract void bindView(T data);

    public void showToast(final String desc) {
        Ioc.get(IDialog.class).showToastShort(this.getContext(), desc);
    }

    public FragmentActivity getActivity(){
        // Dialog wraps its context in a themed ContextWrapper, so removing one layer gives back
        // the context the dialog was created with, which is then cast to FragmentActivity.
        return (FragmentActivity) (getContext() instanceof ContextWrapper ? ((ContextWrapper) getContext()).getBaseContext() : getContext());
    }
}
