// Part of the server stand-in (see StandInServer): the calls of one area of the app.
package server;

import com.selvelio.dzkxt.lg.utils.ConVers;

import server.StandInServer.Req;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server calls of the Mine tab: the wallet (balance, details, recharge, withdrawal, scan-to-pay), certification
 * (bank list, authorisation and its cancelling, pay password), the bank card state and the bank's binding page
 * (a plain stand-in for that outside service), the face photo and feedback.
 * Wallets are kept by phone; wallet calls carry a sign that is checked against their other values.
 */
class MineRoutes {

    /** One wallet: its balance, the part of it that was given (not withdrawable) and its records, newest last. */
    static class Wallet {
        String phone;
        double balance, gift;
        List<Record> records = new ArrayList<>();
    }

    /** One wallet record, as WalletDetailsBean reads it. */
    static class Record {
        double tranAmount;
        int tranType;
        String creatDate, inphone, outphone;
    }

    /** One piece of feedback, as FeedbackBean reads it, with the phone of its writer. */
    static class Feedback {
        String phone, content, name, createDate, reContent, reDate;
    }

    /** What mine.json holds. */
    static class Seed {
        int pageSize;
        List<Wallet> wallets = new ArrayList<>();
        List<Map<String, String>> banks = new ArrayList<>();
        List<Feedback> feedback = new ArrayList<>();
    }

    /** Where the bank's card-binding pages are served. */
    static final String BIND_PAGE = "/YuCartoon/MedicareCardPage/testT/";

    private final StandInServer server;
    private final Seed seed = StandInServer.seed("mine.json", Seed.class);
    /** The stored face photo of each member by phone; its review state is the member's auditStatus. */
    private final Map<String, String> facePhotos = new HashMap<>();

    private MineRoutes(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer server) {
        MineRoutes mine = new MineRoutes(server);
        server.route(ConVers.getPackageBalance, mine::balance);
        server.route(ConVers.findByWalllet, mine::details);
        server.route(ConVers.reChange, r -> mine.moveMoney(r, 2));
        server.route(ConVers.getRealMoney, r -> mine.moveMoney(r, 5));
        server.route(ConVers.payCode, mine::payCode);
        server.route(ConVers.SuperBankCode, r -> StandInServer.ok("", StandInServer.map("listSBC", mine.seed.banks)));
        server.route(ConVers.toAccredit, r -> mine.accredit(r, "Y"));
        server.route(ConVers.cancelAccredit, r -> mine.accredit(r, "N"));
        server.route(ConVers.setPayPass, mine::setPayPass);
        server.route(ConVers.findBindCardState, mine::bindCardState);
        server.page(BIND_PAGE + "index.html", mine::bindCardPage);
        server.page(BIND_PAGE + "bind", mine::bindCard);
        server.route(StandInServer.path(ConVers.submitFacePhoto), mine::facePhoto);
        server.route(StandInServer.path(ConVers.submitFeedback), mine::submitFeedback);
        server.route(StandInServer.path(ConVers.getFeedbackList), mine::feedbackList);
    }

    private Map<String, Object> balance(Req r) {
        Map<String, Object> bad = checkSigned(r);
        if (bad != null) {
            return bad;
        }
        Wallet w = wallet(r.get("phone"));
        return StandInServer.ok("", StandInServer.map("moneyPackage", money(w.balance),
                "presentedMoney", money(withdrawable(w))));
    }

    private Map<String, Object> details(Req r) {
        Map<String, Object> bad = checkSigned(r);
        if (bad != null) {
            return bad;
        }
        int page;
        try {
            page = Integer.parseInt(r.get("curPage"));
        } catch (NumberFormatException e) {
            return StandInServer.fail("2", "页码错误");
        }
        List<Record> records = wallet(r.get("phone")).records;
        List<Record> newestFirst = new ArrayList<>();
        for (int i = records.size() - 1 - (page - 1) * seed.pageSize; i >= 0 && newestFirst.size() < seed.pageSize; i--) {
            newestFirst.add(records.get(i));
        }
        return StandInServer.ok("", StandInServer.map("consumerDetails", newestFirst));
    }

    /** Recharge (type 2, from the bound bank card) or withdrawal (type 5, of the withdrawable part) with the pay password. */
    private Map<String, Object> moveMoney(Req r, int type) {
        Map<String, Object> bad = checkSigned(r);
        if (bad == null) {
            bad = checkPay(r, server.member(r.get("phone")));
        }
        if (bad != null) {
            return bad;
        }
        double amount = amount(r.get("money"));
        if (amount <= 0) {
            return StandInServer.fail("2", "金额错误");
        }
        if (!"Y".equals(server.member(r.get("phone")).is_bank_card)) {
            return StandInServer.fail("2", "请先绑定银行卡");
        }
        Wallet w = wallet(r.get("phone"));
        if (type == 5 && amount > withdrawable(w) + 0.001) {
            return StandInServer.fail("2", "可提现余额不足");
        }
        w.balance += type == 2 ? amount : -amount;
        record(w, amount, type, type == 2 ? w.phone : "", type == 2 ? "" : w.phone);
        return StandInServer.ok(type == 2 ? "充值成功" : "提现申请成功");
    }

    /**
     * Scan-to-pay: the code is "YS" + the phone of the wallet that collects (the scanner pays, with the pay password)
     * or "YF" + the phone of the wallet that pays (the scanner collects).
     */
    private Map<String, Object> payCode(Req r) {
        if (!StandInServer.signed(r)) {
            return StandInServer.fail("2", "签名错误");
        }
        if (!r.get("codeType").isEmpty()) {
            // a card code scanned on the meal card (ResultActivity): paid from the card
            return MealRoutes.payByCardCode(server, r);
        }
        String code = r.get("codeinfo");
        String other = code.length() > 2 ? code.substring(2) : "";
        boolean pay = code.startsWith("YS");
        if (!pay && !code.startsWith("YF") || find(other) == null || other.equals(r.get("phone"))) {
            return StandInServer.fail("2", "无效的二维码");
        }
        Wallet from = wallet(pay ? r.get("phone") : other);
        Wallet to = wallet(pay ? other : r.get("phone"));
        if (pay) {
            Map<String, Object> bad = checkPay(r, server.member(r.get("phone")));
            if (bad != null) {
                return bad;
            }
        }
        double amount = amount(r.get("money"));
        if (amount <= 0) {
            return StandInServer.fail("2", "金额错误");
        }
        if (amount > from.balance + 0.001) {
            return StandInServer.fail("2", "余额不足");
        }
        from.balance -= amount;
        from.gift = Math.min(from.gift, from.balance);
        to.balance += amount;
        record(from, amount, 8, to.phone, from.phone);
        record(to, amount, 8, to.phone, from.phone);
        return StandInServer.ok(pay ? "付款成功" : "收款成功");
    }

    /** Authorises ("Y") or cancels the authorisation ("N"). */
    private Map<String, Object> accredit(Req r, String to) {
        StandInServer.Member m = session(r);
        if (m == null) {
            return StandInServer.fail("1", "登录已失效，请重新登录");
        }
        if ("N".equals(to) && !"Y".equals(m.isAuthorization)) {
            return StandInServer.fail("2", "您当前没有授权社保卡信息");
        }
        m.isAuthorization = to;
        return StandInServer.ok("Y".equals(to) ? "授权成功" : "解除授权成功");
    }

    /** Sets the pay password after the SMS code of the certification. */
    private Map<String, Object> setPayPass(Req r) {
        StandInServer.Member m = session(r);
        if (m == null) {
            return StandInServer.fail("1", "登录已失效，请重新登录");
        }
        String sent = server.smsCodes.get(m.memberPhone);
        if (sent == null || !sent.equals(r.get("code"))) {
            return StandInServer.fail("2", "验证码错误");
        }
        if (!r.get("payPassword").matches("\\d{6}")) {
            return StandInServer.fail("2", "支付密码应为6位数字");
        }
        m.payPassword = r.get("payPassword");
        return StandInServer.ok("设置成功");
    }

    /** The bank's card-binding page (an outside service): a form that binds a card for the phone it is opened with. */
    private String bindCardPage(Req r) {
        if (server.member(r.get("phone")) == null) {
            return null;
        }
        return "<html><head><meta charset=\"UTF-8\"><title>绑定银行卡</title></head><body><form method=\"post\" action=\"bind\">"
                + "<input type=\"hidden\" name=\"phone\" value=\"" + r.get("phone") + "\">"
                + "<p>银行卡号 <input name=\"cardNo\"></p><p><input type=\"submit\" value=\"绑定\"></p></form></body></html>";
    }

    /** The form's post: binds the card, then hands back to the app through its bridge, whose check follows. */
    private String bindCard(Req r) {
        StandInServer.Member m = server.member(r.get("phone"));
        if (m == null || !r.get("cardNo").matches("\\d{12,19}")) {
            return "<html><head><meta charset=\"UTF-8\"></head><body><p>银行卡号错误</p></body></html>";
        }
        m.is_bank_card = "Y";
        return "<html><head><meta charset=\"UTF-8\"></head><body><p>绑定成功</p>"
                + "<script>android.get(\"bound\");</script></body></html>";
    }

    private Map<String, Object> bindCardState(Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        return "Y".equals(m.is_bank_card) ? StandInServer.ok("银行卡已绑定") : StandInServer.fail("2", "银行卡尚未绑定");
    }

    /** Takes the face photo (part "pictures") for review: the member's auditStatus becomes "3" (审核中). */
    private Map<String, Object> facePhoto(Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        List<String> photos = r.files.get("pictures");
        if (photos == null || photos.isEmpty() || server.uploads.get(photos.get(0)).length == 0) {
            return StandInServer.fail("2", "请上传照片");
        }
        m.auditStatus = "3";
        facePhotos.put(m.memberPhone, photos.get(0));
        return StandInServer.ok("上传成功，请等待审核");
    }

    private Map<String, Object> submitFeedback(Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        if (r.get("content").trim().isEmpty()) {
            return StandInServer.fail("2", "反馈内容不能为空");
        }
        Feedback f = new Feedback();
        f.phone = m.memberPhone;
        f.content = r.get("content");
        f.createDate = StandInServer.now();
        seed.feedback.add(f);
        return StandInServer.ok("提交成功，感谢您的反馈");
    }

    /** The member's own feedback, newest first, pageNum from 0. */
    private Map<String, Object> feedbackList(Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        int skip;
        try {
            skip = Integer.parseInt(r.get("pageNum")) * seed.pageSize;
        } catch (NumberFormatException e) {
            return StandInServer.fail("2", "页码错误");
        }
        List<Feedback> page = new ArrayList<>();
        for (int i = seed.feedback.size() - 1; i >= 0 && page.size() < seed.pageSize; i--) {
            Feedback f = seed.feedback.get(i);
            if (f.phone.equals(m.memberPhone) && skip-- <= 0) {
                f.name = m.memberName;
                page.add(f);
            }
        }
        return StandInServer.ok("", StandInServer.map("feedbackList", page));
    }

    /** A signed wallet call of a member logged in: null when it may go on, else the failure to answer. */
    private Map<String, Object> checkSigned(Req r) {
        if (!StandInServer.signed(r)) {
            return StandInServer.fail("2", "签名错误");
        }
        return session(r) == null ? StandInServer.fail("1", "登录已失效，请重新登录") : null;
    }

    /** Paying needs the certification and the member's pay password. */
    private static Map<String, Object> checkPay(Req r, StandInServer.Member m) {
        if (m == null) {
            return StandInServer.fail("2", "账号不存在");
        }
        if (!"Y".equals(m.isIdCardVerify)) {
            return StandInServer.fail("2", "请先实名认证");
        }
        if (m.payPassword == null) {
            return StandInServer.fail("2", "请先设置支付密码");
        }
        return m.payPassword.equals(r.get("payPassword")) ? null : StandInServer.fail("2", "支付密码错误");
    }

    /** The member whose phone (memberPhone) and login uuid the call carries. */
    private StandInServer.Member session(Req r) {
        StandInServer.Member m = server.member(r.get("memberPhone"));
        return m != null && m.uuid != null && !m.uuid.isEmpty() && m.uuid.equals(r.get("uuid")) ? m : null;
    }

    private Wallet find(String phone) {
        for (Wallet w : seed.wallets) {
            if (w.phone.equals(phone)) {
                return w;
            }
        }
        return null;
    }

    /** The wallet of this phone, opened empty on first use. */
    private Wallet wallet(String phone) {
        Wallet w = find(phone);
        if (w == null) {
            w = new Wallet();
            w.phone = phone;
            seed.wallets.add(w);
        }
        return w;
    }

    private static double withdrawable(Wallet w) {
        return Math.max(0, w.balance - w.gift);
    }

    private static void record(Wallet w, double amount, int type, String in, String out) {
        Record rec = new Record();
        rec.tranAmount = amount;
        rec.tranType = type;
        rec.creatDate = StandInServer.now();
        rec.inphone = in;
        rec.outphone = out;
        w.records.add(rec);
    }

    private static double amount(String money) {
        try {
            return Math.round(Double.parseDouble(money) * 100) / 100.0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

}
