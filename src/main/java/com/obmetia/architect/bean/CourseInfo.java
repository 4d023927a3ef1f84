/*
 * Groups a course id and name with its first-level chapters, whose list starts empty.
 */
package com.obmetia.architect.bean;

import java.util.ArrayList;
import java.util.List;

public class CourseInfo extends BaseInfo {
    public int id;
    public String name;
    public List<ChapterInfo> chapterInfos = new ArrayList<>();
}
