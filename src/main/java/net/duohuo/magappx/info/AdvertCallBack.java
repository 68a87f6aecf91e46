/*
 * Callback told whether loading an advert succeeded.
 */
package net.duohuo.magappx.info;

public interface AdvertCallBack {
    void onLoadAdvertCallBack(boolean success);
}
