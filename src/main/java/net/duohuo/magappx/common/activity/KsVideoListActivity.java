/*
 * Hosts a video-stream ad. After setting its layout, it asks CloudAdUtil to open the ad into the
 * main_frame_layout container, using the cloud ad id that ConfigService loads for the
 * "video_stream_ad" type.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import net.duohuo.cloudad.CloudAdUtil;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.service.ConfigService;

/**
 * 快手视频流广告，容器页面
 */

public class KsVideoListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ks_video_list);
        CloudAdUtil.openKsVideoAD(this, Ioc.get(ConfigService.class).loadCloudAdIdByType("video_stream_ad"), R.id.main_frame_layout);

    }
}
