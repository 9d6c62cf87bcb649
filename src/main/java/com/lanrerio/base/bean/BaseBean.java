package com.lanrerio.base.bean;

/**
 * A reply of the form {"code", "msg", "data"}. Code 0 is success.
 */
public class BaseBean<T> {
    public int code;
    public String msg;
    public T data;

    public BaseBean() {
    }
}
