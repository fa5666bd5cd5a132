// Stand-in for the Baidu Map SDK's SearchResult: the base of search answers, with its error field
// (the stand-in geocoder always answers NO_ERROR).
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
