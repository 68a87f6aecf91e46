/*
 * Shows an AlertDialog holding one EditText filled with the given content. The positive button
 * reports the edited text to the listener; cancelling or dismissing reports nothing. Each call to
 * show builds a new dialog and a new text field.
 */
package net.duohuo.magappx.main.user.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

/**
 * Edits one text value in a dialog; the new text goes to the content listener.
 */
public class SimpleEditPopupWindow {

    public interface OnContentListener {
        void onContent(String content);
    }

    private Activity activity;
    private String title;
    private String content;
    private OnContentListener listener;

    public SimpleEditPopupWindow(Activity activity, String title, String content) {
        this.activity = activity;
        this.title = title;
        this.content = content;
    }

    public void setOnContentListener(OnContentListener listener) {
        this.listener = listener;
    }

    public void show() {
        final EditText editV = new EditText(activity);
        editV.setText(content);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(editV)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    // The text is read when the button is pressed, so it includes every edit; an
                    // emptied field is reported as an empty string.
                    if (listener != null) listener.onContent(editV.getText().toString());
                })
                .show();
    }
}
