/*
 * An empty activity whose behaviour comes entirely from MagBaseActivity.
 */
package net.duohuo.magappx.video.videoplay;

import net.duohuo.magappx.common.base.MagBaseActivity;

public class VideoPlayBankActivity extends MagBaseActivity {

}
