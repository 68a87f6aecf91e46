package net.duohuo.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A list slot for a cloud ad; cloud_ad_type names the kind of ad, and the loaded ad is kept here.
 */
public class AdNetCustomModel {
    @JSONField(name = "cloud_ad_type")
    private String cloudAdType;

    @JSONField(serialize = false, deserialize = false)
    private NativeUnifiedADData nativeUnifiedADData;

    public NativeUnifiedADData getNativeUnifiedADData() { return nativeUnifiedADData; }
    public void setNativeUnifiedADData(NativeUnifiedADData data) { this.nativeUnifiedADData = data; }
    public String getCloudAdType() { return cloudAdType; }
    public void setCloudAdType(String cloudAdType) { this.cloudAdType = cloudAdType; }
}
