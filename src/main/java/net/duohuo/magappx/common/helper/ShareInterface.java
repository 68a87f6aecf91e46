/*
 * Contract for sending a share to the platform or action named by a MAG_SHARE value; ShareHelper
 * implements it.
 */
package net.duohuo.magappx.common.helper;

import net.duohuo.magappx.common.model.MAG_SHARE;

public interface ShareInterface {

    void sharePlat(MAG_SHARE platship);
}
