/*
 * Defines a one-method binder interface that carries an int result code and an optional Bundle.
 * The Stub unpacks incoming transactions and the Proxy packs outgoing ones. A caller gets an
 * IResultReceiver from asInterface: inside the same process it is the Stub itself, and across
 * processes it is a Proxy wrapping the IBinder. Proxy.send writes the interface token, the code, a
 * presence flag and then the Bundle, and onTransact reads them back in that same order, so the two
 * sides must change together.
 */
package com.ixlevex.android.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which a parcelled result receiver sends its results back to the
 * instance that was written (the form an AIDL "oneway void send(int, in Bundle)" interface
 * generates).
 */
public interface IResultReceiver extends IInterface {

    void send(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements IResultReceiver {
        private static final String DESCRIPTOR = "com.ixlevex.android.service.IResultReceiver";
        /**
         * Send is the first and only custom transaction code, and onTransact dispatches on it.
         */
        static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering the descriptor makes queryLocalInterface on this binder return this
            // object, which is how asInterface skips the proxy inside the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder lives in this process, otherwise a proxy.
         */
        public static IResultReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IResultReceiver) {
                return (IResultReceiver) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_send:
                    // Throws if the token that Proxy.send wrote first differs from DESCRIPTOR, so
                    // a parcel built for another interface is not read as a result.
                    data.enforceInterface(DESCRIPTOR);
                    int resultCode = data.readInt();
                    // A flag of 0 means the sender passed null; any other value means a Bundle
                    // follows in the parcel.
                    Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    this.send(resultCode, resultData);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IResultReceiver {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void send(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes transact return without waiting for the receiver, so no
                    // reply parcel is passed and nothing thrown in the remote send comes back to
                    // this caller.
                    mRemote.transact(TRANSACTION_send, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
