package com.ixvirio.app.xtcp;

/**
 * Binder listener of the push connection: pushed packets, the measured network delay and the connection state (0 disconnected, 1 connecting, 2 connected).
 */
public interface IPushListener extends android.os.IInterface {
   abstract class Stub extends android.os.Binder implements IPushListener {
      static final int TRANSACTION_onReceiveMsg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
      static final int TRANSACTION_onNetworkDelay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
      static final int TRANSACTION_onConnectionState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

      public Stub() {
         this.attachInterface(this, DESCRIPTOR);
      }

      /** The object itself in its own process, else a Proxy over the binder; null for null. */
      public static IPushListener asInterface(android.os.IBinder obj) {
         if ((obj == null)) {
            return null;
         }
         android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
         if (((iin != null) && (iin instanceof IPushListener))) {
            return ((IPushListener) iin);
         }
         return new Proxy(obj);
      }

      @Override
      public android.os.IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
         if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
         }
         if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
         }
         switch (code) {
            case TRANSACTION_onReceiveMsg: {
               com.ixvirio.app.xtcp.XTcpPack _arg0 = _Parcel.readTypedObject(data, com.ixvirio.app.xtcp.XTcpPack.CREATOR);
               this.onReceiveMsg(_arg0);
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_onNetworkDelay: {
               long _arg0 = data.readLong();
               this.onNetworkDelay(_arg0);
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_onConnectionState: {
               int _arg0 = data.readInt();
               this.onConnectionState(_arg0);
               reply.writeNoException();
               return true;
            }
            default: {
               return super.onTransact(code, data, reply, flags);
            }
         }
      }

      private static class Proxy implements IPushListener {
         private android.os.IBinder mRemote;

         Proxy(android.os.IBinder remote) {
            mRemote = remote;
         }

         @Override
         public android.os.IBinder asBinder() {
            return mRemote;
         }

         @Override
         public void onReceiveMsg(com.ixvirio.app.xtcp.XTcpPack receivePack) throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _Parcel.writeTypedObject(_data, receivePack, 0);
               mRemote.transact(Stub.TRANSACTION_onReceiveMsg, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void onNetworkDelay(long perSecondDelayMillis) throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeLong(perSecondDelayMillis);
               mRemote.transact(Stub.TRANSACTION_onNetworkDelay, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void onConnectionState(int connectionState) throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeInt(connectionState);
               mRemote.transact(Stub.TRANSACTION_onConnectionState, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }
      }
   }

   java.lang.String DESCRIPTOR = "com.ixvirio.app.xtcp.IPushListener";

   void onReceiveMsg(com.ixvirio.app.xtcp.XTcpPack receivePack) throws android.os.RemoteException;

   void onNetworkDelay(long perSecondDelayMillis) throws android.os.RemoteException;

   void onConnectionState(int connectionState) throws android.os.RemoteException;

   /** Nullable Parcelable encoding: an int presence flag, then the object's fields when it is 1. */
   class _Parcel {
      private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
         if ((parcel.readInt() != 0)) {
            return c.createFromParcel(parcel);
         } else {
            return null;
         }
      }

      private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
         if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, parcelableFlags);
         } else {
            parcel.writeInt(0);
         }
      }
   }
}
