/*
 * An EditText that inserts a mention string at the cursor.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 聊天输入框,支持插入@某人
 */
public class MsgEditText extends AppCompatEditText {
    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 在光标处插入"@昵称 ",maskStr为null时"@"已在输入框中
     */
    public void addAtSpan(String maskStr, String name, long id) {
        // getSelectionStart() is -1 when there is no cursor, so it is clamped to 0. For example,
        // maskStr "@" and name "abc" then insert "@abc " at the start.
        int index = Math.max(getSelectionStart(), 0);
        getText().insert(index, (maskStr == null ? "" : maskStr) + name + " ");
    }
}
