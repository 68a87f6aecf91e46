/*
 * Inflates the account row layout once in the constructor. Each bind loads the account's head,
 * with the default avatar as the fallback, and sets the account's name.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.MagUser;

/**
 * Row of the account manage list: the account's head and name, and 当前账号 on the active one.
 */
public class AccountDataView extends DataView<MagUser> {
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.current)
    View currentV;

    public AccountDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.data_view_account, null));
    }

    @Override
    public void bindView(MagUser data) {
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        nameV.setText(data.name);
        // The marker uses GONE rather than INVISIBLE, so rows for inactive accounts leave no blank
        // space where it would be.
        currentV.setVisibility(data.isActive() ? View.VISIBLE : View.GONE);
    }
}
