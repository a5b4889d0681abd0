package match;

/** Hears route-match results. */
public interface MatchListener {
}
