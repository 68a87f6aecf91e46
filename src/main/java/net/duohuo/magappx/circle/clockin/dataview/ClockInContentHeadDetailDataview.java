/*
 * Renders the header of a clock-in detail page from a ShowDetail. The constructor inflates
 * clockin_detail_head and hands the avatar, name and picture areas to child data views. bindView
 * then fills the circle, time, content, location, applause, IP address and follow button. Follow
 * state lives in isFans: bindView seeds it from the data, attentionToNet flips it, and openState
 * paints it. A long press on the content opens a CoupPopWin at the last touch point recorded by a
 * touch listener, and the popup copies the text to the clipboard. Clicks on the circle line, the
 * follow button and the location box open the punch-card list, toggle the follow, or open
 * ChatMapActivity.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ClockInContentHeadDetailDataview extends DataView<ShowDetail> {


        /**
         * Filled by the view binding with resolved color ints; openState uses link and white as
         * the follow button's text colors.
         */
        @BindColor(R.color.link)
        int link;
        @BindColor(R.color.white)
        int white;

        @BindView(R.id.circle_icon)
        FrescoImageView circleIconV;
        @BindView(R.id.circle_name)
        TextView circleNameV;
        @BindView(butterknife.R.id.time)
        TextView timeV;
        @BindView(net.duohuo.core.R.id.content)
        TextView contentV;
        @BindView(R.id.location_name)
        TextView locationNameV;
        @BindView(R.id.location_box)
        LinearLayout locationBoxV;
        @BindView(R.id.applauds)
        TextView applaudsV;
        @BindView(R.id.attention)
        TextView attentionV;
        @BindView(R.id.commentboxtop)
        View smallTopV;
        @BindView(R.id.address)
        TextView ipAddressV;

        Context mContext;

        HeadDataView headDataView;

        UserNameDataView nameDataView;
        PicBoxDataView picBoxDataView;

        /**
         * setView must run before getRootView().findViewById, since the child data views are built
         * from views inside the inflated layout.
         */
        public ClockInContentHeadDetailDataview(Context context) {
                super(context);

                mContext = context;
                setView(LayoutInflater.from(context).inflate(R.layout.clockin_detail_head, null));

                View headBoxV = getRootView().findViewById(R.id.head_box);
                headDataView = new HeadDataView(context, headBoxV);


                View nameBoxV = getRootView().findViewById(R.id.name_box);
                nameDataView = new UserNameDataView(context, nameBoxV);


                getRootView().findViewById(R.id.pic_box_show).setVisibility(View.GONE);
                picBoxDataView = new PicBoxDataView(context, getRootView().findViewById(R.id.pic_box));
                // The picture box width is the display width less the pixel value that dip2px
                // returns for 20; if that value is 60, a 1080-pixel display gives 1020.
                picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 20));
                picBoxDataView.fullWidth(true);
                picBoxDataView.detailMode(true);
        }

        @Override
        public void bindView(ShowDetail data) {

                headDataView.setData(data.getUser());

                nameDataView.setData(data.getUser());

                circleIconV.loadView(data.getCircle().getIconSmall(), R.color.image_def);
                circleNameV.setText(data.getCircle().getName());
                timeV.setText(data.getCreateTimeStr());

                contentV.setMovementMethod(LinkMovementMethod.getInstance());
                contentV.setText(data.getContentSpannable());

                // TextUtils.isEmpty treats null as empty, so a missing ipAddress hides the view
                // instead of showing blank text.
                ipAddressV.setText(getData().ipAddress);
                ipAddressV.setVisibility(TextUtils.isEmpty(getData().ipAddress) ? View.GONE : View.VISIBLE);

                // The long-press and touch listeners are attached only when the rendered text is
                // non-empty, because there is nothing to copy otherwise.
                if (!TextUtils.isEmpty(contentV.getText().toString())) {
                        contentV.setOnLongClickListener(onLongClickListener);
                        contentV.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                        // Coordinates are relative to contentV and are overwritten
                                        // on every touch event, so the long press that follows
                                        // reads the point where the press began. Returning false
                                        // lets link clicks and the long press still receive the
                                        // event.
                                        x = (int) motionEvent.getX();
                                        y = (int) motionEvent.getY();
                                        return false;
                                }
                        });
                }

                // Visibility depends on the raw content string, not on the spannable shown in the
                // view.
                contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);

                locationNameV.setText(data.getLocation());
                locationBoxV.setVisibility(TextUtils.isEmpty(data.getLocation()) ? View.GONE : View.VISIBLE);

                // Any count of zero or below hides both the applause text and the commentboxtop
                // view together.
                if (data.getApplaudCount() > 0) {
                        smallTopV.setVisibility(View.VISIBLE);
                        applaudsV.setVisibility(View.VISIBLE);
                        applaudsV.setText(data.getApplaudSpannable());
                        applaudsV.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                        smallTopV.setVisibility(View.GONE);
                        applaudsV.setVisibility(View.GONE);
                }

                // When a video URL exists, it is set as the video thumbnail on every Pic. This
                // must happen before picBoxDataView.setData below, which receives the same list.
                String videoUrl = data.getVideoUrl();
                if (!TextUtils.isEmpty(videoUrl)) {
                        List<Pic> pics = data.getPics();
                        if (pics != null && pics.size() > 0) {
                                for (int i = 0; i < pics.size(); i++) {
                                        Pic pic = pics.get(i);
                                        pic.setVideoThumbnail(videoUrl);
                                }
                        }
                }

                picBoxDataView.setData(data.getPics());

                isFans = data.isFans();
                int userId = Ioc.get(UserPreference.class).getUserId();
                User user =  data.getUser();
                // The follow button is hidden on the viewer's own post. When the user is null, its
                // visibility is left as it was.
                if (user != null) {
                        attentionV.setVisibility(user.getId() != userId ? View.VISIBLE : View.GONE);
                }
                openState();

        }

        @OnClick({R.id.circle_line})
        public void circleClick() {
                // Builds the punchCardList URL on UrlScheme.appcode with the circle id, for
                // example circle_id=12 for circle 12.
                UrlScheme.toUrl(context, UrlScheme.appcode + "://punchCardList?circle_id=" + getData().getCircle().getId());
        }


        /**
         * Flipped locally by attentionToNet before its request is sent, and reset from the data on
         * each bindView.
         */
        private boolean isFans = false;

        /**
         * Does nothing when no data is bound and sends a logged-out user to login. If the user is
         * not following, the add request goes out at once. If the user is following, a
         * confirmation dialog appears, and the remove request is sent only when its callback
         * reports -1.
         */
        @OnClick(R.id.attention)
        public void attionV(View view) {
                if (getData() == null) {
                        return;
                }
                if (UserApi.checkLogin()) {
                        if (!isFans) {
                                attentionToNet("https://app.host.example/mag/user/v1/UserRelation/fansAdd", false);
                        } else {
                                Ioc.get(IDialog.class).showDialog(context, "提示", "是否取消好友关注我?", new DialogCallBack() {
                                        public void onClick(int i) {
                                                if (i == -1) {
                                                        attentionToNet("https://app.host.example/mag/user/v1/UserRelation/removeRelation", true);
                                                }
                                        }
                                });
                        }
                } else {
                        UrlSchemeProxy.login(context).go();
                }
        }

        /**
         * isFans is flipped and the button repainted before the GET request goes out. The request
         * carries remove_his and the post author's user_id, and its result does not change isFans.
         */
        public void attentionToNet(String url, boolean isRemove) {
                isFans = !isFans;
                openState();
                Net net = Net.url(url);
                net.param("remove_his", isRemove);
                net.param("user_id", getData().getUser().getId());
                net.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                        result.success();

                                }
                        });
        }

        /**
         * When isFans is true the button uses the link color and btn_round_link_border; otherwise
         * it uses white and btn_round_link_s.
         */
        public void openState() {
                attentionV.setText(isFans ? "已关注" : "关注TA");
                attentionV.setTextColor(isFans ? link : white);
                attentionV.setBackgroundResource(isFans ? R.drawable.btn_round_link_border : R.drawable.btn_round_link_s);
        }


        /**
         * Last touch point on contentV, used to place the copy popup; both stay 0 until the first
         * touch event.
         */
        int x = 0;
        int y = 0;

        /**
         * The text is captured when the long press starts, and the copy action stores it trimmed.
         * Returning false reports the long press as not consumed.
         */
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                        final String textC = contentV.getText().toString();
                        final CoupPopWin win = new CoupPopWin(mContext, x, y);
                        win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
                                @Override
                                public void onClic() {
                                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText(null, textC.trim());
                                        // 把数据集设置（复制）到剪贴板
                                        cm.setPrimaryClip(clipData);
                                        showToast("复制成功");
                                        win.dismiss();
                                }
                        });
                        win.show(view);
                        return false;
                }
        };

        /**
         * Latitude and longitude are parsed with SafeJsonUtil.getDouble from the data's lat and
         * lng values. isWatching is passed as true along with the location name as the title.
         */
        @OnClick(R.id.location_box)
        public void locationBoxClick() {
                Intent intent = new Intent(context, ChatMapActivity.class);
                intent.putExtra("latitude", SafeJsonUtil.getDouble(getData().getLat()));
                intent.putExtra("longitude", SafeJsonUtil.getDouble(getData().getLng()));
                intent.putExtra("title", getData().getLocation());
                intent.putExtra("isWatching", true);
                context.startActivity(intent);

        }

}
