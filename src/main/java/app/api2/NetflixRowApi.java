package app.api2;

import app.netflix.NetflixRow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Resumes with the row itself rather than a Result2, so failures are not modelled in the return
 * type.
 */
public interface NetflixRowApi {

    /**
     * Get the Netflix row associated with type id.
     */
    Object getNetflixRow(String typeId, Continuation<? super NetflixRow> cont);

    /**
     * Save the Netflix row.
     */
    Object saveNetflixRow(NetflixRow netflixRow, Continuation<? super Unit> cont);

}
