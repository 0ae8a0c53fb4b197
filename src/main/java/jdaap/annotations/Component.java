package jdaap.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A screen field that TelaController creates and binds to the bean property named by value. A
 * non-empty messageValidate makes it required.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Component {
	String value() default "";
	String messageValidate() default "";
	boolean alwaysEnable() default false;
}
