// Stand-in for Aliyun player widget ControlView: there are no controls to show.
package com.aliyun.player.aliyunplayer.view.control;

public class ControlView {
    public void setFullBarCanShow(boolean canShow) {
    }
}
