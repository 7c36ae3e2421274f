package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ky.yfFkp_2;

/**
 * Discarded after compilation, like Justifications.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({})
@yfFkp_2(allowedTargets = {})
public @interface Justification {
  String reason();
  String type();
}
