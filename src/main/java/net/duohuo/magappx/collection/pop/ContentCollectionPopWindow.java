/*
 * Popup where a percentage between a server-given min and max is picked on a seekbar. It shows the
 * matching share of a total price. Setup reads the limits and the total from a JSON object and
 * picks a start position from the server's current percentage. It fills the labels once the view
 * is laid out, then tracks the slider. Confirm sends the collection id and chosen percentage; only
 * when that succeeds does it pass the computed price to the registered callback.
 */
package net.duohuo.magappx.collection.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;

/**
 * 合集模块 - 单页面分拆弹窗
 */
public class ContentCollectionPopWindow extends MagBasePopWindow {
    @BindView(R.id.trial_reading_view)
    View trialReadingViewV;
    @BindView(R.id.paragraph)
    TextView paragraphV;
    @BindView(R.id.slider)
    SeekBar sliderV;
    @BindView(R.id.confirm)
    TextView confirmV;
    @BindView(R.id.left_ovl)
    View leftOvlV;
    @BindView(R.id.right_ovl)
    View rightOvlV;
    @BindView(R.id.left_text)
    TextView leftTextV;
    @BindView(R.id.right_text)
    TextView rightTextV;
    @BindView(R.id.seekbar_view)
    View seekbarViewV;
    @BindView(R.id.collection_price)
    TextView collectionPriceV;
    @BindView(R.id.pay_total)
    TextView payTotalV;
    @BindColor(R.color.link)
    int link;
    /**
     * Reused buffer for the seekbar's on-screen position.
     */
    int[] location = new int[2];
    /**
     * These defaults are overwritten from the JSON data in the constructor.
     */
    int min = 50;
    int max = 100;
    String id;
    String price;
    float payTotal = 20;
    int pricePercent;//服务端配置的百分比
    /**
     * Percentage string sent on confirm; initSeekBar sets it to min plus progress.
     */
    String percent;
    public interface OnClickListenerCallback {
        void onResult(String price);
    }
    /**
     * Total price rounded to two places; each shown price is this times the chosen percentage.
     */
    BigDecimal decimal ;

    OnClickListenerCallback onClickListenerCallback;
    Activity activity;

    public ContentCollectionPopWindow(Activity activity, JSONObject data) {
        super(activity, R.layout.popwindow_content_collection);
        // With null data, setup stops here: no limits, no listener and no activity, so the popup
        // stays inert.
        if (data == null) {
            return;
        }
        this.activity = activity;
        int cornerRadius = IUtil.dip2px(activity, 16);
        ShapeUtil.setShapeColor(trialReadingViewV, "#ffffff", new float[]{
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
                , 0, 0, 0, 0,
        });
        ShapeUtil.shapeRect(confirmV, IUtil.dip2px(activity, 21), link);
        ShapeUtil.shapeOval(leftOvlV, 0, "#9B9B9B");
        ShapeUtil.shapeOval(rightOvlV, 0, "#9B9B9B");
        min = SafeJsonUtil.getInteger(data, "min");
        max = SafeJsonUtil.getInteger(data, "max");
        pricePercent = SafeJsonUtil.getInteger(data, "price_percent");
        payTotal = SafeJsonUtil.getFloat(data, "payTotal");
        id = SafeJsonUtil.getString(data, "id");
        percent = max-min+"";
        // Progress runs from 0 to max-min and is an offset from min.
        sliderV.setMax(max - min);
        decimal = new BigDecimal(payTotal).setScale(2, RoundingMode.HALF_UP);
        payTotalV.setText("￥"+decimal);
        seekbarViewV.getLocationOnScreen(location);
        // Start position, e.g. min 50, max 100: 70 gives progress 20, 30 gives 0, and 0 or 100 and
        // above gives the far right.
        if (pricePercent > 0 && pricePercent < max) {
            if (pricePercent <= min) {
                sliderV.setProgress(0);
            }else {
                sliderV.setProgress(pricePercent - min);
            }

        }else {
            // The change listener is not set yet, so these setProgress calls do not update labels
            // or price; the posted run does that.
            sliderV.setProgress(sliderV.getMax());
        }
        leftTextV.setText(min + "%");
        rightTextV.setText(max + "%");
        paragraphV.setText(min+"%");
        // 位置需要在 seekbar 布局完成后计算
        paragraphV.post(new Runnable() {
            @Override
            public void run() {
                // Same choice as above, repeated so the label lands after the slider has a width.
                if (pricePercent > 0 && pricePercent < max) {
                    if (pricePercent <= min) {
                        initSeekBar(0);
                    } else {
                        initSeekBar(pricePercent - min);
                    }
                } else {
                    initSeekBar( sliderV.getMax());
                }
            }
        });
        sliderV.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                initSeekBar(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Refreshes the label, its x position, percent and price for one progress value. E.g. min 50,
     * max 100, progress 20, a 300px slider and 20dp as 40px: x = 20/50×260 + left edge = 104 +
     * left edge. With a total of 20.00, the price is 20.00×0.70 = 14.00.
     */
    private void initSeekBar(int progress){
        seekbarViewV.getLocationOnScreen(location);
        paragraphV.setText(min + progress + "%");
        float seekbarWidth = sliderV.getWidth();
        float w = seekbarWidth - IUtil.dip2px(activity, 20);
        float x = (float) progress / (max - min) * w + location[0];
        paragraphV.setX(x);
        percent = min + progress + "";
        // Built from a float, so the factor is not exact; rounding to two places removes the
        // error.
        BigDecimal decimal2 = new BigDecimal((float) (progress + min) / 100);
        price = this.decimal.multiply(decimal2).setScale(2, RoundingMode.HALF_UP) + "";
        collectionPriceV.setText("￥"+price);

    }

    /**
     * Slides the panel down by its own height over 300ms, and dismisses the popup only when that
     * ends.
     */
    @OnClick({R.id.cloce_icon, R.id.cloce_view})
    public void cloceIconClick() {
        ObjectAnimator trialReadingAnim =
                ObjectAnimator.ofFloat(trialReadingViewV, "translationY", 0f, trialReadingViewV.getHeight());
        trialReadingAnim.setDuration(300);
        trialReadingAnim.start();
        trialReadingAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();

            }
        });
    }

    /**
     * Empty on purpose: the listener makes the panel take its own taps.
     */
    @OnClick(R.id.trial_reading_view)
    public void trialReadingViewClick(){

    }


    /**
     * Does nothing without an id. The callback runs only on a successful reply, and gets "" if no
     * price was computed yet.
     */
    @OnClick(R.id.confirm)
    public void confirmClick() {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        OperationHelper.setCollectPrice(id, percent, new Task<Result>() {
            @Override
            public void onResult(Result data) {
                if (!data.success()) {
                    return;
                }
                if (onClickListenerCallback != null) {
                    onClickListenerCallback.onResult(TextUtils.isEmpty(price) ? "" : price);
                }
            }
        });
    }

    public void setOnClickListenerCallback(OnClickListenerCallback onClickListenerCallback) {
        this.onClickListenerCallback = onClickListenerCallback;
    }


}
