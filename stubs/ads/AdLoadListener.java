// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: the remote ad-load listener: told that a load
// failed (with its error code) or that an ad loaded (with its info and the wrapped context).
package ads;

import android.os.RemoteException;

import wrapper.ObjectHandle;

public interface AdLoadListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void notifyAdLoad(Object info, ObjectHandle context) throws RemoteException;
}
