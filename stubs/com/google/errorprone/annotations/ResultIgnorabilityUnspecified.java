// Stand-in for Error Prone's internal ResultIgnorabilityUnspecified (not in any served package): a marker annotation.
package com.google.errorprone.annotations;

public @interface ResultIgnorabilityUnspecified {
}
