/*
 * Empty final class with no members, carrying only its two annotations.
 */
package playservices;

import keep.KeepName;

@KeepName
@support.KeepClass
public final class RetainedApiMarker {
}
