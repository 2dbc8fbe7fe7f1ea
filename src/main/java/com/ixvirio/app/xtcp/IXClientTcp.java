/*
 * Defines a Binder contract for a TCP client session. A caller registers with a token, key, time
 * offset, server URL and uid; it then sends packets, attaches one push listener, reports
 * background changes and polls the connection and keep-alive state. Stub is the receiving side:
 * onTransact checks the interface token, reads the arguments in the order the Proxy wrote them,
 * calls the abstract method, and writes an exception marker plus any boolean result. Proxy is the
 * calling side and turns each method into a blocking transact with a numbered code. Default
 * implements every method as a no-op, and _Parcel puts a presence int in front of a nullable
 * Parcelable so both sides agree on null.
 */
package com.ixvirio.app.xtcp;

public interface IXClientTcp extends android.os.IInterface {
   abstract class Stub extends android.os.Binder implements IXClientTcp {
      /**
       * Each code is an offset from FIRST_CALL_TRANSACTION, for example clientSend is
       * FIRST_CALL_TRANSACTION + 3. Proxy and Stub must use the same numbering, or a call lands on
       * the wrong case in onTransact.
       */
      static final int TRANSACTION_register = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
      static final int TRANSACTION_notifyAppBackgroundChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
      static final int TRANSACTION_unRegister = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
      static final int TRANSACTION_clientSend = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
      static final int TRANSACTION_registerReceiveListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
      static final int TRANSACTION_unregisterReceiveListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
      static final int TRANSACTION_xTcpConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
      static final int TRANSACTION_xTcpKeepAliveHealth = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);

      public Stub() {
         // attachInterface registers this object under DESCRIPTOR. queryLocalInterface in
         // asInterface then returns it directly to callers in the same process, and no parceling
         // takes place.
         this.attachInterface(this, DESCRIPTOR);
      }

      /**
       * Returns null for a null binder and the local object when the binder lives in this process
       * and implements the interface. Any other binder is wrapped in a Proxy that marshals every
       * call.
       */
      public static IXClientTcp asInterface(android.os.IBinder obj) {
         if ((obj == null)) {
            return null;
         }
         android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
         if (((iin != null) && (iin instanceof IXClientTcp))) {
            return ((IXClientTcp) iin);
         }
         return new Proxy(obj);
      }

      @Override
      public android.os.IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
         // Only user call codes carry an interface token, so only they are checked;
         // enforceInterface rejects a parcel whose token differs from DESCRIPTOR. System codes
         // such as INTERFACE_TRANSACTION lie outside this range and arrive without a token.
         if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
         }
         // INTERFACE_TRANSACTION lets a remote side ask which interface this binder serves, and
         // the answer is DESCRIPTOR.
         if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
         }
         switch (code) {
            case TRANSACTION_register: {
               // Reads must follow the write order in Proxy.register exactly: two strings, a long,
               // a string, an int, then a binder. Swapping any two of them would shift every field
               // that follows.
               java.lang.String _arg0;
               _arg0 = data.readString();
               java.lang.String _arg1;
               _arg1 = data.readString();
               long _arg2;
               _arg2 = data.readLong();
               java.lang.String _arg3;
               _arg3 = data.readString();
               int _arg4;
               _arg4 = data.readInt();
               com.ixvirio.app.xtcp.IOnXtcpCallBack _arg5;
               // The login callback arrives as a raw binder and is turned back into an
               // IOnXtcpCallBack before the call.
               _arg5 = com.ixvirio.app.xtcp.IOnXtcpCallBack.Stub.asInterface(data.readStrongBinder());
               this.register(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
               // writeNoException writes the success marker that the Proxy's readException
               // consumes. A void method writes nothing after it.
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_notifyAppBackgroundChange: {
               boolean _arg0;
               // Booleans travel as ints, and any nonzero value reads as true, which matches the
               // 1/0 the Proxy writes.
               _arg0 = (0 != data.readInt());
               this.notifyAppBackgroundChange(_arg0);
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_unRegister: {
               this.unRegister();
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_clientSend: {
               com.ixvirio.app.xtcp.XTcpPack _arg0;
               // readTypedObject reads the presence int first. A pack sent as null therefore
               // arrives as null, and the callback binder that follows is still read from the
               // right position.
               _arg0 = _Parcel.readTypedObject(data, com.ixvirio.app.xtcp.XTcpPack.CREATOR);
               com.ixvirio.app.xtcp.IOnXtcpCallBack _arg1;
               _arg1 = com.ixvirio.app.xtcp.IOnXtcpCallBack.Stub.asInterface(data.readStrongBinder());
               this.clientSend(_arg0, _arg1);
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_registerReceiveListener: {
               com.ixvirio.app.xtcp.IPushListener _arg0;
               _arg0 = com.ixvirio.app.xtcp.IPushListener.Stub.asInterface(data.readStrongBinder());
               this.registerReceiveListener(_arg0);
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_unregisterReceiveListener: {
               this.unregisterReceiveListener();
               reply.writeNoException();
               return true;
            }
            case TRANSACTION_xTcpConnected: {
               // The result goes after the no-exception marker because the Proxy reads in that
               // order: readException first, then readInt.
               boolean _result = this.xTcpConnected();
               reply.writeNoException();
               reply.writeInt((_result ? 1 : 0));
               return true;
            }
            case TRANSACTION_xTcpKeepAliveHealth: {
               boolean _result = this.xTcpKeepAliveHealth();
               reply.writeNoException();
               reply.writeInt((_result ? 1 : 0));
               return true;
            }
            // Codes not handled here go to Binder's default handling.
            default: {
               return super.onTransact(code, data, reply, flags);
            }
         }
      }

      /**
       * The calling side. Each method obtains two parcels from the pool, writes the token and the
       * arguments, and calls transact with flags 0, a two-way call that blocks until the reply
       * arrives.
       */
      private static class Proxy implements IXClientTcp {
         private android.os.IBinder mRemote;

         Proxy(android.os.IBinder remote) {
            mRemote = remote;
         }

         @Override
         public android.os.IBinder asBinder() {
            return mRemote;
         }

         public java.lang.String getInterfaceDescriptor() {
            return DESCRIPTOR;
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
               boolean _status = mRemote.transact(Stub.TRANSACTION_register, _data, _reply, 0);
               // readException rethrows any exception recorded by the Stub side, before anything
               // else is read from the reply.
               _reply.readException();
            } finally {
               // finally recycles both parcels even when transact or readException throws. After
               // this point they must not be used.
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void notifyAppBackgroundChange(boolean onBackground) throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               // Encodes the boolean as 1 or 0, and the Stub reads any nonzero value as true.
               _data.writeInt(((onBackground) ? 1 : 0));
               boolean _status = mRemote.transact(Stub.TRANSACTION_notifyAppBackgroundChange, _data, _reply, 0);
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
               boolean _status = mRemote.transact(Stub.TRANSACTION_unRegister, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public void clientSend(com.ixvirio.app.xtcp.XTcpPack pack, com.ixvirio.app.xtcp.IOnXtcpCallBack callBack) throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               // A non-null pack is written as 1 followed by its fields; a null pack is written as
               // a single 0.
               _Parcel.writeTypedObject(_data, pack, 0);
               _data.writeStrongInterface(callBack);
               boolean _status = mRemote.transact(Stub.TRANSACTION_clientSend, _data, _reply, 0);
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
               boolean _status = mRemote.transact(Stub.TRANSACTION_registerReceiveListener, _data, _reply, 0);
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
               boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterReceiveListener, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public boolean xTcpConnected() throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            boolean _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               boolean _status = mRemote.transact(Stub.TRANSACTION_xTcpConnected, _data, _reply, 0);
               _reply.readException();
               // The result is read only after readException succeeds. If an exception is
               // rethrown, the finally block still recycles both parcels.
               _result = (0 != _reply.readInt());
            } finally {
               _reply.recycle();
               _data.recycle();
            }
            return _result;
         }

         @Override
         public boolean xTcpKeepAliveHealth() throws android.os.RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            boolean _result;
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               boolean _status = mRemote.transact(Stub.TRANSACTION_xTcpKeepAliveHealth, _data, _reply, 0);
               _reply.readException();
               _result = (0 != _reply.readInt());
            } finally {
               _reply.recycle();
               _data.recycle();
            }
            return _result;
         }
      }
   }

   /**
    * Every void method does nothing and both queries return false. asBinder returns null, so there
    * is no binder to pass to another process.
    */
   public static class Default implements IXClientTcp {
      @Override
      public void register(java.lang.String token, java.lang.String secreteKey, long offsetTs, java.lang.String serverUrl, int uid, com.ixvirio.app.xtcp.IOnXtcpCallBack loginCallBack) throws android.os.RemoteException {
      }

      @Override
      public void notifyAppBackgroundChange(boolean onBackground) throws android.os.RemoteException {
      }

      @Override
      public void unRegister() throws android.os.RemoteException {
      }

      @Override
      public void clientSend(com.ixvirio.app.xtcp.XTcpPack pack, com.ixvirio.app.xtcp.IOnXtcpCallBack callBack) throws android.os.RemoteException {
      }

      @Override
      public void registerReceiveListener(com.ixvirio.app.xtcp.IPushListener callBack) throws android.os.RemoteException {
      }

      @Override
      public void unregisterReceiveListener() throws android.os.RemoteException {
      }

      @Override
      public boolean xTcpConnected() throws android.os.RemoteException {
         return false;
      }

      @Override
      public boolean xTcpKeepAliveHealth() throws android.os.RemoteException {
         return false;
      }

      @Override
      public android.os.IBinder asBinder() {
         return null;
      }
   }

   /**
    * Interface token written by every Proxy call and checked in onTransact. Both sides must use
    * the same string.
    */
   java.lang.String DESCRIPTOR = "com.ixvirio.app.xtcp.IXClientTcp";

   /**
    * The parameter order here fixes the wire order used by Proxy.register and by the Stub's reads.
    */
   void register(java.lang.String token, java.lang.String secreteKey, long offsetTs, java.lang.String serverUrl, int uid, com.ixvirio.app.xtcp.IOnXtcpCallBack loginCallBack) throws android.os.RemoteException;

   void notifyAppBackgroundChange(boolean onBackground) throws android.os.RemoteException;

   void unRegister() throws android.os.RemoteException;

   void clientSend(com.ixvirio.app.xtcp.XTcpPack pack, com.ixvirio.app.xtcp.IOnXtcpCallBack callBack) throws android.os.RemoteException;

   void registerReceiveListener(com.ixvirio.app.xtcp.IPushListener callBack) throws android.os.RemoteException;

   void unregisterReceiveListener() throws android.os.RemoteException;

   boolean xTcpConnected() throws android.os.RemoteException;

   boolean xTcpKeepAliveHealth() throws android.os.RemoteException;

   /**
    * Helpers shared by Stub and Proxy that encode a possibly null Parcelable as a presence int
    * followed by its fields.
    */
   class _Parcel {
      private static <T> T readTypedObject(
              android.os.Parcel parcel,
              android.os.Parcelable.Creator<T> c) {
         // A nonzero int means a value follows and is built by the Creator. A 0 means null, and
         // nothing more is read for this value.
         if ((parcel.readInt() != 0)) {
            return c.createFromParcel(parcel);
         } else {
            return null;
         }
      }

      private static <T extends android.os.Parcelable> void writeTypedObject(
              android.os.Parcel parcel, T value, int parcelableFlags) {
         // For example, a non-null pack takes one int (1) plus whatever its writeToParcel writes,
         // while null takes only one int (0).
         if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, parcelableFlags);
         } else {
            parcel.writeInt(0);
         }
      }
   }
}
