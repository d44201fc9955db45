/*
 * Server replacement for the app's backend (stand-in; the real backend can't be had): its state,
 * held in memory and seeded from stubs/seed.json. Every field is public so that tests can read it
 * and seed it before or between requests; the handlers change it under the State's lock
 * (synchronized on the State object).
 */
package com.pririnor.news.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.LongSupplier;

public class State {

    /** Amounts and rules; the seed file's "settings". */
    public static class Settings {
        public int page_size = 10;
        /** Rp per gold when gold goes to or comes from the change balance (BalanceResult.rate). */
        public String gold_rate = "10";
        /** Rp per gold for the activity balance (BalanceResult.activity_balance_rate). */
        public String activity_balance_rate = "10";
        public long article_award = 10;
        public long share_award = 5;
        /** Percent of an invited user's reading awards that the inviter also gets. */
        public long inviter_bonus_percent = 10;
        /** Gold the inviter gets when an invited user registers. */
        public long inviter_award = 100;
        public String newbie_task_reward = "50";
        public long video_prize = 20;
        public int video_daily_limit = 5;
        public String service_fee = "0";
        public List<RedeemRange> redeem_range = new ArrayList<>();
        /** Shown by the cash screens when an amount needs friends invited first (code 536). */
        public String hotline = "";
        public String latest_version = "1.0";
        public String update_content = "";
        /** "1": the app downloads the file; "2": it opens the store page. */
        public String update_type = "1";
        /** Seconds between a draw filling up and its result being announced. */
        public long draw_delay_seconds = 60;
        public String log_access_key = "";
        public String log_secret = "";
        public String log_project = "";
        public String log_store = "";
        public String ad_app_id = "";
        public String ad_unit_id = "";
        public String agreement = "";
        public String guides = "";
        public String withdrawal_rule = "";
    }

    public static class RedeemRange {
        public String str;
        public String value;
    }

    public static class User {
        public long id;
        public String mobile;
        /** md5 hex of the password, as the app sends it. */
        public String password;
        public String nickname;
        public String avatar;
        public long gold;
        public BigDecimal change_balance = BigDecimal.ZERO;
        public BigDecimal activity_balance = BigDecimal.ZERO;
        public BigDecimal frozen_balance = BigDecimal.ZERO;
        public String invite_code;
        public Long inviter_id;
        /** Gold this user got as bonuses from invited users. */
        public long inviter_bonus_total;
        public String facebook_account_id;
        public String imei;
        /** Channel ids the user picked, in order; null = the default channels. */
        public List<Integer> channels;
        public Set<String> read_aids = new HashSet<>();
        public Set<String> shared_aids = new HashSet<>();
        public String video_day = "";
        public int video_count;
        public String create_time;
        public boolean new_user;
    }

    /** One change of one account of one user: gold, change, activitybalance or frozen. */
    public static class LedgerEntry {
        public long user_id;
        public String account;
        public String amount;
        public String after;
        public String title;
        public String description;
        public String create_time;
    }

    public static class Channel {
        public int id;
        public String name;
        public String slug;
        /** "news", or "link" (slug then holds a page path of this server). */
        public String type = "news";
        public int is_hot;
        /** Lists every article rather than the channel's own. */
        public boolean all;
        /** In the channel list of users who picked none. */
        public boolean selected_by_default;
    }

    public static class Article {
        public String aid;
        public String channel;
        public String title;
        public String author;
        public String description;
        public String content;
        public List<String> images = new ArrayList<>();
        public String create_time;
        public String duration = "30";
        public int popup = 1;
        public int popup_time = 10;
        public int like_count;
        public int comment_count;
        /** The list item kind the app draws (0 = news with pictures, 7 = text; 1 and 2 = ads). */
        public int category;
        /** An ad's link (a path of this server or a full URL); null for news. */
        public String url;
    }

    public static class Product {
        public String id;
        public String title;
        /** Gold per share. */
        public long price;
        public int shares;
        public List<String> images = new ArrayList<>();
        public int current_period = 1;
    }

    /** One round of a product's draw. */
    public static class DrawPeriod {
        public String result_id;
        public String product_id;
        public int period;
        public int total_shares;
        /** Numbers not handed out yet. */
        public List<String> free_numbers = new ArrayList<>();
        public boolean filled;
        public long fill_time;
        public long open_time;
        public String prize_number;
        public Long winner_id;
        public String sum;
        public List<String> least50 = new ArrayList<>();
        public boolean received;
    }

    public static class Bet {
        public long id;
        public long user_id;
        public String product_id;
        public int period;
        public int count;
        public List<String> numbers = new ArrayList<>();
        public long time;
    }

    /** A winner's share of a won prize (the "comments" of the draws). */
    public static class Share {
        public String id;
        public long user_id;
        public String bet_results_id;
        public String description;
        /** JSON list of picture URLs, as the app sends it. */
        public String imgs;
        public String create_time;
        public String update_time;
    }

    public static class Feedback {
        public long id;
        public long user_id;
        public String description;
        public String category;
        public List<String> images = new ArrayList<>();
        public String contact_type;
        public String contact;
        public String reply;
        public String create_time;
    }

    public static class Notice {
        public long id;
        /** Null for a public announcement. */
        public Long user_id;
        /** Seed only: the mobile of the user a private notice is for. */
        public String mobile;
        public String title;
        public String content;
        public String open_type = "0";
        public String url = "";
        public String create_time;
        public Set<Long> read_by = new HashSet<>();
        /** Users who emptied their list (public notices stay for others). */
        public Set<Long> removed_by = new HashSet<>();
    }

    public static class Address {
        public long id;
        public long user_id;
        public String product_id;
        public String period;
        public String name;
        public String mobile;
        public String province;
        public String city;
        public String district;
        public String area;
        public String street;
        public String create_time;
    }

    public static class Redeem {
        public long id;
        public long user_id;
        public String amount;
        /** Cash from "1" the change balance or "2" the activity balance; "3" phone credit (the top-up page). */
        public String type;
        public String bank;
        public String card_no;
        public String name;
        public String mobile;
        /** "Dalam proses" (in process), "Berhasil" (done) or "Gagal" (failed), as the app shows them. */
        public String status = "Dalam proses";
        public String comment = "";
        public String create_time;
    }

    public static class Region {
        public String id;
        public String name;
        public String level;
        public String parent;
    }

    public static class Banner {
        public String img;
        public String url;
    }

    public static class LogPost {
        public String path;
        public String project;
        public boolean signature_ok;
        public String body;
        public String time;
    }

    public static class AdStat {
        public Long user_id;
        public String ad_id;
        public String time;
    }

    public static class PushClick {
        public Long user_id;
        public String pushmessage_id;
        public String imei;
        public String device_id;
        public String time;
    }

    public static class Upload {
        public String content_type;
        public byte[] data;
    }

    public Settings settings = new Settings();
    public final Map<Long, User> users = new LinkedHashMap<>();
    /** Login tokens to user ids. */
    public final Map<String, Long> tokens = new LinkedHashMap<>();
    /** Mobile to the last SMS code sent to it. */
    public final Map<String, String> sms_codes = new LinkedHashMap<>();
    public final List<LedgerEntry> ledger = new ArrayList<>();
    public final List<Channel> channels = new ArrayList<>();
    public final List<Article> articles = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final List<DrawPeriod> periods = new ArrayList<>();
    public final List<Bet> bets = new ArrayList<>();
    public final List<Share> shares = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Redeem> redeems = new ArrayList<>();
    public final List<Region> regions = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<LogPost> log_posts = new ArrayList<>();
    public final List<AdStat> ad_stats = new ArrayList<>();
    public final List<PushClick> push_clicks = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    public Random random = new Random(20261216L);
    /**
     * The server's clock (epoch millis). java.time is used because Robolectric redirects
     * System.currentTimeMillis in the classes it loads to its paused SystemClock; tests may set
     * their own clock here.
     */
    public static volatile LongSupplier clock = () -> Instant.now().toEpochMilli();
    private long nextId = 1000;

    /** The seed file's shape. */
    private static class Seed {
        Settings settings;
        List<SeedUser> users;
        List<Channel> channels;
        List<Article> articles;
        List<Product> products;
        List<Notice> notices;
        List<Region> regions;
        List<Banner> banners;
    }

    private static class SeedUser {
        String mobile;
        String password;
        String nickname;
        long gold;
        String change_balance;
        String activity_balance;
    }

    /** Loads stubs/seed.json (relative to the working directory) or the given file. */
    public static State load(String seedPath) throws IOException {
        Path path = Paths.get(seedPath == null ? "stubs/seed.json" : seedPath);
        try (InputStream in = Files.newInputStream(path)) {
            return load(in);
        }
    }

    public static State load(InputStream in) {
        Seed seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        State s = new State();
        if (seed.settings != null) {
            s.settings = seed.settings;
        }
        if (seed.channels != null) {
            s.channels.addAll(seed.channels);
        }
        if (seed.articles != null) {
            long minutes = 0;
            for (Article a : seed.articles) {
                if (a.create_time == null) {
                    a.create_time = time(clock.getAsLong() - (minutes += 37) * 60000L);
                }
                s.articles.add(a);
            }
        }
        if (seed.regions != null) {
            s.regions.addAll(seed.regions);
        }
        if (seed.banners != null) {
            s.banners.addAll(seed.banners);
        }
        if (seed.users != null) {
            for (SeedUser su : seed.users) {
                User u = s.newUser(su.mobile, md5(su.password));
                u.nickname = su.nickname;
                u.new_user = false;
                if (su.gold > 0) {
                    s.addGold(u, su.gold, "Opening gold", "Starting gold");
                }
                if (su.change_balance != null) {
                    s.addBalance(u, "change", new BigDecimal(su.change_balance), "Opening balance", "Starting balance");
                }
                if (su.activity_balance != null) {
                    s.addBalance(u, "activitybalance", new BigDecimal(su.activity_balance), "Opening balance", "Starting activity balance");
                }
            }
        }
        if (seed.products != null) {
            for (Product p : seed.products) {
                s.products.add(p);
                s.newPeriod(p);
            }
        }
        if (seed.notices != null) {
            for (Notice n : seed.notices) {
                n.id = s.nextId();
                if (n.mobile != null) {
                    User u = s.userByMobile(n.mobile);
                    n.user_id = u == null ? null : u.id;
                }
                if (n.create_time == null) {
                    n.create_time = now();
                }
                if (n.read_by == null) {
                    n.read_by = new HashSet<>();
                }
                if (n.removed_by == null) {
                    n.removed_by = new HashSet<>();
                }
                s.notices.add(n);
            }
        }
        return s;
    }

    public synchronized long nextId() {
        return ++nextId;
    }

    public static String now() {
        return time(clock.getAsLong());
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Amounts as the screens show them: "1500" or "12.5". */
    public static String money(BigDecimal value) {
        BigDecimal v = value.setScale(2, RoundingMode.DOWN).stripTrailingZeros();
        return v.scale() < 0 ? v.setScale(0).toPlainString() : v.toPlainString();
    }

    public synchronized User newUser(String mobile, String passwordMd5) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.password = passwordMd5;
        u.create_time = now();
        u.new_user = true;
        String code;
        do {
            code = Long.toString(100000 + random.nextInt(900000), 36).toUpperCase();
        } while (userByInviteCode(code) != null);
        u.invite_code = code;
        users.put(u.id, u);
        return u;
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile != null && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByInviteCode(String code) {
        for (User u : users.values()) {
            if (code != null && code.equalsIgnoreCase(u.invite_code)) {
                return u;
            }
        }
        return null;
    }

    /** The user a token belongs to, or null when it is empty, unknown or logged out. */
    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Long id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A new login token for the user. */
    public synchronized String issueToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        tokens.put(sb.toString(), u.id);
        return sb.toString();
    }

    public BigDecimal total(User u) {
        return u.change_balance.add(u.activity_balance);
    }

    /** Changes a user's gold; refuses (false, nothing changed) to go below zero. */
    public synchronized boolean addGold(User u, long delta, String title, String description) {
        if (u.gold + delta < 0) {
            return false;
        }
        u.gold += delta;
        record(u, "gold", (delta >= 0 ? "+" : "") + delta, Long.toString(u.gold), title, description);
        return true;
    }

    /** Changes a balance ("change", "activitybalance" or "frozen"); refuses to go below zero. */
    public synchronized boolean addBalance(User u, String account, BigDecimal delta, String title, String description) {
        BigDecimal current = "change".equals(account) ? u.change_balance
                : "activitybalance".equals(account) ? u.activity_balance : u.frozen_balance;
        BigDecimal after = current.add(delta);
        if (after.signum() < 0) {
            return false;
        }
        if ("change".equals(account)) {
            u.change_balance = after;
        } else if ("activitybalance".equals(account)) {
            u.activity_balance = after;
        } else {
            u.frozen_balance = after;
        }
        record(u, account, (delta.signum() >= 0 ? "+" : "") + money(delta), money(after), title, description);
        return true;
    }

    private void record(User u, String account, String amount, String after, String title, String description) {
        LedgerEntry e = new LedgerEntry();
        e.user_id = u.id;
        e.account = account;
        e.amount = amount;
        e.after = after;
        e.title = title;
        e.description = description;
        e.create_time = now();
        ledger.add(e);
    }

    public synchronized Product product(String id) {
        for (Product p : products) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    public synchronized DrawPeriod period(String productId, int period) {
        for (DrawPeriod d : periods) {
            if (d.product_id.equals(productId) && d.period == period) {
                return d;
            }
        }
        return null;
    }

    public synchronized DrawPeriod periodByResultId(String resultId) {
        for (DrawPeriod d : periods) {
            if (d.result_id.equals(resultId)) {
                return d;
            }
        }
        return null;
    }

    /** Opens the product's current period with all its numbers free, in random order. */
    public synchronized DrawPeriod newPeriod(Product p) {
        DrawPeriod d = new DrawPeriod();
        d.result_id = Long.toString(nextId());
        d.product_id = p.id;
        d.period = p.current_period;
        d.total_shares = p.shares;
        for (int i = 1; i <= p.shares; i++) {
            d.free_numbers.add(Long.toString(10000000L + i));
        }
        Collections.shuffle(d.free_numbers, random);
        periods.add(d);
        return d;
    }

    /** "processing" while shares are left, "waiting" until the result is announced, then "over". */
    public String status(DrawPeriod d) {
        if (!d.filled) {
            return "processing";
        }
        return clock.getAsLong() < d.open_time ? "waiting" : "over";
    }

    public int sold(DrawPeriod d) {
        return d.total_shares - d.free_numbers.size();
    }
}
