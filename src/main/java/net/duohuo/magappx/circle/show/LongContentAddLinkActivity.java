/*
 * Lets the user build a hyperlink from a description and an address, then returns it to the caller
 * as an activity result. When the type extra is "edit", the fields are prefilled from the incoming
 * extras. Tapping the thread row opens SelectThreadActivity, and its result fills in the thread's
 * title and link. The navigator's action button checks that both fields are filled, builds an
 * escaped HTML anchor, and finishes.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class LongContentAddLinkActivity extends MagBaseActivity{
	@BindView(net.duohuo.magapp.R.id.link)
	EditText linkV;
	@BindView(R.id.content)
	EditText contentV;
	boolean isEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(net.duohuo.magapp.R.layout.activity_longcontent_addlink);
		setTitle("添加链接");
		// Only the exact string "edit" turns on edit mode; a missing extra gives false.
		isEdit = "edit".equals(getIntent().getStringExtra("type"));
		getNavigator().setActionText("完成", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(contentV.getText().toString())){
					showToast("链接描述不可为空");
					return;
				}
				if(TextUtils.isEmpty(linkV.getText().toString())){
					showToast("链接地址不可为空");
					return;
				}
				Intent intent = new Intent();
				// The plain content extra strips every '#' and '@', so "#tips @all" becomes "tips
				// all", while the anchor below keeps them.
				intent.putExtra("content", contentV.getText().toString().replace("#","").replace("@",""));
				intent.putExtra("link",linkV.getText().toString());

				// Both parts are HTML-escaped, so a description of a<b appears as a&lt;b inside
				// the anchor.
				intent.putExtra("result","<a href=\""+ TextUtils.htmlEncode(linkV.getText().toString())+"\">"+TextUtils.htmlEncode(contentV.getText().toString()) +"</a>");
				if(isEdit){
					// Start and end default to 0 when absent, and are only passed back in edit
					// mode, returning the range the caller supplied.
					intent.putExtra("start", getIntent().getIntExtra("start", 0));
					intent.putExtra("end", getIntent().getIntExtra("end", 0));
				}
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		
		if(isEdit){
			linkV.setText(getIntent().getStringExtra("link"));
			contentV.setText(getIntent().getStringExtra("content"));
		}
	}
	
	@OnClick(net.duohuo.magapp.R.id.thread_layout)
	public void toAddThreadLink(){
		startActivityForResult(new Intent(getActivity(),SelectThreadActivity.class), 0x1046);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result is handled here, whatever its request code.
		if(resultCode != RESULT_OK){
			return;
		}
		String title = data.getStringExtra("title");
		// An empty title or link leaves the current field text unchanged.
		if(!TextUtils.isEmpty(title)){
			contentV.setText(title);
		}
		String link = data.getStringExtra("link");
		if(!TextUtils.isEmpty(link)){
			// relative thread links are resolved against the site root
			if(!link.startsWith("http://") && !link.startsWith("https://")){
				link = "https://app.site.example/"+link;
			}
			linkV.setText(link);
		}
	}
}
