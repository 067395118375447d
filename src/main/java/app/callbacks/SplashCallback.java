package app.callbacks;

import com.google.firebase.database.ValueEventListener;

/**
 * The Firebase listener of the splash configuration read (SplashActivityHolder).
 */
public interface SplashCallback extends ValueEventListener {
}
