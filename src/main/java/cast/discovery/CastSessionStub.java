/*
 * Handles incoming calls by mapping each integer code to work on the owning CastSession. l0 reads
 * the arguments from the data Parcel. For codes 1 to 3 it then submits a q3.q write through the
 * session's apiClient. Code 4 hands a status to CastSession.onStatusReceived, and code 5 replies
 * with a fixed integer. Every case it handles writes a no-exception reply and returns true.
 */
package cast.discovery;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.internal.cast.r0_2;
import com.google.android.gms.internal.cast.w;
import com.google.android.gms.internal.measurement.c6_2;

public abstract class CastSessionStub extends w {

    /** Handles transaction codes 1 to 5 by forwarding them to the session's API client. */
    @Override
    public final boolean l0(int code, Parcel data, Parcel reply) throws RemoteException {
        // Codes 1 to 3 do nothing when apiClient is null or its g() check fails, yet they still
        // report success. The caller therefore cannot tell a skipped request from one that was
        // sent.
        switch (code) {
            case 1: {
                // Arguments are read in the order the sender wrote them. Reordering these reads
                // would shift every value that follows.
                String applicationId = data.readString();
                String sessionId = data.readString();
                r0_2.b(data);
                // Every case casts this to CastSessionStubImpl to reach its session field. Any
                // other subclass would throw ClassCastException here.
                CastSessionStubImpl stub = (CastSessionStubImpl) this;
                CastSession session = stub.session;
                g3.a0_2 client = session.apiClient;
                if (client != null && client.g()) {
                    g3.a0_2 activeClient = session.apiClient;
                    q3.q.a_2 builder = q3.q.builder();
                    builder.a = new g3.p(activeClient, applicationId, sessionId);
                    builder.d = 8407;
                    // A d0_2 listener holding the stub hears when the write completes. Case 2
                    // attaches a c0_2 listener instead, and case 3 attaches none.
                    activeClient.doWrite(builder.a())
                            .addOnCompleteListener(new com.google.android.gms.internal.cast.d0_2(stub));
                }
                reply.writeNoException();
                return true;
            }
            case 2: {
                String applicationId = data.readString();
                // The LaunchOptions are rebuilt from the Parcel through their CREATOR before the
                // remaining data is handled.
                LaunchOptions options = (LaunchOptions) r0_2.a(data, LaunchOptions.CREATOR);
                r0_2.b(data);
                CastSessionStubImpl stub = (CastSessionStubImpl) this;
                CastSession session = stub.session;
                g3.a0_2 client = session.apiClient;
                if (client != null && client.g()) {
                    g3.a0_2 activeClient = session.apiClient;
                    q3.q.a_2 builder = q3.q.builder();
                    builder.a = new g3.j(activeClient, applicationId, options);
                    builder.d = 8406;
                    activeClient.doWrite(builder.a())
                            .addOnCompleteListener(new com.google.android.gms.internal.cast.c0_2(stub));
                }
                reply.writeNoException();
                return true;
            }
            case 3: {
                String sessionId = data.readString();
                r0_2.b(data);
                CastSession session = ((CastSessionStubImpl) this).session;
                g3.a0_2 client = session.apiClient;
                if (client != null && client.g()) {
                    com.google.android.gms.common.api.c_2 api = session.apiClient;
                    q3.q.a_2 builder = q3.q.builder();
                    c6_2 call = new c6_2();
                    call.b = api;
                    call.a = sessionId;
                    builder.a = call;
                    builder.d = 8409;
                    api.doWrite(builder.a());
                }
                reply.writeNoException();
                return true;
            }
            case 4: {
                int status = data.readInt();
                r0_2.b(data);
                // This code makes no check on apiClient. The status int goes to the session's
                // handler unchanged.
                CastSession.onStatusReceived(((CastSessionStubImpl) this).session, status);
                reply.writeNoException();
                return true;
            }
            case 5:
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;
            default:
                // An unknown code returns false and writes nothing to reply.
                return false;
        }
    }

    public CastSessionStub(String uri) {
        super(uri);
    }

}
