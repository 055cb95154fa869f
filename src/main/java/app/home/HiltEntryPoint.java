package app.home;

/**
 * Marker type with no members; HiltFragmentBase casts it further to AppEntryPoint to reach
 * providers.
 */
public interface HiltEntryPoint {
}
