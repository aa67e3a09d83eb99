/*
 * Carries a list of BridgeItem through a plain getter and setter, with no JSON name mapping or
 * decoding.
 */
package es.evvoza.alliancevending.comm_models;

import es.evvoza.alliancevending.model.BridgeItem;

import java.util.List;

public class WsGetBridgesResponseVo {

    private List<BridgeItem> list;

    public List<BridgeItem> getList() {
        return list;
    }

    public void setList(List<BridgeItem> list) {
        this.list = list;
    }
}
