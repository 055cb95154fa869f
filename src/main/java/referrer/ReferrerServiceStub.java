/*
 * Abstract Binder base for the referrer service, exposing a transaction code constant fixed at
 * zero.
 */
package referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class ReferrerServiceStub extends Binder implements ReferrerService, IInterface {
    static {
        transactionCode = 0;
    }

    public static final int transactionCode;
}
