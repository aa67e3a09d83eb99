package replacement;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement backend (test source root stubs/server): what the real backends would send a user by
 * e-mail or SMS (reset codes, activation and SMS codes, the e-mail verification link, tickets,
 * LEGIC registration SMS), kept here so that a run or a test reads it as the user would.
 */
public class Outbox {

    public static class Message {
        public final String to;
        public final String kind;
        public final String text;
        public final String code;

        Message(String to, String kind, String text, String code) {
            this.to = to;
            this.kind = kind;
            this.text = text;
            this.code = code;
        }

        @Override
        public String toString() {
            return kind + " to " + to + ": " + text;
        }
    }

    private final List<Message> messages = new ArrayList<>();

    synchronized void send(String to, String kind, String text, String code) {
        messages.add(new Message(to, kind, text, code));
    }

    public synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }

    /** The newest message of this kind sent to this address or phone, or null. */
    public synchronized Message last(String to, String kind) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.kind.equals(kind) && m.to != null && m.to.equalsIgnoreCase(to)) return m;
        }
        return null;
    }

    synchronized void clear() {
        messages.clear();
    }
}
