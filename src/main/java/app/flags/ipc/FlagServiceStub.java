/*
 * Binder stub that decodes flag queries and passes them to the FlagProviderImpl this object is
 * cast to. onTransact first lets Binder handle codes above the user range. Every user code must
 * carry this stub's interface token. Code 1 hands the provider a wrapped object through init.
 * Codes 2 to 5 each read a string key, a default value of the matching type and an int, call the
 * matching getter, and write an exception-free reply holding the result.
 */
package app.flags.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import flags.FlagProvider;
import flags.FlagProviderImpl;
import wrapper.ObjectWrapper;

public class FlagServiceStub extends Binder implements IInterface {

   @Override public IBinder asBinder() {
      return this;
   }

   @Override public boolean onTransact(
         int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes past LAST_CALL_TRANSACTION are system transactions, such as the interface query, and
      // Binder itself answers them. If Binder declines one, the switch below falls to its default
      // and returns false.
      if (code > LAST_CALL_TRANSACTION) {
         if (super.onTransact(code, data, reply, flags))
            return true;
      } else {
         // enforceInterface throws SecurityException when the parcel does not start with this
         // stub's descriptor, so a mismatched caller never reaches the provider.
         data.enforceInterface(getInterfaceDescriptor());
      }

      // This cast requires the runtime object to be a FlagProviderImpl; any other subclass would
      // fail with ClassCastException on every user call.
      FlagProvider provider = (FlagProviderImpl) this;
      switch (code) {
         case 1: {
            provider.init(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         }

         case 2: {
            return onTransactBooleanFlagValue(provider, data, reply);
         }

         case 3: {
            return onTransactIntFlagValue(provider, data, reply);
         }

         case 4: {
            return onTransactLongFlagValue(provider, data, reply);
         }

         case 5: {
            return onTransactStringFlagValue(provider, data, reply);
         }

         default:
         return false;
      }
   }

   private boolean onTransactStringFlagValue(FlagProvider provider, Parcel data, Parcel reply) throws RemoteException {
      // Java evaluates arguments left to right, so the caller must write the two strings and then
      // the int, in that order.
      String _result = provider.getStringFlagValue(data.readString(), data.readString(), data.readInt());
      reply.writeNoException();
      reply.writeString(_result);
      return true;
   }

   private boolean onTransactLongFlagValue(FlagProvider provider, Parcel data, Parcel reply) throws RemoteException {
      long _result = provider.getLongFlagValue(data.readString(), data.readLong(), data.readInt());
      reply.writeNoException();
      reply.writeLong(_result);
      return true;
   }

   private boolean onTransactIntFlagValue(FlagProvider provider, Parcel data, Parcel reply) throws RemoteException {
      int _result = provider.getIntFlagValue(data.readString(), data.readInt(), data.readInt());
      reply.writeNoException();
      reply.writeInt(_result);
      return true;
   }

   private boolean onTransactBooleanFlagValue(FlagProvider provider, Parcel data, Parcel reply) throws RemoteException {
      String str = data.readString();
      int i = ContentRowScreen.value;
      // The boolean default travels as an int, and any nonzero value counts as true. The result
      // goes back the same way, as 1 or 0.
      boolean bl = data.readInt() != 0;
      int i2 = data.readInt();
      int _result = provider.getBooleanFlagValue(str, bl, i2) ? 1 : 0;
      reply.writeNoException();
      reply.writeInt(_result);
      return true;
   }
}
