/*
 * Holds a list of help entries under data, each a title paired with its answer text in the replay
 * field.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class HelpDocBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String replay;

        public String getTitle() {
            return title;
        }

        public String getReplay() {
            return replay;
        }
    }
}
