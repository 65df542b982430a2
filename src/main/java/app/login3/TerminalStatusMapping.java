/*
 * Builds, once at class load, a table that maps each WAMTerminalStatusCode constant's ordinal to a
 * small case number from 1 to 9 and publishes it as TERMINAL_STATUS_CODE_CASES. Each entry is
 * written in its own try block. A constant that is absent from the enum at run time throws
 * NoSuchFieldError there, is skipped, and leaves its slot at 0 without stopping the remaining
 * entries.
 */
package app.login3;

import app.status.LoginStatus;

import com.orange.es.wasabi.model.WAMTerminalStatusCode;

/**
 * Ordinal lookup tables used when switching over terminal status enums.
 */
public final class TerminalStatusMapping {
    /**
     * Indexed by WAMTerminalStatusCode ordinal, each entry holds a case number from 1 to 9, or 0
     * for any constant not assigned below.
     */
    public static final int[] TERMINAL_STATUS_CODE_CASES;

    static {
        int[] statusMap = new int[LoginStatus.values().length];
        try {
            statusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            LoginStatus status = LoginStatus.STATUS_UNDEFINED;
            statusMap[12] = 13;
        } catch (NoSuchFieldError e) {}
        // Because the table is sized from values() at run time, every ordinal of the enum as
        // loaded fits in it, and any constant not listed below stays 0.
        int[] codeMap = new int[WAMTerminalStatusCode.values().length];
        try {
            // Case numbers follow the order of these statements, not ordinal order, so EMPTY_LIST
            // gets 1 whatever its ordinal is.
            codeMap[WAMTerminalStatusCode.EMPTY_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            codeMap[WAMTerminalStatusCode.INVALID_TERMINAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            codeMap[WAMTerminalStatusCode.MAX_TERMINALS_EXCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            codeMap[WAMTerminalStatusCode.NOT_AUTHENTICATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            codeMap[WAMTerminalStatusCode.STATUS_SUCCESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            codeMap[WAMTerminalStatusCode.STATUS_UNDEFINED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            codeMap[WAMTerminalStatusCode.TERMINAL_EXISTS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            codeMap[WAMTerminalStatusCode.TERMINAL_NAME_EXISTS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            codeMap[WAMTerminalStatusCode.TIME_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot is filled, so readers of the static field
        // see the complete table.
        TERMINAL_STATUS_CODE_CASES = codeMap;
    }
}
