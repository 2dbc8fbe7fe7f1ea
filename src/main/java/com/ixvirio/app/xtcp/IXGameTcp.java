package com.ixvirio.app.xtcp;

/**
 * Binder contract for the game side of the push connection, which it shares with the client side (IXClientTcp).
 */
public interface IXGameTcp extends android.os.IInterface {
   abstract class Stub extends android.os.Binder implements IXGameTcp {
      static final int TRANSACTION_register = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
      static final int TRANSACTION_unRegister = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
      static final int TRANSACTION_gameSend = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
      static final int TRANSACTION_registerReceiveListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
      static final int TRANSACTION_unregisterReceiveListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
      static final int TRANSACTION_gameResume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
      static final int TRANSACTION_gamePause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);

      public Stub() {
         this.attachInterface(this, DESCRIPTOR);
      }

      /** The object itself in its own process, else a Proxy over the binder; null for null. */
      public static IXGameTcp asInterface(android.os.IBinder obj) {
         if ((obj == null)) {
            return null;
         }
         android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
         if (((iin != null) && (iin instanceof IXGameTcp))) {
            return ((IXGameTcp) iin);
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
            case TRANSACTION_register: {
               java.lang.String _arg0 = data.readString();
               java.lang.String _arg1 = data.readString();
               long _arg2 = data.readLong();
               java.lang.String _arg3 = data.readString();
               int _arg4 = data.readInt();
               com.ixvirio.app.xtcp.IOnXtcpCallBack _arg5 = com.ixvirio.app.xtcp.IOnXtcpCallBack.Stub.asInterface(data.readStrongBinder());
               this.register(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_unRegister: {
               this.unRegister();
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_gameSend: {
               com.ixvirio.app.xtcp.XTcpPack _arg0 = _Parcel.readTypedObject(data, com.ixvirio.app.xtcp.XTcpPack.CREATOR);
               com.ixvirio.app.xtcp.IOnXtcpCallBack _arg1 = com.ixvirio.app.xtcp.IOnXtcpCallBack.Stub.asInterface(data.readStrongBinder());
               this.gameSend(_arg0, _arg1);
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_registerReceiveListener: {
               com.ixvirio.app.xtcp.IPushListener _arg0 = com.ixvirio.app.xtcp.IPushListener.Stub.asInterface(data.readStrongBinder());
               this.registerReceiveListener(_arg0);
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_unregisterReceiveListener: {
               this.unregisterReceiveListener();
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_gameResume: {
               this.gameResume();
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_gamePause: {
               this.gamePause();
               reply.writeNoException();
               return true;
            }
            default: {
               return super.onTransact(code, data, reply, flags);
            }
         }
      }

      private static class Proxy implements IXGameTcp {
         private android.os.IBinder mRemote;

         Proxy(android.os.IBinder remote) {
            mRemote = remote;
         }

         @Override
         public android.os.IBinder asBinder() {
            return mRemote;
         }

         @Override
         public void register(java.lang.String token, java.lang.String secreteKey, long offsetTs, java.lang.String serverUrl, int uid, com.ixvirio.app.xtcp.IOnXtcpCallBack loginCallBack) throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeString(token);
               _data.writeString(secreteKey);
               _data.writeLong(offsetTs);
               _data.writeString(serverUrl);
               _data.writeInt(uid);
               _data.writeStrongInterface(loginCallBack);
               mRemote.transact(Stub.TRANSACTION_register, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void unRegister() throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               mRemote.transact(Stub.TRANSACTION_unRegister, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void gameSend(com.ixvirio.app.xtcp.XTcpPack pack, com.ixvirio.app.xtcp.IOnXtcpCallBack callBack) throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _Parcel.writeTypedObject(_data, pack, 0);
               _data.writeStrongInterface(callBack);
               mRemote.transact(Stub.TRANSACTION_gameSend, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void registerReceiveListener(com.ixvirio.app.xtcp.IPushListener callBack) throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeStrongInterface(callBack);
               mRemote.transact(Stub.TRANSACTION_registerReceiveListener, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void unregisterReceiveListener() throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               mRemote.transact(Stub.TRANSACTION_unregisterReceiveListener, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void gameResume() throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               mRemote.transact(Stub.TRANSACTION_gameResume, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void gamePause() throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               mRemote.transact(Stub.TRANSACTION_gamePause, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }
      }
   }

   java.lang.String DESCRIPTOR = "com.ixvirio.app.xtcp.IXGameTcp";

   void register(java.lang.String token, java.lang.String secreteKey, long offsetTs, java.lang.String serverUrl, int uid, com.ixvirio.app.xtcp.IOnXtcpCallBack loginCallBack) throws android.os.RemoteException;

   void unRegister() throws android.os.RemoteException;

   void gameSend(com.ixvirio.app.xtcp.XTcpPack pack, com.ixvirio.app.xtcp.IOnXtcpCallBack callBack) throws android.os.RemoteException;

   void registerReceiveListener(com.ixvirio.app.xtcp.IPushListener callBack) throws android.os.RemoteException;

   void unregisterReceiveListener() throws android.os.RemoteException;

   void gameResume() throws android.os.RemoteException;

   void gamePause() throws android.os.RemoteException;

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
