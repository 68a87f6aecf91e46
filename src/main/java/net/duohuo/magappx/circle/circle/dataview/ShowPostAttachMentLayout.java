/*
 * A LinearLayout that holds the attachment bar of the post editor. Files picked in
 * FileEditActivity come back through onActivityResult into attachmentResult; deleteDuplicateFile
 * reconciles them with postAttachArray; uploadAttachment then appends and uploads only the new
 * ones, and showAttachmentDes redraws the summary. Upload callbacks mark entries in
 * postAttachArray, and isUploadOk reports when every entry has finished. The host Context is cast
 * to ShowPostActivity and Activity, so the view must live inside that activity.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.attachment.activity.FileEditActivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

public class ShowPostAttachMentLayout extends LinearLayout {

    /**
     * Latest batch returned by the file editor; after deleteDuplicateFile it holds only entries
     * not already in postAttachArray.
     */
    JSONArray attachmentResult = new JSONArray();
    /**
     * Running list of attachments for the post; each upload callback writes "isUpload" and "aid"
     * onto its entries.
     */
    public JSONArray postAttachArray = new JSONArray();
    /**
     * Set when existing attachments are loaded by showOnSecondEdit; it blocks editing and makes
     * isUploadOk return true.
     */
    boolean isSecondEdit = false;
    JSONObject attachConfigJo;

    View rootlayout;
    View attachmentlayoutV;
    ProgressBar progressBar;


    public ShowPostAttachMentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Layout previews skip inflation, so the view fields stay null there.
        if (isInEditMode())
            return;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added with explicit MATCH_PARENT/WRAP_CONTENT params.
        View attachlayout = inflater.inflate(R.layout.show_post_attachment_layout, null);
        LayoutParams params = new LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootlayout = attachlayout.findViewById(R.id.root_layout);
        // Both containers stay hidden until there is at least one attachment.
        rootlayout.setVisibility(View.GONE);
        attachmentlayoutV = attachlayout.findViewById(R.id.attachmentlayout);
        attachmentlayoutV.setVisibility(GONE);
        progressBar = attachlayout.findViewById(R.id.loading);
        addView(attachlayout, params);
        // Wires the attachmentlayout and attachment_delete clicks to attachementEdit and
        // attachmentDelete.
        ButterKnife.bind(this, attachlayout);

    }

    /**
     * 处理附件选择/编辑页面返回的结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes get the same handling; 0x1041 is the code attachementEdit starts the
        // editor with.
        if(resultCode != Activity.RESULT_OK) return;
        if (requestCode == 0x1040) {
            JSONArray attachs = SafeJsonUtil.parseJSONArray(data.getStringExtra("result"));
            attachmentResult = attachs;
            uploadAttachment();
        }
        if(requestCode == 0x1041){
            JSONArray attachs = SafeJsonUtil.parseJSONArray(data.getStringExtra("result"));
            attachmentResult = attachs;
            uploadAttachment();
        }
    }

    //根据选择结果确定视图样式
    public  void uploadAttachment(){
        deleteDuplicateFile();
        // The two arrays have already been reconciled, so this counts kept attachments plus new
        // ones.
        if(postAttachArray.size() + attachmentResult.size() > 0){
            attachmentlayoutV.setVisibility(View.VISIBLE);
            rootlayout.setVisibility(View.VISIBLE);
            ((ShowPostActivity)getContext()).setUnexitTool(true, ShowPostActivity.TYPE_ATTACHMENT_UNEXIT_COLUMN);

            // The spinner shows only when something new is about to upload; the callbacks hide it
            // once isUploadOk is true.
            if(attachmentResult.size() > 0)
                progressBar.setVisibility(View.VISIBLE);
            for(int j = 0; j< attachmentResult.size(); j++){
                final JSONObject attachment = SafeJsonUtil.getJSONObjectFromArray(attachmentResult, j);
                // The summary icon reads "file_type", so the picker's "fileType" is copied under
                // that key.
                attachment.put("file_type", SafeJsonUtil.getString(attachment, "fileType"));
                postAttachArray.add(attachment);
                RichContent.Pic pic = new RichContent.Pic();
                pic.isChat = true;
                pic.url = SafeJsonUtil.getString(attachment,"path");
                pic.isUpload = false;
                pic.isPic = false;
                pic.isAudio = false;
                pic.isAttachment = true;
                pic.isUri = SafeJsonUtil.getBoolean(attachment, "uri");
                pic.uri = Uri.parse(SafeJsonUtil.getString(attachment,"path"));
                pic.size = SafeJsonUtil.getLong(attachment, "size");
                pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                    @Override
                    public void sucess(RichContent.Pic pic) {

                        for(int i = 0; i<postAttachArray.size(); i++){
                            JSONObject postattachment = SafeJsonUtil.getJSONObjectFromArray(postAttachArray, i);
                            // Matches entries whose "id" equals the uploaded Pic's url and stores
                            // the server aid on them.
                            if(pic.url.equals(SafeJsonUtil.getString(postattachment, "id"))){
                                postattachment.put("isUpload", true);
                                postattachment.put("aid", pic.attachmentAid);
                            }
                        }
                        if(isUploadOk()){
                            progressBar.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void failed(RichContent.Pic pic) {

                        for(int i = 0; i<postAttachArray.size(); i++){
                            JSONObject postattachment = SafeJsonUtil.getJSONObjectFromArray(postAttachArray, i);
                            if(pic.url.equals(SafeJsonUtil.getString(postattachment, "id"))){
                                // Only the first match is removed; the summary is redrawn only if
                                // anything is left.
                                postAttachArray.remove(i);
                                break;
                            }
                        }
                        if(isUploadOk()){
                            progressBar.setVisibility(GONE);
                        }
                        if(postAttachArray.size() > 0){
                            showAttachmentDes();
                        }
                    }
                });
                // Each new file starts its own upload; results arrive later through the callback
                // above.
                FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
            }

            // Reached only with a non-empty postAttachArray, so reading its first entry is in
            // range.
            showAttachmentDes();

        }else{
            attachmentlayoutV.setVisibility(View.GONE);
            rootlayout.setVisibility(View.GONE);
            ((ShowPostActivity)getContext()).setUnexitTool(false, ShowPostActivity.TYPE_ATTACHMENT_UNEXIT_COLUMN);
        }


    }

    void showAttachmentDes(){
        TextView attachmentdesV = attachmentlayoutV.findViewById(R.id.attachment_num);
        FrescoImageView attachmenticonV = attachmentlayoutV.findViewById(R.id.attachment_pic);
        TextView attachmentpricetipV = attachmentlayoutV.findViewById(R.id.attachment_tips);
        TextView filesizeV = attachmentlayoutV.findViewById(R.id.file_size);

        // Sizes are summed as double; only entries with a price above zero count toward paynum and
        // totalprice.
        double totalsize = 0;
        long totalprice = 0;
        int paynum = 0;
        for(int i = 0; i<postAttachArray.size(); i++){
            JSONObject postattachment = SafeJsonUtil.getJSONObjectFromArray(postAttachArray, i);
            totalsize += SafeJsonUtil.getDouble(postattachment, "size");
            if(SafeJsonUtil.getLong(postattachment, "price") > 0){
                paynum += 1;
                totalprice += SafeJsonUtil.getLong(postattachment, "price");
            }
        }
        if(postAttachArray.size() == 1){
            // With one file the label is that file's extension name, read by the path
            // "0.extensionName"; otherwise it shows the file count.
            attachmentdesV.setText(SafeJsonUtil.getString(postAttachArray, "0.extensionName"));
        }else{
            attachmentdesV.setText(postAttachArray.size()+"个文件");
        }
        filesizeV.setText(getNetFileSizeDescription(totalsize));
        if(paynum == 0){
            attachmentpricetipV.setText("免费查看");
        }else{
            attachmentpricetipV.setText(paynum+"个付费，共"+totalprice+"个"+ Ioc.get(SiteConfig.class).virName);
        }

        // The icon always comes from the first entry's file_type; every caller in this class calls
        // only when postAttachArray is non-empty.
        attachmenticonV.loadView(Ioc.get(SiteConfig.class).getFileIcon(SafeJsonUtil.getJSONObjectFromArray(postAttachArray,0).getString("file_type")), R.color.image_def);
    }

    public void showOnSecondEdit(JSONArray attachmentArray){
        // Replaces the list outright with the attachments already on the post.
        postAttachArray = attachmentArray;
        if(postAttachArray.size() > 0){
            isSecondEdit = true;
            attachmentlayoutV.setVisibility(View.VISIBLE);
            rootlayout.setVisibility(View.VISIBLE);
            ((ShowPostActivity)getContext()).setUnexitTool(true, ShowPostActivity.TYPE_ATTACHMENT_UNEXIT_COLUMN);
            showAttachmentDes();
            // Existing attachments cannot be removed from here.
            findViewById(R.id.attachment_delete).setVisibility(GONE);
        }
    }

    /**
     * Example: postAttachArray has ids A and B and the new result has A and C; B is dropped, A
     * takes its price from the result, and attachmentResult shrinks to C alone.
     */
    public void deleteDuplicateFile(){
        JSONArray duplicate = new JSONArray();
        JSONObject attachment;
        JSONObject attachedtot;

        //移除已不在本次选择结果中的附件
        for(int i = 0; i< postAttachArray.size(); i++){
            attachment =  SafeJsonUtil.getJSONObjectFromArray(postAttachArray, i);
            boolean isnew = true;
            for(int j = 0; j < attachmentResult.size(); j++){
                attachedtot = SafeJsonUtil.getJSONObjectFromArray(attachmentResult, j);
                if(SafeJsonUtil.getString(attachment, "id").equals(SafeJsonUtil.getString(attachedtot, "id"))){
                    isnew = false;
                }
            }
            if(isnew){
                duplicate.add(attachment);
            }
        }
        // An empty result removes every existing entry, since none can be matched.
        postAttachArray.removeAll(duplicate);

        duplicate.clear();
        duplicate = new JSONArray();

        //已存在的附件只更新价格，并从待上传结果中移除
        for(int i = 0; i < attachmentResult.size(); i++){
            attachedtot =  SafeJsonUtil.getJSONObjectFromArray(attachmentResult, i);
            for(int j = 0; j< postAttachArray.size(); j++){
                attachment = SafeJsonUtil.getJSONObjectFromArray(postAttachArray, j);
                if(SafeJsonUtil.getString(attachment, "id").equals(SafeJsonUtil.getString(attachedtot, "id"))){
                    attachment.put("price", SafeJsonUtil.getLong(attachedtot, "price"));
                    duplicate.add(attachedtot);
                }
            }
        }
        attachmentResult.removeAll(duplicate);



    }

    public boolean isUploadOk(){
        // Loaded attachments are already on the server, so there is nothing to wait for; an empty
        // list also returns true.
        if(isSecondEdit) return true;
        for(int i = 0; i < postAttachArray.size(); i++){
            if(!SafeJsonUtil.getBoolean(SafeJsonUtil.getJSONObjectFromArray(postAttachArray, i), "isUpload")){
                return false;
            }
        }
        return true;
    }

    public boolean hasAttachement(){
        return postAttachArray.size() > 0;
    }

    public JSONArray getPostAttachArray() {
        return postAttachArray;
    }

    public JSONArray getAttachmentResult() {
        return postAttachArray;
    }

    public void setAttachConfigJo(JSONObject attachConfigJo) {
        this.attachConfigJo = attachConfigJo;
    }

    @OnClick(R.id.attachmentlayout)
    public void attachementEdit(){
        if(isSecondEdit){
            Ioc.get(IDialog.class).showToastLong(getContext(), "暂不支持编辑");
            return;
        }
        Intent intent = new Intent(getContext(), FileEditActivity.class);
        // Sends the current postAttachArray, so the editor opens with what is already attached.
        intent.putExtra("result", getAttachmentResult().toJSONString());
        if(attachConfigJo != null){
            intent.putExtra("attachConfigJo", attachConfigJo.toJSONString());
        }
        ((Activity)getContext()).startActivityForResult(intent, 0x1041);
    }

    @OnClick(R.id.attachment_delete)
    public void attachmentDelete(){
        ((ShowPostActivity)getContext()).setUnexitTool(false, ShowPostActivity.TYPE_ATTACHMENT_UNEXIT_COLUMN);
        // Hides the outer container; both arrays are cleared so the next result starts from
        // nothing.
        rootlayout.setVisibility(GONE);
        postAttachArray.clear();
        attachmentResult.clear();
    }


    /**
     * Picks the largest unit of 1024 that size reaches and formats with one decimal, e.g. 1536
     * gives 1.5 then "1.5KB".
     */
    public static String getNetFileSizeDescription(double size) {
        StringBuffer bytes = new StringBuffer();
        DecimalFormat format = new DecimalFormat("###.0");
        if (size >= 1024 * 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0 * 1024.0));
            bytes.append(format.format(i)).append("GB");
        }
        else if (size >= 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0));
            bytes.append(format.format(i)).append("MB");
        }
        else if (size >= 1024) {
            double i = (size / (1024.0));
            bytes.append(format.format(i)).append("KB");
        }
        else if (size < 1024) {
            // Sizes below 1024 print as whole bytes, e.g. 500.7 gives "500B"; zero or negative
            // gives "0B".
            if (size <= 0) {
                bytes.append("0B");
            }else {
                bytes.append((int) size).append("B");

            }
        }
        return bytes.toString();
    }


}
