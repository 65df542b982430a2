package app.result2;

import app.error.ErrorInfo;

/**
 * Outcome of an operation: a value on success, or an optional error with details on failure.
 * @noinspection unused, S114
 */public
abstract class Result2 <T> {

    public static final
    class Success <T> extends Result2<T> {
        public final T value;
        public Success(T value) {
            this.value = value;
        }
    }

    public static final
    class Failure <T> extends Result2<T> {
        public final Throwable error;
        public final ErrorInfo details;
        public Failure(Throwable error, ErrorInfo details) {
            this.error = error;
            this.details = details;
        }
        /**
         * Mask 3 drops both values, giving a failure with no error and no details.
         */
        public Failure() { this(null, null, 3); }
        // bit 1 drops the error, bit 2 drops the details
        public Failure(Throwable error, ErrorInfo details, int mask) {
            // Fields are either the given values or null; a mask bit always wins over the passed
            // value.
            this((mask & 1) != 0 ? null : error, (mask & 2) != 0 ? null : details);
        }
    }

}
