package typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import nFxfFFy.xFf_2;
import nFxfFFy.zkkfFFFyk_2;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@xFf_2
@zkkfFFFyk_2({})
public @interface TypeUseMarker
{
    // Defaults to empty. With RUNTIME retention, the value stays readable by reflection on type
    // uses.
    String[] value() default { };
}
