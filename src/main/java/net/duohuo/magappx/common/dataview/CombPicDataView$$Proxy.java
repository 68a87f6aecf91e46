/*
 * Applies IUtil.touchAlpha to the six picture views of CombPicDataView when injected; the event
 * hooks have nothing to register or remove.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CombPicDataView$$Proxy implements IProxy<CombPicDataView> {

    @Override
    public void inject(Context mContext, CombPicDataView combPicDataView) {
        IUtil.touchAlpha(combPicDataView.secondPicV);
        IUtil.touchAlpha(combPicDataView.forthPicV);
        IUtil.touchAlpha(combPicDataView.thirdPicV);
        IUtil.touchAlpha(combPicDataView.firstPicV);
        IUtil.touchAlpha(combPicDataView.rlSecondPic);
        IUtil.touchAlpha(combPicDataView.rlFirstPic);
    }

    @Override
    public void injectEvent(CombPicDataView combPicDataView) {

    }

    @Override
    public void unInjectEvent(CombPicDataView combPicDataView) {

    }

}
