// Stand-in for the maker's tools library: JSONParser, parses JSON text via json-simple.
package com.weltalin.tools.json.simple.parser;

import com.weltalin.tools.json.simple.JSONObject;
import java.util.Map;

public class JSONParser {
    /** JSON objects come back as this library's JSONObject; other values as json-simple gives them. */
    public Object parse(String s) throws ParseException {
        Object o;
        try {
            o = new org.json.simple.parser.JSONParser().parse(s);
        } catch (org.json.simple.parser.ParseException e) {
            throw new ParseException(e.toString());
        }
        if (o instanceof Map) {
            JSONObject json = new JSONObject();
            for (Object e : ((Map<?, ?>) o).entrySet()) {
                Map.Entry<?, ?> en = (Map.Entry<?, ?>) e;
                json.put(String.valueOf(en.getKey()), en.getValue());
            }
            return json;
        }
        return o;
    }
}
