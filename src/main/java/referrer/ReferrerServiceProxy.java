/*
 * Client-side Binder proxy for the Play install referrer service. getInstallReferrer writes the
 * interface token and the request Bundle, sends transaction 1 over the binder, rethrows any
 * exception the service reported, and reads back an optional Bundle.
 */
package referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import codec.ParcelCodec;

public final class ReferrerServiceProxy implements ReferrerService, IInterface {
    public final IBinder binder;

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int flag = ParcelCodec.flag;
        // The 1 marks a non-null Bundle; a null bundle makes the next line throw.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Bundle bundle2;
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // A runtime failure recycles the reply before rethrowing; finally recycles data in
            // every case.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        // A leading 0 in the reply means no Bundle was sent, and null is returned.
        bundle2 = (Bundle) (reply.readInt() == 0 ? null : (Parcelable) Bundle.CREATOR.createFromParcel(reply));
        reply.recycle();
        return bundle2;
    }

    public ReferrerServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }
}
