package net.duohuo.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Method the $$Proxy companion registers on the EventBus under name.
 */
@Target(ElementType.METHOD)
public @interface OnEvent {

    String name();
}
