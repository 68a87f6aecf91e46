/*
 * Builds a shareable card from a JSON payload passed in as an extra: an image, a title, a
 * description, a type icon, the app name and a QR code. It then offers a horizontal row of share
 * platforms. The card's pixel size is recorded once, after the first layout pass. When a platform
 * is tapped, the card is drawn into a bitmap and handed to ShareHelper for that platform. The
 * bitmap can only be produced after layout has given the card a nonzero width and height.
 */
package net.duohuo.magappx.specialcolumn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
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

public class ColumnShareActivity extends MagBaseActivity {

    /**
     * JSON text read from the keys pic_url, title, des, type and qr_link. If it cannot be parsed,
     * the screen is left unfilled.
     */
    @Extra
    String sharedata;

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.fromApp)
    TextView fromAppV;
    @BindView(R.id.qrcode)
    ImageView qrcodeV;
    @BindView(R.id.share_card_box)
    LinearLayout shareCardBoxV;
    @BindView(R.id.shareplat_recyclerview)
    RecyclerView shareplatRecyclerView;
    @BindView(R.id.type_icon)
    ImageView typeIconV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;
    @BindString(R.string.app_name)
    String appName;

    // 分享图片宽度超过此值时按比例缩小
    private int maxHeight = 4000;
    /**
     * Card size in pixels, captured by the layout listener. Both values stay zero until the first
     * layout has finished.
     */
    private int imageWidth;
    private int imageHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_share);
        setTitle("分享");
        JSONObject json = SafeJsonUtil.parseJSONObject(sharedata);
        // Returning here also skips initAdapter(), so an unparsable payload leaves the screen with
        // no share platforms to pick from.
        if (json == null){
            return;
        }
        picV.loadView(json.getString("pic_url"), R.color.image_def);
        titleV.setText(json.getString("title"));
        desV.setText(json.getString("des"));
        String type = json.getString("type");
        // Only these four type values set an icon. Any other value keeps whatever the layout shows
        // for type_icon.
        switch (type) {
            case "column":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_column);
                break;
            case "content_audio":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_audio);
                break;
            case "content_image":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_imagetext);
                break;
            case "content_video":
                typeIconV.setImageResource(R.drawable.paycolumn_share_icon_video);
                break;
        }
        fromAppV.setText(appName);
        // The QR image is encoded from qr_link, with a size of 80 dp converted through
        // IUtil.dip2px.
        Bitmap bitmap = EncodingHandler.createQRImage(json.getString("qr_link"), IUtil.dip2px(this, 80), null);
        qrcodeV.setImageBitmap(bitmap);
        initAdapter();
        //布局完成后记录分享卡片尺寸
        shareCardBoxV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the size is captured only once. Later
                // relayouts do not update imageWidth or imageHeight.
                shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageWidth = shareCardBoxV.getWidth();
                imageHeight = shareCardBoxV.getHeight();
            }
        });
    }


    @OnClick(R.id.cancel)
    public void cancelClick(){
        finish();
    }
    public void initAdapter() {
        // The platform list starts with the save-picture item, followed by the platforms in
        // ShareConfig.platsExcludeLetter.
        ShareConfig config = ShareConfig.newBuilder(getActivity()).appendPlatItem(MAG_SHARE.SAVE_PIC).appendPlatItems(ShareConfig.platsExcludeLetter).build();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareplatRecyclerView.setLayoutManager(manager);
        RecyclerCommonAdapter<MAG_SHARE> adapter = new RecyclerCommonAdapter<MAG_SHARE>(getActivity(),
                R.layout.item_dynamic_popup, config.getPlatItems()) {
            @Override
            protected void convert(RecyclerViewHolder holder, MAG_SHARE item, int position) {
                holder.setText(R.id.des, item.getName());
                holder.setImageResource(R.id.icon, item.getResId());
                // The item is stored on the row view, so the click handler reads the platform back
                // from the view rather than looking it up by position.
                holder.itemView.setTag(item);
                IUtil.touchAlpha(holder.itemView);
            }
        };
        shareplatRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MAG_SHARE tag = (MAG_SHARE) holder.itemView.getTag();
                Share share = new Share();
                // The card is captured at click time, so it shows whatever images have loaded by
                // then. The result is null if the card size is still unknown.
                share.mBitmap = getScreen();
                share.type = 1;
                ShareHelper helper = new ShareHelper(getActivity(), share);
                helper.sharePlat(tag);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public Bitmap getScreen(){
        // Only the height is read again here. If imageWidth is still zero, the check below returns
        // null.
        if (imageHeight == 0)
            imageHeight = shareCardBoxV.getHeight();
        if (imageHeight == 0 || imageWidth == 0){
            return null;
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 card takes about 8.3 MB.
        Bitmap srcBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(srcBitmap);
        // The canvas is filled with white first so that transparent parts of the card come out
        // white in the shared image.
        canvas.drawColor(Color.WHITE);
        shareCardBoxV.draw(canvas);
        if (srcBitmap != null)
            if (srcBitmap.getWidth() > maxHeight){
                int width = srcBitmap.getWidth();
                int height = srcBitmap.getHeight();
                float scale = (float) maxHeight / height;
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale); // 长和宽放大缩小的比例
                Bitmap bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
                // The full-size bitmap is recycled once the scaled copy exists, so only the
                // returned bitmap remains usable.
                srcBitmap.recycle();
                return bitmap;
            }
        return srcBitmap;
    }

}
