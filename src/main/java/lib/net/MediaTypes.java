package lib.net;

/**
 * Media types of request bodies.
 */
public class MediaTypes {
    /**
     * JSON request bodies.
     */
    public static final String MEDIA_TYPE = "application/json; charset=utf-8";
}
