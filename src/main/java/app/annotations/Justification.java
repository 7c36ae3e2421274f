/*
 * Source-only reason and type pair; its empty target set lets it appear only nested inside another
 * annotation, such as Justifications.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.Target(allowedTargets = {})
public @interface Justification {
  String reason();
  String type();
}
