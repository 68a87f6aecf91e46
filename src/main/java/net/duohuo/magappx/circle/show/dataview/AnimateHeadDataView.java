/*
 * Shows a user header row (avatar, name and a follow button) for an InitiatorItem, and hides the
 * row parts when there is no item. bindView loads the avatar, hands the name box to the
 * UserNameDataView created in the constructor, and styles the follow button from the item's fan
 * flag. Tapping the follow button opens the user's home page if the user is already followed.
 * Otherwise it waits for login and sends a follow request through attentionToNet, which flips the
 * local flag and rebinds through notifyChange on success. Tapping the row opens the user's home
 * page.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.InitiatorItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AnimateHeadDataView extends DataView<InitiatorItem> {

    @BindView(R.id.head)
    FrescoImageView headV;

    UserNameDataView userNameDataView;

    public AnimateHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_animate_head_two, null);
        setView(view);
        userNameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
    }

    @Override
    public void bindView(InitiatorItem item) {
        // A null item hides the label, the row and the divider and skips all binding; the follow
        // button keeps whatever state it had.
        boolean noData = item == null;
        labelV.setVisibility(noData ? View.GONE : View.VISIBLE);
        itemV.setVisibility(noData ? View.GONE : View.VISIBLE);
        lineV.setVisibility(noData ? View.GONE : View.VISIBLE);
        if(noData){
            return;
        }
        headV.loadView(item.getHead(), R.color.image_def, true);

        userNameDataView.setData(item);

//        是不是自己
        boolean self = UserApi.checkLogin() && Ioc.get(UserPreference.class).getUserId() == item.getUserId();
//        attention
        attentionV.setVisibility(self ? View.GONE : View.VISIBLE);
        // The button is hidden when the logged-in user's id equals the item's user id. Background
        // and caption both follow isIsFans: a followed user gets the unattention shape with the
        // followed caption, and anyone else gets the attention shape with the follow caption.
        attentionV.setBackgroundResource(item.isIsFans() ? R.drawable.shape_rectange_unattention : R.drawable.shape_rectange_attention);
        attentionV.setText(item.isIsFans() ? "已关注" : "关注");

    }

    @BindView(R.id.attention)
    Button attentionV;


    @BindView(R.id.label)
    View labelV;

    @BindView(R.id.line)
    View lineV;

    @BindView(R.id.item_view)
    View itemV;

    @OnClick(R.id.attention)
    public void attentionClick(View view){
        if(getData()==null){
            return;
        }
        // The flag is read once and captured for the login callback; an already-followed user is
        // sent to their home page instead.
        boolean isFansData = getData().isIsFans();
        if(isFansData){
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
            return;
        }
        // afterLogin runs onLogin once the user is logged in, so no request is sent for a
        // logged-out user.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if(!isFansData){ //关注接口
                    // Follow request: isRemove is false, so no remove_his parameter is added and
                    // the local flag becomes true.
                    attentionToNet("https://app.community.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                    return;
                }
                final ActionSheet actionSheet = new ActionSheet(context);
                View removeView = LayoutInflater.from(context).inflate(R.layout.action_sheet_item, null);
                TextView name = removeView.findViewById(R.id.name);
                name.setTextColor(context.getResources().getColor(R.color.grey_light));
                name.setText("确定要取消关注吗");
                actionSheet.addItemView(removeView);

                actionSheet.setItems(new String[] {"取消关注", "取消关注并将我从对方关注列表中删除"});
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer nameV) {
                        // Action index 1 sends removeRelation with remove_his 0, index 2 sends it
                        // with remove_his 1, and any other index sends nothing.
                        if(1==nameV){ //取消关注
                            attentionToNet("https://app.community.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                        }
                        else if(2==nameV){ //清除痕迹
                            attentionToNet("https://app.community.example/mag/user/v1/UserRelation/removeRelation", true, 1);
                        }
                    }
                });
                actionSheet.show((Activity) context);
            }
        });

    }

    /**
     * Builds a GET request with user_id, and adds remove_his set to type only for removals. The
     * item's fan flag is set to !isRemove before the request runs, and notifyChange, which rebinds
     * the button, is called only when the result reports success.
     */
    public void attentionToNet(String url, boolean isRemove, int type){
        Net net = Net.url(url);
        if(isRemove){
            net.param("remove_his", type);
        }
        getData().setIsFans(!isRemove);
        net.param("user_id", getData().getUserId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    notifyChange();
                }
            }
        });
    }



    /**
     * Bound to the item_view row; taps are ignored until data has been set.
     */
    @OnClick(R.id.item_view)
    public void headClick(){
        if(getData()==null){
            return;
        }
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
