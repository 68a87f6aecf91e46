/*
 * Declares the dialog services a screen calls: confirm dialogs with optional button texts and
 * cancelability, an item list, a progress fragment, and short or long toasts. Clicks come back
 * through DialogCallBack.onClick.
 */
package net.duohuo.core.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;

public interface IDialog {

    Dialog showDialog(Context context, String title, String msg, DialogCallBack callBack);

    Dialog showDialog(Context context, String title, String msg, String cancel, String ok, DialogCallBack callBack);

    Dialog showDialog(Context context, String title, String msg, String cancel, String ok, boolean cancelable, DialogCallBack callBack);

    Dialog showItemDialog(Context context, String title, CharSequence[] items, DialogCallBack callBack);

    DialogFragment showProgress(Context context, String msg);

    void showToastShort(Context context, String msg);

    void showToastLong(Context context, String msg);
}
