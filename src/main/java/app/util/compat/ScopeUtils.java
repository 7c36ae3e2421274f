package app.util.compat;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import annotation.KeepAnnotation;
import common.Checks;

@KeepAnnotation
public final class ScopeUtils {
  /**
   * Transforms a collection of Scopes into an array of their scope URI strings.
   *
   * @param scopes Scope list
   * @return string array of corresponding URIs
   */
  @KeepAnnotation
  @NonNull
  public static String[] scopesToStrings(@NonNull Set<Scope> scopes) {
    // Output order follows the set's iteration order, one URI per scope.
    Checks.checkNotNull(scopes, "scopes can't be null.");
    Scope[] scopeArray = scopes.toArray(new Scope[scopes.size()]);
    Checks.checkNotNull(scopeArray, "scopes can't be null.");
    String[] scopeStrings = new String[scopeArray.length];
    for (int i = 0; i < scopeArray.length; i++) {
      scopeStrings[i] = scopeArray[i].getScopeUri();
    }
    return scopeStrings;
  }
}
