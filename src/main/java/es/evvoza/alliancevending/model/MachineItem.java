/*
 * Turns a machine identifier string into an Integer, rewriting its first three characters in some
 * cases, and checks its length.
 */
package es.evvoza.alliancevending.model;

public class MachineItem {

    public static final String FIRST_DIGITS_WELL = "410";
    public static final String SECOND_DIGITS_WELL = "420";
    public static final String DIGITS_WRONG = "400";
    public static final int ID_LENGTH = 7;

    /**
     * A 400 prefix becomes 410 whatever isWell is; otherwise isWell replaces the first three
     * characters with 420. Examples: 4001234 gives 4101234, and 3001234 with isWell true gives
     * 4201234. Non-digit input makes Integer.valueOf throw NumberFormatException.
     */
    public static Integer getNum(String machineId, boolean isWell) {

        if (machineId.startsWith(DIGITS_WRONG))
        {
            machineId = FIRST_DIGITS_WELL + machineId.substring(3);
        }
        else if(isWell)
        {
            machineId = SECOND_DIGITS_WELL + machineId.substring(3);
        }

        return  Integer.valueOf(machineId);
    }

    /**
     * Checks the length only, not that the characters are digits.
     */
    public static boolean isIdValid(String machineId)
    {
        return machineId.length() == ID_LENGTH;
    }
}
