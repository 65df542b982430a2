package app.actions2

/** The state of a call for a TCS screen, as TcsActionHandler.TcsState carries it. */
class CallSmartState
