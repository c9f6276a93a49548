// Stand-in for the Baidu Map SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
