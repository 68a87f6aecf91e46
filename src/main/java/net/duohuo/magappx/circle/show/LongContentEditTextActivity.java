/*
 * Activity for editing a block of post text. It loads an initial text whose HTML anchor tags
 * become clickable link spans, and it lets the user insert topics, mentions, faces and links
 * through picker screens. On save it returns the edited text as JSON. Every picker reply arrives
 * in onActivityResult, keyed by request code, and each branch rewrites the EditText and restores
 * the cursor. matchLinkSpan fills linkSpanInfoArray and resolveMatchLinkSpan reads it, so they
 * must run in that order. getTrueContent reverses the process, turning each LinkSpan back into an
 * anchor tag both for saving and for the unsaved-changes check in back().
 */
package net.duohuo.magappx.circle.show;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.LongContentLinkMovementMethod;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.AtUser;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.filter.EditInputFilter;
import net.duohuo.magappx.common.filter.TopicEditInputFilter;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class LongContentEditTextActivity extends MagBaseActivity{
	@BindView(R.id.edit)
	EditText editTextV;
	@BindView(R.id.facelayout)
	FaceLayout facelayout;
	@Extra
	String hint;
	/**
	 * Topics inserted through the topic picker. The delete-key handler uses this list to remove a
	 * topic's whole text in one step, and it drops the entry when it does.
	 */
	private ArrayList<Topic> mList= new ArrayList();
	/**
	 * Users picked for mentions. Entries are only appended, and the whole list is returned under
	 * "atuser" on save.
	 */
	List<AtUser> atUsers = new ArrayList<>();
	/**
	 * The proxy's inject stores an empty string when the extra is missing, so this initial value
	 * is replaced whenever inject runs. The value goes to the topic input filter and to the topic
	 * picker.
	 */
	@Extra
	String circle_id = "102";
	/**
	 * JSON text whose "content" field holds the initial text, with links written as anchor tags.
	 */
	@Extra
	String precontent;

	/**
	 * The initial text as loaded. back() compares the current converted text against it to decide
	 * whether to confirm before leaving.
	 */
	String content = "";
	/**
	 * Read from the launching intent and handed back unchanged in the result. It is -1 when
	 * absent.
	 */
	private int position = -1;

	/**
	 * Holds one entry per link (start, end, content, link) found by matchLinkSpan.
	 * resolveMatchLinkSpan later turns each entry into a LinkSpan.
	 */
	JSONArray linkSpanInfoArray = new JSONArray();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_longcontent_text_edit);
		findViewById(R.id.blank_for_statue).setVisibility(View.GONE);
		setTitle("编辑文字");
		// The runnable is posted, so it runs after onCreate has finished, including the setText
		// below. The cursor therefore lands after the initial text.
		editTextV.post(new Runnable() {
			@Override
			public void run() {
				IUtil.showSoftInput(editTextV);
				editTextV.setSelection(editTextV.getText().length());
			}
		});


		// Without this movement method the LinkSpans would not receive clicks inside the editor.
		editTextV.setMovementMethod(LongContentLinkMovementMethod.getInstance());
		if(!TextUtils.isEmpty(precontent)){
			content =  SafeJsonUtil.getString(SafeJsonUtil.parseJSONObject(precontent), "content");
		}

		// Save rejects empty text with a toast. Otherwise it returns {content, atuser} as a JSON
		// string in the "text" extra, together with position.
		getNavigator().setActionText("保存", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(editTextV.getText().toString())){
					showToast("请输入内容");
					return;
				}
				JSONObject atUserObject = new JSONObject();
				// getTrueContent is used instead of the raw text so that links are saved as anchor
				// tags rather than plain words.
				atUserObject.put("content",getTrueContent());
				atUserObject.put("atuser", JSONArray.toJSON(atUsers));

				Intent i = new Intent();
				i.putExtra("text", atUserObject.toJSONString());
				i.putExtra("position", position);
				setResult(RESULT_OK, i);
				finish();
			}
		});

		if (getIntent()!=null){
			position = getIntent().getIntExtra("position",-1);
		}

		if(!TextUtils.isEmpty(hint)){
			editTextV.setHint(hint);
		}
		// The order matters. matchLinkSpan strips the tags and records offsets into the stripped
		// text; parseTopicLink styles topics; resolveMatchLinkSpan then places LinkSpans at those
		// offsets. The cast requires parseTopicLink to return a SpannableString.
		editTextV.setText(resolveMatchLinkSpan((SpannableString) TextFaceUtil.parseTopicLink(matchLinkSpan(content))));

		boolean openTopic = "1".equals(Ioc.get(SiteConfig.class).global_is_open_topic);
		// setFilters replaces any filters the EditText already had, so these two are the only ones
		// active.
		InputFilter[] filters = new InputFilter[2];
		filters[0] = new EditInputFilter(getActivity(),Ioc.get(UserPreference.class).getUserId()+"");
		filters[1] = new TopicEditInputFilter(getActivity(),circle_id,openTopic);
		editTextV.setFilters(filters);
		facelayout.bindContentView(editTextV);

		// On delete key-down, if the cursor sits inside or at the end of a recorded topic, the
		// whole topic text is removed and the event is consumed. Returning false lets the normal
		// single-character delete happen.
		editTextV.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if( keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
					int inputEndIndex = editTextV.getSelectionStart();
					int startIndex = 0;//记录起始开始的位置
					for(int i=0;i<mList.size();i++){
						// Each search starts where the previous topic was found. Example: in text
						// "ab xyz c", topic "xyz" is found at 3 with length 3. A cursor at 4, 5 or
						// 6 satisfies 3 < cursor <= 6, so 3..6 is deleted; a cursor at 3 does not
						// match.
						startIndex = editTextV.getText().toString().indexOf(mList.get(i).getName(),startIndex);
						if(startIndex != -1){
							if(inputEndIndex > startIndex && inputEndIndex <= mList.get(i).getName().length()+startIndex){
								editTextV.getText().delete(startIndex, startIndex+mList.get(i).getName().length());
								mList.remove(i);
								editTextV.setSelection(startIndex);
								return true;
							}
						}else{
							startIndex = startIndex+mList.get(i).getName().length();
						}
					}

				}
				return false;
			}
		});


	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker changes nothing.
		if (resultCode != RESULT_OK) {
			return;
		}

		// Topic picker reply. With doDeal set, the last character is removed first. The topic is
		// then appended with a space on each side, topics are restyled, and the name is recorded
		// for whole-topic deletion.
		if (requestCode == 4101) {
			if(data.getBooleanExtra("doDeal",false)&&!TextUtils.isEmpty(editTextV.getText().toString())){
				editTextV.getText().delete(editTextV.length()-1,editTextV.length());
			}
			String topic = data.getStringExtra("name");
			editTextV.getText().append(" "+topic+" ");
			editTextV.setText(TextFaceUtil.parseTopicLink(editTextV.getText()));
			editTextV.setSelection(editTextV.length());
			Topic topic_entity = new Topic();
			topic_entity.setName(topic);
			mList.add(topic_entity);
		}else if ((requestCode == IntentUtils.code_select_name)) {
			String name = data.getStringExtra("atName");
			String atUerId = data.getStringExtra("atUerId");
			addUser(name, atUerId);
			int index = editTextV.getSelectionStart();
			editTextV.getText().insert(index, name+" ");
			// Passing null for topics means TextFaceUtil.getTopic is skipped in this restyle.
			editTextV.setText(parseFaceLink(editTextV.getText(), null));
			editTextV.setSelection(index+ name.length()+1);
			IUtil.delayShowSoftInput(editTextV);
		}else if ((requestCode == IntentUtils.code_select_name_click)) {

			// Mention picked from the at button. Here the @ is inserted too, so the cursor moves
			// by name.length()+2. Example: at cursor 0, name "Li" inserts "@Li " and the cursor
			// becomes 4.
			String name = data.getStringExtra("atName");
			String atUerId = data.getStringExtra("atUerId");
			addUser(name, atUerId);

			int index = editTextV.getSelectionStart();
			editTextV.getText().insert(index, "@"+name+" ");
			editTextV.setText(parseFaceLink(editTextV.getText(), null));
			editTextV.setSelection(index+ name.length()+2);
			IUtil.delayShowSoftInput(editTextV);
		}else if ((requestCode == 4167)) {
			// New link from LongContentAddLinkActivity. It is inserted at the cursor, or at 0 when
			// there is no selection (getSelectionStart returns -1).
			int insertIndex = 0;
			if(editTextV.getSelectionStart()<0){
				insertIndex = 0;
			}else{
				insertIndex = editTextV.getSelectionStart();
			}
			data.getStringExtra("result");
			String link_info = data.getStringExtra("content");
			String link_url = data.getStringExtra("link");

			Editable editable = editTextV.getText();

			editable.insert(insertIndex, " "+link_info+" ");
			// The span also covers the two padding spaces. Example: insertIndex 3 and link_info
			// "abc" insert " abc " and span 3..8. The cast holds because the text is non-empty
			// after the insert, so parseFaceLink returns a SpannableString.
			editTextV.setText(setLinkSpan((SpannableString)parseFaceLink(editable, null),link_url,link_info,insertIndex,insertIndex+link_info.length()+2));
			editTextV.setSelection(editable.length());
			IUtil.delayShowSoftInput(editTextV);
		}else if ((requestCode == 4169)) {
			// Edited link reply. start and end come from LinkSpan.onClick. That range is replaced
			// by link_info alone, without padding spaces, carrying a new span over its full
			// length.
			Editable editable = editTextV.getText();
			String link_info = data.getStringExtra("content");
			String link_url = data.getStringExtra("link");
			int linksStart = data.getIntExtra("start",0);
			int linksEnd = data.getIntExtra("end",0);
			editable.delete(linksStart, linksEnd);
			editable.insert(linksStart, editLinkSpan(link_url,link_info,0,link_info.length()));
		}
	}


	public static CharSequence parseFaceLink(CharSequence input,List<Topic> topic_list) {
		// Empty or null input returns a plain empty String, not a SpannableString. Topics are
		// styled only when topic_list is non-null.
		if (TextUtils.isEmpty(input)) {
			return "";
		}
		SpannableString spannableString = SpannableString.valueOf(input);
		TextFaceUtil.getFace(spannableString, input);
		TextFaceUtil.getSpanAt(spannableString, input);
		if(topic_list!=null){
			TextFaceUtil.getTopic(spannableString, input,topic_list);
		}
		return spannableString;
	}



	public void addUser(String name, String atUerId){
		// Appends without checking for duplicates.
		AtUser atUser = new AtUser();
		atUser.setName(name);
		atUser.setUserId(atUerId);
		atUsers.add(atUser);
	}

	@OnClick(R.id.at)
	public void onAt() {
		// The mention picker needs a logged-in user. Otherwise the login screen opens and nothing
		// is inserted.
		if (UserApi.checkLogin()) {
			UrlSchemeProxy
					.atFans(this)
					.user_id(Ioc.get(UserPreference.class).getUserId()+"")
					.goForResult(IntentUtils.code_select_name_click);

		} else {
			UrlSchemeProxy.login(this)
					.go();
		}
	}

	@OnClick(R.id.face)
	public void onFace(View v) {
		// Toggles the face panel, hiding the keyboard when the panel opens.
		if (facelayout.isShow()) {
			facelayout.hide();
		} else {
			facelayout.show();
			IUtil.hideSoftInput(editTextV);
		}
	}

	@OnClick(R.id.topic)
	public void toTopicSelect(View view){
		// The reply is handled under request 4101 in onActivityResult.
		UrlSchemeProxy.search_topic(this).circle_id(circle_id).goForResult(4101);
	}

	@OnClick(R.id.link)
	public void toLink(View view){
		// The reply is handled under request 4167 in onActivityResult.
		Intent intent = new Intent(getActivity(),LongContentAddLinkActivity.class);
		startActivityForResult(intent,4167);
	}


	public CharSequence setLinkSpan(SpannableString spannableString,String link_url,String link_info,int start,int end){
		// Mutates and returns the same SpannableString. With SPAN_EXCLUSIVE_EXCLUSIVE, text typed
		// at either edge stays outside the link.
		spannableString.setSpan(new LinkSpan(link_url,link_info),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public CharSequence editLinkSpan(String link_url,String link_info,int start,int end){
		// Builds a new spannable holding only link_info. The caller passes 0 and
		// link_info.length(), so the span covers all of it.
		SpannableString spannableString = SpannableString.valueOf(link_info);
		spannableString.setSpan(new LinkSpan(link_url,link_info),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}


	//解析（还原）<a>标签
	public String matchLinkSpan(String content){
		String result = content;
		String regexLink = "<a href=\"(.*?)\">(.*?)</a>";
		Pattern pattern = Pattern.compile(regexLink);
		Matcher matcher = pattern.matcher(content);
		// Recursive. Each call records the first remaining tag, replaces it with its text and
		// searches again, so every offset refers to text whose earlier tags are already stripped.
		// Example: x<a href="u">hi</a>y records start 1, end 3, content hi and link u, and returns
		// xhiy. Entries are appended without clearing the array.
		if(matcher.find()){
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("start",matcher.start());
			// The end is derived from the link text length, because the tag markup is gone from
			// the returned string.
			jsonObject.put("end",matcher.start()+matcher.group(2).length());
			jsonObject.put("content",matcher.group(2));
			jsonObject.put("link",matcher.group(1));
			linkSpanInfoArray.add(jsonObject);
			result = matchLinkSpan(content.replaceFirst(regexLink,"$2"));
		}
		return result;
	}

	public CharSequence resolveMatchLinkSpan(SpannableString spannableString){
		// The offsets must fit the text passed in; they index into matchLinkSpan's output.
		for(int i = 0;i<linkSpanInfoArray.size();i++){
			JSONObject jsonObject = linkSpanInfoArray.getJSONObject(i);
			spannableString.setSpan(new LinkSpan(SafeJsonUtil.getString(jsonObject,"link"),SafeJsonUtil.getString(jsonObject,"content")),
					SafeJsonUtil.getInteger(jsonObject,"start"),
					SafeJsonUtil.getInteger(jsonObject,"end"),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}


	@OnClick(R.id.navi_back)
	public void back(){
		// Unchanged text closes at once. Otherwise a dialog asks first, and only the negative
		// button closes the screen.
		if(!getTrueContent().equals(content)){
			Ioc.get(IDialog.class).showDialog(getActivity(),"是否退出当前文字编辑页？","退出后将不保留本次编辑或修改的文字内容","放弃编辑","继续编辑", new DialogCallBack() {
				@Override
				public void onClick(int result) {
					if(DialogInterface.BUTTON_NEGATIVE == result){
						finish();
					}
				}
			});
		}else{
			finish();
		}
	}

	public String getTrueContent(){
		//将隐藏的超链转出来
		SpannableStringBuilder content = new SpannableStringBuilder((editTextV.getText()));
		// Each span's bounds are read from the builder at its turn, so an earlier replacement that
		// lengthens the text does not misplace later spans. The tag text uses the span's stored
		// content, not whatever now lies in its range.
		try {
			int spanSize = editTextV.length();
			LinkSpan[] tempSpans = content.getSpans(0, spanSize, LinkSpan.class);
			for (LinkSpan span : tempSpans) {
				String textFAHref = "<a href=\"" + span.getLink() + "\">" + span.getContent() + "</a>";
				content.replace(content.getSpanStart(span), content.getSpanEnd(span), textFAHref);
			}

		}catch (Exception e){

		}
		// Any exception during replacement is swallowed, and the text converted so far is
		// returned.
		return content.toString();
	}


	/**
	 * A link inside the editor that holds its target URL and visible text. It is drawn in a fixed
	 * colour with no underline.
	 */
	class LinkSpan extends ClickableSpan {
		String link,content;

		public String getLink() {
			return link;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public LinkSpan(String link,String content) {
			this.link = link;
			this.content = content;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(Color.parseColor("#586b94"));
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {
			// Besides the immediate move at the end of onClick, the cursor is moved to the end
			// again one second later.
			final Editable editableText = editTextV.getEditableText();
			editTextV.postDelayed(new Runnable() {
				@Override
				public void run() {
					editTextV.setSelection(editableText.length());
				}
			}, 1000);
			LinkSpan[] spans = editableText.getSpans(0, editTextV.length(), LinkSpan.class);
			for (int i = 0; i < spans.length; i++) {
				// Finds the clicked span among all LinkSpans in the text, so its current start and
				// end can go to the link editor. The editor's reply returns as request 4169.
				if (equals(spans[i])) {
					LinkSpan span = spans[i];
					int start = editableText.getSpanStart(span);
					int end = editableText.getSpanEnd(span);
					Intent intent = new Intent(getActivity(),LongContentAddLinkActivity.class);
					intent.putExtra("start",start);
					intent.putExtra("end",end);
					intent.putExtra("type","edit");
					intent.putExtra("content",this.content);
					intent.putExtra("link",this.link);
					startActivityForResult(intent,4169);
				}
			}
			editTextV.setSelection(editTextV.length());
		}

	}
}
