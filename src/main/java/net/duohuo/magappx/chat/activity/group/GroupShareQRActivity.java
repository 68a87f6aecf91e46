/*
 * Lets the user share a group poster to the MAG_SHARE.WEIXIN_CIRCLE and MAG_SHARE.WEIXIN targets.
 * onCreate picks one of two posters based on posterIsDefault. In the default case, the card view
 * is filled by a group-info request and a QR image is drawn from qrcode_url. Otherwise the
 * qrcode_url image is loaded into customPicV and the card is hidden. initAdapter records the
 * chosen view's size after layout and builds a horizontal row of share targets. Tapping a target
 * draws that view through getScreen and passes the bitmap to ShareHelper; a successful share
 * finishes the screen with RESULT_OK.
 */
package net.duohuo.magappx.chat.activity.group;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

public class GroupShareQRActivity extends MagBaseActivity {

  @BindView(R.id.head)
  FrescoImageView headV;
  @BindView(R.id.group_name)
  TextView groupName;
  @BindView(R.id.des)
  TextView des;
  @BindView(R.id.pic)
  ImageView pic;

  @BindView(R.id.customPic)
  FrescoImageView customPicV;
  /**
   * In the default mode this text is encoded as a QR image. In the custom mode it is loaded as an
   * image address.
   */
  @Extra(name = "qrcode_url")
  String qrcodeUrl;
  /**
   * The card view for the default poster. Its id comes from the imported R class.
   */
  @BindView(com.haodanku.sdk.R.id.layout)
  View layout;
  @Extra(name= "groupid")
  String group_id;
  /**
   * Parsed with SafeJsonUtil.getBoolean to choose between the default and custom poster.
   */
  @Extra
  String posterIsDefault;
  @Extra
  String fromAddApply;

  // recyclerUi
  @BindView(R.id.shareplat_recyclerview)
  RecyclerView shareplatRecyclerView;
  /**
   * Both stay 0 until the first global layout of the shared view is seen. getScreen returns null
   * while the width is still 0.
   */
  private int imageHeight;
  private int imageWidth;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_share_qr);
    setTitle("群聊分享");
    // Default poster branch: the card content comes from the server.
    if (SafeJsonUtil.getBoolean(posterIsDefault)) {
      Net net = Net.url("https://app.groupchat.example/mag/easemob/ChatGroups/getChatGroupInfo");
      net.param("groupid", group_id);
      net.get(new Task<Result>() {
        @Override
        public void onResult(Result result) {
          if(result.success()){
            headV.loadView(result.getData().getString("group_pic_url"), R.color.image_def);
            groupName.setText(result.getData().getString("groupname"));
            des.setText(result.getData().getString("groupdes"));
            // initAdapter only runs after a successful request, so if the request fails no share
            // targets appear.
            initAdapter(layout);
          }
        }
      });
      // Same size rule as the QR card screen: display width minus 35dp. No bitmap is passed as the
      // third argument.
      Bitmap bitmap1 = EncodingHandler.createQRImage(qrcodeUrl, IUtil.getDisplayWidth() - IUtil.dip2px(this, 35), null);
      pic.setImageBitmap(bitmap1);
    } else {
        customPicV.setVisibility(View.VISIBLE);
        // The card is hidden, and customPicV becomes the view that gets measured and drawn for
        // sharing.
        layout.setVisibility(View.GONE);
        customPicV.loadView(qrcodeUrl, R.color.white);
        initAdapter(customPicV);
    }


  }

  /**
   * The parameter hides the field of the same name. In custom mode it is customPicV, and in
   * default mode it is the card view.
   */
  public void initAdapter(View layout) {
    layout.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                // The listener removes itself on its first call, so the size is captured once,
                // from the first layout pass after it is registered.
                layout.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                imageWidth = layout.getWidth();
                imageHeight = layout.getHeight();
              }
            });
    //默认微信分享朋友
    ShareConfig config = ShareConfig.newBuilder(getActivity()).appendPlatItem(MAG_SHARE.WEIXIN_CIRCLE).appendPlatItem(MAG_SHARE.WEIXIN).build();


    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    shareplatRecyclerView.setLayoutManager(manager);
    RecyclerCommonAdapter<MAG_SHARE> adapter = new RecyclerCommonAdapter<MAG_SHARE>(getActivity(), R.layout.item_dynamic_popup, config.getPlatItems()) {

      @Override
      protected void convert(RecyclerViewHolder holder, MAG_SHARE item, int position) {

        holder.setText(R.id.des, item.getName());
        holder.setImageResource(butterknife.R.id.icon, item.getResId());
        // The platform is stored on the row so the click handler can read it back without looking
        // up the position.
        holder.itemView.setTag(item);
        IUtil.touchAlpha(holder.itemView);
      }
    };
    shareplatRecyclerView.setAdapter(adapter);

    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {


      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        MAG_SHARE plat = (MAG_SHARE) holder.itemView.getTag();
        Share share = new Share();
        // getScreen returns null while the size is unknown, and in that case the share carries a
        // null bitmap.
        share.mBitmap=getScreen(layout);
        share.type=1;
        ShareHelper shareHelper = new ShareHelper(getActivity(), share);
        shareHelper.sharePlat(plat);
        shareHelper.setShareCallBack(new ShareHelper.ShareCallBack() {
          @Override
          public void onSucess() {
              // RESULT_OK tells the calling screen that the share went through.
              setResult(RESULT_OK);
              finish();
          }
        });
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
      }

    });
  }

  /**
   * Draws the view onto a white bitmap of the captured size. For example, a capture of 900x1200
   * gives a 900x1200 bitmap. The white fill makes transparent areas of the view come out white.
   */
  public Bitmap getScreen(View view) {
    // Only the height falls back to the view's current size. A width that is still 0 makes the
    // method return null.
    if (imageHeight == 0) {
      imageHeight = view.getHeight();
    }

    if (imageHeight == 0 || imageWidth == 0) {
      return null;
    }

    Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    view.draw(canvas);
    return bitmap;
  }
 
 
}
