/*
 * Holds a vertical list of Items, each an inflated text field plus a picture line, and tracks
 * which Item is current. An Item becomes current when its text gains focus or its upload button is
 * clicked, and each change is reported to OnEditChange; onActivityResult reaches only the current
 * Item's picture line. setData replaces all Items from a JSON array, and getRichContentArray
 * writes them back in that shape with local file paths added. getRichContents and isEmpty read the
 * same Items as model objects.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖富文本编辑: 若干段(文字 + 该段后的图片/视频栏), 可追加段落, 可存为草稿(JSONArray)再恢复
 */
public class RichContentEditBox extends LinearLayout {

    public interface OnEditChange {
        void onEditChange(EditText contentV, PicUploadLine picUploadLayout);
    }

    /**
     * The Item is an inner class so it can read uploadType, hint and items from the box. It is
     * built before it is added to items, so the hint check below sees an empty list only for the
     * first Item.
     */
    public class Item {
        final View rootView;
        final EditText contentV;
        final PicUploadLine picLine;

        Item() {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.rich_content_edit_item, RichContentEditBox.this, false);
            contentV = rootView.findViewById(R.id.content);
            picLine = rootView.findViewById(R.id.pic_line);
            if (uploadType != null) picLine.setUploadType(uploadType);
            // Only the first Item gets the custom hint.
            if (hint != null && items.isEmpty()) contentV.setHint(hint);
            contentV.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) current(this);
            });
            picLine.setOnUploadClickListener(v -> current(this));
        }

        public View getRootView() {
            return rootView;
        }
    }

    public List<Item> items = new ArrayList<>();
    private Item currentItem;
    private OnEditChange onEditChange;
    private String uploadType;
    private String hint;

    public RichContentEditBox(Context context) {
        this(context, null);
    }

    public RichContentEditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The box starts with one empty Item created before any setter runs, so that Item gets no
        // upload type or hint when built; setUploadType and setHint apply them to it afterwards.
        addItem();
    }

    private void current(Item item) {
        currentItem = item;
        if (onEditChange != null) onEditChange.onEditChange(item.contentV, item.picLine);
    }

    private Item addItem() {
        Item item = new Item();
        items.add(item);
        addView(item.rootView);
        // Only the first Item added becomes current here; later ones become current through focus,
        // clicks or addContent.
        if (currentItem == null) currentItem = item;
        return item;
    }

    public void setOnEditChange(OnEditChange onEditChange) {
        this.onEditChange = onEditChange;
        // The current Item is reported at once, so a new listener starts with a target.
        if (currentItem != null) current(currentItem);
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
        for (Item item : items) item.picLine.setUploadType(uploadType);
    }

    public void setHint(String hint) {
        this.hint = hint;
        // A null or empty hint falls back to the default placeholder text.
        if (!items.isEmpty()) items.get(0).contentV.setHint(TextUtils.isEmpty(hint) ? "内容" : hint);
    }

    /** 追加一段并把焦点移过去 */
    public void addContent() {
        Item item = addItem();
        item.contentV.requestFocus();
        current(item);
    }

    public void setRichContentData(JSONArray array) {
        setData(array, false);
    }

    public void setEditRichContentData(JSONArray array) {
        setData(array, true);
    }

    private void setData(JSONArray array, boolean edit) {
        // A null or empty array leaves the existing Items untouched.
        if (array == null || array.isEmpty()) return;
        removeAllViews();
        items.clear();
        // currentItem is cleared so that the first rebuilt Item becomes current in addItem.
        currentItem = null;
        for (int i = 0; i < array.size(); i++) {
            JSONObject obj = SafeJsonUtil.getJSONObjectFromArray(array, i);
            Item item = addItem();
            item.contentV.setText(SafeJsonUtil.getString(obj, "content"));
            JSONArray pics = SafeJsonUtil.getJSONArray(obj, "pic");
            // Items without a pic array keep only their text.
            if (pics == null) continue;
            // The edit flag chooses the picture line's editing load path instead of the plain one;
            // both paths also get the Item's text field.
            if (edit) item.picLine.setEditValue(pics, item.contentV);
            else item.picLine.setValue(pics, item.contentV);
        }
        if (currentItem != null) current(currentItem);
    }

    /** 草稿形式: [{content, pic:[RichContent.Pic 字段 + videoFilePath/thumbFilePath]}] */
    public JSONArray getRichContentArray() {
        JSONArray array = new JSONArray();
        for (Item item : items) {
            JSONObject obj = new JSONObject();
            obj.put("content", item.contentV.getText().toString());
            JSONArray pics = new JSONArray();
            for (RichContent.Pic pic : item.picLine.getPics()) {
                // Null entries from the picture line are skipped here and in getRichContents.
                if (pic == null) continue;
                // The picture is serialised with fastjson, and then the local video and thumbnail
                // files are added as absolute paths so a restored draft can find them.
                JSONObject p = (JSONObject) JSON.toJSON(pic);
                if (pic.videoFile != null) p.put("videoFilePath", pic.videoFile.getAbsolutePath());
                if (pic.thumbFile != null) p.put("thumbFilePath", pic.thumbFile.getAbsolutePath());
                pics.add(p);
            }
            obj.put("pic", pics);
            array.add(obj);
        }
        return array;
    }

    public List<RichContent> getRichContents() {
        List<RichContent> list = new ArrayList<>();
        for (Item item : items) {
            RichContent rc = new RichContent();
            rc.content = item.contentV.getText().toString();
            for (RichContent.Pic pic : item.picLine.getPics()) {
                if (pic != null) rc.pics.add(pic);
            }
            list.add(rc);
        }
        return list;
    }

    public boolean isEmpty() {
        for (RichContent rc : getRichContents()) {
            // Whitespace-only text counts as empty, while any non-blank text or a single picture
            // makes the box non-empty.
            if (!TextUtils.isEmpty(rc.content.trim()) || !rc.pics.isEmpty()) return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the current Item's picture line; no other Item sees it.
        if (currentItem != null) currentItem.picLine.onActivityResult(requestCode, resultCode, data);
    }
}
