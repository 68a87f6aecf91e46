/*
 * Handles the server reply for a paid action on the detail header. On success it parses the data
 * into a PayInfo with its pay way and shows a payment popup, and a completed payment asks the
 * header to refresh. Failed results and failed payments do nothing.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;

class ShowDetailHeadDataViewClosure extends Task<Result> {

    final ShowDetailHeadDataView headDataView;

    ShowDetailHeadDataViewClosure(ShowDetailHeadDataView dataView) {
        super();
        this.headDataView = dataView;
    }

    @Override
    public void onResult(Result result) {
        if (result.success()) {
            PayInfo payInfo = JSONObject.parseObject(result.getData().toJSONString(), PayInfo.class);
            // The same data JSON is parsed twice: once as PayInfo and once as its PayWayBean.
            payInfo.setPayWay(JSONObject.parseObject(result.getData().toJSONString(), PayInfo.PayWayBean.class));
            // headDataView.context must be an Activity, because the popup is built and shown
            // through this cast.
            PayPopWindow mPopWindow = new PayPopWindow((Activity) headDataView.context, payInfo);
            mPopWindow.setPayCallBack(new MagPayer.PayCallBack() {
                @Override
                public void onSuccess() {
                    if (headDataView.onRefreshHead != null) {
                        headDataView.onRefreshHead.onRefresh();
                    }
                }

                @Override
                public void onFail(int payWay, String reason) {

                }
            });
            mPopWindow.show((Activity) headDataView.context);
        }
    }
}
