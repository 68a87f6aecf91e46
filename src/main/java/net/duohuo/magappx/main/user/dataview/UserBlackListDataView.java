/*
 * Shows one blocked user in a list row and lets the user unblock them. bindView fills in the
 * avatar, the certification badge, the name and the sex icon from a BlackAlls item. onDelete asks
 * for confirmation in a dialog and then posts the removal to the server. On success it drops the
 * row from the adapter and removes the pair of the logged-in user and the blocked user from the
 * local blacklist.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.BlacklistHelper;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.BlackAlls;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserBlackListDataView extends DataView<BlackAlls> {
    @BindView(R.id.avatar)
    FrescoImageView avatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    SimpleDraweeView sex;
    @BindView(R.id.black_item)
    ViewGroup blackItem;

    public UserBlackListDataView(Context context) {
        super(context);
        // The layout is inflated with a null parent, so the root's layout attributes are not
        // applied when it is inflated.
        setView(LayoutInflater.from(context).inflate(R.layout.data_view_black_list, null));
    }

    @Override
    public void bindView(final BlackAlls item) {
        avatar.loadView(item.getHead(), R.drawable.default_avatar, true);
        // Both branches set the visibility, so the badge never depends on what an earlier bind
        // left. An empty or null certification URL hides it.
        if (TextUtils.isEmpty(item.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(item.getCertPicUrl(), R.color.image_def,true);
        }
        name.setText(item.getName());
        // Sex code 1 shows the male icon and 2 shows the female icon. Any other value, such as 0,
        // hides the icon.
        if(item.getSex() == 1){
            sex.setVisibility(View.VISIBLE);
            sex.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_male_new));
        }else if(item.getSex() == 2){
            sex.setVisibility(View.VISIBLE);
            sex.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_female_new));
        }else{
            sex.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.delete)
    public void onDelete(){
        Ioc.get(IDialog.class).showDialog(context, "提示",
                "是否把该用户移除黑名单？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // Only the positive button sends the request. Other buttons do nothing.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The item is read when the user confirms, and it is held final so the
                            // result callback removes the same user from the local blacklist.
                            final BlackAlls black = getData();
                            Net request = Net.url("https://app.site.example/mag/user/v1/User/blackDelete");
                            request.param("black_id", black.getUserId());
                            request.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        Toast.makeText(context, "移除成功", Toast.LENGTH_SHORT).show();
                                        // The row is removed at its current position. The local
                                        // entry is keyed by the logged-in user's id and the
                                        // blocked user's id.
                                        getAdapter().remove(getPosition());
                                        BlacklistHelper.removeBlacklist(Ioc.get(UserPreference.class).userId , black.getUserId());
                                    } else {
                                        // On failure the row and the local blacklist stay
                                        // unchanged, so the user can try again.
                                        Toast.makeText(context, "移除失败，请重试", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                });
    }

}
