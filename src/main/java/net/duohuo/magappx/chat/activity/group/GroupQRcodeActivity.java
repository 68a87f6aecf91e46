/*
 * Shows a group's QR card. onCreate sends a group-info request for the "groupid" extra. It also
 * draws the QR image from the "qrcode_url" extra right away, without waiting for that request. On
 * success the avatar, name and description are filled in and a more-icon action is added to the
 * navigator. Tapping that action calls saveBitmap, which draws the card view into a PNG in the
 * cache directory and keeps the bitmap in a field. Both the file path and the bitmap then go to a
 * share popup. Closing the popup puts back the hint text.
 */
package net.duohuo.magappx.chat.activity.group;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

public class GroupQRcodeActivity extends MagBaseActivity {

  @BindView(R.id.head)
  FrescoImageView headV;
  @BindView(R.id.group_name)
  TextView groupName;
  @BindView(R.id.des)
  TextView des;
  @BindView(R.id.pic)
  ImageView pic;
  /**
   * Filled from the "qrcode_url" intent extra. Its text is encoded into the QR image.
   */
  @Extra(name = "qrcode_url")
  String qrcodeUrl;
  /**
   * This id comes from the imported R class. The view it finds is the one drawn into the shared
   * image.
   */
  @BindView(com.haodanku.sdk.R.id.layout)
  View layout;
  /**
   * Stays null until the first saveBitmap call, so it is still null when onCreate passes it to
   * createQRImage. After that it holds the most recent snapshot.
   */
  Bitmap bitmap;
  @BindView(R.id.text_toast)
  TextView textToast;
    @Extra(name= "groupid")
    String group_id;


    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.group_qr_code_activity);
    setTitle("群聊二维码");
      Net net = Net.url("https://app.groupchat.example/mag/easemob/ChatGroups/getChatGroupInfo");
      net.param("groupid", group_id);
      net.get(new Task<Result>() {
          @Override
          public void onResult(Result result) {
              if(result.success()){
                  // The image_def color is shown until the avatar image loads.
                  headV.loadView(result.getData().getString("group_pic_url"), R.color.image_def);
                  groupName.setText(result.getData().getString("groupname"));
                  des.setText(result.getData().getString("groupdes"));
                  // The share action is only added after a successful info request, so a failed
                  // request leaves the screen with no share entry.
                  getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          // The snapshot is taken at tap time, when the card has already been laid
                          // out and filled.
                          String imagePath = saveBitmap(layout, "share_qrcode");
                          Share share = new Share();
                          share.platforms = "ALL";
                          share.type = 1;
                          share.pic = imagePath;
                          // The share gets the saved file path and the in-memory bitmap.
                          share.mBitmap = bitmap;
                          share.typeText = "shareRrcode";
                          SharePopWindow sharePopWindow = new SharePopWindow(getActivity(), true);
                          sharePopWindow.setShare(share);
                          sharePopWindow.hideShareCard();
                          sharePopWindow.show(getActivity());
                          // When the popup closes, the hint goes back to the share prompt that
                          // saveBitmap replaced.
                          sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                              @Override
                              public void onDismiss() {
                                  textToast.setText("点击右上角分享群聊二维码");
                              }
                          });

                      }
                  });


              }
          }
      });


    // QR size is the display width minus 35dp. For example, if dip2px returns 105 on a
    // 1080-pixel-wide display, the image is 975 pixels.
    Bitmap bitmap1 = EncodingHandler.createQRImage(qrcodeUrl, IUtil.getDisplayWidth() - IUtil.dip2px(this, 35), bitmap);
    pic.setImageBitmap(bitmap1);

  }

    /**
     * Draws the view at its current width and height into an ARGB_8888 bitmap, writes it as a PNG
     * into the cache directory, and returns the file path. The view must already be laid out,
     * because Bitmap.createBitmap throws when either size is 0.
     */
    public String saveBitmap(View view, String name) {
        // Set before view.draw, so if the hint sits inside the drawn view, the saved image shows
        // this text.
        textToast.setText("长按二维码加入群聊");
        String fileName = name + ".png";
        Bitmap Bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(Bmp);
        view.draw(canvas);
        File f = new File(FileUtil.getCacheDir(), fileName);
        // Any older file with the same name is removed, so each share writes a fresh image.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // PNG is lossless, and Android ignores the quality value 90 for this format.
            Bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = Bmp;
        // Built from the same cache directory and file name as f.
        return FileUtil.getCacheDir() + "/" + fileName;
    }

}
