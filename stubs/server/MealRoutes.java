// Part of the server stand-in (see StandInServer): the calls of one area of the app.
package server;

import com.selvelio.dzkxt.lg.utils.ConVers;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.StandInServer.fail;
import static server.StandInServer.map;
import static server.StandInServer.ok;

/**
 * The meal card: authorisation, the card's balance and each shop's, the daily subsidy exchanged to
 * one shop, wash-machine and card-code payments, and the card's records. State from meal.json.
 */
public class MealRoutes {

    static final int PAGE = 10;
    private static final Map<StandInServer, MealRoutes> BY_SERVER = new WeakHashMap<>();

    /** What meal.json holds. */
    static class Seed {
        double subsidy;
        List<Map<String, String>> shops = new ArrayList<>();
        List<Map<String, String>> washers = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
    }

    /** One member's meal card; records newest last, each spend with its kind (two, card, xls, wash). */
    static class Card {
        String memberNum;
        double balance;
        Map<String, Double> shops = new LinkedHashMap<>();
        List<Map<String, String>> entries = new ArrayList<>();
        List<Map<String, String>> spends = new ArrayList<>();
        List<Map<String, String>> exchanges = new ArrayList<>();
        String exchangedOn;
    }

    private final StandInServer server;
    private final Seed seed = StandInServer.seed("meal.json", Seed.class);

    private MealRoutes(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer server) {
        MealRoutes meal = new MealRoutes(server);
        BY_SERVER.put(server, meal);
        server.route(ConVers.FoodAuth, r -> meal.session(r, m -> meal.authorise(m)));
        server.route(ConVers.getHCCardBalanceByPersonalID, r -> meal.session(r, m -> meal.withCard(r, c -> meal.balances(c))));
        server.route(ConVers.mealSupplementExchange, r -> meal.session(r, m -> meal.withCard(r, c -> meal.exchange(c, r))));
        server.route(ConVers.getUserInfoByMealChange, r -> meal.session(r, m -> meal.withCard(r, c -> meal.exchangeShops(c))));
        server.route(ConVers.getHCConsumeExchangeDetails, r -> meal.session(r, m -> meal.withCard(r, c -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> row : c.exchanges) {
                if (row.get("userId").equals(r.get("userId"))) {
                    rows.add(row);
                }
            }
            return reply("hcConsumeExchangeDetailsByCardNo", rows, r);
        })));
        server.route(ConVers.getMoneyCalender, r -> meal.session(r, m -> {
            Card card = null;
            for (StandInServer.Member owner : server.data.members) {
                if (owner.cardNo.equals(r.get("CardNo").trim())) {
                    card = meal.card(owner.memberNum);
                }
            }
            return card == null ? fail("2", "未查询到该卡") : reply("listMap", card.entries, r);
        }));
        server.route(ConVers.spendCalender, r -> meal.session(r, m -> meal.withCard(r, c -> meal.spends(c, null, "consumerDetailslist", r))));
        server.route(ConVers.getTwoHistory, r -> meal.session(r, m -> meal.spends(meal.card(m.memberNum), "two", "fixedConsumerDetailslist", r)));
        server.route(ConVers.getOneCardHistory, r -> meal.session(r, m -> meal.spends(meal.card(m.memberNum), "card", "hcConsumeDetailsList", r)));
        server.route(ConVers.getXLSRecord, r -> meal.session(r, m -> meal.spends(meal.card(m.memberNum), "xls", "vendingCabinetConsumeRecordsList", r)));
        server.route(ConVers.selfMsg, r -> meal.session(r, m -> {
            Card card = meal.card(m.memberNum);
            return ok("", map("listMap", card == null ? new ArrayList<>() : List.of(map("balance", money(card.balance)))));
        }));
        server.route(ConVers.getWashMachineName, r -> meal.session(r, m -> {
            Map<String, String> washer = meal.washer(r.get("devName"));
            if (washer == null) {
                return fail("2", "未找到该洗衣机");
            }
            return ok("", washer);
        }));
        server.route(ConVers.payWashMachine, r -> meal.session(r, m -> {
            Map<String, String> washer = meal.washer(r.get("devName"));
            if (washer == null) {
                return fail("2", "未找到该洗衣机");
            }
            long now = System.currentTimeMillis();
            Map<String, Object> reply = meal.pay(meal.card(m.memberNum), r.get("consumerMoney"),
                    washer.get("washinName") + "洗衣机", "wash", now);
            if ("0".equals(reply.get("state"))) {
                reply.put("data", map("recordAddTime", String.valueOf(now)));
            }
            return reply;
        }));
    }

    /**
     * A card code paid from shouye/ResultActivity (codeType "1" one-card, "2" meal subsidy): signed; the
     * scanner's card pays, with the pay password when one is given.
     */
    public static Map<String, Object> payByCardCode(StandInServer server, StandInServer.Req r) {
        StandInServer.Member m = server.member(r.get("phone"));
        if (m == null) {
            return fail("2", "账号不存在");
        }
        if (!r.get("payPassword").isEmpty() && !r.get("payPassword").equals(m.payPassword)) {
            return fail("2", "支付密码错误");
        }
        MealRoutes meal = BY_SERVER.get(server);
        return meal.pay(meal.card(m.memberNum), r.get("money"), "扫码付款 " + r.get("codeinfo"), "card",
                System.currentTimeMillis());
    }

    /** What the server holds for a member's card: its balance, or with a shop's userId that shop's balance on it. */
    public static double balance(StandInServer server, String memberNum, String userId) {
        Card card = BY_SERVER.get(server).card(memberNum);
        return userId == null ? card.balance : card.shops.getOrDefault(userId, 0.0);
    }

    /** Runs the call for the member whose login (memberPhone and uuid) is current, else asks for a new login. */
    private Map<String, Object> session(StandInServer.Req r, java.util.function.Function<StandInServer.Member, Map<String, Object>> call) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null || m.uuid == null || m.uuid.isEmpty() || !m.uuid.equals(r.get("uuid"))) {
            return fail("1", "登录已失效，请重新登录");
        }
        return call.apply(m);
    }

    /** Runs the call on the card of the memberNumber sent, which must be authorised. */
    private Map<String, Object> withCard(StandInServer.Req r, java.util.function.Function<Card, Map<String, Object>> call) {
        Card card = card(r.get("memberNumber"));
        StandInServer.Member owner = server.byNum(r.get("memberNumber"));
        if (card == null || owner == null) {
            return fail("2", "未查询到该卡号的餐卡");
        }
        if (!"Y".equals(owner.mealcard_authorization)) {
            return fail("2", "餐卡未授权");
        }
        return call.apply(card);
    }

    private Map<String, Object> authorise(StandInServer.Member m) {
        if (card(m.memberNum) == null) {
            return fail("2", "未查询到您的餐卡");
        }
        m.mealcard_authorization = "Y";
        return ok("授权成功", map("personalID", m.memberNum, "cardNo", m.cardNo, "mealcard_authorization", "Y"));
    }

    private Map<String, Object> balances(Card card) {
        List<Object> shops = new ArrayList<>();
        for (Map<String, String> shop : seed.shops) {
            Double balance = card.shops.get(shop.get("userId"));
            shops.add(map("userId", shop.get("userId"), "userName", shop.get("userName"),
                    "balanceExchange", money(balance == null ? 0 : balance)));
        }
        return ok("", map("isSupplement", exchangedToday(card) ? "1" : "0", "listMap", shops,
                "listMap2", List.of(map("balance", money(card.balance)))));
    }

    /** The day's subsidy goes to one shop's balance on this card, once a day. */
    private Map<String, Object> exchange(Card card, StandInServer.Req r) {
        Map<String, String> shop = null;
        for (Map<String, String> s : seed.shops) {
            if (s.get("userId").equals(r.get("userId"))) {
                shop = s;
            }
        }
        if (shop == null) {
            return fail("2", "商户不存在");
        }
        if (exchangedToday(card)) {
            return fail("2", "当天已使用餐补，请明天再兑换");
        }
        card.exchangedOn = LocalDate.now().toString();
        double balance = card.shops.getOrDefault(shop.get("userId"), 0.0) + seed.subsidy;
        card.shops.put(shop.get("userId"), balance);
        card.exchanges.add(row("userId", shop.get("userId"), "userName", shop.get("userName"),
                "recordAddDate", now(System.currentTimeMillis()), "memberBalance", money(seed.subsidy), "balance", money(balance)));
        return ok("兑换成功");
    }

    private Map<String, Object> exchangeShops(Card card) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> shop : seed.shops) {
            list.add(map("id", shop.get("userId"), "userName", shop.get("userName")));
        }
        Map<String, Object> reply = exchangedToday(card) ? fail("1", "当天已使用餐补") : ok("");
        reply.put("data", map("list", list));
        return reply;
    }

    /** Takes the amount off the card's balance and records it among the card's spends. */
    private Map<String, Object> pay(Card card, String amount, String payee, String kind, long time) {
        double money;
        try {
            money = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return fail("2", "金额不正确");
        }
        if (card == null) {
            return fail("2", "未查询到您的餐卡");
        }
        if (money <= 0) {
            return fail("2", "金额不正确");
        }
        if (card.balance < money) {
            return fail("2", "余额不足");
        }
        card.balance -= money;
        card.spends.add(row("kind", kind, "userName", payee, "recordAddDate", now(time),
                "memberBalance", money(money), "balance", money(card.balance)));
        return ok("支付成功");
    }

    /** One page (curPage, from 1) of the spends of a kind (all when null), newest first, under the list's name. */
    private Map<String, Object> spends(Card card, String kind, String name, StandInServer.Req r) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : card == null ? new ArrayList<Map<String, String>>() : card.spends) {
            if (kind == null || kind.equals(row.get("kind"))) {
                rows.add(row);
            }
        }
        return reply(name, rows, r);
    }

    /** A reply holding page curPage (from 1) of the rows, newest first, with the number of pages. */
    private static Map<String, Object> reply(String name, List<Map<String, String>> rows, StandInServer.Req r) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.get("curPage")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<Map<String, String>> newest = new ArrayList<>(rows);
        java.util.Collections.reverse(newest);
        int from = Math.min(newest.size(), (page - 1) * PAGE);
        return ok("", map(name, newest.subList(from, Math.min(newest.size(), from + PAGE)),
                "totalPage", String.valueOf((newest.size() + PAGE - 1) / PAGE)));
    }

    private Card card(String memberNum) {
        for (Card card : seed.cards) {
            if (card.memberNum.equals(memberNum)) {
                return card;
            }
        }
        return null;
    }

    private Map<String, String> washer(String devName) {
        for (Map<String, String> washer : seed.washers) {
            if (washer.get("devName").equals(devName)) {
                return washer;
            }
        }
        return null;
    }

    private static boolean exchangedToday(Card card) {
        return LocalDate.now().toString().equals(card.exchangedOn);
    }

    private static Map<String, String> row(String... keysAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String now(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
