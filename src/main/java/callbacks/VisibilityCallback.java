package callbacks;

/**
 * Told by a fallback ad whether it filled its container: onVisible() when it shows an ad,
 * onGone() when it has none.
 */
public interface VisibilityCallback {
    void onVisible();

    void onGone();
}
