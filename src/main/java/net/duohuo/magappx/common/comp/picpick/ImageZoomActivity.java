package net.duohuo.magappx.common.comp.picpick;

public class ImageZoomActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}
