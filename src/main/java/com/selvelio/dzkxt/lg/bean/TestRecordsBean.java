/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.selvelio.dzkxt.lg.bean;

public class TestRecordsBean {
}
