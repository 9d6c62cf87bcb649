/*
 * A reply envelope whose data is a JSON object, read as a string-keyed map.
 */
package com.lanrerio.http.response;

import java.util.Map;

public class MapResp extends BaseResp {
    public Map<String, Object> data;
}
