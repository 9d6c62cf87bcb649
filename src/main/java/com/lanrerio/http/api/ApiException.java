/*
 * An IOException that carries only a message; ApiError.handleError passes its text on unchanged.
 */
package com.lanrerio.http.api;

import java.io.IOException;

/**
 * <p>class_desc：解析错误或者 服务器内部错误 抛出异常</>
 */
public class ApiException extends IOException {
    public ApiException(String message) {
        super(message);
    }
}
