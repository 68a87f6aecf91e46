/*
 * Shows one followed user as a row and shares content to that user when the row is tapped.
 * bindView either shows a placeholder row, or fills the avatar, badge and name and installs the
 * tap handler. The tap reads a Share stored under "shareInfo" and opens or creates a chat
 * conversation with the user. For the shareRrcode type it sends an image directly through
 * sendShareRrcode; otherwise it shows ShareToChatPopWindow, and the host activity closes after a
 * successful popup send.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.io.File;
import java.io.FileInputStream;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;

public class MutualConcernDataView extends DataView<ConcernedUsers> {
    @BindView(R.id.user_name)
    TextView friendFansName;

    @BindView(R.id.friend_fans_avatar)
    FrescoImageView friendFansAvatar;

    @BindView(R.id.item_placeholder)
    LinearLayout itemPlaceholder;

    @BindView(R.id.list_line)
    View listLine;

    @BindView(R.id.item)
    LinearLayout item;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    /**
     * Refilled from "shareInfo" on each tap; sendShareRrcode reads pic from it, so it must be set
     * before that call.
     */
    Share share;

    public MutualConcernDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null);
        setView(view);
        // Hidden at creation; bindView shows it only for the placeholder case.
        itemPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void bindView(ConcernedUsers data) {
        if (data == null) return;

        // A top entry with id -1 is a placeholder: only the placeholder layout shows, and no click
        // handler is installed.
        if (data.isUserTop() && data.getId() == -1) {
            itemPlaceholder.setVisibility(View.VISIBLE);
            listLine.setVisibility(View.GONE);
            item.setVisibility(View.GONE);
            return;
        }
        item.setVisibility(View.VISIBLE);
        listLine.setVisibility(View.VISIBLE);
        itemPlaceholder.setVisibility(View.GONE);
        friendFansAvatar.loadView(data.getHead(), R.drawable.default_avatar, true);
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        friendFansName.setText(data.getName());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    share = (Share) get("shareInfo");
                    // Nothing happens on a tap when no Share was stored.
                    if(share != null){
                        MagappChatConversation chatConversation = MagappChatCore.getInstance().getConversationService()
                                .createConversatinIfNotExist(MagappChatAccount.user_prefix + getData().getUserId(), 1);
                        if("shareRrcode".equals(share.typeText)){
                            sendShareRrcode(chatConversation);
                            return;
                        }
                        ShareToChatPopWindow popWindow = new ShareToChatPopWindow(getContext(), share,chatConversation);
                        popWindow.show((Activity) getContext());
                        // The only callback closes the activity after a successful send, so the
                        // user stays on the list otherwise.
                        popWindow.setmSendShareCallback(new ShareToChatPopWindow.SendShareCallback() {
                            @Override
                            public void sendSucess() {
                                ((Activity) context).finish();
                            }
                        });
                    }

            }
        });
    }

    public void sendShareRrcode(MagappChatConversation chatConversation) {
        String picPath = share.pic;
        // The suffix is appended to the whole path, so "/a/b.jpg" becomes "/a/b.jpgtemp.jpg" next
        // to the source file.
        String newPath = picPath + "temp.jpg";
        File imgFile = new File(picPath);
        try {
            FileInputStream in = new FileInputStream(imgFile);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the image size without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            int width = options.outWidth;
            int height = options.outHeight;
            float sc = (float) width / (float) height;
            // Limit one side to 1028 px, chosen by the aspect ratio
            if (sc < 0.28 || (sc > 1 && sc < 3.5)) {

                // For example, 2000x1000 gives sc 2, so the width is capped: height = (int)(1028 *
                // 0.5) = 514 and width = 1028.
                if (width > 1028) {
                    height = (int) (1028 * ((float) height / (float) width));
                    width = 1028;
                }
            } else {
                // For example, 1000x2000 gives sc 0.5, so the height is capped: width = (int)(1028
                // * 0.5) = 514 and height = 1028. Images already within 1028 on the chosen side
                // keep their size.
                if (height > 1028) {
                    width = (int) (1028 * sc);
                    height = 1028;
                }
            }
            Bitmap bitmap = PhotoUtil.getLocalImage(new File(picPath), width, height);
            Bitmap bitmap1 = ImageUtil.zoomBitmap(bitmap, width, height);
            int degree = ImageUtil.getExifOrientation(picPath);
            // Applies the file's EXIF orientation; the width and height sent below are the values
            // from before rotation.
            bitmap1 = ImageUtil.rotateBitmap(degree, bitmap1);

            File result = new File(newPath);
            // The bitmap is written at quality 90 to newPath, and that file is what the image
            // message sends.
            PhotoUtil.compressImage(bitmap1, result, 90);

            chatConversation.sendMessage(chatConversation.getMessageCreater().createImageMessage(result, width, height), new MagappChatConversation.OnSendCallback() {
                @Override
                public void onSucess() {
                    Ioc.get(IDialog.class).showToastShort(getContext(), "分享成功");
                }

                @Override
                public void onFail() {
                    Ioc.get(IDialog.class).showToastShort(getContext(), "分享失败");
                }
            });
        } catch (Exception e) {
            // Any exception from reading, scaling, writing or sending ends here, so nothing is
            // sent and no toast appears.
            e.getMessage();
        }
    }
}
