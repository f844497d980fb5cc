// Stand-in for the maker's tools library: ParseException, thrown when JSON text cannot be parsed.
package com.weltalin.tools.json.simple.parser;

public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
