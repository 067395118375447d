// Stand-in for an ad-SDK internal used by app.task.TaskRunnable: a call on a remote interface.
package ads;

import android.os.RemoteException;

public interface RemoteTask {
    void invokeRemote() throws RemoteException;
}
