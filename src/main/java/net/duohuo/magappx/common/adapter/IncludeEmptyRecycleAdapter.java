/*
 * Adds an empty-state item to a paged RecyclerView adapter. With no values it reports one item of
 * type VIEW_TYPE_EMPTY, creates an EmptyViewHolder for it, and fills its picture and hint from
 * values stored with set. Logged-out variants are chosen when they were given. Every other view
 * type is created by the subclass's onCreateMagViewHolder and bound by the parent.
 */
package net.duohuo.magappx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.main.login.UserApi;

public abstract class IncludeEmptyRecycleAdapter extends DataPageRecycleAdapter {
    private final String EMPTY_KEY_HINT = "EMPTY_KEY_HINT";
    private final String EMPTY_KEY_PIC = "EMPTY_KEY_PIC";
    public final String EMPTY_KEY_HINT_NOT_LOGIN = "EMPTY_KEY_HINT_NOT_LOGIN";
    public final String EMPTY_KEY_PIC_NOT_LOGIN = "EMPTY_KEY_PIC_NOT_LOGIN";
    /**
     * A subclass view type must not equal 50, or its items would be created and bound as the empty
     * view.
     */
    private static final int VIEW_TYPE_EMPTY = 50;

    public IncludeEmptyRecycleAdapter(Context context, String pageUrl) {
        super(context, pageUrl);
    }

    public IncludeEmptyRecycleAdapter(Context context, String pageUrl, Class viewClass) {
        super(context, pageUrl,viewClass);
    }

    public abstract MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType);

    @Override
    public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            // Inflated with no parent, so the view has no LayoutParams yet and EmptyViewHolder
            // supplies its width.
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_list_empty, null);
            return new EmptyViewHolder(emptyView, IUtil.dip2px(parent.getContext(), 10));
        }
        return onCreateMagViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MagViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            // The instanceof check skips binding if a holder of another class lands on an
            // empty-type position.
            if (holder instanceof EmptyViewHolder) {
                final EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                if (get(EMPTY_KEY_HINT) != null) {
                    if (get(EMPTY_KEY_HINT_NOT_LOGIN) != null) {
                        emptyViewHolder.emptyTextV.setText(UserApi.checkLogin() ? (String) get(EMPTY_KEY_HINT) : (String) get(EMPTY_KEY_HINT_NOT_LOGIN));
                    } else {
                        emptyViewHolder.emptyTextV.setText((String) get(EMPTY_KEY_HINT));
                    }
                }
                if (get(EMPTY_KEY_PIC) != null) {
                    if (get(EMPTY_KEY_PIC_NOT_LOGIN) != null) {
                        emptyViewHolder.emptyImageV.setImageResource(UserApi.checkLogin() ? (Integer) get(EMPTY_KEY_PIC) : (Integer) get(EMPTY_KEY_PIC_NOT_LOGIN));
                    } else {
                        emptyViewHolder.emptyImageV.setImageResource((Integer) get(EMPTY_KEY_PIC));
                    }
                }
            }

        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to the empty type while there are no values, and getItemCount then
        // reports exactly one position.
        if (vaules == null || vaules.isEmpty()) return VIEW_TYPE_EMPTY;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (vaules == null || vaules.isEmpty()) return 1;
        return super.getItemCount();
    }

    /**
     * Sets the picture and hint shown to every user, unless the four-argument form also sets
     * logged-out variants.
     */
    public void setEmptyResId(int emptyPicRes, String hint) {
        set(EMPTY_KEY_HINT, hint);
        set(EMPTY_KEY_PIC, emptyPicRes);
    }

    /**
     * The logged-out picture and hint take effect only together with the plain ones, because
     * binding checks the plain key first.
     */
    public void setEmptyResId(int emptyPicRes, int emptyPicResNotLogin, String hint, String hintNotLogin) {
        set(EMPTY_KEY_PIC, emptyPicRes);
        set(EMPTY_KEY_HINT, hint);
        set(EMPTY_KEY_PIC_NOT_LOGIN, emptyPicResNotLogin);
        set(EMPTY_KEY_HINT_NOT_LOGIN, hintNotLogin);
    }

    /**
     * Holder for the empty layout; it carries no data, so bindValue does nothing.
     */
    private static class EmptyViewHolder extends MagViewHolder {
        TextView emptyTextV;
        ImageView emptyImageV;


        public EmptyViewHolder(View view, int margins) {
            super(view);
            // The width is the display width less margins. For example, margins of 30 px on a 1080
            // px display give a 1050 px wide row, as tall as its content.
            if (view.getLayoutParams() == null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = IUtil.getDisplayWidth() - margins;
                view.setLayoutParams(params);
            }
            emptyImageV = (ImageView) view.findViewById(R.id.list_empty_image);
            emptyTextV = (TextView) view.findViewById(R.id.list_empty_text);

        }

        @Override
        public void bindValue(Object data, int index) {

        }



    }
}
