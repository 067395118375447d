package app.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Form parameters for the feed requests: a mutable map holding the one given pair, so callers can
 * put more.
 */
public final class ParamsBuilder {

    private ParamsBuilder() {
    }

    public static Map<String, String> of(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
