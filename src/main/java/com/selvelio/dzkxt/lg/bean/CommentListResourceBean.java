/*
 * Declares nested DataBean and CommentListBean types that have no fields or methods.
 */
package com.selvelio.dzkxt.lg.bean;

public class CommentListResourceBean {

    public static class DataBean {

        public static class CommentListBean {
        }
    }
}
