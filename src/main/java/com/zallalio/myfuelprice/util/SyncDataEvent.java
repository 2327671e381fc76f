package com.zallalio.myfuelprice.util;

/**
 * EventBus event that tells the screens what happened to the data, for example action type
 * "UPDATE" with message "isSuccess" once new records have arrived.
 */
public class SyncDataEvent {
    private final String actionType;
    private final String message;

    public SyncDataEvent(String actionType, String message) {
        this.actionType = actionType;
        this.message = message;
    }

    public String getActionType() {
        return actionType;
    }

    public String getMessage() {
        return message;
    }
}
