/*
 * Declares consent lookups as Kotlin suspend calls, each keyed by a customId and resuming with a
 * Result2 holding the user's consents, a partner or a purpose.
 */
package app.api2;

import app.consent.model.WamPartner;
import app.consent.model.WamPurposeInfo;
import app.consent.model.WamUserConsent;
import app.result2.Result2;

import kotlin.coroutines.Continuation;

public interface ConsentApi {
    Object getUserConsents(
            String customId,
            long multipleId,
            Continuation<? super Result2<WamUserConsent>> cont
    );

    Object getPartnerInfo(String customId, String partnerId, Continuation<? super Result2<WamPartner>> cont);

    Object getPurposeInfo(String customId, String purposeId, Continuation<? super Result2<WamPurposeInfo>> cont);
}
