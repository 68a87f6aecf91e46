/*
 * Shows or hides a login-prompt row according to a Boolean. A tap on its more control first runs
 * the login flow, then calls the optional listener from the login callback.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.UserApi;

public class UserHintLoginDataView extends DataView<Boolean> {

	public UserHintLoginDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.item_user_hint_login, null));
	}

	@Override
	public void bindView(Boolean d) {
		// True shows the root view; false uses GONE, so the row takes no space.
		getRootView().setVisibility(d ? View.VISIBLE : View.GONE);
	}

    @OnClick(R.id.more)
    public void moreClick(){
        // The context is cast to Activity, and the listener runs only from onLogin and only if one
        // has been set.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if(moreClickListener!=null)
                    moreClickListener.onClick();
            }
        });
    }

    /**
     * Optional listener, set by the owner through setMoreClickListener.
     */
    private MoreClickListener moreClickListener;

    public void setMoreClickListener(MoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }
    public interface MoreClickListener{
        public void onClick();
    }
}
