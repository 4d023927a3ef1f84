package app.api.request;

import app.core.base.request.BaseRequest;

/**
 * Declares nothing of its own; it exposes only what BaseRequest provides.
 */
public class EmptyRequest extends BaseRequest {
}
