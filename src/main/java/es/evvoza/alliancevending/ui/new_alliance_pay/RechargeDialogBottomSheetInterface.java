/*
 * Declares one callback method that takes a title and a message string.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

public interface RechargeDialogBottomSheetInterface {

    void onRechargeDone(String title, String message);
}
