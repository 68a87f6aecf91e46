/*
 * Shows a non-cancelable dialog with a tip message and a progress bar; update sets the bar and its
 * percentage text together.
 */
package net.duohuo.magappx.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.duohuo.magapp.R;

public class UpdateProgressDialog extends Dialog{
    ProgressBar progressBar;
    TextView progressText;
    TextView tipsV;

    public UpdateProgressDialog(Context context, String tips) {
        super(context, R.style.UpdateDialog);
        setContentView(R.layout.update_progress_dialog_view);
        setCancelable(false);
        progressText = findViewById(R.id.down_text);
        progressBar = findViewById(R.id.down_progress);
        tipsV = findViewById(R.id.tips);
        tipsV.setText(tips);
    }

    /**
     * Progress is given as a percent, so 42 sets the bar to 42 and the text to "42%".
     */
    public void update(int progress){
        progressBar.setProgress(progress);
        progressText.setText(progress+"%");
    }
}
