package net.duohuo.magappx.common.comp.picpick;

public class PickPicAdapter {
}
