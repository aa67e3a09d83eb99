/*
 * Callback contract that CardAskDialogFragment casts its host activity to; it declares a single
 * method, cameFromRecharge.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

public interface CardAskDialogInterface {

    void cameFromRecharge();
}
