package net.duohuo.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Field filled from the intent extra of its name (or name()) by the $$Proxy companion; def is the
 * value for a missing or empty extra.
 */
@Target(ElementType.FIELD)
public @interface Extra {

    String name() default "";

    String def() default "";
}
