/*
 * Shows a popup that lets the user mark a file as free or priced in the site's virtual currency,
 * then reports the chosen price through a listener. The pay-input group's visibility is the only
 * record of the selected mode: the two select handlers flip it, bindView sets it from the file's
 * current price, and onClickConfirm reads it back.
 */
package net.duohuo.magappx.circle.show.popup;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.show.model.FileItem;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;

public class FilePayPopWindow extends MagBasePopWindow {

    private OnConfirmPayFileListener onConfirmPayFileListener;
    private FileItem fileItem;

    public interface OnConfirmPayFileListener {
        void onPayPrice(int vitualMoney);
    }

    @BindView(R.id.iv_free_select)
    ImageView ivFreeSelectV;
    @BindView(R.id.iv_pay_select)
    ImageView ivPaySelectV;
    @BindView(R.id.tv_virtual_tip)
    TextView tvVirtualTipV;
    @BindView(R.id.group_input_file_pay)
    Group groupInputFilePayV;
    @BindView(R.id.et_virtual_money)
    EditText etVirtualMoneyV;


    public FilePayPopWindow(Activity activity, FileItem fileItem) {
        super(activity, R.layout.popup_file_pay);

        this.fileItem = fileItem;
        // Fills the currency label from SiteConfig; the toast in onClickConfirm reuses this label
        // text.
        tvVirtualTipV.setText(Ioc.get(SiteConfig.class).virName);
        // Reflects the existing price, so opening on a priced file starts in paid mode with the
        // amount filled in.
        bindView(fileItem);
    }


    @OnClick({R.id.iv_free_select, R.id.tv_free_select})
    public void onClickFreeSelect() {
        groupInputFilePayV.setVisibility(View.GONE);
        ivFreeSelectV.setImageResource(R.drawable.uikit_check_on);
        ivPaySelectV.setImageResource(R.drawable.uikit_check_un);
    }


    @OnClick({R.id.iv_pay_select, R.id.tv_pay_select})
    public void onClickPaySelect() {
        groupInputFilePayV.setVisibility(View.VISIBLE);
        ivFreeSelectV.setImageResource(R.drawable.uikit_check_un);
        ivPaySelectV.setImageResource(R.drawable.uikit_check_on);
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        // The mode is read from visibility rather than a flag, so any change to how the group is
        // shown changes what gets paid.
        if (groupInputFilePayV.getVisibility() == View.VISIBLE) {
            int virtualMoney = SafeJsonUtil.getInteger(etVirtualMoneyV.getText().toString());
            // Zero and negative amounts are refused. The toast says the currency must be greater
            // than 0, and the popup stays open because dismiss is skipped. Input "25" passes 25
            // on.
            if (virtualMoney <= 0) {
                showToast(tvVirtualTipV.getText() + "必须大于0");
                return;
            }

            if (onConfirmPayFileListener != null) {
                onConfirmPayFileListener.onPayPrice(virtualMoney);
            }
        } else {
            if (onConfirmPayFileListener != null) {
                onConfirmPayFileListener.onPayPrice(0);
            }
        }

        dismiss();
    }

    /**
     * Price 0 gives free checked, the input hidden and an empty field; price 30 gives paid
     * checked, the input shown and "30" in the field.
     */
    public void bindView(FileItem fileItem) {
        ivFreeSelectV.setImageResource(fileItem.getPrice() == 0 ? R.drawable.uikit_check_on : R.drawable.uikit_check_un);
        ivPaySelectV.setImageResource(fileItem.getPrice() == 0 ? R.drawable.uikit_check_un : R.drawable.uikit_check_on);
        groupInputFilePayV.setVisibility(fileItem.getPrice() == 0 ? View.GONE : View.VISIBLE );
        etVirtualMoneyV.setText(fileItem.getPrice() == 0 ? "" : fileItem.getPrice() + "");
    }

    public void setOnConfirmPayFileListener(OnConfirmPayFileListener onConfirmPayFileListener) {
        this.onConfirmPayFileListener = onConfirmPayFileListener;
    }
}
