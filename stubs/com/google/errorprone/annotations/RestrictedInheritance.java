// Stand-in for Error Prone's internal RestrictedInheritance (in no served package).
package com.google.errorprone.annotations;

public @interface RestrictedInheritance {
    String explanation();

    String link();

    String allowedOnPath() default "";
}
