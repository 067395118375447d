package app.remote;

import android.os.RemoteException;

/**
 * Unchecked wrapper of a RemoteException, for callbacks that cannot declare the checked one.
 */
public class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
