/*
 * Stand-in for the app's backend: the endpoints the app calls, with their state kept in memory (accounts with
 * md5 passwords, log-in tokens, verification codes, orders, confirmed purchases, VIP and super-VIP expiry,
 * owned courses, gift cards, favourites, share and viewer counts) and catalogue data read from
 * stubs/server/data/stubserver/*.json. Strings starting with "@/" in the data are links into this server.
 * Paths from Constant.kt, with the name or type the app gives them: User/PostCheckMobile (AppApi.CHECK_CODE),
 * Goods/PostVIPRechargeList (VipDetail), UserTools/PostMembershipInterestsList (VipTypeDetail),
 * Goods/PostVIPCardList (gift cards, type "1" = VIP, else super), user/PostGetShareImgInfo (InviteImageModel),
 * Invite/PostGetUserInviteDetailList, GoodsNew/PostGetGoodsMyGiftCard, GoodsNew/PostGetGoodsMyGiftAgentList,
 * Version/PostNewVersion; course detail in ConchViewModel: Conch/PostSuperAudioByDetailIdV2 (data = ProductMainInfo).
 */
package com.tordalin.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Backend {
    static final String SALT = "SIGN_SALT_PLACEHOLDER";
    static final long CODE_LIFE = 10 * 60 * 1000L;

    interface Api {
        Object call(Req r) throws Fail;
    }

    static final class Route {
        final boolean plain, auth;
        final Api api;

        Route(boolean plain, boolean auth, Api api) {
            this.plain = plain;
            this.auth = auth;
            this.api = api;
        }
    }

    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(1, msg);
        }
    }

    static final class Req {
        final JsonObject body;
        final Map<String, String> headers;
        final Account user;

        Req(JsonObject body, Map<String, String> headers, Account user) {
            this.body = body;
            this.headers = headers;
            this.user = user;
        }

        String raw(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String s(String k) {
            return raw(k).trim();
        }
    }

    static final class Account {
        String id, name = "", mobile = "", areaCode = "", areaId = "", email = "", pass = "", token = "", invitedBy = "", wechat = "";
        long vipEnd, superEnd;
        int subscribeType;
        boolean firstLogin;
        final Date created = new Date();
        final Set<String> owned = new HashSet<>(), favourites = new HashSet<>();
        final List<JsonObject> gifts = new ArrayList<>();
    }

    static final class Order {
        String id, owner, productId, type, sku, status = "created";
    }

    private final StubServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeSent = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Set<String> confirmedTokens = new HashSet<>();
    private final Map<String, Integer> favCount = new HashMap<>(), shareCount = new HashMap<>();
    private final Map<String, Set<String>> viewers = new HashMap<>();
    private final JsonArray countries = load("countries.json").getAsJsonArray();
    private final JsonArray products = load("courses.json").getAsJsonObject().getAsJsonArray("products");
    private final JsonObject shop = load("shop.json").getAsJsonObject();
    private final JsonArray emotions = load("emotions.json").getAsJsonArray();
    private final JsonObject invite = load("invite.json").getAsJsonObject();

    Backend(StubServer server) {
        this.server = server;
        for (JsonElement p : products) {
            for (JsonElement v : arr(p.getAsJsonObject(), "videos")) {
                favCount.put(str(v, "Id"), v.getAsJsonObject().get("Favourites").getAsInt());
                shareCount.put(str(v, "Id"), v.getAsJsonObject().get("Shares").getAsInt());
            }
        }
        accountRoutes();
        catalogueRoutes();
        shopRoutes();
    }

    Route route(String path) {
        return routes.get(path);
    }

    private void on(String path, boolean plain, boolean auth, Api api) {
        routes.put(path, new Route(plain, auth, api));
    }

    // ---- accounts, log-in and verification codes

    private void accountRoutes() {
        on("User/PostPasswordLogin", false, false, r -> {
            Account a = byPhone(r.s("areacode"), r.s("phone"));
            if (a == null || !a.pass.equals(r.s("password"))) throw new Fail("The phone number or password is wrong");
            return login(a);
        });
        on("User/PostEmailLogin", false, false, r -> {
            Account a = byEmail(r.s("email"));
            if (a == null || !a.pass.equals(r.s("password"))) throw new Fail("The e-mail or password is wrong");
            return login(a);
        });
        on("User/PostEmailRegister", false, false, r -> {
            String email = r.s("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Please enter a valid e-mail address");
            if (byEmail(email) != null) throw new Fail(-101, "This e-mail address is already registered");
            if (r.s("name").isEmpty() || r.s("password").isEmpty()) throw new Fail("Name and password are required");
            Account a = newAccount(r);
            a.email = email;
            a.name = r.s("name");
            a.pass = r.s("password");
            return login(a);
        });
        on("User/PostSendVCode", false, false, r -> sendPhoneCode(r, false));
        on("User/PostSendVCodeCheckMobile", false, false, r -> sendPhoneCode(r, true));
        on("User/PostSendEmail", false, false, r -> {
            String email = r.s("email");
            if (!md5(r.raw("email") + SALT + r.raw("randomNum")).equals(r.s("encryption"))) throw new Fail("Invalid request signature");
            if (email.isEmpty()) throw new Fail("Please enter your e-mail address");
            issue(emailKey(email), email);
            return "The verification code has been sent";
        });
        on("User/PostVCodeLogin", false, false, r -> {
            String area = r.s("areacode"), phone = r.s("phone");
            useCode(phoneKey(area, phone), r.s("v_code"));
            Account a = byPhone(area, phone);
            if (a == null) {
                a = newAccount(r);
                a.mobile = phone;
                a.areaCode = area;
                a.areaId = r.s("areaId");
                a.name = "User" + phone.substring(Math.max(0, phone.length() - 4));
                a.firstLogin = true;
            }
            return login(a);
        });
        on("User/PostWechatLogin", false, false, r -> {
            String code = r.s("code");
            if (code.isEmpty()) throw new Fail("WeChat authorisation failed, please try again");
            for (Account a : accounts) if (a.wechat.equals(code)) return login(a);
            Account a = newAccount(r);
            a.wechat = code;
            a.name = "WeChat user";
            return login(a);
        });
        on("User/PostForgetPassword", false, false, r -> {
            String area = r.s("areacode"), phone = r.s("phone");
            Account a = byPhone(area, phone);
            if (a == null) throw new Fail("This phone number is not registered");
            useCode(phoneKey(area, phone), r.s("v_code"));
            a.pass = r.s("new_password");
            return "The password has been changed";
        });
        on("User/PostEmailForgetPassword", false, false, r -> {
            Account a = byEmail(r.s("email"));
            if (a == null) throw new Fail("This e-mail address is not registered");
            useCode(emailKey(r.s("email")), r.s("code"));
            a.pass = r.s("newPassword");
            return "The password has been changed";
        });
        on("User/PostUser", true, true, r -> userInfo(r.user));
        on("User/PostCheckMobile", false, true, r -> {
            if (!r.s("phone").equals(r.user.mobile)) throw new Fail("This is not the phone number of your account");
            useCode(phoneKey(r.s("areacode"), r.s("phone")), r.s("v_code"));
            return "ok";
        });
        on("User/PostUpdatePassword", false, true, r -> {
            if (r.s("password").isEmpty()) throw new Fail("Please enter a password");
            r.user.pass = r.s("password");
            return "The password has been changed";
        });
        Api setEmail = r -> {
            String email = r.s("email");
            Account other = byEmail(email);
            if (other != null && other != r.user) throw new Fail(-101, "This e-mail address is already registered");
            if (email.isEmpty()) throw new Fail("Please enter your e-mail address");
            r.user.email = email;
            return userInfo(r.user);
        };
        on("User/PostUserBindEmail", false, true, setEmail);
        on("User/PostSaveEditEmail", false, true, setEmail);
        on("UserTools/PostUpdateUserName", false, true, r -> {
            if ("1".equals(r.s("type"))) {
                if (r.s("name").isEmpty()) throw new Fail("Please enter your name");
                r.user.name = r.s("name");
                r.user.pass = r.s("password");
            }
            r.user.firstLogin = false;
            return userInfo(r.user);
        });
        Api bindPhone = r -> {
            if (!r.user.id.equals(r.s("loginid"))) throw new Fail("Please log in again");
            String area = r.s("areacode"), phone = r.s("phone");
            Account other = byPhone(area, phone);
            if (other != null && other != r.user) throw new Fail("This phone number is already bound to another account");
            useCode(phoneKey(area, phone), r.s("v_code"));
            r.user.mobile = phone;
            r.user.areaCode = area;
            r.user.areaId = r.s("areaId");
            return userInfo(r.user);
        };
        on("User/postSaveEditMobile", false, true, bindPhone);
        on("User/PostFirstBindMobile", false, true, bindPhone);
    }

    static String phoneKey(String areaCode, String phone) {
        return "phone " + areaCode.trim() + " " + phone.trim();
    }

    static String emailKey(String email) {
        return "email " + email.trim().toLowerCase(Locale.ROOT);
    }

    String code(String key) {
        return codes.get(key);
    }

    private Object sendPhoneCode(Req r, boolean forNewPhone) throws Fail {
        String area = r.s("areacode"), phone = r.s("phone");
        if (!md5(r.raw("phone") + r.raw("areacode") + SALT + r.raw("randomnum")).equals(r.s("encryption"))) {
            throw new Fail("Invalid request signature");
        }
        if (phone.isEmpty()) throw new Fail("Please enter your phone number");
        Account owner = byPhone(area, phone);
        if (forNewPhone && owner != null && owner != r.user) throw new Fail("This phone number is already bound to another account");
        issue(phoneKey(area, phone), area + " " + phone);
        return "The verification code has been sent";
    }

    private void issue(String key, String to) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(key, code);
        codeSent.put(key, System.currentTimeMillis());
        StubServer.log("verification code for " + to + ": " + code);
    }

    private void useCode(String key, String code) throws Fail {
        if (code.isEmpty() || !code.equals(codes.get(key))) throw new Fail("The verification code is wrong");
        if (System.currentTimeMillis() - codeSent.get(key) > CODE_LIFE) throw new Fail("The verification code has expired");
        codes.remove(key);
    }

    Account authenticate(String header) {
        if (header == null || header.isEmpty()) return null;
        if (!header.startsWith("basic ")) return tokens.get(header);
        String[] userPass;
        try {
            userPass = new String(java.util.Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (Account a : accounts) {
            boolean named = userPass[0].equals(a.id) || userPass[0].equals(a.mobile) || userPass[0].equalsIgnoreCase(a.email);
            if (named && userPass.length == 2 && !a.pass.isEmpty() && a.pass.equals(userPass[1])) return a;
        }
        return null;
    }

    private Account newAccount(Req r) {
        Account a = new Account();
        a.id = hex(16);
        Account inviter = findById(r.s("invite_id"));
        if (inviter != null) a.invitedBy = inviter.id;
        accounts.add(a);
        return a;
    }

    private Account findById(String id) {
        for (Account a : accounts) if (a.id.equals(id)) return a;
        return null;
    }

    private Account byPhone(String area, String phone) {
        for (Account a : accounts) if (!phone.isEmpty() && a.mobile.equals(phone) && a.areaCode.equals(area)) return a;
        return null;
    }

    private Account byEmail(String email) {
        for (Account a : accounts) if (!email.isEmpty() && a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    private JsonObject login(Account a) {
        a.token = hex(20);
        tokens.put(a.token, a);
        return userInfo(a);
    }

    private JsonObject userInfo(Account a) {
        long now = System.currentTimeMillis();
        boolean vip = a.vipEnd > now || a.superEnd > now, superVip = a.superEnd > now;
        String vipEnd = vip ? day(Math.max(a.vipEnd, a.superEnd)) : "";
        return obj("AccessToken", a.token, "LoginId", a.id, "Id", a.id, "Account", a.id, "Name", a.name, "NickName", a.name,
                "UserName", a.mobile.isEmpty() ? a.email : a.mobile, "Mobile", a.mobile, "AreaCode", a.areaCode, "AreaId", a.areaId,
                "Email", a.email, "FirstLogin", a.firstLogin, "IsBinded", !a.mobile.isEmpty(), "BindMobile", !a.mobile.isEmpty(),
                "IsVIP", vip, "VIPEndDate", vipEnd, "VIPEndDateStr", vipEnd, "expiryDate", vipEnd,
                "IsSuperVIP", superVip, "IsSubscribe", vip && a.subscribeType != 0, "SubscribeType", vip ? a.subscribeType : 0, "SuperVIPEndDateStr", superVip ? day(a.superEnd) : "",
                "CanBuyVip", true, "CanBuySuperVip", !superVip, "IsHavePassword", !a.pass.isEmpty(), "IsActive", true,
                "AvatarUrl", avatar(a), "IconPath", avatar(a), "CreatedDate", day(a.created.getTime()));
    }

    private static String avatar(Account a) {
        return "@/img/avatar_" + a.id + ".png";
    }

    // ---- catalogue: country codes, courses, videos, counts, emotion sentences

    private void catalogueRoutes() {
        on("SystemConfig/PostAllCountryCode", false, false, r -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement c : countries) list.add(c);
            list.sort((x, y) -> (str(x, "Letter") + str(x, "Area")).compareTo(str(y, "Letter") + str(y, "Area")));
            return obj("data", list);
        });
        on("Conch/PostSuperAudioByDetailIdV2", false, false, r -> {
            JsonObject p = product(r.s("productId"));
            boolean open = unlocked(r.user, p), anyFree = false;
            JsonArray audio = new JsonArray();
            for (JsonElement t : arr(p, "tracks")) {
                String id = str(t, "Id");
                boolean free = t.getAsJsonObject().get("Free").getAsBoolean();
                anyFree |= free;
                audio.add(obj("ProductDetailId", id, "ProductId", str(p, "Id"), "Title", str(t, "Title"),
                        "ProductDetailType", str(p, "ProductType"), "IsFree", free || open, "FileSrc", "@/media/" + id + ".mp3",
                        "FileDuration", t.getAsJsonObject().get("Duration"), "FileSize", "8 KB", "ViewCountStr", String.valueOf(views(id).size()),
                        "ImageSrcSmall", str(p, "ImageSrcSmall"), "ImageSrcSmallColor", str(p, "ImageSrcSmallColor"), "PlayLeftTitle", str(p, "Name"),
                        "GooglePayMoneyId", str(p, "GooglePayMoneyId"), "HuaweiPayMoneyId", str(p, "HuaweiPayMoneyId"),
                        "IsCollection", r.user != null && r.user.favourites.contains(id)));
            }
            return obj("Product", productOut(p, open), "UserTotalCapital", obj("IntegralValueCount", 0, "ScoreCount", 0),
                    "IsHaveFreeListen", anyFree, "IsVip", r.user != null && isVip(r.user), "IsVisitor", r.user == null,
                    "IsGiftProudct", false, "GiftId", "", "CommentCount", "0", "AudioList", audio,
                    "CanBuySuperVip", r.user == null || r.user.superEnd <= System.currentTimeMillis());
        });
        on("Product/PostProductDetailShiPinList", true, false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement p : products) {
                if (!str(p, "Id").equals(r.s("productid"))) continue;
                boolean open = unlocked(r.user, p.getAsJsonObject());
                for (JsonElement v : arr(p.getAsJsonObject(), "videos")) list.add(video(r.user, p.getAsJsonObject(), v.getAsJsonObject(), open));
            }
            return obj("code", 0, "msg", "success", "data", list);
        });
        on("Product/PostSaveObjectUserCount", false, false, r -> {
            Set<String> seen = views(r.s("objectId"));
            if (r.user != null) seen.add(avatar(r.user));
            return obj("Count", seen.size(), "List", seen);
        });
        on("User/PostSaveUserDetailCollection", false, true, r -> {
            String id = r.s("courseid");
            boolean add = "1".equals(r.s("type"));
            if (!add && !"2".equals(r.s("type"))) throw new Fail("Unknown collection type");
            if (add ? r.user.favourites.add(id) : r.user.favourites.remove(id)) {
                favCount.put(id, Math.max(0, favCount.getOrDefault(id, 0) + (add ? 1 : -1)));
            }
            return String.valueOf(favCount.getOrDefault(id, 0));
        });
        on("HomeNew/PostAddProductDetailShare", false, false, r -> {
            String id = r.s("objectId");
            if (id.isEmpty()) throw new Fail("Nothing to share");
            shareCount.put(id, shareCount.getOrDefault(id, 0) + 1);
            return String.valueOf(shareCount.get(id));
        });
        on("EmotionMaster/PostSearchGoldenSentenceList", true, false, r -> {
            String word = r.s("search").toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonElement s : sentences()) {
                String text = (str(s, "Name") + "\n" + str(s, "Content") + "\n" + str(s, "Content2")).toLowerCase(Locale.ROOT);
                if (text.contains(word)) list.add(s);
            }
            return obj("list", list);
        });
        on("EmotionMaster/PostGetHealingList", false, false, r -> {
            String id = r.s("goldensentenceid");
            if (id.isEmpty()) return emotions;
            for (JsonElement e : emotions) {
                for (JsonElement m : arr(e.getAsJsonObject(), "MusicList")) {
                    for (JsonElement s : arr(m.getAsJsonObject(), "GoldenSentenceList")) {
                        if (str(s, "Id").equals(id)) return single(obj("MusicList", single(m)));
                    }
                }
            }
            throw new Fail("Sentence not found");
        });
        on("Version/PostNewVersion", false, false, r -> {
            JsonObject v = shop.getAsJsonObject("version");
            int current;
            try {
                current = Integer.parseInt(r.headers.getOrDefault("versioncodeheader", "0"));
            } catch (NumberFormatException e) {
                current = 0;
            }
            if (current >= v.get("versionCode").getAsInt()) throw new Fail("You have the latest version");
            return obj("Name", str(v, "name"), "Description", str(v, "description"), "IsForceUpdate", v.get("isForceUpdate"));
        });
    }

    private JsonObject product(String id) throws Fail {
        for (JsonElement p : products) if (str(p, "Id").equals(id)) return p.getAsJsonObject();
        throw new Fail("This course does not exist");
    }

    private JsonObject productOut(JsonObject p, boolean open) {
        JsonObject o = p.deepCopy();
        o.remove("tracks");
        o.remove("videos");
        o.remove("ProductType");
        o.addProperty("IsFree", open);
        return o;
    }

    private JsonObject video(Account u, JsonObject p, JsonObject v, boolean open) {
        String id = str(v, "Id");
        boolean free = v.get("Free").getAsBoolean() || open;
        String favs = String.valueOf(favCount.getOrDefault(id, 0)), shares = String.valueOf(shareCount.getOrDefault(id, 0));
        JsonObject type = obj("Id", id, "Title", str(v, "Title"), "TitleMain", str(p, "Name"), "TitleSub", str(p, "Name"),
                "ImageSrc", str(p, "ImageSrc"), "PdImageSrc", "@/img/" + id + ".png", "Color", str(p, "ImageSrcSmallColor"), "IsFree", free,
                "FileSrc", "@/media/" + id + ".mp4", "PlaySrc", "@/media/" + id + ".mp4", "ProductDetailType", str(p, "ProductType"),
                "UserCount", String.valueOf(views(id).size()), "ViewCountStr", String.valueOf(views(id).size()),
                "CollectionCount", Integer.parseInt(favs), "CollectionCountStr", favs, "ShareCount", Integer.parseInt(shares), "ShareCountStr", shares);
        return obj("ProductDetailId", id, "ProductId", str(p, "Id"),
                "IsVipLimit", p.get("IsVipLimit"), "GooglePayMoneyId", str(p, "GooglePayMoneyId"), "HuaweiPayMoneyId", str(p, "HuaweiPayMoneyId"),
                "IsCollection", u != null && u.favourites.contains(id), "CollectionCountStr", favs, "FileSrc", "@/media/" + id + ".mp4",
                "Source", str(v, "Source"), "Introduction", str(v, "Introduction"), "PdImageSrc", "@/img/" + id + ".png", "CollectType", type);
    }

    private Set<String> views(String id) {
        return viewers.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    private List<JsonElement> sentences() {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : emotions) {
            for (JsonElement m : arr(e.getAsJsonObject(), "MusicList")) {
                for (JsonElement s : arr(m.getAsJsonObject(), "GoldenSentenceList")) all.add(s);
            }
        }
        return all;
    }

    private boolean unlocked(Account u, JsonObject p) {
        if (u == null) return false;
        long now = System.currentTimeMillis();
        return u.owned.contains(str(p, "Id")) || (p.get("IsVipLimit").getAsBoolean() && isVip(u))
                || (p.get("IsSuperProduct").getAsBoolean() && u.superEnd > now);
    }

    private static boolean isVip(Account u) {
        long now = System.currentTimeMillis();
        return u.vipEnd > now || u.superEnd > now;
    }

    // ---- VIP, gift cards, orders and purchases, invitations

    private void shopRoutes() {
        on("Goods/PostVIPRechargeList", false, false, r -> obj("centeritemlist", shop.get("centerItems"), "list", shop.get("vipCards")));
        on("UserTools/PostMembershipInterestsList", false, false, r -> {
            JsonObject o = shop.getAsJsonObject("typeDetail").deepCopy();
            JsonArray pay = new JsonArray();
            for (JsonElement c : shop.getAsJsonArray("vipCards")) {
                JsonObject item = c.getAsJsonObject().deepCopy();
                item.remove("wordlist");
                pay.add(item);
            }
            o.add("pay", pay);
            return o;
        });
        on("Goods/PostVIPCardList", false, false, r -> {
            String type = "1".equals(r.s("type")) ? "8" : "12";
            JsonArray list = new JsonArray();
            for (JsonElement c : shop.getAsJsonArray("giftCards")) if (str(c, "Product_Type").equals(type)) list.add(c);
            return list;
        });
        on("Order/PostSubmitOrder", false, true, r -> {
            if (!"8".equals(r.s("channel_code"))) throw new Fail("This payment channel is not supported");
            JsonObject sku = shop.getAsJsonObject("skus").getAsJsonObject(r.s("productIdGoogle"));
            String type = r.s("product_type"), productId = r.s("productid");
            boolean ok = sku != null && (
                    type.equals("1") ? productId.equals(str(sku, "course"))
                            : type.equals("2") ? sku.has("vip")
                            : type.equals("10") ? sku.has("super")
                            : type.equals("11") ? sku.has("super") && sku.has("course")
                            : (type.equals("8") || type.equals("12")) && sku.has("gift") && giftCard(productId) != null);
            if (!ok) throw new Fail("This product cannot be bought");
            Order o = new Order();
            o.id = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + (orders.size() + 1);
            o.owner = r.user.id;
            o.productId = productId;
            o.type = type;
            o.sku = r.s("productIdGoogle");
            orders.put(o.id, o);
            return obj("Order", obj("OrderId", o.id));
        });
        on("Payment/PostPayOrder", false, true, r -> {
            Order o = orders.get(r.s("orderid"));
            if (o == null || !o.owner.equals(r.user.id)) throw new Fail("Order not found");
            if (!o.status.equals("created")) throw new Fail("This order has already been paid");
            if (!"8".equals(r.s("channel_code"))) throw new Fail("This payment channel is not supported");
            o.status = "paying";
            return o.id;
        });
        on("GooglePay/PostAcknowledgeAppChargeReturnResult", false, true, r -> {
            String token = r.s("token");
            if (token.isEmpty()) throw new Fail("No purchase token");
            if (confirmedTokens.contains(token)) throw new Fail(101, "This purchase has already been confirmed");
            Order o = orders.get(r.s("orderid"));
            if (o == null || !o.owner.equals(r.user.id)) throw new Fail("Order not found");
            if (!o.sku.equals(r.s("productid"))) throw new Fail("The purchase does not match the order");
            if (o.status.equals("paid")) throw new Fail(101, "This order has already been confirmed");
            if (!o.status.equals("paying")) throw new Fail("The order has not been paid");
            grant(r.user, o, r.s("globapayamount"));
            o.status = "paid";
            confirmedTokens.add(token);
            return o.id;
        });
        on("GoodsNew/PostGetGoodsMyGiftCard", false, true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : r.user.gifts) {
                JsonObject o = g.deepCopy();
                for (String k : new String[]{"OrderId", "OrderTitle", "OrderRemarkTip", "OrderRemark"}) o.remove(k);
                list.add(o);
            }
            return list;
        });
        on("GoodsNew/PostGetGoodsMyGiftAgentList", false, true, r -> r.user.gifts);
        on("user/PostGetShareImgInfo", false, true, r -> obj("ImgBgList", invite.get("ImgBgList"),
                "ShareQRcode", "@/img/qr_" + r.user.id + ".png", "Title1", String.format(str(invite, "Title1"), r.user.name),
                "Title2", str(invite, "Title2"), "UserName", r.user.name,
                "ShareUrl", server.root() + "dist/index.html#/h5_invite?invite_id=" + r.user.id));
        on("Invite/PostGetUserInviteDetailList", false, true, r -> {
            JsonArray list = new JsonArray();
            for (Account a : accounts) {
                if (a.invitedBy.equals(r.user.id)) list.add(obj("NickName", a.name, "AvatarUrl", avatar(a), "CreatedDate", day(a.created.getTime())));
            }
            return list;
        });
    }

    private JsonObject giftCard(String id) {
        for (JsonElement c : shop.getAsJsonArray("giftCards")) if (str(c, "Id").equals(id)) return c.getAsJsonObject();
        return null;
    }

    private void grant(Account u, Order o, String amount) {
        JsonObject sku = shop.getAsJsonObject("skus").getAsJsonObject(o.sku);
        if (sku.has("vip")) u.vipEnd = addMonths(u.vipEnd, sku.get("vip").getAsInt());
        if (sku.has("super")) u.superEnd = addMonths(u.superEnd, sku.get("super").getAsInt());
        if (sku.has("course")) u.owned.add(str(sku, "course"));
        if (sku.has("subscribe")) u.subscribeType = sku.get("subscribe").getAsInt();
        if (o.type.equals("1")) u.owned.add(o.productId);
        JsonObject card = giftCard(o.productId);
        if (sku.has("gift") && card != null) {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
            u.gifts.add(obj("DetailMoneyPayTime", "Paid on", "DetailMoneyPayTimeContent", now, "DetailMoneyPayType", "Paid with",
                    "DetailMoneyPayTypeContent", "Google Pay", "DetailMoneyText", "Amount", "DetailMoneyTextContent", amount,
                    "GiftStatus", "0", "GiftStatusContent", "Not received yet", "ImageSrc", str(card, "ImageSrcSmall"),
                    "Name", str(card, "GiftTitle"), "ReceivedDate", "", "ReceivedIconPath", "", "ReceivedUsername", "",
                    "MiddleTitle", str(card, "MiddleTitle"), "Title", str(card, "PriceTitle"), "MobileTip", "Phone", "Mobile", u.mobile,
                    "EmailTip", "E-mail", "Email", u.email, "OrderId", o.id, "OrderTitle", "Order", "OrderRemarkTip", "Note", "OrderRemark", ""));
        }
    }

    private static long addMonths(long end, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Math.max(end, System.currentTimeMillis()));
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis();
    }

    // ---- JSON and other helpers

    /** A copy of [e] with "@/" links pointing into this server. */
    JsonElement out(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), out(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@/")) {
            return new JsonPrimitive(server.root() + e.getAsString().substring(2));
        }
        return e;
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static String str(JsonElement o, String k) {
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement load(String name) {
        return new Gson().fromJson(new InputStreamReader(Backend.class.getResourceAsStream("/stubserver/" + name), StandardCharsets.UTF_8), JsonElement.class);
    }
}
