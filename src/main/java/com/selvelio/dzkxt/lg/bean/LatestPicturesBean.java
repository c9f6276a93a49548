package com.selvelio.dzkxt.lg.bean;

/** The latest pictures of a type (getLatestPictureByType), as the party and organisation-life banners read them. */
public class LatestPicturesBean extends MainBannerBean {
}
