/*
 * Shows a six-character code as six boxes, while a 1x1-pixel EditText holds the real input. Each
 * text change copies the characters into the boxes, then tells the listener the new content and,
 * at six characters, that the code is complete. A click anywhere on the view focuses that field
 * and opens the soft keyboard.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;

/**
 * 验证码输入框: 6 个数字格, 输入满 6 位回调 onComplete
 */
public class VerificationCodeView extends LinearLayout {

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    /**
     * Sets both the box count and the input length limit, so the two always match.
     */
    private static final int COUNT = 6;
    private final EditText editText;
    private final TextView[] boxes = new TextView[COUNT];
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Limits the text to COUNT characters, so the box loop and the completion check never see
        // more than six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        // The cursor is hidden because the boxes, not the field, show what was typed.
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(1, 1));
        int size = IUtil.dip2px(context, 40), margin = IUtil.dip2px(context, 5);
        for (int i = 0; i < COUNT; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setBackgroundColor(0xfff5f5f5);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(boxes[i], lp);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Rewrites every box on each change: for "12", the first two boxes show 1 and 2
                // and the rest are cleared, which also covers deletions.
                for (int i = 0; i < COUNT; i++) boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                // Boxes update even when no listener is set.
                if (listener == null) return;
                listener.onTextChange(VerificationCodeView.this, content);
                // onComplete follows onTextChange on every change that leaves exactly six
                // characters, so replacing the last digit fires it again.
                if (content.length() == COUNT) listener.onComplete(VerificationCodeView.this, content);
            }
        });
        setOnClickListener(v -> {
            editText.requestFocus();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }
}
