/*
 * Reads one reply's idCardPic list of strings; it is null, not empty, when the reply lacks that
 * key.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class SqFxsxxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> idCardPic;

        public List<String> getIdCardPic() {
            return idCardPic;
        }
    }
}
