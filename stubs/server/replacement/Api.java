/*
 * Routes each request by method and path to a handler that reads and changes the in-memory State
 * that ReplacementServer holds, and wraps the outcome in a Reply. main first serves the calls that
 * need no session, then resolves the jwt through the sessions map and passes the Account to the
 * rest. payments creates drafts for an order, and paid turns a notified draft into a Charge or a
 * Transaction. Codes for activation, password reset, phone change and e-mail verification are
 * random digits handed to the server's mailbox. The helpers str, integer and number read JSON keys
 * without regard to case.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.jasypt.util.text.BasicTextEncryptor;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import replacement.State.Account;
import replacement.State.Card;
import replacement.State.Charge;
import replacement.State.Draft;
import replacement.State.Notification;
import replacement.State.Refund;
import replacement.State.Transaction;
import replacement.State.Vtag;

/**
 * Replacement backend (test source root stubs/server): the endpoints of the app's main REST API
 * (comm/ApiAllianceService under arbitrade/api/v6.0/) and of the payments API (payment drafts under
 * alliancetpv/api/v1.0/), answering as the real ones do for the app: success is HTTP 200 without
 * "msgError" (or with one of the texts that comm/ApiAllianceCallback counts as success), a business
 * error is HTTP 400 {"msgError": text}, an unknown session is HTTP 400 "El token no existe".
 * Passwords arrive encrypted with jasypt's BasicTextEncryptor under the app's keys, which are this
 * server's settings -Dreplacement.key1 and -Dreplacement.key2.
 */
class Api {

    /** One HTTP answer. */
    static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static final String EXPIRED = "El token no existe";
    static final String NO_MACHINE = "La máquina indicada no existe";
    private static final int PAGE = 10;

    private final ReplacementServer server;
    private final SecureRandom random = new SecureRandom();
    private final String[] keys = {
            System.getProperty("replacement.key1", "ENCRYPTION_PASSWORD_PLACEHOLDER"),
            System.getProperty("replacement.key2", "ENCRYPTOR_PASSWORD_PLACEHOLDER")};

    Api(ReplacementServer server) {
        this.server = server;
    }

    private State state() {
        return server.state();
    }

    // ---------------------------------------------------------------- main API (arbitrade/api/v6.0/)

    Reply main(String method, String path, String jwt, JsonObject body) {
        // Routes in this first switch need no session. Anything else falls through to the jwt
        // lookup, so an unknown route without a valid token gets the expired-token error, not
        // null.
        switch (method + " " + path) {
            case "POST account": return newAccount(body);
            case "POST accountCreate": return accountCreate(body);
            case "POST account/activate": return activate(body);
            case "POST send_sms": return resendActivation(body);
            case "POST login": return login(body);
            case "POST reset_password/send_code": return sendResetCode(body);
            case "POST reset_password/check_code": return checkResetCode(body);
            case "POST reset_password": return resetPassword(body);
            case "POST checkap": return checkAlliancePay(body);
            case "GET area": return areas();
            case "GET Image/TypeDevices": return idNames(state().deviceTypes);
            case "GET Image/TypeImage": return idNames(state().imageTypes);
            case "GET refunds/refundTypes": return refundTypes();
            default: break;
        }
        Account account = session(jwt);
        if (account == null) {
            return error(EXPIRED);
        }
        if (method.equals("POST") && path.startsWith("Notifications/")) {
            return readNotification(account, path.substring("Notifications/".length()));
        }
        if (method.equals("GET") && path.startsWith("Menu/")) {
            return menu(path.substring("Menu/".length()));
        }
        switch (method + " " + path) {
            case "POST contact_message": return contactMessage(account, body);
            case "POST balance": return ok(new JsonObject());
            case "POST update_firebase": return updateFirebase(account, body);
            case "POST updateUser": return updateUser(account, body);
            case "POST updatePassword": return updatePassword(account, body);
            case "POST accountDelete": return deleteAccount(account, body);
            case "POST monthlyTicket": return monthlyTicket(account, body);
            case "POST checkToken": return checkToken(account, body);
            case "POST checkMachine": return checkMachine(body);
            case "GET lastversionAPI": return ok(obj("androidVersion", state().androidVersion));
            case "POST secure_charge": return secureCharge(account, body);
            case "POST secure_charge/cancel": return secureChargeCancel(account, body);
            case "POST card/edit": return changeAlias(account, body);
            case "POST delete_alliance": return deleteCard(account, body);
            case "POST asigncard": return assignCard(account, body);
            case "GET getcards": return ok(obj("list", cards(account)));
            case "POST enable_notification": return enableNotifications(account, body);
            case "POST transactions": return transactions(account, body);
            case "GET Notifications": return notifications(account);
            case "POST Image/ListImage": return listImages(body);
            case "GET refunds": return refunds(account);
            case "POST refunds": return createRefund(account, body);
            case "GET checkEmailVerified": return ok(obj("verified", account.emailVerified));
            case "POST sendverifyEmail": return sendVerifyEmail(account);
            case "POST user/hubspot/consent_communication": return consent(account, body);
            case "POST virtualTag/scannQr": return scanQr(account, body);
            case "POST virtualTag/VtagInfo": return vtagInfo(account, body);
            case "POST virtualTag/RegisterVtagStatus": return registerVtag(account, body);
            case "POST virtualTag/VtagStatus": return vtagStatus(account, body);
            case "POST virtualTag/VtagRemove": return removeVtag(account, body);
            case "POST tickets/sendTicket": return sendTicket(account, body);
            case "POST charge_history": return chargeHistory(account, body);
            case "POST articles/groups": return articleGroups(body);
            case "POST articles": return articles(body, false);
            case "POST articles/images": return articles(body, true);
            case "POST getPendingBalance": return pendingBalance(account, body);
            case "POST changePhone/sendSms": return changePhoneSendSms(account, body);
            case "POST changePhone/updatePhone": return changePhoneUpdate(account, body);
            // null marks an authenticated request whose method and path match no route.
            default: return null;
        }
    }

    // ---------------------------------------------------------------- accounts and sessions

    private Reply newAccount(JsonObject body) {
        String email = str(body, "email");
        if (email == null || email.isEmpty()) return error("El e-mail es obligatorio");
        if (state().accountByEmail(email) != null) return error("El e-mail ya está registrado");
        Account a = new Account();
        a.id = state().nextAccountId();
        a.email = email;
        a.name = str(body, "name");
        a.lastName = str(body, "surname", "lastName");
        a.phone = str(body, "phone");
        a.idArea = integer(body, "idArea");
        if (a.idArea == null) a.idArea = state().defaultArea;
        a.active = false;
        a.activationCode = digits(5);
        String card = str(body, "accountId");
        if (card != null) {
            Card c = state().cardByNumber(parseInt(card));
            if (c == null) return error("La tarjeta no existe");
            if (c.owner != null) return error("La tarjeta ya está asignada a otro usuario");
            c.owner = a.id;
        }
        state().accounts.add(a);
        sendActivationCode(a);
        return ok(new JsonObject());
    }

    private void sendActivationCode(Account a) {
        String to = a.phone != null && !a.phone.isEmpty() ? a.phone : a.email;
        server.mailbox().send(to, "activation-code", "Tu código de activación es " + a.activationCode, a.activationCode);
    }

    private Reply resendActivation(JsonObject body) {
        Account a = state().accountByEmail(str(body, "email"));
        if (a == null) return error("No existe ninguna cuenta con ese e-mail");
        if (a.active) return error("La cuenta ya está activada");
        sendActivationCode(a);
        return ok(new JsonObject());
    }

    private Reply activate(JsonObject body) {
        String who = str(body, "email");
        Account a = state().accountByEmail(who);
        String extension = str(body, "extension");
        if (a == null && (extension != null || who != null)) {
            // When no account has the given e-mail, the extension, or failing that the e-mail
            // value itself, is tried as a card number. This lets an account be activated through a
            // card it owns. parseInt turns a non-number into -1.
            Card c = state().cardByNumber(parseInt(extension != null ? extension : who));
            if (c != null && c.owner != null) a = state().account(c.owner);
        }
        if (a == null) return error("No existe ninguna cuenta con esos datos");
        if (a.active) return error("La cuenta ya está activada");
        if (a.activationCode == null || !a.activationCode.equals(str(body, "code"))) return error("El código no es correcto");
        String pass = str(body, "pass", "password");
        if (pass == null || pass.isEmpty()) return error("La contraseña es obligatoria");
        a.password = decrypt(pass);
        a.active = true;
        a.activationCode = null;
        return ok(new JsonObject());
    }

    private Reply accountCreate(JsonObject body) {
        String email = str(body, "email");
        String pass = str(body, "pass", "password");
        if (email == null || email.isEmpty() || pass == null || pass.isEmpty()) return error("Faltan datos para crear la cuenta");
        if (state().accountByEmail(email) != null) return error("El e-mail ya está registrado");
        Account a = new Account();
        a.id = state().nextAccountId();
        a.email = email;
        a.name = str(body, "name");
        a.lastName = str(body, "lastName", "surname");
        a.phone = str(body, "phone");
        a.idArea = integer(body, "idArea");
        if (a.idArea == null) a.idArea = state().defaultArea;
        a.password = decrypt(pass);
        state().accounts.add(a);
        return ok(new JsonObject());
    }

    private Reply login(JsonObject body) {
        Account a = state().accountByEmail(str(body, "user"));
        if (a == null || a.password == null || !matches(str(body, "pass"), a.password)) {
            return error("Usuario o contraseña incorrectos");
        }
        if (!a.active) return error("La cuenta no está activada");
        String firebase = str(body, "Token_FireBase");
        if (firebase != null) a.firebaseToken = firebase;
        String token = newToken(a);
        JsonObject r = obj("userID", a.email, "jwt", token, "name", a.name, "LastName", a.lastName,
                "userName", a.name, "IdArea", a.idArea, "enabled_Notifications", a.notifications,
                "monthlyTicket_status", a.monthlyTicket, "phone", a.phone);
        r.add("list", cards(a));
        return ok(r);
    }

    /**
     * The token only looks like a JWT. Its header names HS256, but the third part is 24 random
     * bytes rather than an HMAC-SHA256 of the first two parts, so a JWT library would not verify
     * it. It is valid here only while the sessions map holds it, and session never decodes it.
     */
    private String newToken(Account a) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        byte[] signature = new byte[24];
        random.nextBytes(signature);
        String token = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"sub\":" + a.id + ",\"iat\":" + System.currentTimeMillis() / 1000 + "}").getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(signature);
        state().sessions.put(token, a.id);
        return token;
    }

    Account session(String jwt) {
        if (jwt == null) return null;
        Integer id = state().sessions.get(jwt);
        return id == null ? null : state().account(id);
    }

    private Reply checkToken(Account account, JsonObject body) {
        String user = str(body, "userID");
        if (user != null && !user.equalsIgnoreCase(account.email)) return error(EXPIRED);
        return ok(obj("msgError", "El token y usuario existen"));
    }

    private Reply sendResetCode(JsonObject body) {
        String email = str(body, "email");
        String card = str(body, "card", "phone");
        Account a = email != null ? state().accountByEmail(email) : null;
        if (a == null && card != null) {
            Card c = state().cardByNumber(parseInt(card));
            if (c != null && c.owner != null) a = state().account(c.owner);
        }
        if (a == null) return error("No existe ninguna cuenta con esos datos");
        // Dropping the account's earlier code keeps at most one live reset code per account, which
        // is why removing the first entry with that id is enough. The loop then draws again while
        // the code is already held by another account.
        state().resetCodes.values().remove(a.id);
        String code;
        do {
            code = digits(6);
        } while (state().resetCodes.containsKey(code));
        state().resetCodes.put(code, a.id);
        server.mailbox().send(a.email, "reset-code", "Tu código para cambiar la contraseña es " + code, code);
        return ok(new JsonObject());
    }

    private Reply checkResetCode(JsonObject body) {
        String code = str(body, "code");
        if (code == null || !state().resetCodes.containsKey(code)) return error("El código no es correcto");
        return ok(new JsonObject());
    }

    private Reply resetPassword(JsonObject body) {
        String code = str(body, "code");
        Integer id = code == null ? null : state().resetCodes.get(code);
        if (id == null) return error("El código no es correcto");
        String pass = str(body, "pass", "password", "newPassword");
        if (pass == null || pass.isEmpty()) return error("La contraseña es obligatoria");
        state().account(id).password = decrypt(pass);
        state().resetCodes.remove(code);
        return ok(new JsonObject());
    }

    private Reply updateFirebase(Account account, JsonObject body) {
        String token = str(body, "firebase_token");
        account.firebaseToken = "null".equals(token) ? null : token;
        return ok(new JsonObject());
    }

    private Reply updateUser(Account account, JsonObject body) {
        String email = str(body, "email");
        if (email != null && !email.isEmpty() && !email.equalsIgnoreCase(account.email)) {
            if (state().accountByEmail(email) != null) return error("El e-mail ya está registrado");
            account.email = email;
            account.emailVerified = false;
        }
        String phone = str(body, "phone");
        if (phone != null) account.phone = phone;
        String name = str(body, "userName");
        if (name != null) account.name = name;
        return ok(new JsonObject());
    }

    private Reply updatePassword(Account account, JsonObject body) {
        String old = str(body, "Password");
        // The new password is decrypted under the same key the current one was sent under. If the
        // current one arrived as plain text, the new one is stored exactly as sent.
        String key = keyFor(old, account.password);
        if (old == null || key == null) return error("La contraseña actual no es correcta");
        String pass = str(body, "newPassword");
        if (pass == null || pass.isEmpty()) return error("La contraseña nueva es obligatoria");
        account.password = key.isEmpty() ? pass : decrypt(pass, key);
        return ok(new JsonObject());
    }

    private Reply deleteAccount(Account account, JsonObject body) {
        if (!matches(str(body, "pass", "password"), account.password)) return error("La contraseña no es correcta");
        for (Card c : state().cardsOf(account.id)) c.owner = null;
        // Every session of the account ends, not only the one making this call.
        state().sessions.values().removeIf(id -> id == account.id);
        state().accounts.remove(account);
        return ok(new JsonObject());
    }

    private Reply monthlyTicket(Account account, JsonObject body) {
        Integer mode = integer(body, "status", "monthlyTicket_status", "mode");
        if (mode == null || (mode != 0 && mode != 1)) return error("Modo de ticket no válido");
        account.monthlyTicket = String.valueOf(mode);
        return ok(new JsonObject());
    }

    private Reply enableNotifications(Account account, JsonObject body) {
        Integer enabled = integer(body, "enabled");
        if (enabled == null || (enabled != 0 && enabled != 1)) return error("Valor no válido");
        account.notifications = enabled;
        return ok(new JsonObject());
    }

    private Reply sendVerifyEmail(Account account) {
        state().verifyTokens.values().remove(account.id);
        String token = digits(12);
        state().verifyTokens.put(token, account.id);
        String link = server.url() + "verify?token=" + token;
        server.mailbox().send(account.email, "verify-email", "Confirma tu correo electrónico: " + link, token);
        return ok(new JsonObject());
    }

    /** The link of the verification e-mail: marks the e-mail verified. */
    boolean verify(String token) {
        Integer id = token == null ? null : state().verifyTokens.remove(token);
        if (id == null || state().account(id) == null) return false;
        state().account(id).emailVerified = true;
        return true;
    }

    private Reply consent(Account account, JsonObject body) {
        String status = str(body, "status", "check", "consent");
        if (status == null) return error("Falta el consentimiento");
        account.consent = Boolean.parseBoolean(status);
        return ok(new JsonObject());
    }

    private Reply contactMessage(Account account, JsonObject body) {
        String subject = str(body, "subject");
        String text = str(body, "body");
        if ((subject == null || subject.isEmpty()) && (text == null || text.isEmpty())) return error("El mensaje está vacío");
        State.ContactMessage m = new State.ContactMessage();
        m.account = account.id;
        m.subject = subject;
        m.body = text;
        state().contactMessages.add(m);
        return ok(new JsonObject());
    }

    private Reply areas() {
        JsonArray list = new JsonArray();
        for (State.IdName a : state().areas) list.add(obj("IdArea", a.id, "Area", a.name));
        return ok(obj("list", list));
    }

    private Reply idNames(List<State.IdName> items) {
        JsonArray list = new JsonArray();
        for (State.IdName t : items) list.add(obj("ID", t.id, "Descripcion", t.name));
        return ok(obj("list", list));
    }

    // ---------------------------------------------------------------- cards and balance

    private JsonArray cards(Account account) {
        JsonArray list = new JsonArray();
        for (Card c : state().cardsOf(account.id)) {
            list.add(obj("idCard", c.id, "Card", String.valueOf(c.number), "card", c.number,
                    "pending_balance", (double) state().pending(c.id), "alias", c.alias, "type", c.type));
        }
        return list;
    }

    private Card ownCard(Account account, Integer id) {
        Card c = id == null ? null : state().card(id);
        // A card counts as the account's only when it has an owner equal to the account id. Cards
        // of others and unknown ids both give null, so callers answer with the same card-not-found
        // error.
        return c != null && c.owner != null && c.owner == account.id ? c : null;
    }

    private Reply checkAlliancePay(JsonObject body) {
        Card c = state().cardByNumber(parseInt(str(body, "Card", "card")));
        if (c == null) return error("La tarjeta no existe");
        if (c.owner != null) return error("La tarjeta ya está asignada a otro usuario");
        return ok(obj("msgError", "Tarjeta disponible", "area", c.area == null ? "" : String.valueOf(c.area)));
    }

    private Reply assignCard(Account account, JsonObject body) {
        Card c = state().cardByNumber(parseInt(str(body, "Card", "card")));
        if (c == null || "Virtual Tag".equalsIgnoreCase(c.type)) return error("La tarjeta no existe");
        if (c.owner != null) {
            return error(c.owner == account.id ? "La tarjeta ya está asignada a tu cuenta" : "La tarjeta ya está asignada a otro usuario");
        }
        c.owner = account.id;
        c.alias = null;
        if (c.area != null) account.idArea = c.area;
        return ok(obj("IdArea", account.idArea, "Response", "Tarjeta asignada correctamente"));
    }

    private Reply changeAlias(Account account, JsonObject body) {
        Card c = ownCard(account, integer(body, "cardID", "idCard"));
        if (c == null) return error("La tarjeta no existe");
        c.alias = str(body, "alias");
        return ok(new JsonObject());
    }

    private Reply deleteCard(Account account, JsonObject body) {
        Card c = ownCard(account, integer(body, "idCard"));
        if (c == null) return error("La tarjeta no existe");
        c.owner = null;
        c.alias = null;
        return ok(new JsonObject());
    }

    private Reply pendingBalance(Account account, JsonObject body) {
        Card c = ownCard(account, integer(body, "idCard"));
        if (c == null) return error("La tarjeta no existe");
        return ok(obj("pending", state().pending(c.id)));
    }

    private Reply secureCharge(Account account, JsonObject body) {
        Card c = ownCard(account, integer(body, "idCard"));
        Double amount = number(body, "amount");
        if (c == null) return error("La tarjeta no existe");
        if (amount == null || amount <= 0) return error("El importe no es válido");
        Draft d = newDraft(account, c.id, amount);
        state().drafts.add(d);
        return ok(obj("orderNumber", d.order));
    }

    private Reply secureChargeCancel(Account account, JsonObject body) {
        Card c = ownCard(account, integer(body, "idCard"));
        if (c == null) return error("La tarjeta no existe");
        state().drafts.removeIf(d -> !d.paid && d.card != null && d.card == c.id);
        return ok(new JsonObject());
    }

    // ---------------------------------------------------------------- transactions, charges, tickets

    private Reply transactions(Account account, JsonObject body) {
        Integer id = integer(body, "idCard");
        int offset = orZero(integer(body, "offset"));
        List<Integer> cards = new ArrayList<>();
        if (id != null) {
            if (ownCard(account, id) == null) return error("La tarjeta no existe");
            cards.add(id);
        } else {
            for (Card c : state().cardsOf(account.id)) cards.add(c.id);
        }
        List<Transaction> found = new ArrayList<>();
        // Inserting each match at index 0 reverses the stored order. Because paid appends
        // transactions as they happen, the newest comes first before paging.
        for (Transaction t : state().transactions) if (cards.contains(t.card)) found.add(0, t);
        JsonArray list = new JsonArray();
        for (Transaction t : page(found, offset)) {
            list.add(obj("fx", t.fx, "item", t.item, "amount", t.amount, "maquina", t.machine, "fecha", t.date));
        }
        return ok(obj("list", list));
    }

    private Reply chargeHistory(Account account, JsonObject body) {
        Card c = ownCard(account, integer(body, "cardID", "idCard"));
        if (c == null) return error("La tarjeta no existe");
        List<Charge> found = new ArrayList<>();
        for (Charge ch : state().charges) if (ch.card == c.id) found.add(0, ch);
        JsonArray list = new JsonArray();
        for (Charge ch : page(found, orZero(integer(body, "offset")))) {
            list.add(obj("import", ch.amount, "payment_data", ch.paid, "aplication_date", ch.applied));
        }
        return ok(obj("list", list));
    }

    private Reply sendTicket(Account account, JsonObject body) {
        Integer fx = integer(body, "fx");
        String email = str(body, "email");
        if (email == null || email.isEmpty()) email = account.email;
        for (Transaction t : state().transactions) {
            if (fx != null && t.fx == fx && ownCard(account, t.card) != null) {
                server.mailbox().send(email, "ticket", "Ticket " + t.fx + "\n" + t.date + "\nMáquina " + t.machine + "\n"
                        + t.item + "\nTotal: " + String.format(Locale.ROOT, "%.2f", t.amount) + " €", String.valueOf(t.fx));
                return ok(new JsonObject());
            }
        }
        return error("El ticket no existe");
    }

    // ---------------------------------------------------------------- notifications and images

    private Reply notifications(Account account) {
        JsonArray list = new JsonArray();
        for (Notification n : state().notifications) {
            if (n.account == account.id) {
                list.add(obj("idNotification", n.id, "title", n.title, "message", n.message, "html", n.html,
                        "url", n.url, "sended_date", n.sent, "read_date", n.read));
            }
        }
        return ok(obj("list", list));
    }

    private Reply readNotification(Account account, String id) {
        for (Notification n : state().notifications) {
            if (n.account == account.id && String.valueOf(n.id).equals(id)) {
                if (n.read == null) n.read = now("dd/MM/yyyy HH:mm");
                return ok(new JsonObject());
            }
        }
        return error("La notificación no existe");
    }

    private Reply listImages(JsonObject body) {
        Integer device = integer(body, "IdTypeDevice");
        Integer type = integer(body, "IdTypeImage");
        String typeName = null;
        for (State.IdName t : state().imageTypes) if (type != null && t.id == type) typeName = t.name;
        boolean known = false;
        for (State.IdName d : state().deviceTypes) if (device != null && d.id == device) known = true;
        JsonArray list = new JsonArray();
        for (State.Image i : state().images) {
            if (known && i.type.equalsIgnoreCase(typeName)) list.add(obj("Descripcion", i.description, "Fichero", i.file, "Url", i.url));
        }
        return ok(obj("Cantidad", list.size(), "list", list));
    }

    boolean hasImage(String file) {
        for (State.Image i : state().images) if (i.file.equals(file)) return true;
        return false;
    }

    // ---------------------------------------------------------------- incidents

    private Reply refundTypes() {
        JsonArray list = new JsonArray();
        for (State.IdName t : state().refundTypes) list.add(obj("IdRefundType", t.id, "RefundType", t.name));
        return ok(obj("list", list));
    }

    private Reply refunds(Account account) {
        JsonArray list = new JsonArray();
        for (Refund r : state().refunds) {
            if (r.account != account.id) continue;
            Card c = r.card == null ? null : state().card(r.card);
            list.add(obj("IdRefund", r.id, "till_code", r.tillCode, "Import", r.amount, "card_num", c == null ? null : c.number,
                    "Application_date", r.date, "Current_Refund_Status", r.status));
        }
        return ok(obj("list", list));
    }

    private Reply createRefund(Account account, JsonObject body) {
        Integer till = integer(body, "till_code");
        if (till == null || state().machine(String.valueOf(till)) == null) return error(NO_MACHINE);
        Integer card = integer(body, "idCard");
        if (card != null && ownCard(account, card) == null) return error("La tarjeta no existe");
        Refund r = new Refund();
        r.id = state().nextRefundId();
        r.account = account.id;
        r.card = card;
        r.tillCode = till;
        r.amount = number(body, "amount");
        r.observations = str(body, "Observations");
        r.type = integer(body, "idTypeRefund");
        r.date = now("yyyy-MM-dd HH:mm:ss");
        r.status = "Pendiente";
        state().refunds.add(r);
        return ok(obj("till_code", r.tillCode, "idCard", r.card, "amount", r.amount, "Observations", r.observations,
                "idTypeRefund", r.type));
    }

    // ---------------------------------------------------------------- machines (click & collect)

    private Reply checkMachine(JsonObject body) {
        String code = str(body, "MachineCode", "machineCode");
        if (code == null || state().machine(code) == null) return error(NO_MACHINE);
        return ok(obj("msgError", "Máquina encontrada"));
    }

    private Reply articleGroups(JsonObject body) {
        State.Machine m = state().machine(String.valueOf(str(body, "MachineCode", "machineCode")));
        if (m == null) return error(NO_MACHINE);
        JsonArray list = new JsonArray();
        for (State.Family f : m.families) list.add(obj("familiID", f.id, "family", f.name));
        return ok(obj("list", list));
    }

    private Reply articles(JsonObject body, boolean images) {
        State.Machine m = state().machine(String.valueOf(str(body, "MachineCode", "machineCode")));
        if (m == null) return error(NO_MACHINE);
        Long family = body.has("familiID") ? body.get("familiID").getAsLong() : null;
        JsonArray list = new JsonArray();
        for (State.Family f : m.families) {
            if (family != null && f.id != family) continue;
            for (State.Article a : f.articles) {
                list.add(images ? obj("idArticle", a.id, "image", hex(ReplacementServer.PNG))
                        : obj("idArticle", a.id, "Article", a.name, "price", a.price, "unitBox", a.unitBox));
            }
        }
        return ok(obj("list", list));
    }

    private Reply menu(String code) {
        State.Machine m = state().machine(code);
        if (m == null) return error(NO_MACHINE);
        StringBuilder text = new StringBuilder(m.name);
        for (State.Family f : m.families) {
            for (State.Article a : f.articles) text.append(" - ").append(a.name).append(' ').append(String.format(Locale.ROOT, "%.2f", a.price * a.unitBox));
        }
        return new Reply(200, "application/pdf", pdf(text.toString()));
    }

    State.Article article(State.Machine m, long id) {
        for (State.Family f : m.families) for (State.Article a : f.articles) if (a.id == id) return a;
        return null;
    }

    // ---------------------------------------------------------------- virtual tag and phone

    private Reply changePhoneSendSms(Account account, JsonObject body) {
        String phone = str(body, "phone");
        if (phone == null || phone.isEmpty() || phone.equals("null")) return error("El teléfono no es válido");
        String code = digits(4);
        state().phoneCodes.put(account.id, new String[]{phone, code});
        server.mailbox().send(phone, "sms-code", "Tu código de verificación es " + code, code);
        return ok(new JsonObject());
    }

    private Reply changePhoneUpdate(Account account, JsonObject body) {
        String[] pending = state().phoneCodes.get(account.id);
        if (pending == null || !pending[0].equals(str(body, "phone")) || !pending[1].equals(str(body, "code"))) {
            return error("El código no es correcto");
        }
        account.phone = pending[0];
        state().phoneCodes.remove(account.id);
        return ok(new JsonObject());
    }

    private Reply vtagStatus(Account account, JsonObject body) {
        if (!account.emailVerified) return error("Cuenta no verificada");
        String phone = str(body, "phone");
        Vtag v = phone == null ? null : state().vtag(phone);
        String status = v == null || v.account != account.id ? "not exists" : v.status;
        return ok(obj("status", status, "response", status));
    }

    private Reply scanQr(Account account, JsonObject body) {
        String company = str(body, "companyCode", "code", "company");
        String phone = str(body, "phone");
        Integer licences = company == null ? null : state().companyCodes.get(company);
        // Refusals in this handler answer HTTP 200 with a msgError text, not the HTTP 400 that
        // error gives.
        if (licences == null) return ok(obj("msgError", "El código de empresa no existe"));
        if (phone == null || phone.isEmpty() || phone.equals("null")) return ok(obj("msgError", "El teléfono no es válido"));
        Vtag v = state().vtag(phone);
        if (v != null && v.account == account.id && !"not exists".equals(v.status)) {
            return ok(obj("msgError", "El usuario ya tiene una petición activa"));
        }
        if (v != null && v.account != account.id) return ok(obj("msgError", "El teléfono ya está en uso"));
        if (licences <= 0) return ok(obj("msgError", "No existen suficientes licencias para ese cliente"));
        state().companyCodes.put(company, licences - 1);
        if (v == null) {
            v = new Vtag();
            v.phone = phone;
            v.account = account.id;
            state().vtags.add(v);
        }
        v.status = "undefined";
        v.companyCode = company;
        return ok(obj("msgError", "200 OK"));
    }

    private Reply registerVtag(Account account, JsonObject body) {
        Vtag v = state().vtag(String.valueOf(str(body, "phone")));
        if (v == null || v.account != account.id || !"undefined".equals(v.status)) return error("No hay ninguna petición para ese teléfono");
        Card c = new Card();
        c.id = state().nextCardId();
        c.number = state().nextVirtualCardNumber();
        c.owner = account.id;
        c.type = "Virtual Tag";
        c.area = account.idArea;
        c.phone = v.phone;
        state().cards.add(c);
        v.card = c.id;
        v.status = "pending";
        return ok(obj("msgError", "Petición registrada"));
    }

    private Reply vtagInfo(Account account, JsonObject body) {
        Vtag v = state().vtag(String.valueOf(str(body, "phone")));
        return ok(obj("status", v == null || v.account != account.id ? "not exists" : v.status));
    }

    private Reply removeVtag(Account account, JsonObject body) {
        String name = str(body, "name", "fileName", "card");
        Card c = state().cardByNumber(parseInt(name));
        if (c == null || c.owner == null || c.owner != account.id || !"Virtual Tag".equals(c.type)) return error("La tarjeta no existe");
        c.owner = null;
        state().vtags.removeIf(v -> v.card != null && v.card == c.id);
        return ok(new JsonObject());
    }

    /** The LEGIC files deployed to a phone: its virtual cards still held; fetching them installs them. */
    JsonArray legicFiles(String phone) {
        JsonArray files = new JsonArray();
        for (Vtag v : state().vtags) {
            if (!v.phone.equals(phone) || v.card == null) continue;
            Card c = state().card(v.card);
            if (c == null || c.owner == null) continue;
            // Fetching the files is what moves a pending tag to active, and only for a phone
            // listed in legicPhones. Tags in any other status are listed unchanged.
            if ("pending".equals(v.status) && state().legicPhones.contains(phone)) v.status = "active";
            files.add(obj("fileId", "neon-" + c.number, "displayName", String.valueOf(c.number), "state", "DEPLOYED"));
        }
        return files;
    }

    // ---------------------------------------------------------------- payments (alliancetpv/api/v1.0/)

    Reply payments(String path, JsonObject body) {
        boolean machine = path.equals("payment/newDraftCCAPI6");
        if (!machine && !path.equals("payment/newDraftAPI6")) return null;
        Account account = session(str(body, "jwt"));
        if (account == null) return error(EXPIRED);
        Card card = ownCard(account, integer(body, "idCard"));
        if (card == null) return error("La tarjeta no existe");
        double amount;
        List<Map<String, Object>> lines = new ArrayList<>();
        if (machine) {
            State.Machine m = state().machine(String.valueOf(str(body, "machineCode")));
            if (m == null) return error(NO_MACHINE);
            amount = 0;
            JsonArray articles = body.has("articles") && body.get("articles").isJsonArray() ? body.getAsJsonArray("articles") : new JsonArray();
            for (JsonElement e : articles) {
                JsonObject line = e.getAsJsonObject();
                State.Article a = article(m, line.get("id").getAsLong());
                long quantity = line.get("quantity").getAsLong();
                if (a == null || quantity <= 0) return error("El artículo no existe");
                amount += quantity * a.price * a.unitBox;
                Map<String, Object> l = new HashMap<>();
                l.put("id", a.id);
                l.put("quantity", quantity);
                lines.add(l);
            }
            if (lines.isEmpty()) return error("El pedido está vacío");
            // The sum is rounded to cents here, so the later comparison in paid works on an amount
            // with at most two decimals.
            amount = Math.round(amount * 100) / 100.0;
        } else {
            Double given = number(body, "amount");
            if (given == null || given <= 0) return error("El importe no es válido");
            amount = given;
        }
        Draft d = newDraft(account, card.id, amount);
        d.operationType = str(body, "operationType");
        d.identifier = str(body, "identifier");
        if (machine) {
            d.machineCode = str(body, "machineCode");
            d.articles = lines;
        }
        state().drafts.add(d);
        return ok(obj("orderNumber", d.order, "total_import", d.amount));
    }

    private Draft newDraft(Account account, int card, double amount) {
        Draft d = new Draft();
        do {
            d.order = digits(12);
        } while (state().draft(d.order) != null);
        d.account = account.id;
        d.card = card;
        d.amount = amount;
        return d;
    }

    /** The payment gateway's notification of a paid order: a recharge or a machine order. */
    Reply paid(String order, long cents) {
        Draft d = state().draft(order);
        if (d == null) return error("El pedido no existe");
        if (d.paid) return error("El pedido ya está pagado");
        // The gateway reports cents, so the draft amount is converted before comparing. For
        // example, a draft of 12.5 matches only 1250.
        if (Math.round(d.amount * 100) != cents) return error("El importe no coincide");
        d.paid = true;
        if (d.machineCode == null) {
            Charge c = new Charge();
            c.card = d.card;
            // Whole amounts are written without decimals and others with two: 20.0 gives "20" and
            // 12.5 gives "12.50".
            c.amount = d.amount == Math.rint(d.amount) ? String.valueOf((long) d.amount) : String.format(Locale.ROOT, "%.2f", d.amount);
            c.paid = now("yyyy-MM-dd HH:mm:ss.SS");
            state().charges.add(c);
        } else {
            State.Machine m = state().machine(d.machineCode);
            StringBuilder item = new StringBuilder();
            for (Map<String, Object> l : d.articles) {
                if (item.length() > 0) item.append(", ");
                item.append(l.get("quantity")).append(" x ").append(article(m, (Long) l.get("id")).name);
            }
            Transaction t = new Transaction();
            t.fx = state().nextFx();
            t.card = d.card;
            t.item = item.toString();
            t.amount = d.amount;
            t.machine = parseInt(d.machineCode);
            t.date = now("dd/MM/yyyy HH:mm");
            state().transactions.add(t);
        }
        JsonObject r = new JsonObject();
        r.addProperty("status", "OK");
        return Reply.json(200, r);
    }

    // ---------------------------------------------------------------- passwords

    private String decrypt(String value, String key) {
        BasicTextEncryptor encryptor = new BasicTextEncryptor();
        encryptor.setPassword(key);
        return encryptor.decrypt(value);
    }

    /** The password that an encrypted value carries under key 1 or key 2; else the value as plain text. */
    private String decrypt(String value) {
        for (String key : keys) {
            try {
                return decrypt(value, key);
            } catch (RuntimeException e) {
                // not under this key
            }
        }
        return value;
    }

    /** The key under which value carries password ("" when it is the plain password), or null. */
    private String keyFor(String value, String password) {
        if (value == null || password == null) return null;
        for (String key : keys) {
            try {
                if (decrypt(value, key).equals(password)) return key;
            } catch (RuntimeException e) {
                // not under this key
            }
        }
        return value.equals(password) ? "" : null;
    }

    private boolean matches(String value, String password) {
        return keyFor(value, password) != null;
    }

    // ---------------------------------------------------------------- helpers

    static Reply ok(JsonObject json) {
        return Reply.json(200, json);
    }

    static Reply error(String message) {
        return Reply.json(400, obj("msgError", message));
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString());
            // A null value leaves its key out rather than writing JSON null. For example, a card
            // without an alias has no "alias" key at all.
            if (!e.isJsonNull()) o.add((String) keyValues[i], e);
        }
        return o;
    }

    /** The first of these keys present (any case), as text. */
    static String str(JsonObject o, String... names) {
        if (o == null) return null;
        for (String n : names) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                // Keys match without regard to case and only primitives count, so {"Email": "a"}
                // satisfies str(o, "email"), while an object under that key is skipped. The order
                // of the names sets their priority.
                if (e.getKey().equalsIgnoreCase(n) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
            }
        }
        return null;
    }

    static Integer integer(JsonObject o, String... names) {
        String s = str(o, names);
        try {
            // A decimal is truncated: "2.9" gives 2, and "abc" gives null.
            return s == null ? null : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Double number(JsonObject o, String... names) {
        String s = str(o, names);
        try {
            return s == null ? null : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int parseInt(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int orZero(Integer i) {
        return i == null ? 0 : i;
    }

    private static <T> List<T> page(List<T> items, int offset) {
        // The offset is clamped to 0..size and a page holds at most PAGE items. With 23 items,
        // offset 20 gives items 20 to 22, and offset 30 gives an empty list.
        return items.subList(Math.min(Math.max(offset, 0), items.size()), Math.min(Math.max(offset, 0) + PAGE, items.size()));
    }

    private String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02X", b));
        return s.toString();
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        // Escaping backslash and parentheses keeps the text a valid PDF literal string.
        String escaped = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 10 Tf 20 800 Td (" + escaped + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        // The /Length and xref offsets count chars. These match bytes only because ISO-8859-1
        // encodes each char as one byte, and a char outside that set becomes '?'.
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
