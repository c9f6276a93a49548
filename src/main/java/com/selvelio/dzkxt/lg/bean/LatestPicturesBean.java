package com.selvelio.dzkxt.lg.bean;

public class LatestPicturesBean {

    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PictureResourceBean pictureResource;

        public PictureResourceBean getPictureResource() {
            return pictureResource;
        }

        public static class PictureResourceBean {

            private String imgPath;

            public String getImgPath() {
                return imgPath;
            }
        }
    }
}
