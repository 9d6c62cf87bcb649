/*
 * A reply envelope whose data is a single string.
 */
package com.lanrerio.http.response;

public class StringResp extends BaseResp {
    public String data;
}
