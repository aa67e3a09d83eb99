/*
 * Describes an entry in a list of actions: a string resource for its label, a drawable resource
 * for its icon and an Action tag that identifies it. The nested Factory builds entries from Action
 * values and pairs each one with fixed label and icon resources. Callers therefore only choose
 * which actions to show and in what order.
 */
package es.evvoza.alliancevending.model;

import es.evvoza.alliancevending.R;

import java.util.ArrayList;
import java.util.List;

public class ActionItem {

    /**
     * These are resource ids from R, not literal text or images; resolve them against a Context
     * when displaying.
     */
    private final int stringRes;
    private final Action action;
    private final int drawableRes;

    public enum Action
    {
        MY_TICKETS, COFFEE, CONTACT, MY_ALLIANCE_PAY, MY_VIRTUAL_TAG, CLICK_AND_COLLECT
    }

    public ActionItem(int stringRes, Action action, int drawableRes) {
        this.stringRes = stringRes;
        this.action = action;
        this.drawableRes = drawableRes;
    }

    public int getStringRes() {
        return stringRes;
    }

    public Action getAction() {
        return action;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public static class Factory
    {
        /**
         * Returns one item per argument, in argument order. Duplicates produce duplicate items,
         * and no arguments give an empty list. For example, getActions(COFFEE, CONTACT) yields two
         * items, the first labelled with R.string.action_coffee. A null element in the varargs
         * throws when switched on.
         */
        public static List<ActionItem> getActions(Action ... actions)
        {
            List<ActionItem> actionsList = new ArrayList<>();

            for(Action tmpAction : actions)
            {
                switch (tmpAction)
                {
                    case MY_TICKETS:
                        actionsList.add(new ActionItem(R.string.action_my_tickets, tmpAction, R.drawable.ic_nav_history));
                        break;
                    case COFFEE:
                        actionsList.add(new ActionItem(R.string.action_coffee, tmpAction, R.drawable.ic_main_coffee_selected));
                        break;
                    case CONTACT:
                        actionsList.add(new ActionItem(R.string.action_contact, tmpAction, R.drawable.ic_main_incidents_selected_not));
                        break;
                    case MY_ALLIANCE_PAY:
                        actionsList.add(new ActionItem(R.string.action_my_alliance_pay, tmpAction, R.drawable.ic_balance_my_alliance_pay));
                        break;
                    case MY_VIRTUAL_TAG:
                        actionsList.add(new ActionItem(R.string.action_my_virtual_tag, tmpAction, R.drawable.ic_my_alliance_pay));
                        break;
                    case CLICK_AND_COLLECT:
                        actionsList.add(new ActionItem(R.string.action_click_and_collect, tmpAction, R.drawable.ic_click_and_collect_unactive));
                        break;
                    // Every current Action constant has a case, so this branch adds nothing; a
                    // constant added later without its own case would be skipped without error.
                    default:
                }
            }

            return actionsList;
        }
    }
}
