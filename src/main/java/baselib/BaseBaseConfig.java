package baselib;

/**
 * Where the API is and how long a call may take.
 */
public class BaseBaseConfig {
    /**
     * Root URL of the API, ending in "/". The system property architect.baseUrl sets it; without it
     * the API on this machine is used.
     */
    public static final String BASE_URL = System.getProperty("architect.baseUrl", "http://127.0.0.1:8080/api/");
    /**
     * Seconds to wait for a connection.
     */
    public static final long HTTP_CONNECT_TIME_OUT = 30;
    /**
     * Seconds to wait for a reply.
     */
    public static final long HTTP_READ_TIMEOUT = 30;
}
