package es.evvoza.alliancevending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.evvoza.alliancevending.bridge.BridgeListAdapter;
import es.evvoza.alliancevending.model.BridgeItem;

import org.junit.Test;

import java.util.Collections;

public class BaseAdapterTest {

    /**
     * The lists pass null when there is nothing to show (BridgeListFragment, the empty card list of
     * MyAlliancePayListActivity): the rows shown before go away.
     */
    @Test
    public void updateWithNullEmptiesTheList() {
        BridgeListAdapter adapter = new BridgeListAdapter();
        adapter.update(Collections.singletonList(new BridgeItem()));
        assertTrue(adapter.hasItem());

        adapter.update(null);

        assertEquals(0, adapter.getItemCount());
    }
}
