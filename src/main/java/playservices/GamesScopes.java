/*
 * Holds one public string constant naming an OAuth scope URL for games.
 */
package playservices;

import keep.KeepName;

import androidx.annotation.NonNull;

@KeepName
@support.KeepClass
public class GamesScopes {
    @NonNull
    @KeepName
    public static final String GAMES_FIRSTPARTY_SCOPE = "https://www.googleapis.com/auth/games.firstparty";
}
