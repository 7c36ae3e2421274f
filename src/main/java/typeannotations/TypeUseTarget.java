package typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import nFxfFFy.zFk_2;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@zFk_2(TypeUseMarker.class)
public @interface TypeUseTarget
{
}
