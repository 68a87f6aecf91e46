/*
 * Plays one video full screen, optionally with a preview picture; a tap closes the screen, and in
 * delete mode a deletion can be reported to the caller. onCreate reads the url, urlPic and
 * isDelete extras and the bound videoPicView. isDelete equal to "1" selects delete mode, which
 * shows the navigation bar and its delete action. Any other value hides the bar and lays the
 * content under a black status bar. onDestroy releases the video view.
 */
package net.duohuo.magappx.video.videoplay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.io.File;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.view.VideoPicView;

import okhttp3.Call;

public class VideoPicActivity extends MagBaseActivity{
	/**
	 * Index of this item in the caller's list, returned unchanged with a delete result; it stays
	 * -1 when the intent has no "position".
	 */
	private int position = -1;
	@BindView(R.id.videoPicView)
	VideoPicView videoPicView;
	@Extra
	String url;
	@Extra(def = "")
	String urlPic;
	@Extra
	String isDelete;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videopic_view);
		setSwipeBackEnable(false);
		// When the site configuration turns video off, the activity finishes at once; the return
		// keeps the rest of setup from running.
		if (Ioc.get(SiteConfig.class).isVideoClose()){
			finish();
			return;
		}
		// Outside delete mode: on KitKat the status bar turns translucent; on Lollipop and later
		// that flag is cleared again and the layout extends under a black status bar instead.
		if (!"1".equals(isDelete)){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = getWindow();
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(Color.parseColor("#000000"));
			}
		}
		// Logged-out users get a login hint unless user_is_open_big_pic is set; playback below
		// proceeds either way.
		if (!UserApi.checkLogin() && !SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic)){
			LoginHintUtil.showLoginHint(getActivity(), null);
		}

		if (getIntent() != null) {
			position = getIntent().getIntExtra("position", -1);
		}
		// A non-empty preview picture is passed to the view; otherwise an empty string is passed.
		if (!TextUtils.isEmpty(urlPic)){
			videoPicView.downVideo(url,urlPic);
		}else{
			videoPicView.downVideo(url,"");
		}
		// When playback finishes, the video is loaded again without the preview picture.
		videoPicView.setOnPlayFinishListener(new VideoPicView.OnPlayFinishListener() {
			@Override
			public void OnFinish() {
				videoPicView.downVideo(url,"");
			}
		});
		videoPicView.setOnPlayErrorListener(new VideoPicView.OnPlayErrorListener() {
			@Override
			public void OnError() {
				showToast("该视频文件暂时无法播放");
			}
		});

		// The navigation bar, and with it the delete action, is visible only when isDelete is "1".
		getNavigator().setVisible("1".equals(isDelete));
		getNavigator().setAction(R.drawable.release_picture_preview_delete, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "要删除这段视频吗？",
						new DialogCallBack(){
							@Override
							public void onClick(int callBackCode) {
								// Only the positive button deletes: the launching intent is
								// returned with RESULT_OK and "position" added, then the screen
								// closes.
								if (callBackCode == DialogInterface.BUTTON_POSITIVE) {
									Intent intent = getIntent();
									intent.putExtra("position", position);
									setResult(Activity.RESULT_OK, intent);
									finish();
								}
							}
						});
			}
		});

	}

	/**
	 * Any tap on the video view closes the screen.
	 */
	@OnClick(R.id.videoPicView)
	public void onClick(){
		finish();
	}

	/**
	 * Returning true consumes the long press, so it does not also fire the click that would close
	 * the screen.
	 */
	@OnLongClick(R.id.videoPicView)
	public boolean onLongClick(){
		return true;
	}

	/**
	 * Asks the media scanner to index the file at filePath; a path with no file is ignored.
	 */
	private static void scanFile(Context context, String filePath) {
		if(!new File(filePath).exists()){
			return;
		}
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		scanIntent.setData(Uri.fromFile(new File(filePath)));
		context.sendBroadcast(scanIntent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the video view's playback resources after the activity is torn down.
		videoPicView.onRelease();
	}

	private Call call;
	private String videoName;
	private int percent;

}
