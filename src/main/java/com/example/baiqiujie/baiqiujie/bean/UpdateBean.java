/*
 * Reads a versions string and a downUrl; versions is text, so comparing it with an installed
 * version needs the caller's own parsing.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class UpdateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String versions;
        private String downUrl;

        public String getVersions() {
            return versions;
        }

        public String getDownUrl() {
            return downUrl;
        }
    }
}
