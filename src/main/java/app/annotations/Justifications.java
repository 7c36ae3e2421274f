package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ky.yfFkp_2;

/**
 * SOURCE retention drops this annotation at compile time, so reflection never sees it.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@yfFkp_2(allowedTargets = {ky.Fnx_2.ANNOTATION_CLASS, ky.Fnx_2.CLASS})
public @interface Justifications {
  // Holds several Justification entries on one type.
  Justification[] value();
}
