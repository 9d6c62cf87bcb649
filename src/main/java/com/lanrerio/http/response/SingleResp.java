/*
 * A reply envelope whose data has the class's type argument.
 */
package com.lanrerio.http.response;

public class SingleResp<T> extends BaseResp {
    public T data;
}
