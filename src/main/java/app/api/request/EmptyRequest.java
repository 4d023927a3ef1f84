/*
 * Declares a BaseRequest subclass with no members of its own, so it offers only what BaseRequest
 * provides.
 */
package app.api.request;

import app.api.request.BaseRequest;

public class EmptyRequest extends BaseRequest {
}
