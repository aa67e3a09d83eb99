package replacement;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement backend (test source root stubs/server): the state that the app's backends keep
 * (accounts, sessions, cards, charges, transactions, notifications, refunds, contact messages,
 * payment drafts, machines and their articles, virtual-tag status per phone, codes sent). A fresh
 * state is read from seed.json beside this file; the fields below carry the seed's key names.
 */
public class State {

    public static class Account {
        public int id;
        public String email;
        public String name;
        public String lastName;
        public String phone;
        public Integer idArea;
        public String password;
        public boolean active = true;
        public boolean emailVerified;
        public int notifications = 1;
        public String monthlyTicket = "0";
        public String firebaseToken;
        public Boolean consent;
        public String activationCode;
    }

    public static class Card {
        public int id;
        public int number;
        public Integer owner;
        public String alias;
        public String type;
        public Integer area;
        public String phone;
    }

    public static class Charge {
        public int card;
        public String amount;
        public String paid;
        public String applied;
    }

    public static class Transaction {
        public int fx;
        public int card;
        public String item;
        public double amount;
        public int machine;
        public String date;
    }

    public static class Notification {
        public int id;
        public int account;
        public String title;
        public String message;
        public String html;
        public String url;
        public String sent;
        public String read;
    }

    public static class Refund {
        public int id;
        public int account;
        public Integer card;
        public int tillCode;
        public Double amount;
        public String observations;
        public Integer type;
        public String date;
        public String status;
    }

    public static class ContactMessage {
        public int account;
        public String subject;
        public String body;
    }

    public static class Draft {
        public String order;
        public int account;
        public Integer card;
        public double amount;
        public String operationType;
        public String identifier;
        public String machineCode;
        public List<Map<String, Object>> articles;
        public boolean paid;
    }

    public static class IdName {
        public int id;
        public String name;
    }

    public static class Image {
        public String type;
        public String description;
        public String file;
        public String url;
    }

    public static class Article {
        public long id;
        public String name;
        public float price;
        public int unitBox;
    }

    public static class Family {
        public long id;
        public String name;
        public List<Article> articles = new ArrayList<>();
    }

    public static class Machine {
        public String code;
        public String name;
        public List<Family> families = new ArrayList<>();
    }

    public static class FeedItem {
        public int id;
        public String feed;
        public String title;
        public String date;
        public String description;
        public String text;
        public String image;
    }

    /** Virtual tag of one phone: its status text as the app reads it, and the card deployed. */
    public static class Vtag {
        public String phone;
        public int account;
        public String status;
        public String companyCode;
        public Integer card;
    }

    public List<IdName> areas = new ArrayList<>();
    public Integer defaultArea;
    public List<IdName> refundTypes = new ArrayList<>();
    public List<IdName> imageTypes = new ArrayList<>();
    public List<IdName> deviceTypes = new ArrayList<>();
    public List<Image> images = new ArrayList<>();
    public List<Machine> machines = new ArrayList<>();
    public String androidVersion;
    public Map<String, Integer> companyCodes = new HashMap<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Card> cards = new ArrayList<>();
    public List<Charge> charges = new ArrayList<>();
    public List<Transaction> transactions = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public List<Refund> refunds = new ArrayList<>();
    public List<ContactMessage> contactMessages = new ArrayList<>();
    public List<Draft> drafts = new ArrayList<>();
    public List<FeedItem> feedItems = new ArrayList<>();
    public List<Vtag> vtags = new ArrayList<>();
    public List<String> logs = new ArrayList<>();
    /** Session token → account id. */
    public Map<String, Integer> sessions = new HashMap<>();
    /** Password-reset code → account id. */
    public Map<String, Integer> resetCodes = new HashMap<>();
    /** Account id → "phone code" waiting for changePhone/updatePhone. */
    public Map<Integer, String[]> phoneCodes = new HashMap<>();
    /** E-mail verification token → account id. */
    public Map<String, Integer> verifyTokens = new HashMap<>();
    /** LEGIC registration: phone → SMS code, and the phones registered with the LEGIC backend. */
    public Map<String, String> legicCodes = new HashMap<>();
    public List<String> legicPhones = new ArrayList<>();

    /** Reads the seed: the file named by -Dreplacement.seed, else seed.json beside this class. */
    static State load() {
        try {
            String file = System.getProperty("replacement.seed");
            Path path = Paths.get(file != null ? file : "stubs/server/replacement/seed.json");
            InputStream in = Files.exists(path) ? Files.newInputStream(path) : State.class.getResourceAsStream("seed.json");
            if (in == null) {
                throw new IOException("seed.json not found at " + path.toAbsolutePath());
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, State.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Account account(int id) {
        for (Account a : accounts) if (a.id == id) return a;
        return null;
    }

    public Account accountByEmail(String email) {
        for (Account a : accounts) if (a.email != null && a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    public Card card(int id) {
        for (Card c : cards) if (c.id == id) return c;
        return null;
    }

    public Card cardByNumber(int number) {
        for (Card c : cards) if (c.number == number) return c;
        return null;
    }

    public List<Card> cardsOf(int account) {
        List<Card> list = new ArrayList<>();
        for (Card c : cards) if (c.owner != null && c.owner == account) list.add(c);
        return list;
    }

    public Machine machine(String code) {
        for (Machine m : machines) if (m.code.equals(code)) return m;
        return null;
    }

    public Vtag vtag(String phone) {
        for (Vtag v : vtags) if (v.phone.equals(phone)) return v;
        return null;
    }

    public Draft draft(String order) {
        for (Draft d : drafts) if (d.order.equals(order)) return d;
        return null;
    }

    /** Money paid to a card that the card has not taken yet, in whole euros. */
    public int pending(int card) {
        double sum = 0;
        for (Charge c : charges) {
            if (c.card == card && (c.applied == null || c.applied.isEmpty())) sum += Double.parseDouble(c.amount);
        }
        return (int) Math.round(sum);
    }

    /** The highest account id given so far: ids of deleted accounts are not given again. */
    public int lastAccountId;

    int nextAccountId() {
        for (Account a : accounts) lastAccountId = Math.max(lastAccountId, a.id);
        return ++lastAccountId;
    }

    int nextCardId() {
        int max = 0;
        for (Card c : cards) max = Math.max(max, c.id);
        return max + 1;
    }

    int nextVirtualCardNumber() {
        int max = 9000000;
        for (Card c : cards) if ("Virtual Tag".equals(c.type)) max = Math.max(max, c.number);
        return max + 1;
    }

    int nextFx() {
        int max = 100000;
        for (Transaction t : transactions) max = Math.max(max, t.fx);
        return max + 1;
    }

    int nextNotificationId() {
        int max = 0;
        for (Notification n : notifications) max = Math.max(max, n.id);
        return max + 1;
    }

    int nextRefundId() {
        int max = 0;
        for (Refund r : refunds) max = Math.max(max, r.id);
        return max + 1;
    }
}
