/*
 * Server replacement for the app's backend (stand-in; the real backend can't be had): one handler
 * per path the app calls. Each reply is computed from the request and the State: accounts and
 * tokens, gold and balance ledgers, exchanges and redeems checked against what the user has,
 * reading awards, invitations, channels and articles, draws (numbers handed out, a winner drawn
 * when a product fills), shares of won prizes, feedback, notices, addresses, and the records of
 * log posts, ad statistics and push clicks. Paths that need a login answer "401" without a valid
 * token (the code the screens react to). Lists are paged by "page" with settings.page_size items.
 */
package com.pririnor.news.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririnor.news.server.Server.Reply;
import com.pririnor.news.server.Server.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class Handlers {
    /** The key CommonUtils.signTimeToken and signParams sign with. */
    static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    private final State s;
    String baseUrl;
    String logUrl;
    private final Map<String, Function<Request, Reply>> routes = new LinkedHashMap<>();

    Handlers(State state) {
        this.s = state;
        // account
        routes.put("/api/user/isLogin", this::isLogin);
        routes.put("/api/user/login", this::login);
        routes.put("/api/user/register", this::register);
        routes.put("/api/send/code", this::sendCode);
        routes.put("/api/user/info", r -> withUser(r, u -> ok(balanceResult(u))));
        routes.put("/api/user/logout", this::logout);
        routes.put("/api/facebook/login", this::facebookLogin);
        routes.put("/api/avatar/upload", r -> upload(r, true));
        routes.put("/api/agreement", r -> page("Agreement", s.settings.agreement));
        // news
        routes.put("/api", this::homeList);
        routes.put("/api/article/category", this::categories);
        routes.put("/api/article/category/find", this::categoryFind);
        routes.put("/api/article/category/update", this::categoryUpdate);
        routes.put("/api/article/list", this::articleList);
        routes.put("/api/article/search", this::articleSearch);
        routes.put("/api/article/award", this::articleAward);
        routes.put("/api/article/share", this::articleShare);
        routes.put("/api/ad/statistic", this::adStatistic);
        routes.put("/api/check/appversion", this::appVersion);
        // income and exchange
        routes.put("/api/user/myincome", r -> withUser(r, u -> ok(myIncome(u))));
        routes.put("/api/user/myincome/details", this::incomeDetails);
        routes.put("/api/rank/list", this::rankList);
        routes.put("/api/gold/exchange", r -> goldToBalance(r, "change"));
        routes.put("/api/gold/exchange/activitybalance", r -> goldToBalance(r, "activitybalance"));
        routes.put("/api/balance/exchange", r -> balanceToGold(r, "change", "balance"));
        routes.put("/api/activitybalance/exchange/gold", r -> balanceToGold(r, "activitybalance", "activity_balance"));
        routes.put("/api/balance/calculate", r -> withUser(r, u -> ok(balanceResult(u))));
        routes.put("/api/withdrawal/rule", r -> page("Withdrawal rules", s.settings.withdrawal_rule));
        routes.put("/api/redeem", this::redeem);
        routes.put("/api/redeem/amount/check", this::redeemCheck);
        routes.put("/api/user/redeem/history", this::redeemHistory);
        routes.put("/api/generate/invitation_code", this::invitationCode);
        routes.put("/api/inviter/list", this::inviterList);
        routes.put("/api/rewardedvideoad/prize", this::videoPrize);
        // draws
        routes.put("/bet/product/list", this::productList);
        routes.put("/bet/record", this::bet);
        routes.put("/bet/snatch", this::bet);
        routes.put("/bet/my", this::myDraws);
        routes.put("/bet/mynumber", this::myNumbers);
        routes.put("/bet/calculate/detail", this::calculation);
        routes.put("/bet/product/record", this::productRecord);
        routes.put("/bet/history", this::latest);
        routes.put("/bet/user/address", this::address);
        routes.put("/bet/share/add", this::shareAdd);
        routes.put("/bet/share/update", this::shareUpdate);
        routes.put("/bet/share/find", this::shareFind);
        routes.put("/bet/share/list", this::shareList);
        routes.put("/bet/snatch-treasure/guides", r -> page("How the draws work", s.settings.guides));
        // feedback and messages
        routes.put("/api/feedback", this::feedback);
        routes.put("/api/feedback/upload", r -> upload(r, false));
        routes.put("/api/feedback/list", this::feedbackList);
        routes.put("/api/feedback/delete", this::feedbackDelete);
        routes.put("/api/get/private/notification", r -> notices(r, true));
        routes.put("/api/get/public/notification", r -> notices(r, false));
        routes.put("/api/empty/notification", this::emptyNotices);
        routes.put("/api/check/notification/isread", this::noticeStatus);
        routes.put("/api/pushmessage/click/event", this::pushClick);
    }

    Reply handle(Request r) {
        String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        Function<Request, Reply> h = routes.get(path);
        if (h != null) {
            return h.apply(r);
        }
        if (path.startsWith("/bet/product/detail/")) {
            return productDetail(r, path.substring("/bet/product/detail/".length()));
        }
        if (path.startsWith("/bet/region/")) {
            return regions(path.substring("/bet/region/".length()));
        }
        if (path.startsWith("/api/set/notification/read/")) {
            return noticeRead(r, path.substring("/api/set/notification/read/".length()));
        }
        if (path.startsWith("/logstores/")) {
            return logPost(r);
        }
        if (path.startsWith("/img/")) {
            return Reply.raw(200, "image/png", png(path));
        }
        if (path.startsWith("/upload/")) {
            State.Upload up = s.uploads.get(path.substring("/upload/".length()));
            return up == null ? notFound() : Reply.raw(200, up.content_type, up.data);
        }
        if (path.equals("/download/newscat.apk")) {
            return Reply.raw(200, "application/vnd.android.package-archive",
                    ("update package " + s.settings.latest_version).getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("/web/")) {
            return web(r, path.substring(5));
        }
        return notFound();
    }

    // ---- envelope helpers

    static Reply ok(Object data) {
        return Reply.json("200", "success", data, null);
    }

    static Reply fail(String code, String message) {
        return Reply.json(code, message, null, null);
    }

    static Reply notFound() {
        return Reply.raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static Reply unauthorized() {
        return fail("401", "Please log in again");
    }

    /** Runs the handler with the token's user, or answers 401. */
    private Reply withUser(Request r, Function<State.User, Reply> h) {
        State.User u = s.userByToken(r.token());
        return u == null ? unauthorized() : h.apply(u);
    }

    private int page(Request r) {
        try {
            return Math.max(1, Integer.parseInt(r.field("page").trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private <T> List<T> slice(List<T> all, int page) {
        int size = s.settings.page_size;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The items that keep holds for, the last added first. */
    private static <T> List<T> latestFirst(List<T> all, java.util.function.Predicate<T> keep) {
        List<T> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (keep.test(all.get(i))) {
                list.add(all.get(i));
            }
        }
        return list;
    }

    private int totalPages(int count) {
        return Math.max(1, (count + s.settings.page_size - 1) / s.settings.page_size);
    }

    private JsonObject pageInfo(int page, int count) {
        JsonObject p = new JsonObject();
        p.addProperty("current_page", Integer.toString(page));
        p.addProperty("total_page", Integer.toString(totalPages(count)));
        return p;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String mask(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 4) + "****" + mobile.substring(mobile.length() - 3);
    }

    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- shapes the Model classes read

    private JsonObject balanceResult(State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.toString(u.id));
        o.addProperty("mobile", u.mobile);
        o.addProperty("nickname", u.nickname);
        o.addProperty("username", u.nickname != null && !u.nickname.isEmpty() ? u.nickname : mask(u.mobile));
        o.addProperty("avatar", u.avatar == null ? "" : u.avatar);
        o.addProperty("gold", Long.toString(u.gold));
        o.addProperty("balance", State.money(u.change_balance));
        o.addProperty("change_balance", State.money(u.change_balance));
        o.addProperty("activity_balance", State.money(u.activity_balance));
        o.addProperty("frozen_balance", State.money(u.frozen_balance));
        o.addProperty("total_balance", State.money(s.total(u)));
        o.addProperty("rate", s.settings.gold_rate);
        o.addProperty("activity_balance_rate", s.settings.activity_balance_rate);
        o.addProperty("inviter_award", Long.toString(s.settings.inviter_award));
        o.addProperty("service_fee", s.settings.service_fee);
        o.addProperty("if_show_ads", true);
        o.add("redeem_range", Server.GSON.toJsonTree(s.settings.redeem_range));
        return o;
    }

    private JsonObject myIncome(State.User u) {
        long total = 0;
        long yesterday = 0;
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(State.clock.getAsLong() - 86400000L));
        for (State.LedgerEntry e : s.ledger) {
            if (e.user_id == u.id && "gold".equals(e.account) && e.amount.startsWith("+")
                    && !"Opening gold".equals(e.title) && !"Exchange".equals(e.title)) {
                long v = Long.parseLong(e.amount.substring(1));
                total += v;
                if (e.create_time.startsWith(day)) {
                    yesterday += v;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("gold", Long.toString(u.gold));
        o.addProperty("balance", State.money(u.change_balance));
        o.addProperty("change_balance", State.money(u.change_balance));
        o.addProperty("activity_balance", State.money(u.activity_balance));
        o.addProperty("frozen_balance", State.money(u.frozen_balance));
        o.addProperty("total_balance", State.money(s.total(u)));
        o.addProperty("total_income", Long.toString(total));
        o.addProperty("yesterday", Long.toString(yesterday));
        o.addProperty("inviter_bonus", Long.toString(u.inviter_bonus_total));
        o.addProperty("award", "0");
        return o;
    }

    private JsonObject loginData(State.User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("username", u.mobile);
        o.addProperty("mobile", u.mobile);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar == null ? "" : u.avatar);
        o.addProperty("gold", Long.toString(u.gold));
        o.addProperty("balance", State.money(u.change_balance));
        o.addProperty("changeBalance", State.money(u.change_balance));
        o.addProperty("activityBalance", State.money(u.activity_balance));
        o.addProperty("isLogin", true);
        o.addProperty("isNewUser", u.new_user ? 1 : 0);
        o.addProperty("is_perfect", perfect(u));
        o.addProperty("personal_url", baseUrl + "/web/personal");
        o.addProperty("newbie_task_reward", s.settings.newbie_task_reward);
        o.addProperty("is_ad_guide", "0");
        o.addProperty("guide_mage", baseUrl + "/img/guide.png");
        o.addProperty("popInfo", "");
        return o;
    }

    private static String perfect(State.User u) {
        return u.nickname != null && !u.nickname.isEmpty() ? "1" : "0";
    }

    // ---- account

    private Reply isLogin(Request r) {
        State.User u = s.userByToken(r.token());
        JsonObject o = new JsonObject();
        o.addProperty("is_login", u == null ? "0" : "1");
        if (u != null) {
            o.addProperty("is_perfect", perfect(u));
            o.addProperty("personal_url", baseUrl + "/web/personal");
            o.addProperty("newbie_task_reward", s.settings.newbie_task_reward);
        }
        return ok(o);
    }

    private Reply login(Request r) {
        State.User u = s.userByMobile(r.field("username").trim());
        if (u == null) {
            return fail("1002", "This number is not registered");
        }
        if (u.password == null || !u.password.equalsIgnoreCase(r.field("password"))) {
            return fail("1003", "Wrong password");
        }
        String token = s.issueToken(u);
        JsonObject data = loginData(u, token);
        u.new_user = false;
        return ok(data);
    }

    /** username (mobile), password (md5), imei; optional code (an SMS code sent to it) and invitation_code. */
    private Reply register(Request r) {
        String mobile = r.field("username").trim();
        if (!mobile.matches("\\+?[0-9]{6,15}")) {
            return fail("1004", "Enter a valid mobile number");
        }
        if (r.field("password").isEmpty()) {
            return fail("1005", "Enter a password");
        }
        if (s.userByMobile(mobile) != null) {
            return fail("1001", "This number is already registered");
        }
        if (r.fields.containsKey("code")) {
            String sent = s.sms_codes.get(mobile);
            if (sent == null || !sent.equals(r.field("code").trim())) {
                return fail("1006", "Wrong verification code");
            }
            s.sms_codes.remove(mobile);
        }
        State.User inviter = null;
        if (!r.field("invitation_code").isEmpty()) {
            inviter = s.userByInviteCode(r.field("invitation_code").trim());
            if (inviter == null) {
                return fail("1007", "Unknown invitation code");
            }
        }
        State.User u = s.newUser(mobile, r.field("password"));
        u.imei = r.field("imei");
        bindInviter(u, inviter);
        return ok(u.id);
    }

    private void bindInviter(State.User u, State.User inviter) {
        if (inviter == null || inviter.id == u.id) {
            return;
        }
        u.inviter_id = inviter.id;
        s.addGold(inviter, s.settings.inviter_award, "Invitation award", "Friend " + mask(u.mobile) + " joined");
        inviter.inviter_bonus_total += s.settings.inviter_award;
    }

    private Reply sendCode(Request r) {
        if (!r.token().isEmpty() && s.userByToken(r.token()) == null) {
            return unauthorized();
        }
        String mobile = r.field("mobile").trim();
        if (!mobile.matches("\\+?[0-9]{6,15}")) {
            return fail("1004", "Enter a valid mobile number");
        }
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.sms_codes.put(mobile, code);
        System.out.println("[server] SMS code for " + mobile + ": " + code);
        return Reply.json("200", "The code was sent to " + mobile, null, null);
    }

    private Reply logout(Request r) {
        String token = r.token();
        if (s.userByToken(token) == null) {
            return unauthorized();
        }
        s.tokens.remove(token);
        return ok("ok");
    }

    /** accountId, mobile, deviceId, token (Account Kit's), sign (CommonUtils.signParams). */
    private Reply facebookLogin(Request r) {
        String accountId = r.field("accountId");
        String mobile = r.field("mobile").trim();
        String expected = State.md5("accountId=" + accountId + "&deviceId=" + r.field("deviceId") + "&mobile=" + mobile
                + "&token=" + r.field("token") + "&key=" + SIGN_KEY).toUpperCase();
        if (accountId.isEmpty() || !expected.equals(r.field("sign"))) {
            return fail("1008", "Sign-in could not be verified");
        }
        State.User u = null;
        for (State.User x : s.users.values()) {
            if (accountId.equals(x.facebook_account_id)) {
                u = x;
            }
        }
        if (u == null && !mobile.isEmpty()) {
            u = s.userByMobile(mobile);
        }
        if (u == null) {
            u = s.newUser(mobile, null);
            if (!r.field("invitation_code").isEmpty()) {
                bindInviter(u, s.userByInviteCode(r.field("invitation_code").trim()));
            }
        }
        u.facebook_account_id = accountId;
        String token = s.issueToken(u);
        JsonObject data = loginData(u, token);
        u.new_user = false;
        return ok(data);
    }

    private Reply upload(Request r, boolean avatar) {
        State.User u = s.userByToken(r.token());
        if (u == null) {
            return unauthorized();
        }
        Multipart.FilePart file = r.files.get("file");
        if (file == null || file.data.length == 0) {
            return fail("1011", "No picture was sent");
        }
        String name = s.nextId() + (file.fileName != null && file.fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        State.Upload up = new State.Upload();
        up.content_type = file.contentType == null ? "image/jpeg" : file.contentType;
        up.data = file.data;
        s.uploads.put(name, up);
        String url = baseUrl + "/upload/" + name;
        if (avatar) {
            u.avatar = url;
        }
        return ok(url);
    }

    // ---- news

    private JsonObject category(State.Channel c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("slug", "link".equals(c.type) && c.slug.startsWith("/") ? baseUrl + c.slug : c.slug);
        o.addProperty("type", c.type);
        o.addProperty("is_hot", Integer.toString(c.is_hot));
        return o;
    }

    private List<State.Channel> selected(State.User u) {
        List<State.Channel> list = new ArrayList<>();
        if (u != null && u.channels != null) {
            for (Integer id : u.channels) {
                for (State.Channel c : s.channels) {
                    if (c.id == id) {
                        list.add(c);
                    }
                }
            }
        } else {
            for (State.Channel c : s.channels) {
                if (c.selected_by_default) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    private Reply categories(Request r) {
        JsonArray a = new JsonArray();
        for (State.Channel c : selected(s.userByToken(r.token()))) {
            a.add(category(c));
        }
        return ok(a);
    }

    private Reply categoryFind(Request r) {
        return withUser(r, u -> {
            List<State.Channel> mine = selected(u);
            JsonArray select = new JsonArray();
            JsonArray notSelect = new JsonArray();
            for (State.Channel c : mine) {
                select.add(category(c));
            }
            for (State.Channel c : s.channels) {
                if (!mine.contains(c)) {
                    notSelect.add(category(c));
                }
            }
            JsonObject o = new JsonObject();
            o.add("select", select);
            o.add("notSelect", notSelect);
            return ok(o);
        });
    }

    private Reply categoryUpdate(Request r) {
        return withUser(r, u -> {
            List<Integer> ids = new ArrayList<>();
            try {
                for (JsonElement e : new JsonParser().parse(r.field("category")).getAsJsonArray()) {
                    int id = e.getAsInt();
                    boolean known = false;
                    for (State.Channel c : s.channels) {
                        known |= c.id == id;
                    }
                    if (!known) {
                        return fail("1012", "Unknown channel " + id);
                    }
                    if (!ids.contains(id)) {
                        ids.add(id);
                    }
                }
            } catch (RuntimeException e) {
                return fail("1012", "The channel list could not be read");
            }
            if (ids.isEmpty()) {
                return fail("1012", "Keep at least one channel");
            }
            u.channels = ids;
            return ok("ok");
        });
    }

    private JsonObject article(State.Article a) {
        JsonObject o = new JsonObject();
        o.addProperty("aid", a.aid);
        o.addProperty("title", a.title);
        o.addProperty("author", a.author);
        o.addProperty("description", a.description);
        o.addProperty("create_time", a.create_time);
        o.addProperty("duration", a.duration);
        JsonArray images = new JsonArray();
        for (String i : a.images) {
            images.add(i.startsWith("/") ? baseUrl + i : i);
        }
        o.add("images", images);
        o.addProperty("like_count", Integer.toString(a.like_count));
        o.addProperty("comment_count", Integer.toString(a.comment_count));
        o.addProperty("popup", a.popup);
        o.addProperty("popup_time", a.popup_time);
        o.addProperty("category", a.category);
        o.addProperty("url", a.url != null ? (a.url.startsWith("/") ? baseUrl + a.url : a.url) : baseUrl + "/web/article?aid=" + a.aid);
        return o;
    }

    private List<State.Article> newestFirst(List<State.Article> list) {
        list.sort(Comparator.comparing((State.Article a) -> a.create_time).reversed());
        return list;
    }

    private Reply articlePage(List<State.Article> all, int page, JsonArray tabs) {
        JsonArray items = new JsonArray();
        for (State.Article a : slice(newestFirst(all), page)) {
            items.add(article(a));
        }
        JsonObject o = new JsonObject();
        o.add("articles", items);
        o.add("page_info", pageInfo(page, all.size()));
        if (tabs != null) {
            o.add("tabs", tabs);
        }
        return ok(o);
    }

    /** Without a category (or for a channel marked "all") every article; else the channel's. */
    private Reply articleList(Request r) {
        String slug = r.field("category");
        boolean all = slug.isEmpty() || "null".equals(slug);
        for (State.Channel c : s.channels) {
            all |= c.slug.equals(slug) && c.all;
        }
        List<State.Article> list = new ArrayList<>();
        for (State.Article a : s.articles) {
            if (all || slug.equals(a.channel)) {
                list.add(a);
            }
        }
        return articlePage(list, page(r), null);
    }

    /** The first home screen's list (HomeFragment): every article, with the two ranking tabs. */
    private Reply homeList(Request r) {
        JsonArray tabs = new JsonArray();
        String[][] names = {{"Weekly ranking", "week"}, {"Overall ranking", "overall"}};
        for (String[] n : names) {
            JsonObject t = new JsonObject();
            t.addProperty("name", n[0]);
            t.addProperty("url", baseUrl + "/web/rank?range=" + n[1]);
            tabs.add(t);
        }
        return articlePage(new ArrayList<>(s.articles), page(r), tabs);
    }

    private Reply articleSearch(Request r) {
        String keyword = r.field("keyword").trim().toLowerCase();
        List<State.Article> list = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (State.Article a : s.articles) {
                String text = (a.title + " " + a.description + " " + a.content + " " + a.author).toLowerCase();
                if (text.contains(keyword)) {
                    list.add(a);
                }
            }
        }
        return articlePage(list, page(r), null);
    }

    private State.Article articleById(String aid) {
        for (State.Article a : s.articles) {
            if (a.aid.equals(aid)) {
                return a;
            }
        }
        return null;
    }

    /**
     * Reading award, once per article and user (a second one is refused). Logged out (empty token)
     * the reply tells what a logged-in reader would get and credits nothing; an expired token gets 401.
     */
    private Reply articleAward(Request r) {
        State.Article a = articleById(r.field("aid"));
        if (a == null) {
            return fail("404", "No such article");
        }
        State.User u = s.userByToken(r.token());
        if (u == null) {
            if (!r.token().isEmpty()) {
                return unauthorized();
            }
            JsonObject o = new JsonObject();
            o.addProperty("award", Long.toString(s.settings.article_award));
            o.addProperty("inviter_bonus", "0");
            return ok(o);
        }
        if (!u.read_aids.add(a.aid)) {
            return fail("1050", "This article's reading award was already given");
        }
        long award = s.settings.article_award;
        s.addGold(u, award, "Reading award", a.title);
        State.User inviter = u.inviter_id == null ? null : s.users.get(u.inviter_id);
        long bonus = award * s.settings.inviter_bonus_percent / 100;
        if (inviter != null && bonus > 0) {
            s.addGold(inviter, bonus, "Invitation bonus", "Friend " + mask(u.mobile) + " read an article");
            inviter.inviter_bonus_total += bonus;
        } else {
            bonus = 0;
        }
        JsonObject o = myIncome(u);
        o.addProperty("award", Long.toString(award));
        o.addProperty("inviter_bonus", Long.toString(bonus));
        return ok(o);
    }

    private Reply articleShare(Request r) {
        return withUser(r, u -> {
            State.Article a = articleById(r.field("aid"));
            if (a == null) {
                return fail("404", "No such article");
            }
            if (u.shared_aids.add(a.aid) && s.settings.share_award > 0) {
                s.addGold(u, s.settings.share_award, "Share award", a.title);
            }
            return ok(baseUrl + "/web/article?aid=" + a.aid + "&code=" + u.invite_code);
        });
    }

    private Reply adStatistic(Request r) {
        State.AdStat st = new State.AdStat();
        State.User u = s.userByToken(r.token());
        st.user_id = u == null ? null : u.id;
        st.ad_id = r.field("ad_id");
        st.time = State.now();
        s.ad_stats.add(st);
        return ok("ok");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i], 0) : 0;
            int q = i < y.length ? parseIntOr(y[i], 0) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseIntOr(String text, int other) {
        try {
            return Integer.parseInt(text.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return other;
        }
    }

    /** The Config the app keeps in "ParamsConfig": base64 paths and values pointing back here. */
    private JsonObject config(State.User u) {
        JsonObject c = new JsonObject();
        c.addProperty("aa", b64(s.settings.ad_app_id));
        c.addProperty("au", b64(s.settings.ad_unit_id));
        c.addProperty("la", b64(s.settings.log_access_key));
        c.addProperty("ls", b64(s.settings.log_secret));
        c.addProperty("le", b64(logUrl));
        c.addProperty("lp", b64(s.settings.log_project));
        c.addProperty("ll", b64(s.settings.log_store));
        c.addProperty("wa", b64("/web/activity"));
        c.addProperty("wi", b64("/web/invite"));
        c.addProperty("wm", b64("/web/sign"));
        c.addProperty("wr", b64("/web/recharge"));
        c.addProperty("wn", b64("/web/article"));
        c.addProperty("wu", b64("/web/help"));
        c.addProperty("is_ad_guide", "0");
        c.addProperty("guide_mage", baseUrl + "/img/guide.png");
        c.addProperty("personal_url", baseUrl + "/web/personal");
        c.addProperty("newbie_task_reward", s.settings.newbie_task_reward);
        if (u != null) {
            c.addProperty("is_perfect", perfect(u));
        }
        return c;
    }

    /** 200 with the Version when app_version is older than the latest, else "201"; the config comes either way. */
    private Reply appVersion(Request r) {
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("config", config(s.userByToken(r.token())));
        JsonObject v = new JsonObject();
        v.addProperty("version", s.settings.latest_version);
        // served by the plain listener too: the app downloads with HttpURLConnection, which trusts only the system CAs
        v.addProperty("url", logUrl + "/download/newscat.apk");
        v.addProperty("content", s.settings.update_content);
        v.addProperty("type", s.settings.update_type);
        if (compareVersions(r.field("app_version"), s.settings.latest_version) < 0) {
            return Reply.json("200", "A new version is available", v, extra);
        }
        return Reply.json("201", "This is the latest version", v, extra);
    }

    // ---- income and exchange

    private Reply incomeDetails(Request r) {
        return withUser(r, u -> {
            String account = r.field("category");
            if (!account.equals("gold") && !account.equals("change") && !account.equals("activitybalance")) {
                return fail("1013", "Unknown category");
            }
            List<State.LedgerEntry> list = latestFirst(s.ledger, e -> e.user_id == u.id && e.account.equals(account));
            int page = page(r);
            JsonArray details = new JsonArray();
            for (State.LedgerEntry e : slice(list, page)) {
                JsonObject o = new JsonObject();
                o.addProperty("title", e.title);
                o.addProperty("description", e.description);
                o.addProperty("amount", e.amount);
                o.addProperty("gold", e.after);
                o.addProperty("create_time", e.create_time);
                details.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("details", details);
            o.add("page_info", pageInfo(page, list.size()));
            return ok(o);
        });
    }

    private Reply rankList(Request r) {
        return withUser(r, u -> {
            List<State.User> byGold = new ArrayList<>(s.users.values());
            byGold.sort(Comparator.comparingLong((State.User x) -> x.gold).reversed());
            List<State.User> byBalance = new ArrayList<>(s.users.values());
            byBalance.sort(Comparator.comparing((State.User x) -> s.total(x)).reversed());
            JsonObject o = new JsonObject();
            o.add("goldrank", ranks(byGold));
            o.add("balancerank", ranks(byBalance));
            return ok(o);
        });
    }

    private JsonArray ranks(List<State.User> sorted) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(10, sorted.size()); i++) {
            State.User x = sorted.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.toString(x.id));
            o.addProperty("ranking", Integer.toString(i + 1));
            o.addProperty("mobile", mask(x.mobile));
            o.addProperty("sub_mobile", mask(x.mobile));
            o.addProperty("gold", Long.toString(x.gold));
            o.addProperty("total_balance", State.money(s.total(x)));
            a.add(o);
        }
        return a;
    }

    private BigDecimal rate(String account) {
        return new BigDecimal("change".equals(account) ? s.settings.gold_rate : s.settings.activity_balance_rate);
    }

    /** Gold to a balance at the rate (Rp per gold). */
    private Reply goldToBalance(Request r, String account) {
        return withUser(r, u -> {
            long gold;
            try {
                gold = Long.parseLong(r.field("gold").trim());
            } catch (NumberFormatException e) {
                return fail("1014", "Enter a whole number of gold");
            }
            if (gold <= 0) {
                return fail("1014", "Enter a whole number of gold");
            }
            if (gold > u.gold) {
                return fail("1015", "Not enough gold: you have " + u.gold);
            }
            BigDecimal rp = rate(account).multiply(BigDecimal.valueOf(gold));
            s.addGold(u, -gold, "Exchange", "Gold to " + ("change".equals(account) ? "balance" : "activity balance"));
            s.addBalance(u, account, rp, "Exchange", gold + " gold");
            return ok(balanceResult(u));
        });
    }

    /** A balance to gold: whole gold only, the balance pays gold x rate. */
    private Reply balanceToGold(Request r, String account, String field) {
        return withUser(r, u -> {
            BigDecimal rp = amount(r.field(field));
            if (rp == null || rp.signum() <= 0) {
                return fail("1014", "Enter an amount");
            }
            BigDecimal have = "change".equals(account) ? u.change_balance : u.activity_balance;
            if (rp.compareTo(have) > 0) {
                return fail("1016", "Not enough balance: you have Rp " + State.money(have));
            }
            long gold = rp.divide(rate(account), 0, RoundingMode.DOWN).longValueExact();
            if (gold < 1) {
                return fail("1014", "The amount is less than 1 gold");
            }
            BigDecimal cost = rate(account).multiply(BigDecimal.valueOf(gold));
            s.addBalance(u, account, cost.negate(), "Exchange", gold + " gold");
            s.addGold(u, gold, "Exchange", ("change".equals(account) ? "Balance" : "Activity balance") + " to gold");
            return ok(balanceResult(u));
        });
    }

    private int invitedCount(State.User u) {
        int n = 0;
        for (State.User x : s.users.values()) {
            if (x.inviter_id != null && x.inviter_id == u.id) {
                n++;
            }
        }
        return n;
    }

    /** The balance a redeem draws on: "2" the activity balance (the screens' numbering), else the change balance. */
    private static String redeemAccount(Request r) {
        return "2".equals(r.field("type")) ? "activitybalance" : "change";
    }

    /** null when the amount is one of the offered ones and the balance covers it, else the refusal. */
    private Reply checkRedeemAmount(State.User u, BigDecimal amount, String account) {
        boolean offered = false;
        for (State.RedeemRange rr : s.settings.redeem_range) {
            offered |= amount != null && amount.compareTo(new BigDecimal(rr.value)) == 0;
        }
        if (!offered) {
            return fail("1018", "Choose one of the offered amounts");
        }
        BigDecimal fee = new BigDecimal(s.settings.service_fee);
        BigDecimal have = "change".equals(account) ? u.change_balance : u.activity_balance;
        if (amount.add(fee).compareTo(have) > 0) {
            return fail("1016", "Not enough balance: you have Rp " + State.money(have));
        }
        return null;
    }

    /** 200, or 536 (with the hotline text) when an amount above the smallest needs a friend invited first. */
    private Reply redeemCheck(Request r) {
        return withUser(r, u -> {
            BigDecimal amount = amount(r.field("amount"));
            Reply refusal = checkRedeemAmount(u, amount, redeemAccount(r));
            if (refusal != null) {
                return refusal;
            }
            BigDecimal smallest = null;
            for (State.RedeemRange rr : s.settings.redeem_range) {
                BigDecimal v = new BigDecimal(rr.value);
                smallest = smallest == null || v.compareTo(smallest) < 0 ? v : smallest;
            }
            if (amount.compareTo(smallest) > 0 && invitedCount(u) == 0) {
                return Reply.json("536", "Invite a friend to redeem this amount", s.settings.hotline, null);
            }
            return ok("ok");
        });
    }

    /**
     * amount, type (redeemAccount; "3" phone credit), bank, card_no, name, mobile; with a "code" field
     * the SMS code last sent to mobile must match. The amount moves from the balance to frozen
     * until the redeem is handled (its status in State.redeems).
     */
    private Reply redeem(Request r) {
        return withUser(r, u -> {
            BigDecimal amount = amount(r.field("amount"));
            Reply refusal = checkRedeemAmount(u, amount, redeemAccount(r));
            if (refusal != null) {
                return refusal;
            }
            if (r.fields.containsKey("code")) {
                String sent = s.sms_codes.get(r.field("mobile").trim());
                if (sent == null || !sent.equals(r.field("code").trim())) {
                    return fail("1006", "Wrong verification code");
                }
                s.sms_codes.remove(r.field("mobile").trim());
            }
            BigDecimal fee = new BigDecimal(s.settings.service_fee);
            String kind = "3".equals(r.field("type")) ? "Phone credit" : "Cash";
            s.addBalance(u, redeemAccount(r), amount.add(fee).negate(), "Redeem", kind + " Rp " + State.money(amount));
            s.addBalance(u, "frozen", amount, "Redeem", kind + " Rp " + State.money(amount));
            State.Redeem d = new State.Redeem();
            d.id = s.nextId();
            d.user_id = u.id;
            d.amount = State.money(amount);
            d.type = r.field("type").isEmpty() ? "1" : r.field("type");
            d.bank = r.field("bank");
            d.card_no = r.field("card_no");
            d.name = r.field("name");
            d.mobile = r.field("mobile");
            d.create_time = State.now();
            s.redeems.add(d);
            return ok(myIncome(u));
        });
    }

    private Reply redeemHistory(Request r) {
        return withUser(r, u -> {
            List<State.Redeem> list = latestFirst(s.redeems, d -> d.user_id == u.id);
            int page = page(r);
            JsonArray history = new JsonArray();
            for (State.Redeem d : slice(list, page)) {
                JsonObject o = new JsonObject();
                o.addProperty("total_amount", d.amount);
                o.addProperty("type", "3".equals(d.type) ? "Phone credit" : "2".equals(d.type) ? "Cash from activity balance" : "Cash from change");
                o.addProperty("bank_code", d.bank);
                o.addProperty("card_no", d.card_no);
                o.addProperty("username", d.name);
                o.addProperty("status", d.status);
                o.addProperty("comment", d.comment);
                o.addProperty("create_time", d.create_time);
                history.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("history", history);
            o.add("page_info", pageInfo(page, list.size()));
            return ok(o);
        });
    }

    private Reply invitationCode(Request r) {
        return withUser(r, u -> {
            String channel = r.field("channel").isEmpty() ? "link" : r.field("channel");
            JsonObject o = new JsonObject();
            o.addProperty("title", "Read news and earn gold with me! Code " + u.invite_code);
            o.addProperty("link", baseUrl + "/web/invite?code=" + u.invite_code + "&channel=" + channel);
            return ok(o);
        });
    }

    private Reply inviterList(Request r) {
        return withUser(r, u -> {
            List<State.User> friends = new ArrayList<>();
            for (State.User x : s.users.values()) {
                if (x.inviter_id != null && x.inviter_id == u.id) {
                    friends.add(x);
                }
            }
            int page = page(r);
            JsonArray list = new JsonArray();
            int index = (page - 1) * s.settings.page_size;
            for (State.User x : slice(friends, page)) {
                JsonObject o = new JsonObject();
                o.addProperty("ranking", Integer.toString(++index));
                o.addProperty("user", mask(x.mobile));
                o.addProperty("time", x.create_time);
                list.add(o);
            }
            List<State.User> inviters = new ArrayList<>();
            for (State.User x : s.users.values()) {
                if (invitedCount(x) > 0) {
                    inviters.add(x);
                }
            }
            inviters.sort(Comparator.comparingInt((State.User x) -> invitedCount(x)).reversed());
            JsonArray rank = new JsonArray();
            for (int i = 0; i < Math.min(10, inviters.size()); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("ranking", Integer.toString(i + 1));
                o.addProperty("user", mask(inviters.get(i).mobile));
                o.addProperty("count", Integer.toString(invitedCount(inviters.get(i))));
                o.addProperty("bonus", Long.toString(inviters.get(i).inviter_bonus_total));
                rank.add(o);
            }
            JsonObject intiver = new JsonObject();
            intiver.addProperty("count", Integer.toString(friends.size()));
            intiver.addProperty("bonus", Long.toString(u.inviter_bonus_total));
            JsonObject o = new JsonObject();
            o.add("intiver", intiver);
            o.add("list", list);
            o.add("rank", rank);
            o.add("page_info", pageInfo(page, friends.size()));
            return ok(o);
        });
    }

    /** token, time, sign (CommonUtils.signTimeToken); settings.video_daily_limit prizes a day. */
    private Reply videoPrize(Request r) {
        State.User u = s.userByToken(r.token());
        if (u == null) {
            JsonObject o = new JsonObject();
            o.addProperty("gold", Long.toString(s.settings.video_prize));
            o.addProperty("inviter_bonus", "0");
            return Reply.json("401", "Log in to get the prize", o, null);
        }
        String expected = State.md5("time=" + r.field("time") + "&token=" + r.token() + "&key=" + SIGN_KEY).toUpperCase();
        if (!expected.equals(r.field("sign"))) {
            return fail("1019", "The request could not be verified");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(State.clock.getAsLong()));
        if (!today.equals(u.video_day)) {
            u.video_day = today;
            u.video_count = 0;
        }
        if (u.video_count >= s.settings.video_daily_limit) {
            return fail("1020", "No more video prizes today");
        }
        u.video_count++;
        s.addGold(u, s.settings.video_prize, "Video prize", "Watched a video");
        JsonObject o = myIncome(u);
        o.addProperty("gold", Long.toString(s.settings.video_prize));
        o.addProperty("award", Long.toString(s.settings.video_prize));
        o.addProperty("inviter_bonus", "0");
        return ok(o);
    }

    // ---- draws

    private State.DrawPeriod current(State.Product p) {
        return s.period(p.id, p.current_period);
    }

    private String img(State.Product p) {
        return p.images.isEmpty() ? "" : p.images.get(0).startsWith("/") ? baseUrl + p.images.get(0) : p.images.get(0);
    }

    private Reply productList(Request r) {
        JsonArray a = new JsonArray();
        for (State.Product p : s.products) {
            State.DrawPeriod d = current(p);
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("title", p.title);
            o.addProperty("img_url", img(p));
            o.addProperty("bet_info", s.sold(d) + "/" + d.total_shares);
            o.addProperty("bet_limit", Integer.toString(d.total_shares));
            o.addProperty("current_period", Integer.toString(p.current_period));
            a.add(o);
        }
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("ads", bannerList());
        return Reply.json("200", "success", a, extra);
    }

    private JsonArray bannerList() {
        JsonArray ads = new JsonArray();
        for (State.Banner b : s.banners) {
            JsonObject o = new JsonObject();
            o.addProperty("img", b.img != null && b.img.startsWith("/") ? baseUrl + b.img : b.img);
            o.addProperty("url", b.url != null && b.url.startsWith("/") ? baseUrl + b.url : b.url);
            ads.add(o);
        }
        return ads;
    }

    private Reply productDetail(Request r, String id) {
        State.Product p = s.product(id);
        if (p == null) {
            return fail("404", "No such product");
        }
        State.DrawPeriod d = current(p);
        JsonObject o = new JsonObject();
        o.addProperty("title", p.title);
        o.addProperty("price", Long.toString(p.price));
        o.addProperty("period", Integer.toString(p.current_period));
        o.addProperty("bet_info", s.sold(d) + "/" + d.total_shares);
        JsonArray imgs = new JsonArray();
        for (String i : p.images) {
            imgs.add(i.startsWith("/") ? baseUrl + i : i);
        }
        o.add("imgs", imgs);
        return ok(o);
    }

    /**
     * productId, period (the current one), bet_times: spends bet_times x price gold and hands out
     * that many free numbers. Short of gold: 1017 when the balance could be exchanged for it, 1022
     * when the activity balance could, else 1009; data[0] is the message the dialog shows.
     */
    private Reply bet(Request r) {
        State.User u = s.userByToken(r.token());
        if (u == null) {
            return unauthorized();
        }
        State.Product p = s.product(r.field("productId"));
        if (p == null) {
            return fail("404", "No such product");
        }
        if (!r.field("period").isEmpty() && !r.field("period").equals(Integer.toString(p.current_period))) {
            return fail("1021", "Period " + r.field("period") + " is closed; the current one is " + p.current_period);
        }
        int times;
        try {
            times = Integer.parseInt(r.field("bet_times").trim());
        } catch (NumberFormatException e) {
            times = 0;
        }
        if (times < 1) {
            return fail("1023", "Enter how many shares");
        }
        State.DrawPeriod d = current(p);
        if (times > d.free_numbers.size()) {
            return fail("1024", "Only " + d.free_numbers.size() + " shares are left");
        }
        long cost = times * p.price;
        if (cost > u.gold) {
            long missing = cost - u.gold;
            BigDecimal fromChange = rate("change").multiply(BigDecimal.valueOf(missing));
            BigDecimal fromActivity = rate("activitybalance").multiply(BigDecimal.valueOf(missing));
            List<String> message = new ArrayList<>();
            if (u.change_balance.compareTo(fromChange) >= 0) {
                message.add("You need " + missing + " more gold. Exchange Rp " + State.money(fromChange) + " of your balance for it.");
                return Reply.json("1017", "Not enough gold", message, null);
            }
            if (u.activity_balance.compareTo(fromActivity) >= 0) {
                message.add("You need " + missing + " more gold. Exchange Rp " + State.money(fromActivity) + " of your activity balance for it.");
                return Reply.json("1022", "Not enough gold", message, null);
            }
            message.add("You need " + missing + " more gold. Top up to take part.");
            return Reply.json("1009", "Not enough gold", message, null);
        }
        s.addGold(u, -cost, "Draw", p.title + " period " + p.current_period + " x" + times);
        State.Bet b = new State.Bet();
        b.id = s.nextId();
        b.user_id = u.id;
        b.product_id = p.id;
        b.period = p.current_period;
        b.count = times;
        b.time = Math.max(State.clock.getAsLong(), s.bets.isEmpty() ? 0 : s.bets.get(s.bets.size() - 1).time + 1);
        for (int i = 0; i < times; i++) {
            b.numbers.add(d.free_numbers.remove(0));
        }
        s.bets.add(b);
        if (d.free_numbers.isEmpty()) {
            draw(p, d, b.time);
        }
        return ok(b.numbers);
    }

    /**
     * The draw: A = the sum of the last 50 participation times (HHmmssSSS) up to the filling one,
     * over all products; the winning number is 10000001 + A mod the number of shares.
     */
    private void draw(State.Product p, State.DrawPeriod d, long fillTime) {
        d.filled = true;
        d.fill_time = fillTime;
        d.open_time = fillTime + s.settings.draw_delay_seconds * 1000L;
        List<State.Bet> last = new ArrayList<>();
        for (int i = s.bets.size() - 1; i >= 0 && last.size() < 50; i--) {
            if (s.bets.get(i).time <= fillTime) {
                last.add(s.bets.get(i));
            }
        }
        long sum = 0;
        for (State.Bet b : last) {
            String hms = new SimpleDateFormat("HHmmssSSS").format(new Date(b.time));
            sum += Long.parseLong(hms);
            d.least50.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(b.time)) + "  " + hms
                    + "  " + mask(s.users.get(b.user_id).mobile));
        }
        d.sum = Long.toString(sum);
        d.prize_number = Long.toString(10000001L + sum % d.total_shares);
        for (State.Bet b : s.bets) {
            if (b.product_id.equals(d.product_id) && b.period == d.period && b.numbers.contains(d.prize_number)) {
                d.winner_id = b.user_id;
            }
        }
        p.current_period++;
        s.newPeriod(p);
    }

    private List<State.Bet> betsOf(String productId, int period, Long userId) {
        return latestFirst(s.bets, b -> b.product_id.equals(productId) && b.period == period && (userId == null || b.user_id == userId));
    }

    private int periodOf(Request r) {
        return parseIntOr(r.field("period"), -1);
    }

    private JsonObject recordList(int page, int count, JsonArray result) {
        JsonObject o = new JsonObject();
        o.addProperty("currentPage", Integer.toString(page));
        o.addProperty("totalPage", Integer.toString(totalPages(count)));
        o.add("result", result);
        return o;
    }

    private Reply productRecord(Request r) {
        List<State.Bet> list = betsOf(r.field("product_id"), periodOf(r), null);
        int page = page(r);
        JsonArray a = new JsonArray();
        for (State.Bet b : slice(list, page)) {
            JsonObject o = new JsonObject();
            o.addProperty("mobile", mask(s.users.get(b.user_id).mobile));
            o.addProperty("count", Integer.toString(b.count));
            o.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(b.time)));
            a.add(o);
        }
        return ok(recordList(page, list.size(), a));
    }

    /** type: "processing", "waiting" or "over"; the draws the user took part in. */
    private Reply myDraws(Request r) {
        return withUser(r, u -> {
            String type = r.field("type");
            List<State.DrawPeriod> mine = new ArrayList<>();
            for (int i = s.bets.size() - 1; i >= 0; i--) {
                State.Bet b = s.bets.get(i);
                State.DrawPeriod d = s.period(b.product_id, b.period);
                if (b.user_id == u.id && !mine.contains(d) && s.status(d).equals(type)) {
                    mine.add(d);
                }
            }
            int page = page(r);
            JsonArray a = new JsonArray();
            for (State.DrawPeriod d : slice(mine, page)) {
                State.Product p = s.product(d.product_id);
                int my = 0;
                for (State.Bet b : betsOf(d.product_id, d.period, u.id)) {
                    my += b.count;
                }
                boolean over = "over".equals(s.status(d));
                String shareId = "";
                for (State.Share sh : s.shares) {
                    if (sh.bet_results_id.equals(d.result_id)) {
                        shareId = sh.id;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("bet_results_id", d.result_id);
                o.addProperty("product_id", d.product_id);
                o.addProperty("bet_product_id", d.product_id);
                o.addProperty("title", p.title);
                o.addProperty("img_url", img(p));
                o.addProperty("price", Long.toString(p.price));
                o.addProperty("current_period", Integer.toString(d.period));
                o.addProperty("my_bet_count", Integer.toString(my));
                o.addProperty("bet_count", Integer.toString(s.sold(d)));
                o.addProperty("bet_total_count", Integer.toString(d.total_shares));
                o.addProperty("bet_limit", Integer.toString(d.total_shares));
                o.addProperty("schedule", (s.sold(d) * 100 / d.total_shares) + "%");
                o.addProperty("prize_number", over ? d.prize_number : "");
                o.addProperty("if_prize", over && d.winner_id != null && d.winner_id == u.id);
                o.addProperty("if_receive", over && d.received && d.winner_id != null && d.winner_id == u.id);
                o.addProperty("if_share", shareId);
                a.add(o);
            }
            return ok(recordList(page, mine.size(), a));
        });
    }

    private Reply myNumbers(Request r) {
        return withUser(r, u -> {
            List<String> numbers = new ArrayList<>();
            List<State.Bet> mine = betsOf(r.field("productId"), periodOf(r), u.id);
            for (int i = mine.size() - 1; i >= 0; i--) {
                numbers.addAll(mine.get(i).numbers);
            }
            return ok(numbers);
        });
    }

    private Reply calculation(Request r) {
        return withUser(r, u -> {
            State.DrawPeriod d = s.period(r.field("productId"), periodOf(r));
            if (d == null) {
                return fail("404", "No such draw");
            }
            if (!"over".equals(s.status(d))) {
                return fail("1025", "The result is not announced yet");
            }
            JsonObject o = new JsonObject();
            o.addProperty("sum", d.sum);
            o.addProperty("bet_count", Integer.toString(d.total_shares));
            o.addProperty("prize_number", d.prize_number);
            o.add("least50", Server.GSON.toJsonTree(d.least50));
            return ok(o);
        });
    }

    /** The announced results, newest first (for the latest results screen). */
    private Reply latest(Request r) {
        List<State.DrawPeriod> over = new ArrayList<>();
        for (State.DrawPeriod d : s.periods) {
            if ("over".equals(s.status(d))) {
                over.add(d);
            }
        }
        over.sort(Comparator.comparingLong((State.DrawPeriod d) -> d.open_time).reversed());
        int page = page(r);
        JsonArray a = new JsonArray();
        for (State.DrawPeriod d : slice(over, page)) {
            State.Product p = s.product(d.product_id);
            JsonObject o = new JsonObject();
            o.addProperty("product_id", d.product_id);
            o.addProperty("title", p.title);
            o.addProperty("img_url", img(p));
            o.addProperty("period", Integer.toString(d.period));
            o.addProperty("bet_limit", Integer.toString(d.total_shares));
            o.addProperty("prize_number", d.prize_number);
            o.addProperty("mobile", d.winner_id == null ? "" : mask(s.users.get(d.winner_id).mobile));
            o.addProperty("open_answer_time", State.time(d.open_time));
            a.add(o);
        }
        return ok(recordList(page, over.size(), a));
    }

    private Reply regions(String rest) {
        String[] parts = rest.split("/");
        if (parts.length != 2) {
            return fail("404", "No such region");
        }
        JsonArray a = new JsonArray();
        for (State.Region g : s.regions) {
            if (g.level.equals(parts[0]) && g.parent.equals(parts[1])) {
                JsonObject o = new JsonObject();
                o.addProperty("id", g.id);
                o.addProperty("name", g.name);
                o.addProperty("level", g.level);
                a.add(o);
            }
        }
        return ok(a);
    }

    /** The winner of an announced draw gives the address for the prize, once. */
    private Reply address(Request r) {
        return withUser(r, u -> {
            State.DrawPeriod d = s.period(r.field("productId"), periodOf(r));
            if (d == null || !"over".equals(s.status(d)) || d.winner_id == null || d.winner_id != u.id) {
                return fail("1026", "Only the winner of an announced draw can give an address");
            }
            if (d.received) {
                return fail("1027", "The address for this prize was already given");
            }
            for (String f : new String[]{"name", "mobile", "street"}) {
                if (r.field(f).trim().isEmpty()) {
                    return fail("1028", "Fill in the " + f);
                }
            }
            State.Address a = new State.Address();
            a.id = s.nextId();
            a.user_id = u.id;
            a.product_id = d.product_id;
            a.period = Integer.toString(d.period);
            a.name = r.field("name");
            a.mobile = r.field("mobile");
            a.province = r.field("province");
            a.city = r.field("city");
            a.district = r.field("district");
            a.area = r.field("area");
            a.street = r.field("street");
            a.create_time = State.now();
            s.addresses.add(a);
            d.received = true;
            return ok(Long.toString(a.id));
        });
    }

    private Reply shareAdd(Request r) {
        return withUser(r, u -> {
            State.DrawPeriod d = s.periodByResultId(r.field("betResultsId"));
            if (d == null || d.winner_id == null || d.winner_id != u.id || !"over".equals(s.status(d))) {
                return fail("1029", "Only the winner can share this prize");
            }
            for (State.Share sh : s.shares) {
                if (sh.bet_results_id.equals(d.result_id)) {
                    return fail("1030", "This prize was already shared");
                }
            }
            if (r.field("description").trim().isEmpty()) {
                return fail("1031", "Write something about the prize");
            }
            State.Share sh = new State.Share();
            sh.id = Long.toString(s.nextId());
            sh.user_id = u.id;
            sh.bet_results_id = d.result_id;
            sh.description = r.field("description");
            sh.imgs = r.field("imgs").isEmpty() ? "[]" : r.field("imgs");
            sh.create_time = State.now();
            sh.update_time = sh.create_time;
            s.shares.add(sh);
            return ok(sh.id);
        });
    }

    private State.Share share(String id) {
        for (State.Share sh : s.shares) {
            if (sh.id.equals(id)) {
                return sh;
            }
        }
        return null;
    }

    private Reply shareUpdate(Request r) {
        return withUser(r, u -> {
            State.Share sh = share(r.field("betShareId"));
            if (sh == null || sh.user_id != u.id) {
                return fail("404", "No such share");
            }
            if (r.field("description").trim().isEmpty()) {
                return fail("1031", "Write something about the prize");
            }
            sh.description = r.field("description");
            sh.imgs = r.field("imgs").isEmpty() ? "[]" : r.field("imgs");
            sh.update_time = State.now();
            return ok(sh.id);
        });
    }

    private JsonObject comment(State.Share sh) {
        State.User u = s.users.get(sh.user_id);
        State.DrawPeriod d = s.periodByResultId(sh.bet_results_id);
        JsonObject o = new JsonObject();
        o.addProperty("id", sh.id);
        o.addProperty("user_id", Long.toString(sh.user_id));
        o.addProperty("name", u.nickname != null && !u.nickname.isEmpty() ? u.nickname : mask(u.mobile));
        o.addProperty("avatar", u.avatar == null ? "" : u.avatar);
        o.addProperty("bet_results_id", sh.bet_results_id);
        o.addProperty("bet_product_id", d.product_id);
        o.addProperty("period", Integer.toString(d.period));
        o.addProperty("description", sh.description);
        o.addProperty("imgs", sh.imgs);
        o.addProperty("create_time", sh.create_time);
        o.addProperty("update_time", sh.update_time);
        return o;
    }

    private Reply shareFind(Request r) {
        return withUser(r, u -> {
            State.Share sh = share(r.field("betShareId"));
            if (sh == null || sh.user_id != u.id) {
                return fail("404", "No such share");
            }
            return ok(comment(sh));
        });
    }

    private Reply shareList(Request r) {
        List<State.Share> all = new ArrayList<>(s.shares);
        java.util.Collections.reverse(all);
        int page = page(r);
        JsonArray list = new JsonArray();
        for (State.Share sh : slice(all, page)) {
            list.add(comment(sh));
        }
        JsonObject o = new JsonObject();
        o.addProperty("currentPage", Integer.toString(page));
        o.addProperty("totalPage", Integer.toString(totalPages(all.size())));
        o.add("list", list);
        return ok(o);
    }

    // ---- feedback and messages

    /** description, category, images (a JSON list of uploaded picture URLs), contact_type, contact. */
    private Reply feedback(Request r) {
        return withUser(r, u -> {
            if (r.field("description").trim().isEmpty()) {
                return fail("1032", "Describe the problem");
            }
            State.Feedback f = new State.Feedback();
            f.id = s.nextId();
            f.user_id = u.id;
            f.description = r.field("description");
            f.category = r.field("category");
            try {
                if (!r.field("images").isEmpty()) {
                    for (JsonElement e : new JsonParser().parse(r.field("images")).getAsJsonArray()) {
                        f.images.add(e.getAsString());
                    }
                }
            } catch (RuntimeException e) {
                return fail("1033", "The picture list could not be read");
            }
            f.contact_type = r.field("contact_type");
            f.contact = r.field("contact");
            f.reply = "";
            f.create_time = State.now();
            s.feedback.add(f);
            return ok(Long.toString(f.id));
        });
    }

    private Reply feedbackList(Request r) {
        return withUser(r, u -> {
            List<State.Feedback> mine = latestFirst(s.feedback, f -> f.user_id == u.id);
            int page = page(r);
            JsonArray list = new JsonArray();
            for (State.Feedback f : slice(mine, page)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Long.toString(f.id));
                o.addProperty("description", f.description);
                o.addProperty("category", f.category);
                o.add("images", Server.GSON.toJsonTree(f.images));
                o.addProperty("contact", f.contact);
                o.addProperty("reply", f.reply);
                o.addProperty("create_time", f.create_time);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("feedbacks", list);
            o.add("page_info", pageInfo(page, mine.size()));
            return ok(o);
        });
    }

    private Reply feedbackDelete(Request r) {
        return withUser(r, u -> {
            s.feedback.removeIf(f -> f.user_id == u.id);
            return ok("ok");
        });
    }

    private boolean visible(State.Notice n, State.User u) {
        return (n.user_id == null || (u != null && n.user_id == u.id)) && (u == null || !n.removed_by.contains(u.id));
    }

    /** Private: the user's own notices (login needed). Public: the announcements for everyone. */
    private Reply notices(Request r, boolean privateOnes) {
        State.User u = s.userByToken(r.token());
        if (u == null && privateOnes) {
            return unauthorized();
        }
        List<State.Notice> list = latestFirst(s.notices, n -> visible(n, u) && (n.user_id != null) == privateOnes);
        int page = page(r);
        JsonArray a = new JsonArray();
        for (State.Notice n : slice(list, page)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.toString(n.id));
            o.addProperty("title", n.title);
            o.addProperty("content", n.content);
            o.addProperty("create_time", n.create_time);
            o.addProperty("is_read", u != null && n.read_by.contains(u.id) ? "1" : "0");
            o.addProperty("open_type", n.open_type);
            o.addProperty("url", n.url != null && n.url.startsWith("/") ? baseUrl + n.url : n.url);
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("pageInfo", pageInfo(page, list.size()));
        o.add("list", a);
        return ok(o);
    }

    private Reply noticeRead(Request r, String id) {
        return withUser(r, u -> {
            for (State.Notice n : s.notices) {
                if (Long.toString(n.id).equals(id) && visible(n, u)) {
                    n.read_by.add(u.id);
                    return ok("ok");
                }
            }
            return fail("404", "No such notice");
        });
    }

    /** type "private" deletes the user's notices; "public" hides the announcements for this user. */
    private Reply emptyNotices(Request r) {
        return withUser(r, u -> {
            if ("public".equals(r.field("type"))) {
                for (State.Notice n : s.notices) {
                    if (n.user_id == null) {
                        n.removed_by.add(u.id);
                    }
                }
            } else {
                s.notices.removeIf(n -> n.user_id != null && n.user_id == u.id);
            }
            return ok("ok");
        });
    }

    private Reply noticeStatus(Request r) {
        State.User u = s.userByToken(r.token());
        boolean unread = false;
        if (u != null) {
            for (State.Notice n : s.notices) {
                unread |= visible(n, u) && !n.read_by.contains(u.id);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("hasNewNotification", unread);
        o.add("ads", bannerList());
        return ok(o);
    }

    private Reply pushClick(Request r) {
        State.PushClick c = new State.PushClick();
        State.User u = s.userByToken(r.token());
        c.user_id = u == null ? null : u.id;
        c.pushmessage_id = r.field("pushmessageId");
        c.imei = r.field("imei");
        c.device_id = r.field("deviceId");
        c.time = State.now();
        s.push_clicks.add(c);
        return ok("ok");
    }

    // ---- log service stand-in

    /** A log group posted by the log client; recorded with whether its signature checks out. */
    private Reply logPost(Request r) {
        if (!"POST".equals(r.method)) {
            return notFound();
        }
        boolean ok;
        try {
            String toSign = "POST\n" + r.header("Content-MD5") + "\napplication/json\n" + r.header("Date") + "\n" + r.path;
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(s.settings.log_secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = "LOG " + s.settings.log_access_key + ":"
                    + Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
            ok = expected.equals(r.header("Authorization"));
        } catch (Exception e) {
            ok = false;
        }
        State.LogPost p = new State.LogPost();
        p.path = r.path;
        p.project = r.header("x-log-project");
        p.signature_ok = ok;
        p.body = new String(r.body, StandardCharsets.UTF_8);
        p.time = State.now();
        s.log_posts.add(p);
        System.out.println("[server] log post " + p.path + " (" + (ok ? "signed" : "bad signature") + "): " + p.body);
        return ok ? Reply.raw(200, "application/json", new byte[0])
                : Reply.raw(401, "application/json", "{\"errorCode\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8));
    }

    // ---- pages

    private static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>");
    }

    /** A page opened without a token asks the app's bridge (JsInterface.getAppToken, base64) for it and reloads with it. */
    private static final String TOKEN_SCRIPT = "<script>if(!/[?&]token=/.test(location.search)&&window.AndroidWebView"
            + "&&AndroidWebView.getAppToken){var t=AndroidWebView.getAppToken();if(t)location.replace(location.pathname"
            + "+(location.search?location.search+'&':'?')+'token='+encodeURIComponent(atob(t.replace(/\\s/g,''))));}</script>";

    /** The web pages Config names (article, sign-in tasks, invite, recharge, activity, help, personal info). */
    private Reply web(Request r, String name) {
        State.User u = s.userByToken(r.token());
        if (u == null && r.token().isEmpty() && !"article".equals(name) && !"register".equals(name)) {
            Reply page = webPage(r, name, null);
            if (page.httpStatus == 200) {
                String html = new String(page.body, StandardCharsets.UTF_8).replace("</body>", TOKEN_SCRIPT + "</body>");
                page.body = html.getBytes(StandardCharsets.UTF_8);
            }
            return page;
        }
        return webPage(r, name, u);
    }

    /**
     * The personal page's setPhotoData, which the app calls with the picked picture: either its
     * URL (already uploaded by the app) or the picture itself in base64, which the page uploads to
     * /api/avatar/upload; the avatar then shows and goes to the app through AndroidWebView.setPhoto.
     */
    private static String personalPhotoScript(String token) {
        return "<script>function showPhoto(u){document.getElementById('avatar').src=u;"
                + "if(window.AndroidWebView&&AndroidWebView.setPhoto)AndroidWebView.setPhoto(u);}"
                + "function setPhotoData(d){if(/^https?:/.test(d)){showPhoto(d);return;}"
                + "var b=atob(d.replace(/\\s/g,'')),a=new Uint8Array(b.length);for(var i=0;i<b.length;i++)a[i]=b.charCodeAt(i);"
                + "var f=new FormData();f.append('token'," + Server.GSON.toJson(token) + ");"
                + "f.append('file',new Blob([a],{type:'image/jpeg'}),'avatar.jpg');"
                + "fetch('/api/avatar/upload',{method:'POST',body:f}).then(function(r){return r.json();})"
                + ".then(function(j){if(j.status.code=='200')showPhoto(j.data);else alert(j.status.message);});}</script>";
    }

    private Reply webPage(Request r, String name, State.User u) {
        switch (name) {
            case "article": {
                State.Article a = articleById(r.field("aid"));
                if (a == null) {
                    return notFound();
                }
                StringBuilder b = new StringBuilder("<p><i>" + esc(a.author) + " · " + esc(a.create_time) + "</i></p>");
                for (String i : a.images) {
                    b.append("<p><img style=\"max-width:100%\" onclick=\"if(window.AndroidWebView)AndroidWebView.showPicture(this.src)\" src=\"").append(esc(r.abs(i))).append("\"></p>");
                }
                for (String para : a.content.split("\n")) {
                    b.append("<p>").append(esc(para)).append("</p>");
                }
                return page(a.title, b.toString());
            }
            case "sign": {
                String body = u == null ? "<p>Log in to see your tasks.</p>"
                        : "<p>Gold: <b>" + u.gold + "</b></p><p>Articles read: " + u.read_aids.size()
                        + "</p><p>Video prizes today: <span id=\"videos\">" + (State.now().startsWith(u.video_day) ? u.video_count : 0)
                        + "</span> / " + s.settings.video_daily_limit + "</p>"
                        + "<p>Each article read gives " + s.settings.article_award + " gold; each video " + s.settings.video_prize + " gold.</p>"
                        + "<script>function changeVideoReadCount(){location.reload();}</script>";
                return page("Tasks", body);
            }
            case "invite": {
                String code = !r.field("code").isEmpty() ? r.field("code") : u == null ? "" : u.invite_code;
                String body = (code.isEmpty() ? "<p>Log in to get your invitation code.</p>" : "<p>Invitation code: <b>" + esc(code) + "</b></p>")
                        + "<p>Each friend who joins gives the inviter " + s.settings.inviter_award + " gold, and "
                        + s.settings.inviter_bonus_percent + "% of the friend's reading awards.</p>"
                        + "<form method=\"post\" action=\"/web/register\"><input type=\"hidden\" name=\"code\" value=\"" + esc(code) + "\">"
                        + "<p>Mobile <input name=\"mobile\"></p><p>Password <input type=\"password\" name=\"password\"></p>"
                        + "<p><button>Join</button></p></form>";
                return page("Invite friends", body);
            }
            case "register": {
                State.User inviter = s.userByInviteCode(r.field("code"));
                String mobile = r.field("mobile").trim();
                if (!mobile.matches("\\+?[0-9]{6,15}") || r.field("password").isEmpty()) {
                    return page("Join", "<p>Enter a mobile number and a password.</p>");
                }
                if (s.userByMobile(mobile) != null) {
                    return page("Join", "<p>This number is already registered.</p>");
                }
                State.User nu = s.newUser(mobile, State.md5(r.field("password")));
                bindInviter(nu, inviter);
                return page("Join", "<p>Welcome! Log in in the app with " + esc(mobile) + ".</p>");
            }
            case "personal": {
                if (u == null) {
                    return page("Personal information", "<p>Log in first.</p>");
                }
                String nickname = r.field("nickname").trim();
                String note = "";
                if (!nickname.isEmpty()) {
                    boolean first = !"1".equals(perfect(u));
                    u.nickname = nickname;
                    if (first) {
                        s.addGold(u, parseIntOr(s.settings.newbie_task_reward, 0), "Newbie task", "Personal information completed");
                    }
                    note = "<p>Saved.</p><script>if(window.AndroidWebView&&AndroidWebView.setName)AndroidWebView.setName("
                            + new com.google.gson.Gson().toJson(nickname) + ");</script>";
                }
                return page("Personal information", note + "<p><img id=\"avatar\" style=\"width:80px;height:80px\" src=\""
                        + esc(u.avatar == null ? "" : u.avatar) + "\"></p><p><button onclick=\"AndroidWebView.doPickPhotoFromGallery()\">"
                        + "Choose a picture</button> <button onclick=\"AndroidWebView.doTakePhoto()\">Take a photo</button></p>"
                        + "<form method=\"post\"><input type=\"hidden\" name=\"token\" value=\""
                        + esc(r.token()) + "\"><p>Nickname <input name=\"nickname\" value=\"" + esc(u.nickname) + "\"></p>"
                        + "<p><button>Save</button></p></form>" + personalPhotoScript(r.token()));
            }
            case "rank":
                return page("Ranking", "<p>See the ranking screen in the app.</p>");
            case "recharge": {
                // Phone credit from the change balance: the form posts back here as a redeem of type "3".
                if (u == null) {
                    return page("Top up", "<p>Log in first.</p>");
                }
                String note = "";
                if (!r.field("amount").isEmpty()) {
                    Reply done = redeem(r);
                    note = "<p>" + esc(new JsonParser().parse(new String(done.body, StandardCharsets.UTF_8)).getAsJsonObject()
                            .getAsJsonObject("status").get("message").getAsString()) + "</p>";
                }
                StringBuilder options = new StringBuilder();
                for (State.RedeemRange rr : s.settings.redeem_range) {
                    options.append("<option value=\"").append(esc(rr.value)).append("\">").append(esc(rr.str)).append("</option>");
                }
                return page("Phone credit", note + "<p>Change balance: Rp " + State.money(u.change_balance) + "</p>"
                        + "<form method=\"post\"><input type=\"hidden\" name=\"token\" value=\"" + esc(r.token())
                        + "\"><input type=\"hidden\" name=\"type\" value=\"3\"><p>Mobile <input name=\"mobile\" value=\""
                        + esc(u.mobile) + "\"></p><p>Amount <select name=\"amount\">" + options + "</select></p>"
                        + "<p><button>Top up</button></p></form>");
            }
            case "activity":
                return page("Activities", "<p>Read articles, watch videos and invite friends to earn gold.</p>");
            case "help":
                return page("Help", "<p>Questions? Use the feedback screen in the app.</p>");
            case "loan":
                return page("Services", "<p>No services are offered here.</p>");
            default:
                return notFound();
        }
    }

    // ---- pictures: a small solid PNG whose colour comes from the name

    static byte[] png(String name) {
        int w = 240;
        int h = 160;
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) {
            int row = y * (w * 3 + 1);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 1024];
        int zlen = deflater.deflate(buf);
        deflater.end();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, zlen));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
