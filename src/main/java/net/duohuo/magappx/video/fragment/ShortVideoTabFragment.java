package net.duohuo.magappx.video.fragment;

/**
 * The video tab in its short video style: the short videos in a two-column waterfall.
 */
public class ShortVideoTabFragment extends ColumnShortVideoStaggeredFragment {
}
