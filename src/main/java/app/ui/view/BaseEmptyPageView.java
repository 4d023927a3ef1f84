/*
 * Declares no methods of its own, so implementing it means implementing IView alone.
 */
package app.ui.view;

import app.base.IView;

public interface BaseEmptyPageView extends IView {
}
