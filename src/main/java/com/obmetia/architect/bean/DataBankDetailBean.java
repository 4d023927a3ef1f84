/*
 * Describes one folder's contents: its id and name plus a list of DatabasesBean entries, each a
 * file record with name, file, filetype and type strings. The list has no initializer and stays
 * null until setDatabases is called.
 */
package com.obmetia.architect.bean;

import java.util.List;

/**
 * Description:文件夹中的内容
 */
public class DataBankDetailBean {

    public int id;
    public String name;
    public List<DatabasesBean> databases;


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DatabasesBean> getDatabases() {
        return databases;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDatabases(List<DatabasesBean> databases) {
        this.databases = databases;
    }

    /**
     * One entry in a folder. All four fields are text and stay null until set.
     */
    public static class DatabasesBean {

        public String name;
        public String file;
        public String filetype;
        public String type;

        public String getName() {
            return name;
        }

        public String getFile() {
            return file;
        }

        public String getFiletype() {
            return filetype;
        }

        public String getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setFiletype(String filetype) {
            this.filetype = filetype;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
