/*
 * Loads the text and type extras into one EditText, with the title and line mode chosen by type.
 * When the action button is pressed, the edited text is returned as "data". Leaving any other way
 * sets no result.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Edits the meet profile's nickname (type "1", one line) or self-introduction; 保存 returns the
 * text as "data".
 */
public class FriendAboutMeActivity extends MagBaseActivity {
    @BindView(R.id.content)
    EditText contentV;

    @Extra
    String text;
    @Extra
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_about_me_activity);
        // Only the exact string "1" selects nickname mode. An empty or any other type gets the
        // five-line introduction field.
        boolean nickName = "1".equals(type);
        setTitle(nickName ? "昵称" : "自我介绍");
        if (nickName) {
            contentV.setSingleLine(true);
        } else {
            contentV.setMinLines(5);
        }
        contentV.setText(text);
        // Puts the cursor after the existing text so that typing appends to it.
        contentV.setSelection(contentV.length());
        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("data", contentV.getText().toString()));
                finish();
            }
        });
    }
}
