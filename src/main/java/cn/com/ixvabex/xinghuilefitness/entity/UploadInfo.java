package cn.com.ixvabex.xinghuilefitness.entity;

import java.util.List;

/**
 * The file server's answer: code "1" when stored, a message, and one entry per file sent, in
 * order.
 */
public class UploadInfo {
    private String code;
    private String msg;
    private List<FilesBean> files;

    public UploadInfo() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    /**
     * Where a stored file can be fetched.
     */
    public static class FilesBean {
        private String url;

        public FilesBean() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
