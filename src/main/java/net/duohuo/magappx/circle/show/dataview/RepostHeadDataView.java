/*
 * Renders the header of a feed post that forwards another post: the forwarder's avatar and name, a
 * follow button, the forwarder's own text, and a preview of the forwarded post. bindView fills
 * these parts and hands the forwarded content to one of two child views, chosen by a site setting,
 * and hides the other. The follow button's look is kept in isFans and redrawn by openState, which
 * both bindView and the click handler call. Follow changes are reported to an optional listener. A
 * touch listener records the finger position so a long press can open a copy popup at that spot.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class RepostHeadDataView extends DataView<ShowDetail> {
    @BindView(R.id.tip)
    TextView tipV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.attention)
    TextView attentionV;
    @BindView(R.id.repost_detail_box)
    View repostDetailBox;
    @BindView(R.id.click)
    TextView clickV;
    /**
     * Child views are built in the constructor on sub-boxes of this view's own layout; both repost
     * views are created, but bindView shows at most one of them.
     */
    HeadDataView headDataView;
    UserNameDataView nameDataView;
    RepostSimpleDataView repostSimpleDataView;
    RepostSpreadDataView repostSpreadDataView;


    private ShowDetailHeadDataView.ShowHeadListener showHeadListener;
    /**
     * Whether the follow button shows the followed state. It starts false and changes only in
     * openState and attionV, and bindView redraws the button from it rather than from the bound
     * data.
     */
    private boolean isFans = false;
    /**
     * Last touch coordinates on contentV, relative to that view as given by MotionEvent.getX/getY.
     * They are written on every touch event and read when a long press opens the copy popup.
     */
    private int x;
    private int y;
    /**
     * The layout is inflated with no parent and installed with setView before getRootView is
     * called, because the child views are looked up from that root; each child wraps an existing
     * sub-box instead of inflating its own.
     */
    public RepostHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_repost_head,null);
        setView(view);
        View rootView = getRootView();

        headDataView = new HeadDataView(context,rootView.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context,rootView.findViewById(R.id.name_box));
        repostSimpleDataView = new RepostSimpleDataView(context,rootView.findViewById(R.id.repost_simple_box));
        repostSpreadDataView = new RepostSpreadDataView(context,rootView.findViewById(R.id.repost_spread_box));
    }

    @Override
    public void bindView(ShowDetail data) {
        // A post that is not a forward hides the whole repost block and returns before anything
        // else is bound, so the children keep whatever they showed before.
        if(!data.getIsForward()){
            repostDetailBox.setVisibility(View.GONE);
            return ;
        }
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        // The follow button is hidden on one's own post: author id 42 and own id 42 gives GONE.
        // With no user, the button keeps its previous visibility.
        int userid  = Ioc.get(UserPreference.class).getUserId();
        User user = data.getUser();
        if(user != null) {
            attentionV.setVisibility(user.getId() == userid ? View.GONE : View.VISIBLE);
        }
        // Redraws the button from the cached isFans value, not from anything in data.
        openState(isFans);
        // Copies the circle, collection and tags from the forward bean onto its nested ShowDetail,
        // so that object carries them when it is passed to the repost child views below. This runs
        // even when the forwarded post is deleted.
        data.getForwardContentBean().getShowDetail().setCircle(data.getForwardContentBean().getCircleItem());
        data.getForwardContentBean().getShowDetail().setCollectionBean(data.getForwardContentBean().getCollectionBean());
        data.getForwardContentBean().getShowDetail().setTags(data.getForwardContentBean().getTags());
        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        // Visibility follows the raw content string, while the text shown is the spannable form;
        // LinkMovementMethod makes any link spans in it clickable.
        contentV.setVisibility(!TextUtils.isEmpty(data.getContent())?View.VISIBLE:View.GONE);
        contentV.setText(data.getContentSpannable());

        // Copy-on-long-press is wired only when the rendered text is not empty.
        if(!TextUtils.isEmpty(contentV.getText().toString())){

            contentV.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    // Reads the text at press time, so it copies what the view shows then,
                    // trimmed.
                    final String textC = contentV.getText().toString();
                    // popup placed at the last touch position
                    final CoupPopWin win = new CoupPopWin(context,x,y);
                    win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
                        @Override
                        public void onClic() {
                            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText(null,textC.trim());
                            clipboardManager.setPrimaryClip(mClipData);
                            showToast("复制成功");
                            win.dismiss();
                        }
                    });
                    // Returning false leaves the long press unconsumed by this listener.
                    win.show(v);
                    return false;
                }
            });

            // Returns false so the touch still reaches the view's own handling, including link
            // clicks and the long press; the listener only records where the finger is.
            contentV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    x  = (int ) event.getX();
                    y  = (int ) event.getY();
                    return false;
                }
            });
        }

        // A deleted forwarded post hides both preview views and relies on the tip text set below.
        if(data.getForwardContentBean().getIsDelete()){
            repostSpreadDataView.getRootView().setVisibility(View.GONE);
            repostSimpleDataView.getRootView().setVisibility(View.GONE);
        }else{
            // Only the exact string "1" picks the expanded view. Any other value, including null,
            // picks the compact one, and the unused view is hidden.
            if("1".equals(Ioc.get(SiteConfig.class).feedsForwardType)){  //展开
                repostSpreadDataView.setData(data.getForwardContentBean());
                repostSimpleDataView.getRootView().setVisibility(View.GONE);
            }else{
                repostSimpleDataView.setData(data.getForwardContentBean());
                repostSpreadDataView.getRootView().setVisibility(View.GONE);
            }
        }

        // The tip text is set in both cases but shown only for a deleted forwarded post.
        tipV.setVisibility(data.getForwardContentBean().getIsDelete()?View.VISIBLE:View.GONE);
        tipV.setText(data.getForwardContentBean().getDeleteTxt());
        clickV.setText(data.getClickStr());
    }


    /**
     * Stores the state and restyles the button. Followed shows "已关注" in link colour on a bordered
     * background; not followed shows "关注ta" in white on a filled background. It changes only the
     * view and the flag and makes no server call.
     */
    public void openState(boolean isAttention){
        this.isFans = isAttention;
        attentionV.setText(isAttention ?"已关注": "关注ta");
        attentionV.setTextColor(ContextCompat.getColor(context,isFans?R.color.link:R.color.white));
        attentionV.setBackgroundResource(isFans ? R.drawable.btn_round_link_border : R.drawable.btn_round_link_f);
    }


    @OnClick(R.id.attention)
    public void attionV(View view){
        ShowDetail data = getData();
        if(data==null){
            return;
        }

        if(!UserApi.checkLogin()){
            UrlSchemeProxy.login(context).go();
            return ;
        }

        // The state flips optimistically before the server call finishes. On unfollow it flips
        // only once the dialog is confirmed, so cancelling the dialog keeps "已关注".
        if(!isFans){
            OperationHelper.fansAdd(getData().getUser().getId());
        }else{
            Ioc.get(IDialog.class).showDialog(context,"提示","是否取消关注好友?", new DialogCallBack(){
                @Override
                public void onClick(int id) {
                    // Any id other than -1 leaves the state as it is.
                    if(id==-1){//确定
                        OperationHelper.fansRemove(getData().getUser().getId());
                        RepostHeadDataView.this.openState(false);
                        if(showHeadListener!=null){
                            showHeadListener.attentionClick(false);
                        }
                    }
                }
            });
            // Without this return, the code below would flip isFans to false before the user
            // answers.
            return;
        }
        // Reached only on the follow path, where isFans was false, so it becomes true. For
        // example, a tap on "关注ta" calls fansAdd, the button turns to "已关注", and the listener gets
        // true.
        this.isFans = !isFans;
        openState(isFans);
        if(showHeadListener!=null){
            showHeadListener.attentionClick(isFans);
        }
    }

    /**
     * The listener is optional; every notification checks it for null first.
     */
    public void setShowHeadListener(ShowDetailHeadDataView.ShowHeadListener showHeadListener) {
        this.showHeadListener = showHeadListener;
    }
}
