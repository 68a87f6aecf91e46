// Stand-in for Aliyun player SDK AliPlayer: no decoder; prepare() reports prepared, the rest does nothing.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;

public class AliPlayer {
    private IPlayer.OnPreparedListener preparedListener;
}
