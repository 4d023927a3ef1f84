/*
 * loadCourses takes a page and page size, but its body is empty, so calls do nothing.
 */
package com.obmetia.architect.presenter;

import com.obmetia.architect.common.base.BasePresenter;

import app.base.IView;

public class CourseListPresenter<T extends IView> extends BasePresenter {
    public void loadCourses(int page, int pageSize) {
    }
}
