// Stand-in for the company REST server (stubs/server): its in-memory data. Accounts, device
// registrations, sessions, one-time passwords, files and the start-up settings (version, terms,
// blacklisted OS, login methods) live here; the endpoints read and change them.
package standin;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    public static class Account {
        public final String userId = UUID.randomUUID().toString();
        public final long createdAt = System.currentTimeMillis();
        public String domain;
        public String userName;
        public String name;
        public String mobile;
        public String email;
        /** Null until the registration sets one. */
        public String password;
        public boolean suspended;
        public boolean locked;
        /** A login from a device not yet registered first asks for a one-time password. */
        public boolean otpForNewDevice;
        /** A login asks for a new password first (/registration/change-password). */
        public boolean passwordExpired;
        /** The company's modules the account may use (login's user.module: lock, log out, QR code login…). */
        public final List<String> modules = new ArrayList<>();
        /** A module's permissions (login's user.module[].permission), such as group_app's create_announcement. */
        public final Map<String, List<String>> modulePermissions = new ConcurrentHashMap<>();
        public boolean tncAccepted;
        public int allowMarketing;
        /** Community profile: the tags it carries (ids of profileTags) and a company typed in by the user. */
        public final List<String> tags = new ArrayList<>();
        public String storeName;
        public final Set<String> devices = new HashSet<>();
        /** The profile the roster gives (a contact's title, department, avatar file id, public message). */
        public String title;
        public String department;
        public String pic;
        public String publicMessage;
        /** News muted (UserSettings' request.mute_news): "1" or "0", until when (seconds; -1 for good). */
        public String muteNews = "0";
        public double muteNewsUntil = -1;
        /** Out of office (request.declare_user_state): "1" until userStateUntil (seconds), "0" back. */
        public String userState = "0";
        public String userStateUntil;
        /** Chats the user muted (GroupChats' request.mute_chat): chat id to until when (seconds; -1 for good). */
        public final Map<String, Double> mutedChats = new ConcurrentHashMap<>();
        /** Messages the user deleted for themself (a chat's type 301 publish): left out of the user's broker history, offline and recent answers. */
        public final Set<String> deletedMessages = ConcurrentHashMap.newKeySet();
    }

    /** A group of the organisation tree (the roster's t 101): its child groups and its members' user ids. */
    public static class UserGroup {
        public String id;
        public String domain;
        public String name;
        public final List<String> children = new java.util.concurrent.CopyOnWriteArrayList<>();
        public final List<String> members = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    public static class Session {
        public String token;
        public Account account;
        public String deviceToken;
        public long expiresAt;
    }

    public static class Otp {
        public String code;
        public long expiresAt;
    }

    /** An airport staff card (SASV) on the staff list, and the account it was added to. */
    public static class Sasv {
        public final String id = UUID.randomUUID().toString();
        public String octopusNo;
        public String surname;
        public String givenName;
        public String status;
        public Account account;
        /** The kind of card sent (AIRPORT_OCTOPUS, PERSONAL_OCTOPUS_AND_STAFF_CARD) and whether staff card photos came with it. */
        public String idType;
        public boolean staffCardPhotos;
    }

    public static class StoredFile {
        public String id;
        public String name;
        public String contentType;
        public byte[] data;
        public String ownerId;
    }

    public final Set<String> domains = ConcurrentHashMap.newKeySet();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final Map<String, Otp> otps = new ConcurrentHashMap<>();
    public final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    /** The audit log of screen captures: for each, the screen it was taken on and its stored image. */
    public final List<String[]> screenCaptures = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Community app: profile tokens given after a one-time password, and staff cards by number. */
    public final Map<String, Account> profileTokens = new ConcurrentHashMap<>();
    /** Web client sessions, by the id their QR code shows, with the account whose app signed them in. */
    public final Map<String, Account> webLogins = new ConcurrentHashMap<>();
    public final Map<String, Sasv> sasv = new ConcurrentHashMap<>();
    public int phase = 2;
    /** The tags a community profile may carry: gender, company, month of birth. */
    public com.galvinia.soltenor.api.model.AaCommGetProfileResponse.AaCommGetProfileAvailableTags profileTags;
    public long trialLifetimeMs = 30L * 24 * 60 * 60 * 1000;
    /** The community login's aca.is_show_identities: its users see their identity verifications (account info's entry). */
    public boolean showIdentities = true;
    /** What a community registration asks for before its one-time password ("airport_octopus": staff card, "ara_permit"; none: the password alone). */
    public List<String> registrationRequires = List.of();
    /** Sign-in services the company offers besides its own user ids ("azure", "google"). */
    public final List<String> oauthProviders = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** ID tokens the sign-in services gave, with the account each one proves. */
    public final Map<String, Account> idTokens = new ConcurrentHashMap<>();
    /** HKIARACE accounts (email to password) and the sign-in tokens given for them. */
    public final Map<String, String> hkiarace = new ConcurrentHashMap<>();
    public final Map<String, String> hkiaTokens = new ConcurrentHashMap<>();
    /** HKIARACE emails linked to community accounts (by user id); ARA permit numbers and their holders. */
    public final Map<String, String> hkiaraceLinks = new ConcurrentHashMap<>();
    public final Map<String, String> araPermits = new ConcurrentHashMap<>();
    /** Chats on the broker: chat id to its members' user ids (ChatRelay). */
    public final Map<String, Set<String>> chats = new ConcurrentHashMap<>();
    /** The companies' organisation trees: user groups by id (Directory). */
    public final Map<String, UserGroup> userGroups = new ConcurrentHashMap<>();
    /** News channels: chat id to name; members in chats, news in chatMessages (NewsEndpoints). */
    public final Map<String, String> newsChannels = new ConcurrentHashMap<>();
    /** Who may publish in a news channel: chat id to user ids (NewsEndpoints' /admin/news/create). */
    public final Map<String, Set<String>> newsEditors = new ConcurrentHashMap<>();
    /** Push tokens the app registered, by user id (PushEndpoints). */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    /** Community inbox notes, by user id (PushEndpoints). */
    public final Map<String, List<com.galvinia.soltenor.api.model.AaCommGetInboxResponse>> inbox = new ConcurrentHashMap<>();
    /** Reports of chat messages: report id to message id. */
    public final Map<String, String> reports = new ConcurrentHashMap<>();
    /** Group chats: chat id to the group as the server tells it (GroupChats; members also in chats). */
    public final Map<String, com.galvinia.soltenor.api.model.Presence> groupChats = new ConcurrentHashMap<>();
    /** Banned words the login gives the app (its censorship filter). */
    public final List<String> censors = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Each chat's relayed messages, oldest first. */
    public final Map<String, List<com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem>> chatMessages = new ConcurrentHashMap<>();
    /** Terms page per language ("en", "zh"), as the id of a stored HTML file. */
    public final Map<String, String> termsFileIds = new ConcurrentHashMap<>();
    /** OS versions the app refuses, as its user agent names them ("android_" and the release). */
    public final List<String> blacklistedOs = new ArrayList<>();
    /** Community main screens (CommunityHomeEndpoints): post topics, each user's muted ones and order, booking pages, web pages opened. */
    public final List<com.galvinia.soltenor.api.model.AaCommGetPostInfoResponse.AaCommCategoryResponse> postCategories = new ArrayList<>();
    public final Map<String, Set<String>> mutedCategories = new ConcurrentHashMap<>();
    public final Map<String, List<String>> categoryOrder = new ConcurrentHashMap<>();
    public final List<com.galvinia.soltenor.api.model.AaCommGetAccPageResponse> accPages = new ArrayList<>();
    public final List<String> webviewLog = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The community app's phone book and jargon buster entries (CommunityDirectoryEndpoints). */
    public final List<com.galvinia.soltenor.api.model.AaCommPhoneBookResponse> phoneBook = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<com.galvinia.soltenor.api.model.AaCommJargonResponse> jargons = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Training courses, quizzes and attempts (TrainingEndpoints). */
    public final Training training = new Training();
    /** Questionnaires and the answers sent (SurveyEndpoints). */
    public final Surveys surveys = new Surveys();
    /** Community posts, the users' interactions, button taps and promotions redeemed (PostEndpoints). */
    public final Posts posts = new Posts();
    /** Workflow form types, teams and filed forms (WorkflowEndpoints). */
    public final Workflows workflows = new Workflows();
    /** Events, schedules, duty rosters and the community app's events (CalendarEndpoints). */
    public final Calendars calendars = new Calendars();
    /** Store report types, stores, filed reports and their dispatched jobs (JobDispatchEndpoints). */
    public final JobDispatches jobDispatches = new JobDispatches();
    /** Legacy store reports and planogram reports (StoreReportEndpoints). */
    public final StoreReports storeReports = new StoreReports();
    /** Port of the push-to-talk channel server (PttEndpoints) on 127.0.0.1. */
    public int pttPort;

    public String latestVersion = "210";
    public String minimumVersion = "204";
    public String updateUrl;
    public long termsUpdated = System.currentTimeMillis() / 1000;
    public long otpLifetimeMs = 5 * 60 * 1000;
    public long sessionLifetimeMs = 24 * 60 * 60 * 1000;
    /** Seconds in which a sender may recall a chat message (the login's message_recall_period; -1 no limit, 0 never). */
    public int messageRecallPeriod = 300;
    /** The company lets its users into the messenger offline with their last password (the login's user.enable_offline_mode). */
    public boolean offlineMode;
    /** The company's screen capture rule the login gives (-1 unset: capture blocked; 0 allowed; 1 allowed and audited; 2 blocked). */
    public int screenCaptureRestriction = -1;
    /** The company's watermark over its screens and images (module watermark_app); null: none set. */
    public com.galvinia.soltenor.api.model.WatermarkResponse watermark;
    /** The company lets its users mute news and chats (the login's allow_mute). */
    public boolean allowMute;
    public final KeyPair passwordKey;
    /** The last one-time password sent to each recipient (mobile, email or user name). */
    public final Map<String, String> outbox = new ConcurrentHashMap<>();

    private final SecureRandom random = new SecureRandom();

    public Store() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            passwordKey = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        domains.add("examplecorp");
        domains.add("hkaacom");
        blacklistedOs.add("android_4.0.4");
        blacklistedOs.add("android_4.1.2");
        termsFileIds.put("en", addFile("terms_en.html", "text/html",
                "<html><body><h1>Terms of use</h1><p>Use this service for your work only. Keep your password to yourself.</p></body></html>"
                        .getBytes(StandardCharsets.UTF_8), null).id);
        termsFileIds.put("zh", addFile("terms_zh.html", "text/html",
                "<html><body><h1>使用條款</h1><p>此服務只供工作使用。請保管好你的密碼。</p></body></html>"
                        .getBytes(StandardCharsets.UTF_8), null).id);
    }

    public static String key(String domain, String userName) {
        return domain + "\n" + userName;
    }

    /** An account an administrator sets up (the messenger's accounts are made this way). */
    public Account addAccount(String domain, String userName, String password, String name) {
        Account account = new Account();
        account.domain = domain;
        account.userName = userName;
        account.password = password;
        account.name = name;
        accounts.put(key(domain, userName), account);
        return account;
    }

    /** A user group of the company, under the parent group (none: a group of its own, as the tree's root is), with these members. */
    public UserGroup addUserGroup(String domain, String id, String name, String parentId, Account... members) {
        UserGroup group = new UserGroup();
        group.id = id;
        group.domain = domain;
        group.name = name;
        for (Account member : members) {
            group.members.add(member.userId);
        }
        userGroups.put(id, group);
        if (parentId != null) {
            userGroups.get(parentId).children.add(id);
        }
        return group;
    }

    public Account find(String domain, String userName) {
        return userName == null ? null : accounts.get(key(domain, userName));
    }

    /** The account whose user name, mobile or email is the given one. */
    public Account findByContact(String domain, String value) {
        for (Account account : accounts.values()) {
            if (account.domain.equals(domain) && (value.equals(account.userName)
                    || value.equals(account.mobile) || value.equals(account.email))) {
                return account;
            }
        }
        return null;
    }

    public Session newSession(Account account, String deviceToken) {
        Session session = new Session();
        session.token = randomHex(20);
        session.account = account;
        session.deviceToken = deviceToken;
        session.expiresAt = System.currentTimeMillis() + sessionLifetimeMs;
        sessions.put(session.token, session);
        return session;
    }

    /** The live session of a token, or a 401 for a missing, unknown or expired one. */
    public Session session(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            if (session != null) {
                sessions.remove(token);
            }
            throw new Call.Fail(401, Map.of("success", false, "error", "invalid session"));
        }
        return session;
    }

    /** Makes a new one-time password for the account and "sends" it to the recipient. */
    public String sendOtp(Account account, String recipient) {
        Otp otp = new Otp();
        otp.code = String.format("%06d", random.nextInt(1000000));
        otp.expiresAt = System.currentTimeMillis() + otpLifetimeMs;
        otps.put(key(account.domain, account.userName), otp);
        outbox.put(recipient, otp.code);
        System.out.println("[stand-in server] one-time password for " + recipient + ": " + otp.code);
        return otp.code;
    }

    /** Checks a one-time password: 401 when it is wrong or expired; a used one is gone. */
    public void checkOtp(Account account, String code, boolean consume) {
        Otp otp = otps.get(key(account.domain, account.userName));
        if (otp == null || !otp.code.equals(code)) {
            throw new Call.Fail(401, Map.of("success", false, "error", "otp incorrect"));
        }
        if (otp.expiresAt < System.currentTimeMillis()) {
            otps.remove(key(account.domain, account.userName));
            throw new Call.Fail(401, Map.of("success", false, "error", "otp expired"));
        }
        if (consume) {
            otps.remove(key(account.domain, account.userName));
        }
    }

    public Sasv addSasv(String octopusNo, String surname, String givenName) {
        Sasv card = sasv.computeIfAbsent(octopusNo, k -> new Sasv());
        card.octopusNo = octopusNo;
        card.surname = surname;
        card.givenName = givenName;
        return card;
    }

    public StoredFile addFile(String name, String contentType, byte[] data, String ownerId) {
        StoredFile file = new StoredFile();
        // the id keeps the file name's extension, as the app expects of attachment ids (SaveAttachmentDialogFragment names a saved file by it)
        file.id = UUID.randomUUID().toString() + name.replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1");
        file.name = name;
        file.contentType = contentType;
        file.data = data;
        file.ownerId = ownerId;
        files.put(file.id, file);
        return file;
    }

    public String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
