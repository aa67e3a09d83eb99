/*
 * Holds the string names of the analytics events that screens pass to recordEvent; for example,
 * FaqsActivity records FAQS each time it resumes. The string values, not the constant names, are
 * what gets recorded, so renaming a value changes the name of the event that is logged. Constants
 * are listed in alphabetical order of their names.
 */
package es.evvoza.alliancevending;

/*
Clase de eventos
 */
public class Events {
    public static final String ACTIVATE = "Activate";
    public static final String BUY = "Buy";
    public static final String CHANGE_PASS = "ChangePassword";
    public static final String COFFEE = "Coffee";
    public static final String CONFIRM_BUY = "ConfirmBuy";
    public static final String CONTACT = "Contact";
    public static final String CONTACT_EMAIL = "ContactEmail";
    public static final String FAQS = "FAQS";
    public static final String FEED_ALLIANCE = "FeedAlliance";
    public static final String FEED_DETAIL = "FeedDetail";
    public static final String FEED_NEWS = "FeedNews";
    public static final String HISTORY = "History";
    public static final String HOME = "Home";
    public static final String INCIDENTS = "Incidents";
    public static final String INCIDENTS_APP = "IncidentsApp";
    public static final String INCIDENTS_CHANGE = "IncidentsChange";
    public static final String INCIDENTS_MACHINE = "IncidentsMachine";
    public static final String INCIDENTS_OTHER = "IncidentsOther";
    public static final String INCIDENTS_PRODUCT = "IncidentsProduct";
    public static final String INFO = "Info";
    public static final String INITIAL = "Initial";
    public static final String LOGIN = "Login";
    public static final String MY_ALLIANCE_PAY = "MyAlliancePay";
    public static final String NOTIFICATIONS = "Notifications";
    public static final String PROFILE = "Profile";
    public static final String REGISTER = "Register";
    public static final String REMEMBER_PASS = "RememberPassword";
    public static final String SPLASH = "Splash";

    /**
     * Annotation type with no elements; it is package-private, so only code in this package can
     * refer to it.
     */
    @interface Values {}
}
