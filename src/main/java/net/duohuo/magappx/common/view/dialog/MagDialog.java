/*
 * Implements IDialog with platform widgets: AlertDialog.Builder for alert and item dialogs, a
 * ProgressDialog inside a DialogFragment, and short or long toasts. The shorter showDialog
 * overloads fill in default labels and cancelability, then call the seven-argument version. Button
 * and item clicks reach the callback as the platform's which value. Each dialog method returns the
 * dialog or fragment so the caller can dismiss it.
 */
package net.duohuo.magappx.common.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;

/**
 * The app's IDialog: alert dialogs answer DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE, item
 * dialogs the chosen index.
 */
public class MagDialog implements IDialog {

    @Override
    public Dialog showDialog(Context context, String title, String msg, DialogCallBack callBack) {
        // Passes 取消 as the cancel label and 确定 as the ok label, with the dialog cancelable.
        return showDialog(context, title, msg, "取消", "确定", true, callBack);
    }

    @Override
    public Dialog showDialog(Context context, String title, String msg, String cancel, String ok, DialogCallBack callBack) {
        return showDialog(context, title, msg, cancel, ok, true, callBack);
    }

    @Override
    public Dialog showDialog(Context context, String title, String msg, String cancel, String ok, boolean cancelable, DialogCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(cancelable);
        // An empty or null label leaves that button out, so giving only ok makes a one-button
        // dialog; with a null callback the buttons just close the dialog.
        if (!TextUtils.isEmpty(ok)) builder.setPositiveButton(ok, (d, which) -> {
            if (callBack != null) callBack.onClick(which);
        });
        if (!TextUtils.isEmpty(cancel)) builder.setNegativeButton(cancel, (d, which) -> {
            if (callBack != null) callBack.onClick(which);
        });
        // show() both creates and displays the dialog, so the returned Dialog is already on
        // screen.
        return builder.show();
    }

    @Override
    public Dialog showItemDialog(Context context, String title, CharSequence[] items, DialogCallBack callBack) {
        // which is the tapped item's index in items.
        return new AlertDialog.Builder(context).setTitle(title).setItems(items, (d, which) -> {
            if (callBack != null) callBack.onClick(which);
        }).show();
    }

    @Override
    public DialogFragment showProgress(Context context, String msg) {
        ProgressFragment fragment = new ProgressFragment();
        // The message must be set before show, because onCreateDialog reads it when the dialog is
        // built.
        fragment.msg = msg;
        // Only an Activity context supplies a fragment manager; otherwise the fragment is returned
        // without being shown.
        if (context instanceof android.app.Activity) {
            fragment.show(((android.app.Activity) context).getFragmentManager(), "progress");
        }
        return fragment;
    }

    @Override
    public void showToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static class ProgressFragment extends DialogFragment {
        String msg;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(msg);
            return dialog;
        }

        /**
         * Net dismisses the progress from its network thread: the fragment is only touched on the
         * main thread.
         */
        @Override
        public void dismissAllowingStateLoss() {
            // Posting to the main looper means the real dismissal runs later on the main thread,
            // after this method returns.
            new Handler(Looper.getMainLooper()).post(super::dismissAllowingStateLoss);
        }
    }
}
