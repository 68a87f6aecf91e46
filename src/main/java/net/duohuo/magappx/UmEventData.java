package net.duohuo.magappx;

/**
 * Base of list beans that carry the server's analytics event object.
 */
public class UmEventData {
    public Object um_event;
}
