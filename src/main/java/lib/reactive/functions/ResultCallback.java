package lib.reactive.functions;

/**
 * Receives the result of an operation.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
