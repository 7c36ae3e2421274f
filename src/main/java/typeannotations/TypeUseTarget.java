/*
 * Polymorphic qualifier for the TypeUseMarker hierarchy; with no @Retention it has CLASS
 * retention.
 */
package typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(TypeUseMarker.class)
public @interface TypeUseTarget
{
}
