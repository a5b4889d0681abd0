package cache;

/** A route kept in the route cache. */
public class CachedRoute {
}
