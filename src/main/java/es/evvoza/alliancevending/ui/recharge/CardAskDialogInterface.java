/*
 * Callback the card dialog's host gets after a card assignment started from recharge succeeds.
 */
package es.evvoza.alliancevending.ui.recharge;

public interface CardAskDialogInterface {
    void cameFromRecharge();
}
