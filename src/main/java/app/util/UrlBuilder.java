package app.util;

/**
 * Joins two pieces of text as they are (no separator added), e.g. a base URL and a path.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
