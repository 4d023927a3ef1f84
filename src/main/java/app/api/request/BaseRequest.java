/*
 * Subclasses BaseModel without adding fields or methods, so it behaves exactly as BaseModel does.
 */
package app.api.request;

import app.lib.base.BaseModel;

public class BaseRequest extends BaseModel {

}
