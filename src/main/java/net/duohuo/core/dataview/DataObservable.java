package net.duohuo.core.dataview;

/**
 * 可被观察的数据基类
 */
public class DataObservable {
}
