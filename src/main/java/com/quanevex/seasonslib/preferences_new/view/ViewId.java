package com.quanevex.seasonslib.preferences_new.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Mark a field as a view that must be injected. This field holder must be passed to
 * {@link ViewInjector#inject(View, Object)} before this field can be accessed.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewId {

	/**
	 * The identifier of the view to find and set on the field; when not positive,
	 * the field name is looked up as an id resource.
	 */
	int viewId() default 0;
}
