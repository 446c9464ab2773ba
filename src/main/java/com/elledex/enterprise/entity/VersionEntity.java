package com.elledex.enterprise.entity;

/**
 * Answer of versions/new-versions: code 0 with data when there is something new.
 */
public class VersionEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * True for a new APK, false for a new JS bundle.
         */
        private boolean is_renew;
        private String download_url;
        private String md5;
        private String version_string;
        private String content;

        public boolean isIs_renew() {
            return is_renew;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getMd5() {
            return md5;
        }

        public String getVersion_string() {
            return version_string;
        }

        public String getContent() {
            return content;
        }
    }
}
