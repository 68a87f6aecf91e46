/*
 * Fills the activity's circleId and info fields from its launch Intent. For each field it looks
 * first for the camel-case extra key and otherwise for the key StrUtil.camel2Underline derives
 * from it; the event hooks are empty.
 */
package net.duohuo.magappx.circle.payment;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class PaymentCircleIndexActivity$$Proxy implements IProxy<PaymentCircleIndexActivity> {

  @Override
  public void inject(Context context, PaymentCircleIndexActivity target) {
    if (target.getIntent().hasExtra("circleId")) target.circleId = target.getIntent().getStringExtra("circleId");
    else target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    // A missing or empty extra becomes "", so after inject both fields are non-null.
    if (target.circleId == null || target.circleId.length() == 0) target.circleId = "";

    if (target.getIntent().hasExtra("info")) target.info = target.getIntent().getStringExtra("info");
    else target.info = target.getIntent().getStringExtra(StrUtil.camel2Underline("info"));
    if (target.info == null || target.info.length() == 0) target.info = "";

  }
  @Override
  public void injectEvent(PaymentCircleIndexActivity target) {
  }
  @Override
  public void unInjectEvent(PaymentCircleIndexActivity target) {
  }
}
