/*
 * Binds a FindPeopleVisitorItem to a visitor row through UserNameDataView and a 54dp HeadDataView,
 * in one of two modes chosen by the adapter's "visitor_index" value. In mode 0, a row whose right
 * button is on is masked: the head is blurred, the user's fields are blanked with the visit title
 * as the name, and the button reads "立即揭秘". In any other mode, the button toggles invisibility to
 * that user. onClickOperate sends the matching OperationHelper request and, on success, either
 * refreshes the paged adapter or flips the item's flag and redraws.
 */
package net.duohuo.magappx.findpeople.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.findpeople.model.FindPeopleVisitorItem;

public class FindPeopleVisitorDataView extends DataView<FindPeopleVisitorItem> {

    @BindView(R.id.tv_visitor_des)
    TextView visitorDesV;
    @BindView(R.id.tv_operate)
    TextView operateV;
    private UserNameDataView userNameDataView;
    private HeadDataView headDataView;
    /**
     * Defaults to 0 and is changed only when the adapter has the key, so a missing key keeps the
     * value from the previous bind.
     */
    private int visitorIndex = 0;

    public FindPeopleVisitorDataView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dataview_findpeople_visitor, null);
        setView(rootView);
        userNameDataView = new UserNameDataView(context, rootView.findViewById(R.id.name_box));
        headDataView = new HeadDataView(context, rootView.findViewById(R.id.head_box));
        headDataView.setHeadSize(IUtil.dip2px(context, 54));
    }

    @Override
    public void bindView(FindPeopleVisitorItem rowItem) {
        if (getAdapter() != null && getAdapter().get("visitor_index") != null) {
            visitorIndex = (int) getAdapter().get("visitor_index");
        }
        visitorDesV.setText(rowItem.getVisitDes());
        // The User is changed in place below, so once masked, the item holds the masked values
        // instead of its real name and icons.
        User user = rowItem.getUser();
        if (visitorIndex == 0) {
            operateV.setText("立即揭秘");
            operateV.setVisibility(rowItem.getRightButton() ? View.VISIBLE : View.GONE);
            if (rowItem.getRightButton()) {
                // Blur with 1 iteration and radius 30 on the head image.
                headDataView.setPostProcessor(new IterativeBoxBlurPostProcessor(1, 30));
                user.setName(rowItem.getVisitTitle());
                user.setIsVip("");
                user.setLevel("");
                user.setMedalPicUrl("");
                user.setCertPicUrl("");
                // Jumping to the user's home is also turned off on the masked user.
                user.setJumpToUserHome(false);
                user.setHeadPendantUrl("");
            } else {
                // Cleared so that a reused row does not keep the blur of an earlier masked item.
                headDataView.setPostProcessor(null);
            }
        } else {
            operateV.setVisibility(rowItem.getRightButton() ? View.VISIBLE : View.GONE);
            // The label follows the current flag: "对Ta隐身" while invisitShow is true, "取消隐身"
            // otherwise.
            operateV.setText(rowItem.getInvisitShow() ? "对Ta隐身" : "取消隐身");
        }
        // Name and head are set after masking, so they show the masked values.
        userNameDataView.setData(user);
        headDataView.setData(user);
    }

    @OnClick({R.id.layout})
    public void toUserhome() {
        // Opens the home page of the item's user id; this path does not check whether the row is
        // masked.
        UrlSchemeProxy.userHome(context)
                .userId(getData().getUser().getId())
                .go();
    }

    @OnClick({R.id.tv_operate})
    public void onClickOperate() {
        // Revealing visitors reloads the whole list from the server, since it can unmask more than
        // one row and the shown rows were masked in place.
        if (visitorIndex == 0) {
            // The list reloads only on success, and only when the adapter is a DataPageAdapter.
            OperationHelper.exposeUser(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        if (getAdapter() instanceof DataPageAdapter) {
                            ((DataPageAdapter) getAdapter()).refresh();
                        }
                    }
                }
            });
        } else {
            // Sends 1 while invisitShow is true and -1 otherwise. Example: a row labelled "对Ta隐身"
            // sends 1; on success the flag is stored as "-1" and the label becomes "取消隐身".
            OperationHelper.setInvisitble(getData().getUser().getId(), getData().getInvisitShow() ? 1 : -1, new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        // With no adapter, the local flag is left unchanged even though the
                        // request succeeded.
                        if (getAdapter() != null) {
                            getData().setInvisitShow(getData().getInvisitShow() ? "-1" : "1");
                            notifyChange();
                            if (onItemClickListener != null) {
                                // The listener gets the updated item and its position.
                                onItemClickListener.onItemClick(getData(), getPosition());
                            }
                        }
                    }
                }
            });
        }
    }
}
