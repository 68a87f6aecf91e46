/*
 * Builds a centred column of a spinner and a text line in code. setProgress rewrites the text as
 * the message followed by the percentage.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A cancelable dialog with a message and a progress of 0 to 100, e.g. "处理中... 42%".
 */
public class CustomProgressDialog extends Dialog {
    private final String message;
    private final TextView textV;

    public CustomProgressDialog(Context context, String message) {
        super(context);
        // Kept so each setProgress starts from the plain message rather than from the previous
        // text.
        this.message = message;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        textV = new TextView(context);
        textV.setText(message);
        layout.addView(textV);
        setContentView(layout);
        // Back cancels the dialog, but a tap outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress) {
        textV.setText(message + " " + progress + "%");
    }
}
