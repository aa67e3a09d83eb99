package es.evvoza.alliancevending.model;

/**
 * Where the main screen goes once the selected card has been updated.
 */
public enum NavigationMainDirection {
    MY_ALLIANCE_PAY_LIST,
    RECHARGE,
    STAY_CURRENT_LOCATION
}
