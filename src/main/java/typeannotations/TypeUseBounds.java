package typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import nFxfFFy.npxfyf_2;
import nFxfFFy.pz_2;
import nFxfFFy.zkkfFFFyk_2;

/**
 * RUNTIME retention with no elements. It can annotate type uses and type parameters.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@pz_2({npxfyf_2.EXPLICIT_LOWER_BOUND, npxfyf_2.EXPLICIT_UPPER_BOUND})
@zkkfFFFyk_2(TypeUseMarker.class)
public @interface TypeUseBounds
{
}
