/*
 * Builds one row of a post form from a JSON field description and keeps that row's value until the
 * form is validated and read. Free-text types get an editable EditText; other types get a
 * read-only TextView whose clicks open an action sheet, a date picker, or a child screen started
 * with request code 4103. Before starting a child screen the row registers itself with the host
 * through setCurrent, so the host can pass the result back to onActivityResult here. A chosen
 * value goes into contentV's tag, and the label goes into its text. getValue reads the tag first
 * and then the text, and validate checks that value; when tid is non-empty, clicks only show a
 * toast.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.duohuo.core.R;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.circle.forum.FormCheckBoxActivity;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.forum.ThreadSelectActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.dataview.model.ActionItem;
import net.duohuo.magappx.main.user.SimpleEditActivity;

public class FormFieldView {

    /**
     * Contract for a host screen: it records the current field, accepts a picture upload layout
     * and exposes its Activity.
     */
    public interface FormActivity {
        void setCurrentField(FormFieldView v);

        void setPicupload(PicUploadLayout v);

        Activity getActivity();
    }

    ThreadPostActivity activity;
    ViewGroup viewGroup;
    /**
     * Whichever of the two inflated views editable() picked; its tag holds a choice value or a
     * JSONArray of checked values, and it stays null for "image" fields.
     */
    TextView contentV;
    boolean requrie = false;
    String type;
    String title;
    String description;
    String name;
    private String key;
    /**
     * Zero, the default when "maxlength" is absent, turns the length check in validate off.
     */
    int maxlength;
    /**
     * maxnum and minnum default to 0, and the range check in validate only runs when they differ.
     */
    int maxnum;
    int minnum;
    /**
     * Shared list that buildChoice clears and refills in place, so every reference it returned
     * sees the latest choices.
     */
    List<ActionItem> actionItems = new ArrayList<>();

    /**
     * Choice objects carrying a "magapp_check" flag, sent to the checkbox screen and replaced by
     * that screen's result.
     */
    JSONArray checkArr = new JSONArray();
    /**
     * Values of the checked choices, stored as Integer when the value parses as one and as String
     * otherwise.
     */
    private JSONArray checkUpLoadJsonArr = new JSONArray();
    List<ActionItem> actionItem = new ArrayList<>();
    /**
     * A non-empty tid blocks editing of every field type and shows a toast instead.
     */
    private String tid;
    /**
     * Becomes false once any select choice has "children"; after that the tree selector screen is
     * used instead of the action sheet.
     */
    boolean isShowActionSheet = true;

    /**
     * Configures the row entirely from itemO; an "image" type creates no view at all, so its
     * contentV stays null and getValue returns null for it.
     */
    public FormFieldView(ThreadPostActivity activity, LinearLayout formView, JSONObject itemO, String tid) {
        this.activity = activity;
        this.tid = tid;
        this.type = itemO.getString("type");
        this.name = itemO.getString("optionid");
        this.key = itemO.getString("key");
        JSONArray choices;
        // The row is inflated without a parent and then appended, so rows appear in construction
        // order.
        if (!type.equals("image")) {
            viewGroup = (ViewGroup) LayoutInflater.from(activity.getActivity()).inflate(net.duohuo.magapp.R.layout.form_text, null);
            contentV = (TextView) viewGroup.findViewById(net.duohuo.core.R.id.content);
            viewGroup.setTag(SafeJsonUtil.getString(itemO, "identifier"));
            formView.addView(viewGroup);
            if (type.equals("text") || type.equals("number") || type.equals("range") || type.equals("url") || type.equals("email")) {
                // editable must run before text and hint, because both write to the contentV that
                // it chooses.
                editable(true);
                String  text = itemO.getString("jo");
                text(text);
                if(type.equals("url") && TextUtils.isEmpty(text)) {
                    contentV.setText("http://");
                }
                array(false);
            } else {
                editable(false);
                array(true);
            }
            requrie(SafeJsonUtil.getBoolean(itemO, "required"));
            title(itemO.getString("title"));
            this.description = itemO.getString("description");
            hint(description);
            if  (itemO.containsKey("maxlength")) {
                this.maxlength = itemO.getInteger("maxlength");
            }
            if (type.equals("select")) {
                choices = itemO.getJSONArray("choices");
                select(choices);
                // The default is matched against each choice's "id"; if several ids match, the
                // last one sets the text, and the tag gets the default string itself.
                String defaultvalue = itemO.getString("defaultvalue");
                if(!TextUtils.isEmpty(defaultvalue)) {
                    for(int i = 0;i<choices.size();i++){
                        JSONObject j = choices.getJSONObject(i);
                        if(j.getString("id").equals(defaultvalue)){
                            text(j.getString("name"));
                            contentV.setTag(defaultvalue);
                        }
                    }
                }

            }
           if ("radio".equals(type)){
               JSONArray array = itemO.getJSONArray("choices");
               setRadio(array);
               // Radio defaults are resolved exactly as for select: compare with "id", show
               // "name", tag with the default.
               String defaultvalue = itemO.getString("defaultvalue");
               if(!TextUtils.isEmpty(defaultvalue)) {
                   for (int i = 0; i < array.size(); i++) {
                       JSONObject j = array.getJSONObject(i);
                       if (j.getString("id").equals(defaultvalue)) {
                           text(j.getString("name"));
                           contentV.setTag(defaultvalue);
                       }
                   }
               }
           }
            if (type.equals("number") || type.equals("range")) {
                contentV.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            // The default date is only shown as text; the tag stays unset, so getValue falls back
            // to the trimmed text.
            if (type.equals("calendar")) {
                text(itemO.getString("defaultvalue"));
                calendar();
            }
            if (type.equals("checkbox")) {
                choices = itemO.getJSONArray("choices");
                checkbox(itemO.getString("title"),choices);
                String defaultvalue = "";
                if(itemO.containsKey("defaultvalue")){
                    defaultvalue = itemO.getString("defaultvalue");
                }
                // Until the checkbox screen returns, the tag is the raw comma-separated default,
                // so getValue returns a String here and not a JSONArray.
                contentV.setTag(defaultvalue);
                String textValue = "";
                if(!TextUtils.isEmpty(defaultvalue)){
                    // Example: default "2,5" with choices id 2 "A" and id 5 "B" gives the text
                    // "A,B"; names follow the order of the ids in the default.
                    String[] defaultValues = defaultvalue.split(",");
                    if(defaultValues!=null){
                        for(int i = 0;i< defaultValues.length;i++){
                            String defaultValue = defaultValues[i];
                            for(int j = 0;j<itemO.getJSONArray("choices").size();j++){
                                JSONObject jo = choices.getJSONObject(j);
                                if(defaultValue.equals(jo.getString("id"))){
                                    if(textValue.length()>0){
                                        textValue+=",";
                                    }
                                    textValue+=jo.getString("name");
                                }
                            }
                        }
                    }
                }
                contentV.setText(textValue);
            }
            if (type.equals("textarea")) {
                text(itemO.getString("defaultvalue"));
                textarea();
            }
            TextView unitView = (TextView) viewGroup.findViewById(net.duohuo.magapp.R.id.formunit);
            unitView.setText(itemO.getString("unit"));
            if (itemO.containsKey("maxnum")) {
                maxnum = itemO.getInteger("maxnum");
            }
            if (itemO.containsKey("minnum")) {
                minnum = itemO.getInteger("minnum");
            }
            final EditText editText =(EditText)viewGroup.findViewById(net.duohuo.magapp.R.id.contentedit);
            // With a tid the EditText cannot take focus, and taps on either content view only show
            // the toast.
            if (!TextUtils.isEmpty(tid)) {
                editText.setFocusable(false);
                viewGroup.findViewById(net.duohuo.core.R.id.content).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(tid)){
                            Ioc.get(IDialog.class).showToastShort(FormFieldView.this.activity, "二次编辑不支持编辑分类信息哦");
                        }
                    }
                });
                // Calling findViewById on the EditText with its own id returns the EditText
                // itself.
                editText.findViewById(net.duohuo.magapp.R.id.contentedit).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(tid)){
                            Ioc.get(IDialog.class).showToastShort(FormFieldView.this.activity, "二次编辑不支持编辑分类信息哦");
                        }
                    }
                });
            }

        }
    }

    /**
     * Empty or missing choices leave the row with no click handler.
     */
    private void setRadio(JSONArray choices) {
        if (choices == null || choices.size() == 0) {
            return;
        }
        final List<ActionItem> actionItems = buildChoice(choices);
        viewGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(tid)){
                    Ioc.get(IDialog.class).showToastShort(FormFieldView.this.activity, "二次编辑不支持编辑分类信息哦");
                    return;
                }
                setCurrent();
                IUtil.hideSoftInput(contentV);
                ActionSheet actionSheet = new ActionSheet(activity.getActivity());
                actionSheet.setItems(actionItems);
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<ActionItem>() {
                    @Override
                    public void onAction(ActionItem t) {
                        contentV.setText(t.getName());
                        contentV.setTag(t.getValue());
                    }
                });
                actionSheet.show(activity.getActivity());
            }
        });
    }
    /**
     * Reads "name" and "value" from each choice; the returned list is the actionItems field
     * itself, not a copy.
     */
    private List<ActionItem> buildChoice(JSONArray choices) {
        actionItems.clear();
        for (int k = 0; k < choices.size(); k++) {
            ActionItem actionItem = new ActionItem();
            JSONObject itemObj = choices.getJSONObject(k);
            actionItem.setName(itemObj.getString("name"));
            actionItem.setValue(itemObj.getString("value"));//当前值就是标识
            actionItems.add(actionItem);
        }
        return actionItems;
    }

    /**
     * Both "items" and "checkeds" carry the same checkArr JSON, so the checkbox screen opens with
     * the current flags.
     */
    public void checkbox(final  String title, JSONArray choices) {
        checkChoices(choices);
        viewGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(tid)){
                    Ioc.get(IDialog.class).showToastShort(FormFieldView.this.activity, "二次编辑不支持编辑分类信息哦");
                    return;
                }
                setCurrent();
                IUtil.hideSoftInput(contentV);
                Intent intent = new Intent(activity.getActivity(), FormCheckBoxActivity.class);
                intent.putExtra("items",checkArr.toJSONString());
                intent.putExtra("title", title);
                intent.putExtra("checkeds",checkArr.toJSONString());
                // Request code 4103 is shared with textarea and select; onActivityResult tells
                // them apart by this row's type.
                activity.getActivity().startActivityForResult(intent,4103);
            }
        });
    }

    /**
     * Marks each choice unchecked when it has no "magapp_check" key and appends it to checkArr
     * rather than replacing that list.
     */
    private JSONArray checkChoices(JSONArray choices) {
        for (int k = 0; k < choices.size(); k++) {
            JSONObject itemObj = choices.getJSONObject(k);
            if (itemObj.containsKey("magapp_check")) {
                checkArr.add(itemObj);
            } else {
                itemObj.put("magapp_check", false);
                checkArr.add(itemObj);
            }
        }
        return checkArr;
    }

    public void setCurrent() {
        activity.setCurrentField(this);
    }

    /**
     * Opens the text editor with the current text and the description as hint, and the returned
     * "content" fills the row.
     */
    public void textarea() {
        viewGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(tid)){
                    Ioc.get(IDialog.class).showToastShort(FormFieldView.this.activity, "二次编辑不支持编辑分类信息哦");
                    return;
                }
                setCurrent();
                IUtil.hideSoftInput(contentV);
                Intent intent = new Intent(activity.getActivity(), SimpleEditActivity.class);
                intent.putExtra("hint", description);
                intent.putExtra("content",        contentV.getText().toString());
                intent.putExtra("minlines",3);
                intent.putExtra("title",title);
                activity.getActivity().startActivityForResult(intent,4103);
            }
       });
    }

    /**
     * Unlike the other pickers this calls no setCurrent; the date is written directly in the
     * listener, with no activity result.
     */
    public void calendar() {
        viewGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(tid)){
                    Ioc.get(IDialog.class).showToastShort(FormFieldView.this.activity, "二次编辑不支持编辑分类信息哦");
                    return;
                }
                IUtil.hideSoftInput(contentV);
                Calendar calendar =  Calendar.getInstance();
                // getValue returns a String here unless the tag holds a JSONArray; for a
                // non-String value no picker is shown.
                Object object = getValue();
                if (object instanceof String) {
                    String dateString = (String)object;
                    if (!TextUtils.isEmpty(dateString)) {
                        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // A blank or unparseable value leaves the picker on the current date.
                            calendar.setTime(sdf.parse(dateString));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    DatePickerDialog dpd = new DatePickerDialog(activity.getActivity(),3,new DatePickerDialog.OnDateSetListener()  {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The picker month is zero-based, hence the +1; month and day are not
                            // zero-padded.
                            String selectdate = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
                            contentV.setText((selectdate));
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dpd.show();
                }
            }
        });

    }

    /**
     * Results other than RESULT_OK are ignored, which leaves the previous text and tag in place.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if ("checkbox".equals(type)) {
            StringBuilder sb =  new StringBuilder("");
            String checkBox = intent.getStringExtra("result_checked");
            if (!TextUtils.isEmpty(checkBox)){
                // The previous upload values are dropped only when a non-empty result arrives.
                checkUpLoadJsonArr.clear();
                JSONArray jsonArray = JSONArray.parseArray(checkBox);
                // Keeping the returned array means the next opening of the checkbox screen shows
                // these checks.
                checkArr = jsonArray;
                for(int k=0; k<jsonArray.size(); k++) {
                    JSONObject itemObj = jsonArray.getJSONObject(k);
                    if (itemObj ==null) {break;
                    }
                    if (SafeJsonUtil.getBoolean(itemObj, "magapp_check")) {
                        String value = itemObj.getString("value");
                        try {
                            // Example: value "7" is stored as 7, and value "x" makes parseInt
                            // throw, so "x" is stored as a String.
                            checkUpLoadJsonArr.add(Integer.parseInt(value));
                        }catch (Exception e) {
                            checkUpLoadJsonArr.add(value);
                        }
                        sb.append(itemObj.getString("name"));
                        // A comma follows a checked name unless that choice is the last entry of
                        // the whole array.
                        if(k != jsonArray.size()-1) {
                            sb.append(",");
                        }
                    }
                }

            }
            contentV.setText(sb.toString());
            // The tag becomes a JSONArray, so getValue and validate treat this row as an array
            // from now on.
            contentV.setTag(checkUpLoadJsonArr);
        }
        if ("textarea".equals(type)) {
            String content = intent.getStringExtra("content");
            contentV.setText(content);
        }
        if("select".equals(type)){
            // The tree selector returns a JSON object whose "name" is shown and whose "value" is
            // stored as the tag.
            String checkBox = intent.getStringExtra("result_children");
            JSONObject jsonObject = JSON.parseObject(checkBox);
            contentV.setText(jsonObject.getString("name"));
            contentV.setTag(jsonObject.getString("value"));
        }
    }

    /**
     * Any choice containing "children" switches the row to the tree selector; nothing sets the
     * flag back to true.
     */
    public  void listChildren(JSONArray jsonArray) {
        for(int k = 0; k< jsonArray.size(); k++) {
            JSONObject jsonObject = jsonArray.getJSONObject(k);
            if (jsonObject.containsKey("children")) {
                isShowActionSheet = false;
                //树形的选择器弹窗
                break;
            }
        }
    }

    /**
     * Flat choices are turned into action sheet items once, when the row is built; tree choices
     * are sent in full to ThreadSelectActivity on every click.
     */
    public void select(final JSONArray choices) {
        if (choices == null || choices.size() == 0) {
            return;
        }
        listChildren(choices);
        if(isShowActionSheet) {
            actionItems = buildChoice(choices);
        }
        viewGroup.setOnClickListener(new OnClickListener() {
            @Override
        public void onClick(View view) {
            if (!TextUtils.isEmpty(tid)){
                Ioc.get(IDialog.class).showToastShort(FormFieldView.this.activity, "二次编辑不支持编辑分类信息哦");
                return;
            }
            if(isShowActionSheet) {
                setCurrent();
                IUtil.hideSoftInput(contentV);
                ActionSheet actionSheet = new ActionSheet(activity.getActivity());
                actionSheet.setListItems(actionItems);
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<ActionItem>() {
                    @Override
                    public void onAction(ActionItem t) {
                        contentV.setText(t.getName());
                        contentV.setTag(t.getValue());
                    }
                });
                actionSheet.show(activity.getActivity());
            }else{
                setCurrent();
                Intent intent = new Intent(activity,ThreadSelectActivity.class);
                intent.putExtra("choice",choices.toJSONString());
                activity.startActivityForResult(intent,4103);
            }
            }
        }); }

    /**
     * Precedence is a null contentV, then a String tag, then a JSONArray tag, then the trimmed
     * text.
     */
    public Object getValue() {
        if (contentV == null) {
            return null;
        }
        Object value = contentV.getTag();
        if (value instanceof String) {
            String s = (String) value;
            if (!TextUtils.isEmpty(s)) {
                return s;
            }else{
                return "";
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            if (array != null) {
                return array;
            }
        }
        if (contentV.getText().toString() == null) {
            return "";
        } else {
            String text = contentV.getText().toString().trim();
            return text;
        }
    }

    public String geName() {
        return name;
    }

    public String getKey(){
        return  key;
    }
    /**
     * Starts as valid with an empty message, so any path that fails nothing returns success.
     */
    public class ValidateInfo {
        public Boolean validate = true;
        public String msg = "";
    }

    /**
     * Checks run in order: required, length, number range, url prefix; the first three return as
     * soon as a rule fails.
     */
    public ValidateInfo validate() {
        ValidateInfo info = new ValidateInfo();
        if (getValue() instanceof String) {
            String content = (String) getValue();
            if (requrie&&TextUtils.isEmpty(content)) {
                info.validate=false;
                info.msg = title+"不可为空";
                return info;
            } else if (TextUtils.isEmpty(content)) {
                return info;
            }
            if (maxlength > 0) {
                // Counts String characters, so with maxlength 10 an 11-character value fails.
                if (content.length() > maxlength) {
                    info.validate=false;
                    info.msg = title+"的长度不可超过"+maxlength;
                    return info;
                }
            }
            if("number".equals(type)||"range".equals(type)){
                try {
                    double v = Double.parseDouble(content);
                    // Example: minnum 1 and maxnum 10 with "12" fails with the range message, and
                    // "abc" fails parsing with the general input message.
                    if (maxnum != minnum && (v < minnum || v > maxnum)) {
                        info.validate=false;
                        info.msg = title+"的范围是"+minnum+"到"+maxnum;
                    }
                }catch(Exception e) {
                    info.validate=false;
                    info.msg = "输入有误,请您仔细检查";
                }
            }
            if("url".equals(type)&&!content.startsWith("http://")) {
                info.validate=false;
                info.msg = title+"为网址,需要以http://开头";
                return info;
            }
            if("email".equals(type)) {
                //TODO 邮响地址的校验
            }
        }else if(getValue() instanceof JSONArray) {
            JSONArray array = (JSONArray) getValue();
            // A required checkbox row needs at least one checked value once its tag is an array.
            if (requrie) {
                if (array == null || array.size() == 0) {
                    info.validate=false;
                    info.msg = title+"不可为空";
                    return info;
                }
            }
        }
        return info;
    }

    public void requrie(Boolean requrie) {
        // INVISIBLE keeps the marker's layout space, so titles stay aligned whether or not a row
        // is required.
        viewGroup.findViewById(net.duohuo.magapp.R.id.requrie).setVisibility(requrie ? View.VISIBLE : View.INVISIBLE);
        this.requrie = requrie;
    }

    public void title(String title) {
        TextView titleTV = (TextView) viewGroup.findViewById(butterknife.R.id.title);
        titleTV.setText(title);
        this.title = title;
    }

    public void hint(String hint) {
        contentV.setHint(hint);
    }

    public void text(String text) {
        contentV.setText(text);
    }

    /**
     * Keeps one of the two content views, hides the other, and points contentV at the visible one.
     */
    public void editable(Boolean editable) {
        TextView tragetv = (TextView) viewGroup.findViewById(R.id.content);
        EditText edittext = (EditText) viewGroup.findViewById(net.duohuo.magapp.R.id.contentedit);
        if (!editable) {
            contentV = tragetv;
            edittext.setVisibility(View.GONE);
        } else {
            contentV = edittext;
            tragetv.setVisibility(View.GONE);
        }
    }

    public void array(Boolean relation) {
        // INVISIBLE, not GONE, so hiding this view leaves the row's width unchanged.
        viewGroup.findViewById(net.duohuo.magapp.R.id.array).setVisibility(relation ? View.VISIBLE : View.INVISIBLE);
    }

}
