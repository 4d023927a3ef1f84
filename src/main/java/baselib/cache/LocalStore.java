package baselib.cache;

/**
 * The second store handed to ApiHelper. Nothing reads or writes it, so it has no members.
 */
public class LocalStore {
}
