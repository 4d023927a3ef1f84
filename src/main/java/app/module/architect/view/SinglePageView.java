package app.module.architect.view;

import app.base.IView;

/**
 * View of a single-page screen; it needs nothing beyond IView.
 */
public interface SinglePageView extends IView {
}
