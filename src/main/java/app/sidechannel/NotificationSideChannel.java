/*
 * Defines a one-way binder interface for posting and cancelling notifications across processes.
 * Proxy is the sending side and Stub is the receiving side. Proxy writes the interface token and
 * the arguments in a fixed order, with a presence flag before a notification, then transacts with
 * code 1 for notify, 2 for cancel or 3 for cancelAll. Stub.onTransact checks the token, reads the
 * same fields in the same order and calls the matching method, so both sides must keep the codes
 * and field orders in step.
 */
package app.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    /**
     * Replacing each '$' with '.' yields android.support.v4.app.INotificationSideChannel. Both
     * sides use this string, so any difference makes enforceInterface reject calls.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    public static abstract class Stub extends Binder implements NotificationSideChannel {
        public static final int DEFAULT_FLAGS = 0;

        /**
         * attachInterface lets queryLocalInterface on this binder return the stub itself within
         * the same process.
         */
        public Stub() {
            attachInterface(this, NotificationSideChannel.DESCRIPTOR);
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only the call codes carry an interface token, so only they are checked; system codes
            // such as the descriptor query skip the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Answers the descriptor query so a client can see which interface this binder
            // implements.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != 1) {
                if (code == 2) {
                    // packageName is read first because the wire order is packageName, id, tag,
                    // while cancel takes id first. Java then evaluates the remaining arguments
                    // left to right, so readInt gets id and readString gets tag.
                    String packageName = data.readString();
                    cancel(data.readInt(), packageName, data.readString());
                    return true;
                }
                if (code != 3) {
                    return super.onTransact(code, data, reply, flags);
                }
                cancelAll(data.readString());
                return true;
            }
            String packageName = data.readString();
            int id = data.readInt();
            String tag = data.readString();
            // A flag of 0 means the sender passed null; any other value means a parcelled
            // Notification follows.
            Notification notification = data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null;
            notify(packageName, id, tag, notification);
            return true;
        }

        public static final class Proxy implements NotificationSideChannel {

            /**
             * Binder of the receiving Stub; every call goes out through it.
             */
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void cancel(int id, String packageName, String tag) throws RemoteException {
                // The parcel comes from a pool, and recycling it in finally returns it even when
                // transact throws.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    // One-way: the call returns without waiting, no reply parcel is used, and
                    // exceptions on the receiving side never reach the caller.
                    this.remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void cancelAll(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    data.writeString(packageName);
                    this.remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    if (notification != null) {
                        // Writes 1 before the notification and 0 for null, matching the flag that
                        // Stub reads.
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    /**
     * Parameters are declared id first, but Proxy and Stub send packageName first on the wire.
     */
    void cancel(int id, String packageName, String tag) throws RemoteException;

    void cancelAll(String packageName) throws RemoteException;

    void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;
}
