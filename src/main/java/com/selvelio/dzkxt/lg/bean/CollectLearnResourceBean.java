package com.selvelio.dzkxt.lg.bean;

/** The collected resources of a member, as the detail screen reads them. */
public class CollectLearnResourceBean extends CollectionListBean {
}
