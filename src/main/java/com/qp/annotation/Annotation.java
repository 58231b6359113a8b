package com.qp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the view id a BaseDialog field is bound to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Annotation {
	/**
	 * A resource name, resolved as an id in BaseDialog.onCreate; RUNTIME retention is what lets
	 * reflection read it.
	 */
	String id();
}
