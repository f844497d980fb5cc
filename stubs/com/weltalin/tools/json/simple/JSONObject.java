// Stand-in for the maker's tools library: JSONObject, a map that prints itself as JSON via json-simple.
package com.weltalin.tools.json.simple;

import java.util.HashMap;

public class JSONObject extends HashMap<String, Object> {
    @Override
    public String toString() {
        return org.json.simple.JSONObject.toJSONString(this);
    }
}
