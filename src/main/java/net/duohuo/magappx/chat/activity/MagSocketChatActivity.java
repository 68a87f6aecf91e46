/*
 * Shows one chat conversation as a scrolling list and sends messages of several body types into
 * it. onCreate resolves the conversation from the two extras, clears its unread state, attaches
 * ChatAdapter, registers a change listener that refreshes the adapter, and then loads messages.
 * Each send path (text, @, location, card, red packet, share, and picked images or video returned
 * through onActivityResult) builds a message with conversation.getMessageCreater() and passes it
 * to conversation.sendMessage. ChatAdapter reads conversation.getMessageList() on every call and
 * inflates a fresh row view, choosing the layout by body type and by whether the current user sent
 * the message. onDestroy removes the listener.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappGroupConversation;
import net.duohuo.magapp.chat.message.model.MagAtMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magapp.chat.view.MagChatListView;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

@Deprecated
public class MagSocketChatActivity extends MagBaseActivity {


    /**
     * Conversation id from the launching intent. It is passed to createConversatinIfNotExist, and
     * the adapter also uses it as the contact id when it looks up the head and name for messages
     * from the other side.
     */
    @Extra
    String convsersationid;

    /**
     * Conversation kind, defaulting to "1". Only "1" and "2" produce a conversation. "2" also
     * makes the location, red packet, card and share rows show the other sender's name view.
     */
    @Extra(def = "1")
    String conversationtype;

    @BindView(R.id.et_input)
    EditText etInputV;

    @BindView(R.id.listview)
    MagChatListView listV;

    /**
     * Set once in onCreate and shared by every send method and by ChatAdapter. It stays null when
     * onCreate returns early for an unknown type, which is why onDestroy checks it.
     */
    MagappChatConversation conversation;

    /**
     * Created only after the conversation exists. The message listener null-checks it before
     * refreshing.
     */
    ChatAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mag_socket_chat);

        // The string type maps to the int 1 or 2 for the conversation service. Any other value
        // returns before the adapter, listener and loading are set up, so the screen stays empty.
        if("1".equals(conversationtype)){
            conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(convsersationid,1);
        }else if("2".equals(conversationtype)){
            conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(convsersationid,2);
        }else{
            return;
        }
        // 将未读设为0
        conversation.remarkAllRead();
        // Only group conversations track unread @ mentions, so the cast below is guarded by this
        // instanceof check.
        if(conversation instanceof MagappGroupConversation){
            // 处理at us逻辑
            List<AtMessage> list = ((MagappGroupConversation) conversation).getUnreadAtMessage();
            // One toast covers all pending mentions, however many there are, e.g. three unread @
            // messages still produce a single toast.
            if(list.size()>0){
                showToast("youren@ni");
            }
            // Each pending @ message is passed back to reMarkAtMessage one by one, so it is
            // handled once here on opening.
            for(int i=0;i<list.size();i++){
                ((MagappGroupConversation) conversation).reMarkAtMessage(list.get(i));
            }
        }
        // Rows come from the conversation's own message list, so the adapter needs no copy of the
        // data.
        adapter = new ChatAdapter();
        listV.setAdapter(adapter);
        // The conversation calls this whenever its message list changes. Refreshing through
        // notifyDataSetChanged makes getCount and getView re-read the live list.
        conversation.setOnMessageListener(new MagappChatConversation.OnMessageListener() {
            @Override
            public void onMessageChange() {
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The listener is registered before this call, so any onMessageChange raised by the load
        // finds the adapter already attached. No callback is passed, and display updates come only
        // through that listener.
        conversation.loadMessage(2,null);
        // Pulling the list for older messages calls loadMoreMessage. On success the list is told
        // the load finished through onrefreshOk, and the needMore value is not consulted.
        listV.setOnLoadCallback(new MagChatListView.OnLoadCallback() {
            @Override
            public void onLoadMore() {
                conversation.loadMoreMessage(2, new MagappChatConversation.OnloadMoreMessageListener() {
                    @Override
                    public void onLoadSuccess(int needMore) {
                        onrefreshOk();

                    }
                });
            }
        });
    }


    /**
     * Opens the album picker with request code 1. Whatever the user picks comes back in
     * onActivityResult under that code.
     */
    @OnClick(R.id.chat_btn_video)
    public  void onVideo (){
        // 调用视频选择
        Intent intent = new Intent(MagSocketChatActivity.this, PicPickAlbumActivity.class);
        intent.putExtra("loaderVideo","1");
        startActivityForResult(intent, 1 );
    }


    /**
     * Starts the same picker intent as onVideo. Whether the result is treated as images or video
     * is decided later by the picker's "mediatype" extra, not by which button was used.
     */
    @OnClick(R.id.chat_btn_pic)
    public void onImage() {
        // 调用视频选择
        Intent intent = new Intent(MagSocketChatActivity.this, PicPickAlbumActivity.class);
        intent.putExtra("loaderVideo","1");
        startActivityForResult(intent, 1 );
    }
    /**
     * Acts only on a successful result with data for request code 1. The "result" extra is a JSON
     * array string of local file paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data !=null) {
            if (requestCode == 1) {
                JSONArray paths = JSONArray.parseArray(data.getStringExtra("result"));
                int mediatype = data.getIntExtra("mediatype", 0);
                // A mediatype of 1 sends every returned path as an image. Any other value treats
                // the first path as a video and ignores the rest.
                if (mediatype == 1) {
                    // 图片
                    for (int i = 0; i < paths.size(); i++) {
                        String object = paths.getString(i);
                        // The compressed copy sits beside the original with "temp.jpg" appended to
                        // the full path, e.g. "/sdcard/a.jpg" becomes "/sdcard/a.jpgtemp.jpg".
                        String pic_group = object + "temp.jpg";
                        File file = new File(object);
                        // Any exception while decoding, scaling or sending one picture skips only
                        // that picture. The loop goes on with the next path.
                        try {
                            FileInputStream fis = new FileInputStream(file);
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // With inJustDecodeBounds set, decodeStream fills only outWidth and
                            // outHeight and allocates no pixels, so reading the size of a large
                            // photo stays cheap.
                            opts.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(fis,
                                    null, opts);
                            int width = opts.outWidth;
                            int height = opts.outHeight;
                            float ratio = (float) width / height;
                            // Very tall images (ratio below 0.28) and wide ones (ratio above 1 and
                            // below 3.5) are limited by width. For example, 2056x1028 has ratio 2,
                            // so height becomes 1028*(1028/2056)=514 and width 1028. All other
                            // shapes are limited by height: 1000x2000 has ratio 0.5, so width
                            // becomes (int)(0.5*1028)=514 and height 1028. A square 2000x2000 also
                            // takes the height branch and ends at 1028x1028.
                            if (ratio < 0.28 || (ratio > 1 && ratio < 3.5)) {
                                if (width > 1028) {
                                    height = (int) (1028 * (height
                                            / (float) width));
                                    width = 1028;
                                }
                            } else if (height > 1028) {
                                width = (int) (ratio * 1028);
                                height = 1028;
                            }
                            // The picture is loaded near the target size, then zoomBitmap forces
                            // exactly width x height, so the sizes sent below match the pixels
                            // written.
                            Bitmap image = PhotoUtil.getLocalImage(
                                    new File(object), width, height);
                            image = ImageUtil.zoomBitmap(image, width, height);
                            // 旋转
                            image = ImageUtil.rotateBitmap(
                                    ImageUtil.getExifOrientation(object), image);
                            File compressPhoto = new File(pic_group);
                            // Writes the rotated bitmap to the temp file with quality argument 90.
                            // That file, not the original, is what gets sent.
                            PhotoUtil.compressImage(image, compressPhoto, 90);
                            // The message carries the scaled width and height, not the original
                            // dimensions read from the bounds.
                            MagImageMessage imageMessage =  conversation.getMessageCreater().createImageMessage(compressPhoto,width,height);
                            conversation.sendMessage(imageMessage,null);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // 视频
                    File videoFile = new File(paths.getString(0));
                    // A frame from the video serves as its thumbnail. If none can be taken, the
                    // thumbnail path stays "" and the width and height passed below are 0.
                    Bitmap videoThumb = PhotoUtil.getVideoAtTime(videoFile.getAbsolutePath());
                    String picLocalPath = "";
                    if (videoThumb != null) {
                        picLocalPath = ImageUtil.saveBitmapFile(videoThumb);
                    }

                    // Duration comes from the picker's "duration" string extra, parsed as an int.
                    // Size is whole kilobytes by integer division, e.g. 3,145,728 bytes gives
                    // 3072.
                    MagVideoMessage videoMessage = conversation.getMessageCreater().createVideoMessage(videoFile,new File(picLocalPath),Integer.parseInt(data.getStringExtra("duration"))
                    ,(int)videoFile.length()/1024,videoThumb != null ? videoThumb.getWidth() : 0,videoThumb != null ? videoThumb.getHeight() : 0);

                    conversation.sendMessage(videoMessage,null);
                }
            }
        }
    }


    /**
     * Sends the input box's current text as one text message. The conversation is expected to
     * report the new message through the listener, which refreshes the list.
     */
    @OnClick(R.id.btn_send_text)
    public void sendMessage() {
        MagappTextMessage textMessage = conversation.getMessageCreater().createTextMessage(etInputV.getText().toString());
        conversation.sendMessage(textMessage,null);
    }


    /**
     * Takes a View so it can be wired as a click handler. It sends a location message built from
     * fixed coordinates 38 and 119 and fixed name strings.
     */
    public void locationClick (View view){
        MagappLocationMessage magappLocationMessage = conversation.getMessageCreater().createLocationMessage(38,119,"大周路","88号");
        conversation.sendMessage(magappLocationMessage,null);
    }

    /**
     * Sends a card message whose every field is a fixed literal. Body type 8 rows render such
     * messages with the ticket layout.
     */
    public void cardClick (View view){
        MagappCardMessage magappCardMessage = conversation.getMessageCreater().createCardMessage("12321","卡片详情","http://www.baidu.com",2,"card");
        conversation.sendMessage(magappCardMessage,null);
    }

    /**
     * Sends a red packet message from fixed literals. Body type 7 rows show its description and
     * type text.
     */
    public void redPacketClick (View view){
        MagappRedPacketMessage magappRedPacketMessage = conversation.getMessageCreater().createRedPacketMessage("12321","卡片详情","http://www.baidu.com","key","card");
        conversation.sendMessage(magappRedPacketMessage,null);
    }


    @OnClick(R.id.chat_btn_share)
    public void shareClick(){
        // Math.random()*3 lies in [0,3), so the cast gives 0, 1 or 2, and adding 1 yields a type
        // from 1 to 3. For example, 0.7*3=2.1 gives 2+1=3.
        int type = (int) (Math.random() * 3) + 1;
        // The first argument of each preset ("1", "2" or "3") is the share type that the body type
        // 9 row branches on to pick its panel.
        if (type == 1) {
            MagappShareMessage magappShareMessage = conversation.getMessageCreater().createShareMessage("1","标题","描述","http://img.example/pic/20180710/153120093490292_429.jpg","","","magapp://showView?id=3141");
            conversation.sendMessage(magappShareMessage,null);
        } else if (type == 2) {
            MagappShareMessage magappShareMessage = conversation.getMessageCreater().createShareMessage("2","小肥羊","营业时间：09:00~23:00","http://img.example/pic/20180424/qi_niu_1524561811087_942_292_41.png","http://demo.example/public/icons/level/level_male_2.png","个人名片","magapp://userHome?userId=134");
            conversation.sendMessage(magappShareMessage,null);
        } else if (type == 3) {
            MagappShareMessage magappShareMessage = conversation.getMessageCreater().createShareMessage("3","测试","点击查看详情","http://oss.example/pic/20180522/oss_1526958097730_181_821_111.jpg","","活动","http://demo2.example//mag/activity/v1/activity/activityView?id=141&themecolor=48BB5B&");
            conversation.sendMessage(magappShareMessage,null);
         }
    }


    @OnClick(R.id.notify)
    public void onNotify() {
        // Clears the conversation's messages and refreshes the adapter directly, without waiting
        // for the change listener.
        conversation.clearAllMessage();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.at_message)
    public void onAtMessage() {
        // The input text is prefixed with the fixed "@所有人" label and sent with true and an empty
        // user-id list.
        MagAtMessage atMessage = conversation.getMessageCreater().createAtMessage("@所有人"+etInputV.getText().toString(),true,new ArrayList<String>()) ;
        conversation.sendMessage(atMessage,null);
    }



    /**
     * Holds no data of its own. Every call reads conversation.getMessageList(), so count and items
     * always match the live list, and notifyDataSetChanged must follow any change to it.
     */
    class ChatAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return conversation.getMessageList().size();
        }

        @Override
        public MagappMessage getItem(int position) {
            return conversation.getMessageList().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids shift when messages are inserted above a
            // row.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MagappMessage messageObj = getItem(position);
            View view = null;
            if(messageObj.getMessageType()==1){ // 为聊天消息处理
                switch (messageObj.getBodyType()) {
                    case 1:
                        // 刷新文本消息
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.aa_chat_item_text, null);

                        // Which side a row uses depends on comparing the sender id with the
                        // conversation's own user id. A match shows my_layout, otherwise
                        // other_layout.
                        if(messageObj.getFromUserId().equals(conversation.getMyUserid())){
                            view.findViewById(R.id.other_layout).setVisibility(View.GONE);
                            view.findViewById(R.id.my_layout).setVisibility(View.VISIBLE);
                            ((TextView)view.findViewById(R.id.my_msg)).setText(((MagappTextMessage)messageObj).getText());

                        }else{
                            view.findViewById(R.id.other_layout).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.my_layout).setVisibility(View.GONE);
                            ((TextView)view.findViewById(R.id.other_msg)).setText(((MagappTextMessage)messageObj).getText());
                            FrescoImageView head  = (FrescoImageView)view.findViewById(R.id.other_head);
                            TextView name = (TextView) view.findViewById(R.id.other_name);
                            // 从联系人管理器中获取连续是
                            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(convsersationid,1);
                            // When no contact is found, the head and name keep whatever the layout
                            // defines.
                            if(contact!=null){
                                head.asCircle();
                                head.loadView(contact.head,R.drawable.head_default);
                                name.setText(contact.showName);
                            }
                        }
                        break;
                    // Body type 2 is drawn exactly like type 1, with the same layout, the same
                    // cast to MagappTextMessage and the same contact lookup.
                    case 2:
                        // 刷新文本消息
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.aa_chat_item_text, null);
                        if(messageObj.getFromUserId().equals(conversation.getMyUserid())){
                            view.findViewById(R.id.other_layout).setVisibility(View.GONE);
                            view.findViewById(R.id.my_layout).setVisibility(View.VISIBLE);
                            ((TextView)view.findViewById(R.id.my_msg)).setText(((MagappTextMessage)messageObj).getText());

                        }else{
                            view.findViewById(R.id.other_layout).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.my_layout).setVisibility(View.GONE);
                            ((TextView)view.findViewById(R.id.other_msg)).setText(((MagappTextMessage)messageObj).getText());
                            FrescoImageView head  = (FrescoImageView)view.findViewById(R.id.other_head);
                            TextView name = (TextView) view.findViewById(R.id.other_name);
                            // 从联系人管理器中获取连续是
                            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(convsersationid,1);
                            if(contact!=null){
                                head.asCircle();
                                head.loadView(contact.head,R.drawable.head_default);
                                name.setText(contact.showName);
                            }
                        }
                        break;
                    case 3: {
                        // Image rows reuse the video item layout and its my_pic or other_pic view.
                        MagImageMessage message = (MagImageMessage) messageObj;
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.aa_chat_item_video, null);
                        if(messageObj.getFromUserId().equals(conversation.getMyUserid())) {
                            view.findViewById(R.id.other_layout).setVisibility(View.GONE);
                            view.findViewById(R.id.my_layout).setVisibility(View.VISIBLE);
                            FrescoImageView pic = (FrescoImageView) view.findViewById(R.id.my_pic);
                            TextUtils.isEmpty(message.getRemotePicPath());
                            pic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        } else {
                            view.findViewById(R.id.other_layout).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.my_layout).setVisibility(View.GONE);
                            FrescoImageView pic = (FrescoImageView) view.findViewById(R.id.other_pic);
                            FrescoImageView head = (FrescoImageView) view.findViewById(R.id.other_head);
                            TextView name = (TextView) view.findViewById(R.id.other_name);
                            // 从联系人管理器中获取连续是
                            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(convsersationid, 1);
                            if (contact != null) {
                                head.asCircle();
                                head.loadView(contact.head, R.drawable.head_default);
                                name.setText(contact.showName);
                            }

                            pic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                        break;
                    }
                    case 4: {
                        // Location rows show the detail address and location name next to a static
                        // map drawable loaded from resources, not a map of the coordinates.
                        MagappLocationMessage message = (MagappLocationMessage) messageObj;
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_chat_location, null);
                        if (messageObj.getFromUserId().equals(conversation.getMyUserid())) {
                            view.findViewById(R.id.chat_location_me_ll).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.chat_location_other_ll).setVisibility(View.GONE);
                            ((TextView) view.findViewById(R.id.chat_map_location_other)).setText(message.getDetailAddress());
                            ((TextView) view.findViewById(R.id.chat_map_location_title_me)).setText(message.getLocationName());
                            FrescoUtils.loadResPic(getActivity(), (SimpleDraweeView) view.findViewById(R.id.chat_map_me),R.drawable.map_location);

                        } else {
                            TextView otherName = ((TextView)view.findViewById(R.id.chat_other_name));
                            // Only group conversations ("2") show the other sender's name above an
                            // incoming location.
                            if ("2".equals(conversationtype)) {
                                otherName.setVisibility(View.VISIBLE);
                            } else {
                                otherName.setVisibility(View.GONE);
                            }
                            view.findViewById(R.id.chat_location_me_ll).setVisibility(View.GONE);
                            view.findViewById(R.id.chat_location_other_ll).setVisibility(View.VISIBLE);
                            TextView detailAddress = (TextView) view.findViewById(R.id.chat_map_location_other);
                            TextView locationName =  (TextView) view.findViewById(R.id.chat_map_location_title_other);
                            detailAddress.setText(message.getDetailAddress());
                            locationName.setText(message.getLocationName());
                            FrescoUtils.loadResPic(getActivity(), (SimpleDraweeView) view.findViewById(R.id.chat_map_other),R.drawable.map_location);
                        }
                        break;
                    }
                    case 6: {
                        // videoMessage is effectively final, which lets the click listeners below
                        // capture it.
                        MagVideoMessage videoMessage = (MagVideoMessage)messageObj;
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.aa_chat_item_video, null);
                        if (messageObj.getFromUserId().equals(conversation.getMyUserid())) {
                            view.findViewById(R.id.other_layout).setVisibility(View.GONE);
                            view.findViewById(R.id.my_layout).setVisibility(View.VISIBLE);
                            FrescoImageView pic =  (FrescoImageView)view.findViewById(R.id.my_pic);

                            TextUtils.isEmpty(videoMessage.getRemotePicPath());
                            pic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the thumbnail opens VideoPicActivity with the remote
                                    // video URL and the remote thumbnail URL as extras.
                                    Intent intent = new Intent(getActivity(), VideoPicActivity.class);
                                    intent.putExtra("url",videoMessage.getRemoteVideoPath());
                                    intent.putExtra("urlPic",videoMessage.getRemotePicPath());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            view.findViewById(R.id.other_layout).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.my_layout).setVisibility(View.GONE);
                            FrescoImageView pic = (FrescoImageView)view.findViewById(R.id.other_pic);
                            FrescoImageView head =  (FrescoImageView)view.findViewById(R.id.other_head);
                            TextView name =  (TextView) view.findViewById(R.id.other_name);
                            // 从联系人管理器中获取连续是
                            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(convsersationid, 1);
                            if (contact != null) {
                                head.asCircle();
                                head.loadView(contact.head, R.drawable.head_default);
                                name.setText(contact.showName);
                            }
                            pic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), VideoPicActivity.class);
                                    intent.putExtra("url",videoMessage.getRemoteVideoPath());
                                    intent.putExtra("urlPic",videoMessage.getRemotePicPath());
                                    startActivity(intent);
                                }
                            });
                        }

                        break;
                    }
                    case 7: {
                        MagappRedPacketMessage message = (MagappRedPacketMessage) messageObj;
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_chat_redpacket, null);

                        // RedPacketHolder binds this row's views through ButterKnife, so each row
                        // gets fresh bindings because the view is inflated anew.
                        RedPacketHolder holder = new RedPacketHolder(view);
                        if (messageObj.getFromUserId().equals(conversation.getMyUserid())) {
                            // Only one side's container is made visible, so the row shows either
                            // the sent or the received bubble, never both.
                            showView(holder.chatRedPacketMeLl);
                            hideView(holder.chatRedPacketOtherLl);
                            holder.chatRedPacketTitleMe.setText(message.getDes());
                            holder.chatRedPacketTypeMe.setText(message.getTypeText());
                        } else {
                            if ("2".equals(conversationtype)) {
                                showView(holder.chatOtherName);
                            } else {
                                hideView(holder.chatOtherName);
                            }
                            showView(holder.chatRedPacketOtherLl);
                            hideView(holder.chatRedPacketMeLl);
                            holder.chatRedPacketTitleOther.setText(message.getDes());
                            holder.chatRedPacketTypeOther.setText(message.getTypeText());
                        }
                        break;
                    }
                    case 8: {
                        // Card messages use the ticket layout and show their description and type
                        // text on the matching side.
                        MagappCardMessage message = (MagappCardMessage) messageObj;
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_chat_ticket, null);
                        TicketHolder holder = new TicketHolder(view);
                        if (messageObj.getFromUserId().equals(conversation.getMyUserid())) {
                            showView(holder.chatTicketMeLl);
                            hideView(holder.chatTicketOtherLl);
                            holder.chatTicketTitleMe.setText(message.getDes());
                            holder.chatTicketTypeMe.setText(message.getTypeText());
                        } else {
                            if ("2".equals(conversationtype)) {
                                showView(holder.chatOtherName);
                            } else {
                                hideView(holder.chatOtherName);
                            }
                            showView(holder.chatTicketOtherLl);
                            hideView(holder.chatTicketMeLl);
                            holder.chatTicketTitleOther.setText(message.getDes());
                            holder.chatTicketTypeOther.setText(message.getTypeText());
                        }
                        break;
                    }
                    case 9: {
                        MagappShareMessage message = (MagappShareMessage) messageObj;
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_chat_share, null);

                        // ShareHolder first hides all three content panels and the type line on
                        // both sides. The branches below show exactly one panel for share types
                        // "1", "2" and "3", and any other type leaves all of them hidden.
                        ShareHolder holder = new ShareHolder(view);
                        // 两侧各留出30dp边距
                        LinearLayout.LayoutParams layoutParamsOther = (LinearLayout.LayoutParams) holder.chatShareOther.getLayoutParams();
                        // The 30dp margin is applied on the outer side of each bubble, right for
                        // incoming and left for outgoing.
                        layoutParamsOther.rightMargin = IUtil.dip2px(getActivity(), 30);
                        holder.chatShareOther.setLayoutParams(layoutParamsOther);
                        LinearLayout.LayoutParams layoutParamsMe = (LinearLayout.LayoutParams) holder.chatShareMe.getLayoutParams();
                        layoutParamsMe.leftMargin = IUtil.dip2px(getActivity(), 30);
                        holder.chatShareMe.setLayoutParams(layoutParamsMe);

                        if (messageObj.getFromUserId().equals(conversation.getMyUserid())) {
                            holder.chatShareOther.setVisibility(View.GONE);
                            holder.chatShareMe.setVisibility(View.VISIBLE);
                            holder.chatAvatarMe.setImageURI("http://forum.example/uc_server/data/avatar/000/00/00/19_avatar_big.jpg?random=2415");
                            // Share type "2" uses panel 1 with head image, title, tag image,
                            // description and type text, plus the divider line.
                            if ("2".equals(message.getType())) {
                                holder.view1Me.setVisibility(View.VISIBLE);
                                holder.view2Me.setVisibility(View.GONE);
                                holder.view3Me.setVisibility(View.GONE);
                                holder.listLineMe.setVisibility(View.VISIBLE);
                                holder.typeTextMe.setVisibility(View.VISIBLE);
                                holder.headMe.setImageURI(message.getPic_url());
                                FrescoResizeUtil.loadPic(holder.sexMe, message.getTag_url());
                                holder.titleMe.setText(message.getDes());
                                holder.typeTextMe.setText(message.getType_text());
                                holder.nameMe.setText(message.getTitle());
                            }
                            // Share type "1" uses panel 2 with only a title, a description and an
                            // icon, and it hides the divider and the type text.
                            if ("1".equals(message.getType())) {
                                holder.view1Me.setVisibility(View.GONE);
                                holder.view2Me.setVisibility(View.VISIBLE);
                                holder.view3Me.setVisibility(View.GONE);
                                holder.listLineMe.setVisibility(View.GONE);
                                holder.typeTextMe.setVisibility(View.GONE);
                                holder.title1Me.setText(message.getTitle());
                                holder.des2Me.setText(message.getDes());
                                holder.iconMe.loadView(message.getPic_url(), R.drawable.icon_default_link);
                            }
                            // Share type "3" uses panel 3 with a large picture, a title and the
                            // type text under the divider.
                            if ("3".equals(message.getType())) {
                                holder.view1Me.setVisibility(View.GONE);
                                holder.view2Me.setVisibility(View.GONE);
                                holder.view3Me.setVisibility(View.VISIBLE);
                                holder.listLineMe.setVisibility(View.VISIBLE);
                                holder.typeTextMe.setVisibility(View.VISIBLE);
                                holder.picMe.loadView(message.getPic_url(), R.drawable.icon_default_link);
                                holder.title2Me.setText(message.getTitle());
                                holder.typeTextMe.setText(message.getType_text());
                            }
                        } else {
                            holder.chatShareOther.setVisibility(View.VISIBLE);
                            holder.chatShareMe.setVisibility(View.GONE);
                            holder.chatAvatarOther.setImageURI("http://img.example/pic/20180627/qi_niu_1530067586_1725796409.jpg?imageView2/3/w/120");
                            // In group conversations the incoming sender name view is shown but
                            // set to an empty string.
                            if ("2".equals(conversationtype)) {
                                holder.chatNameOther.setVisibility(View.VISIBLE);
                                holder.chatNameOther.setText("");
                            } else {
                                holder.chatNameOther.setVisibility(View.GONE);
                            }

                            // Incoming share rows mirror the outgoing mapping: "2" uses panel 1,
                            // "1" uses panel 2 and "3" uses panel 3.
                            if ("2".equals(message.getType())) {
                                holder.view1Other.setVisibility(View.VISIBLE);
                                holder.view2Other.setVisibility(View.GONE);
                                holder.view3Other.setVisibility(View.GONE);
                                holder.listLineOther.setVisibility(View.VISIBLE);
                                holder.typetextOther.setVisibility(View.VISIBLE);
                                holder.headOther.setImageURI(message.getPic_url());
                                holder.nameOther.setText(message.getTitle());
                                FrescoResizeUtil.loadPic(holder.sexOther, message.getTag_url());
                                holder.titleOther.setText(message.getDes());
                                holder.typetextOther.setText(message.getType_text());
                            }
                            if ("1".equals(message.getType())) {
                                holder.view1Other.setVisibility(View.GONE);
                                holder.view2Other.setVisibility(View.VISIBLE);
                                holder.view3Other.setVisibility(View.GONE);
                                holder.listLineOther.setVisibility(View.GONE);
                                holder.typetextOther.setVisibility(View.GONE);
                                holder.title1Other.setText(message.getTitle());
                                holder.des2Other.setText(message.getDes());
                                holder.iconOther.loadView(message.getPic_url(), R.drawable.icon_default_link);
                            }
                            if ("3".equals(message.getType())) {
                                holder.view1Other.setVisibility(View.GONE);
                                holder.view2Other.setVisibility(View.GONE);
                                holder.view3Other.setVisibility(View.VISIBLE);
                                holder.listLineOther.setVisibility(View.VISIBLE);
                                holder.typetextOther.setVisibility(View.VISIBLE);
                                holder.picOther.loadView(message.getPic_url(), R.drawable.icon_default_link);
                                holder.title2Other.setText(message.getTitle());
                                holder.typetextOther.setText(message.getType_text());
                            }
                        }
                        break;
                    }
                }
            }else{
                view = LayoutInflater.from(getActivity()).inflate(R.layout.aa_chat_item_system, null);
                ((TextView)view.findViewById(R.id.infor)).setText(((MagSystemMessage)messageObj).getText());
            }

            // Body types without a case (e.g. 5) leave view null. They fall back to an empty
            // system-line layout so getView never returns null.
            if(view==null){
                view  = LayoutInflater.from(getActivity()).inflate(R.layout.aa_chat_item_system, null);
            }
            return view;
        }
    }

    /**
     * Bound to the refresh button and also called when loadMoreMessage succeeds. It ends the
     * list's loading state with the fixed "加载ok" text.
     */
    @OnClick(R.id.refresh)
    public void onrefreshOk(){
        // 加载ok
        listV.onLoadSuccess("加载ok");
    }




    /**
     * Binds the ticket item layout used for card messages (body type 8) in one ButterKnife call.
     * The adapter uses only the two side containers, the name, and the title and type texts.
     */
    class TicketHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_ticket_title_other)
        TextView chatTicketTitleOther;
        @BindView(R.id.chat_ticket_type_other)
        TextView chatTicketTypeOther;
        @BindView(R.id.chat_ticket_other_ll)
        LinearLayout chatTicketOtherLl;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_ticket_title_me)
        TextView chatTicketTitleMe;
        @BindView(R.id.chat_ticket_type_me)
        TextView chatTicketTypeMe;
        @BindView(R.id.chat_ticket_me_ll)
        LinearLayout chatTicketMeLl;
        @BindView(R.id.item_msg_state)
        ImageView itemMsgState;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;

        TicketHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds the red packet item layout for body type 7. Its fields parallel TicketHolder's with
     * red packet ids.
     */
    class RedPacketHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.chat_red_packet_title_other)
        TextView chatRedPacketTitleOther;
        @BindView(R.id.chat_red_packet_type_other)
        TextView chatRedPacketTypeOther;
        @BindView(R.id.chat_red_packet_other_ll)
        LinearLayout chatRedPacketOtherLl;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_red_packet_title_me)
        TextView chatRedPacketTitleMe;
        @BindView(R.id.chat_red_packet_type_me)
        TextView chatRedPacketTypeMe;
        @BindView(R.id.chat_red_packet_me_ll)
        LinearLayout chatRedPacketMeLl;
        @BindView(R.id.item_msg_state)
        ImageView itemMsgState;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;

        RedPacketHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Binds the two views of a red packet notice item through ButterKnife.
     */
    class RedPacketNoticeHolder {

        @BindView(R.id.chat_red_packet_notice_tv)
        TextView chatRedPacketNoticeTv;
        @BindView(R.id.chat_red_packet)
        LinearLayout chatRedPacket;

        RedPacketNoticeHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the share item layout for body type 9 and puts it into a known starting state before
     * the adapter fills it.
     */
    class ShareHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_name_other)
        TextView chatNameOther;
        @BindView(R.id.head_other)
        SimpleDraweeView headOther;
        @BindView(R.id.name_other)
        TextView nameOther;
        @BindView(R.id.sex_other)
        SimpleDraweeView sexOther;
        @BindView(R.id.title_other)
        TextView titleOther;
        @BindView(R.id.list_line_other)
        View listLineOther;
        @BindView(R.id.type_text_other)
        TextView typetextOther;
        @BindView(R.id.view1_other)
        LinearLayout view1Other;
        @BindView(R.id.title1_other)
        TextView title1Other;
        @BindView(R.id.icon_other)
        FrescoImageView iconOther;
        @BindView(R.id.des2_other)
        TextView des2Other;
        @BindView(R.id.view2_other)
        LinearLayout view2Other;
        @BindView(R.id.pic_other)
        FrescoImageView picOther;
        @BindView(R.id.title2_other)
        TextView title2Other;
        @BindView(R.id.view3_other)
        LinearLayout view3Other;
        @BindView(R.id.chat_share_other_ll)
        LinearLayout chatShareOther;
        @BindView(R.id.chat_ll_other)
        View chatllOther;
        @BindView(R.id.chat_ll_other_me)
        LinearLayout chatllOtherMe;
        @BindView(R.id.item_msg_state)
        ImageView itemMsgState;
        @BindView(R.id.head_me)
        SimpleDraweeView headMe;
        @BindView(R.id.name_me)
        TextView nameMe;
        @BindView(R.id.sex_me)
        SimpleDraweeView sexMe;
        @BindView(R.id.title_me)
        TextView titleMe;
        @BindView(R.id.list_line_me)
        View listLineMe;
        @BindView(R.id.type_text_me)
        TextView typeTextMe;
        @BindView(R.id.view1_me)
        LinearLayout view1Me;
        @BindView(R.id.title1_me)
        TextView title1Me;
        @BindView(R.id.icon_me)
        FrescoImageView iconMe;
        @BindView(R.id.des2_me)
        TextView des2Me;
        @BindView(R.id.view2_me)
        LinearLayout view2Me;
        @BindView(R.id.pic_me)
        FrescoImageView picMe;
        @BindView(R.id.title2_me)
        TextView title2Me;
        @BindView(R.id.view3_me)
        LinearLayout view3Me;
        @BindView(R.id.chat_share_me)
        LinearLayout chatShareMe;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;

        ShareHolder(View view) {
            ButterKnife.bind(this, view);
            List<LinearLayout> viewChildsOther = new ArrayList<>();
            viewChildsOther.add(view1Other);
            viewChildsOther.add(view2Other);
            viewChildsOther.add(view3Other);
            viewChildsOther.add(view1Me);
            viewChildsOther.add(view2Me);
            viewChildsOther.add(view3Me);
            // All six content panels start hidden, so the adapter only needs to show the one panel
            // that matches the share type.
            for (int i = 0; i < viewChildsOther.size(); i++) {
                viewChildsOther.get(i).setVisibility(View.GONE);
            }
            listLineOther.setVisibility(View.GONE);
            typetextOther.setVisibility(View.GONE);
            listLineMe.setVisibility(View.GONE);
            typeTextMe.setVisibility(View.GONE);

            // The large share picture spans the screen width minus 100dp, with height half of
            // that. For example, with a 1080px screen and dip2px(100) returning 300, the width is
            // 780 and the height 390.
            int maxWidth = IUtil.getDisplayWidth()
                    - IUtil.dip2px(MagSocketChatActivity.this.getActivity(), 100);
            ViewGroup.LayoutParams params = picOther.getLayoutParams();
            params.width = maxWidth;
            params.height = maxWidth / 2;
            picOther.setLayoutParams(params);
            // The size is set both on the layout params and on the image view's own width and
            // height, and the same is repeated for picMe.
            picOther.setWidthAndHeight(maxWidth, maxWidth / 2);

            ViewGroup.LayoutParams paramsMe = picMe.getLayoutParams();
            paramsMe.width = maxWidth;
            paramsMe.height = maxWidth / 2;
            picMe.setLayoutParams(paramsMe);
            picMe.setWidthAndHeight(maxWidth, maxWidth / 2);

        }
    }


    /**
     * GONE removes the view from layout as well as hiding it, so a hidden side takes no space.
     */
    private void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // conversation is null when onCreate returned early. Otherwise the listener is removed so
        // the conversation no longer calls notifyDataSetChanged on this destroyed screen's
        // adapter.
        if(conversation!=null){
            conversation.clearOnMessageListener();
        }
    }
}
