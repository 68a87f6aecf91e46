/*
 * A popup toolbar shown over a story item, with modify, insert-above, move-up, move-down and
 * delete buttons. Each button forwards to its ToolCallback method and then dismisses the popup.
 * The overridden dismiss also fires onDismiss, so onDismiss follows every action and also outside
 * taps. The constructor flags hide the up and down buttons, for example at the list ends.
 */
package net.duohuo.magappx.circle.show.story.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class StoryEditToolPopWin extends PopupWindow {
    ToolCallback toolCallback;

    public StoryEditToolPopWin(Context context , boolean isShowUp, boolean isShowDown, ToolCallback callback) {
        super(LayoutInflater.from(context).inflate(R.layout.view_story_edit_tool, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable is set, transparent here, so that outside touches can close the
        // popup on platform versions that need one.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.toolCallback = callback;

        this.setOutsideTouchable(true);
        this.setFocusable(true);

        // Hidden buttons use GONE, so the toolbar shrinks instead of leaving gaps.
        getContentView().findViewById(net.duohuo.core.R.id.up).setVisibility(isShowUp ? View.VISIBLE : View.GONE);
        getContentView().findViewById(R.id.down).setVisibility(isShowDown ? View.VISIBLE : View.GONE);

        getContentView().findViewById(R.id.modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback, a click does nothing and the popup stays open.
                if (callback != null) {
                    callback.onModify();
                    // The action runs before dismiss, so onDismiss always arrives after the action
                    // callback.
                    dismiss();
                }
            }
        });

        getContentView().findViewById(R.id.insert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onInsert();
                    dismiss();
                }
            }
        });

        getContentView().findViewById(net.duohuo.core.R.id.up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onUp();
                    dismiss();
                }
            }
        });

        getContentView().findViewById(R.id.down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onDown();
                    dismiss();
                }
            }
        });

        getContentView().findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onDelete();
                    dismiss();
                }
            }
        });


    }

    /**
     * Places the popup's top-left corner at the anchor's screen x and 24dp (converted by
     * IUtil.dip2px) above its top. If that gives 72px, an anchor at (40, 500) puts the popup at
     * (40, 428).
     */
    public void show(View view){
        int[] ints = new int[2];
        view.getLocationOnScreen(ints);

        showAtLocation(view, Gravity.NO_GRAVITY, ints[0] ,
                ints[1] - IUtil.dip2px(getContentView().getContext(), 24));

    }

    @Override
    public void dismiss() {
        // Closes the window first, then reports onDismiss, whether the close came from a button,
        // an outside tap or the back key.
        super.dismiss();

        if(toolCallback != null){
            toolCallback.onDismiss();
        }
    }



    /**
     * Actions the toolbar reports back to the story editor; each is followed by onDismiss when the
     * popup closes.
     */
    public interface ToolCallback {
        /**
         * 上移
         */
        public void onUp();

        /**
         * 下移
         */
        public void onDown();

        /**
         * 修改
         */
        public void onModify();

        /**
         * 在上方插入
         */
        public void onInsert();

        /**
         * 删除
         */
        public void onDelete();

        /**
         * 气泡框消失
         */
        public void onDismiss();

    }
}
