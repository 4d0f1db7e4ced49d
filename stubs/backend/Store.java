// Stand-in for the app's backend: the in-memory state (users, sessions, codes, credit links, loans, bets, debts,
// cards, payment orders, ledger, notices, red packets, static config) and the views the JSON API answers with.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final String[] CONFIG = {"config_loan_rate_day", "12", "config_loan_day_count", "30",
			"config_loan_interest_ratio", "1", "config_lowest_loan_amount", "9", "credit_pair_number_lowest", "1",
			"site_minute_rate", "6", "request_timeout", "90", "userlevel_gold_consume", "500000",
			"userlevel_silver_consume", "100000"};
	static final String[] SOCIAL_FUNC = {"企业主", "企业高管", "公务员", "教师", "医生", "律师", "金融从业者", "自由职业"};

	static final class User {
		String id, phone, unionid, social, session, nickname, headimg = "", realname = "", idnumber = "", email = "",
				province = "", city = "", shortdesc = "", org = "", duty = "", address = "", socialfunc = "", created,
				inviter;
		int level, blocktype, identify = -1;
		double balance;
	}
	static final class Code { String uuid, target, code; LocalDateTime at; boolean used; }
	static final class Credit { String from, to, time; int val; }
	static final class Ask { String id, from, to, time; boolean open = true; }
	static final class Loan {
		String id, no, userid, title, purpose = "", created, audit = "", end = "", start = "", repayEnd = "";
		int type, status, interestDays, loanDays;
		double main, rate;
		JsonArray attachments = new JsonArray();
	}
	static final class Bet { String id, no, loanid, userid, time; double val, interestPaid; int status = 2, stage = 1; }
	static final class Debt { String id, loanid, start, end, paidTime = ""; double main, interest; int status; }
	static final class Repay { String id, debtid, time; double val; List<String> details = new ArrayList<>(); }
	static final class Card { String id, userid, code, bank, phone, time; int status; boolean dflt; }
	static final class Order { String no, kind, userid, cardid, code, cardno, bank, phone; double amount; boolean done; }
	static final class Entry { String userid, time, type, link, loanid; double amount, balance; }
	static final class Notice {
		int id, type, behavior, status = 1;
		String userid, date, title, desc, from, loanid = "", url = "", orderno = "";
		double val;
		boolean deleted;
	}
	static final class Red { String id, userid; double amount; int display; boolean offered, claimed; }
	static final class Bank { String id, code, name, bin; double trade, day; }

	static final class Fail extends RuntimeException {
		final int code;
		Fail(int code, String msg) { super(msg); this.code = code; }
		Fail(String msg) { this(1001, msg); }
	}
	static final class Call {
		Store s; JsonObject p; User u; String version, appVersion;
		List<String> checked = new ArrayList<>();
	}
	interface Handler { JsonObject handle(Call c); }

	final SecureRandom rnd = new SecureRandom();
	final List<String> smsLog = Collections.synchronizedList(new ArrayList<>());
	final Map<String, User> users = new LinkedHashMap<>();
	final Map<String, Code> codes = new LinkedHashMap<>();
	final List<Credit> credits = new ArrayList<>();
	final List<Ask> asks = new ArrayList<>();
	final Map<String, Loan> loans = new LinkedHashMap<>();
	final Map<String, Bet> bets = new LinkedHashMap<>();
	final Map<String, Debt> debts = new LinkedHashMap<>();
	final Map<String, Repay> repays = new LinkedHashMap<>();
	final Map<String, Card> cards = new LinkedHashMap<>();
	final Map<String, Order> orders = new LinkedHashMap<>();
	final List<Entry> ledger = new ArrayList<>();
	final List<Notice> notices = new ArrayList<>();
	final Map<String, Red> reds = new LinkedHashMap<>();
	final Map<String, Bank> banks = new LinkedHashMap<>();
	final Map<String, String> invites = new LinkedHashMap<>();
	final Map<String, String> wxCodes = new java.util.HashMap<>(), wxTokens = new java.util.HashMap<>();
	final Map<String, String> wxNames = new java.util.HashMap<>();
	final java.util.Set<String> wxUsed = new java.util.HashSet<>();
	String latestVersion, updateSize = "", updateNotes = "";
	boolean forceUpdate;
	int seq = 10000;

	Store() {
		bank("1", "ICBC", "中国工商银行", "622202", 50000, 200000);
		bank("2", "ABC", "中国农业银行", "622848", 20000, 100000);
		bank("3", "BOC", "中国银行", "621661", 50000, 200000);
		bank("4", "CCB", "中国建设银行", "621700", 50000, 100000);
		bank("5", "CMB", "招商银行", "622588", 50000, 200000);
	}

	private void bank(String id, String code, String name, String bin, double trade, double day) {
		Bank b = new Bank();
		b.id = id; b.code = code; b.name = name; b.bin = bin; b.trade = trade; b.day = day;
		banks.put(code, b);
	}

	// ---- small helpers ----

	String id() { return String.valueOf(++seq); }
	String no(String prefix) { return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id(); }
	static String now() { return LocalDateTime.now().format(TIME); }
	static LocalDateTime time(String t) { return LocalDateTime.parse(t, TIME); }
	static String plusDays(String t, int days) { return time(t).plusDays(days).format(TIME); }
	static double r2(double v) { return Math.round(v * 100) / 100.0; }
	static String money(double v) { return String.format("%.2f", v); }
	void sms(String line) { smsLog.add(line); System.out.println(line); }
	String code6() { return String.format("%06d", rnd.nextInt(1000000)); }

	static JsonObject o(Object... kv) {
		JsonObject j = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) put(j, (String) kv[i], kv[i + 1]);
		return j;
	}
	static void put(JsonObject j, String k, Object v) {
		if (v instanceof JsonElement) j.add(k, (JsonElement) v);
		else if (v instanceof Number) j.addProperty(k, (Number) v);
		else j.addProperty(k, v == null ? null : v.toString());
	}
	static String s(JsonObject p, String k) {
		JsonElement e = p == null ? null : p.get(k);
		return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}
	static String need(JsonObject p, String k) {
		String v = s(p, k);
		if (v == null || v.isEmpty()) throw new Fail(1002, "缺少参数" + k);
		return v;
	}
	static double d(JsonObject p, String k) { return Double.parseDouble(need(p, k)); }
	static int i(JsonObject p, String k, int def) { String v = s(p, k); return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); }
	static List<Integer> ints(JsonObject p, String k) {
		JsonElement e = p == null ? null : p.get(k);
		if (e != null && e.isJsonPrimitive()) e = com.google.gson.JsonParser.parseString(e.getAsString());
		if (e == null || !e.isJsonArray()) return null;
		List<Integer> l = new ArrayList<>();
		for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsInt());
		return l;
	}
	static String mask(String phone) {
		return phone == null || phone.length() < 7 ? "" : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}
	static String maskCard(String no) {
		return no.length() < 9 ? no : no.substring(0, 4) + "*".repeat(no.length() - 8) + no.substring(no.length() - 4);
	}
	static String config(String name) {
		for (int i = 0; i < CONFIG.length; i += 2) if (CONFIG[i].equals(name)) return CONFIG[i + 1];
		return "0";
	}

	/** Paging per API.md §4: pagenum from 0, pagesize (25 by default). */
	static JsonObject page(List<? extends JsonElement> all, JsonObject p, String key) {
		int num = i(p, "pagenum", 0), size = Math.max(1, i(p, "pagesize", 25));
		JsonArray a = new JsonArray();
		long from = (long) num * size;
		for (long k = from; k < all.size() && k < from + size; k++) a.add(all.get((int) k));
		return o(key, a, "totalcount", all.size(), "pagecount", (int) ((all.size() + (long) size - 1) / size),
				"curpage", num, "pagesize", size);
	}

	// ---- users and sessions ----

	User user(String id) { return id == null ? null : users.get(id); }
	User byPhone(String phone) {
		for (User u : users.values()) if (phone.equals(u.phone)) return u;
		return null;
	}
	User mustUser(String id) {
		User u = user(id);
		if (u == null) throw new Fail("用户不存在");
		return u;
	}
	User session(String uid, String key) {
		User u = user(uid);
		return u != null && key != null && key.equals(u.session) ? u : null;
	}
	User register(String phone, String nickname) {
		User u = new User();
		u.id = id();
		u.phone = phone;
		u.nickname = nickname != null ? nickname : "用户" + phone.substring(phone.length() - 4);
		u.created = now();
		if (phone != null) u.inviter = invites.remove(phone);
		users.put(u.id, u);
		Notice n = notice(u.id, 1, 7, "欢迎注册", "完成实名认证后即可借款、投资和为好友授信");
		n.url = "/notice/welcome.html";
		return u;
	}
	String newSession(User u) { return u.session = UUID.randomUUID().toString().replace("-", ""); }
	static String name(User u) { return u.realname.isEmpty() ? u.nickname : u.realname; }

	// ---- credit links ----

	int credit(String from, String to) {
		for (Credit c : credits) if (c.from.equals(from) && c.to.equals(to)) return c.val;
		return 0;
	}
	int given(User u) { int t = 0; for (Credit c : credits) if (c.from.equals(u.id)) t += c.val; return t; }
	int received(User u) { int t = 0; for (Credit c : credits) if (c.to.equals(u.id)) t += c.val; return t; }
	static int budget(User u) { return u.level >= 2 ? 500000 : u.level == 1 ? 100000 : 0; }
	/** Users linked to u: 0 they credit u only, 1 u credits them only, 3 both, 5 any of these. */
	List<User> related(User u, int type) {
		List<User> l = new ArrayList<>();
		for (User x : users.values()) {
			if (x == u) continue;
			int in = credit(x.id, u.id), out = credit(u.id, x.id);
			if (type == 0 ? in > 0 && out == 0 : type == 1 ? out > 0 && in == 0 : type == 3 ? in > 0 && out > 0
					: in > 0 || out > 0) l.add(x);
		}
		return l;
	}
	boolean asked(String from, String to) {
		for (Ask a : asks) if (a.open && a.from.equals(from) && a.to.equals(to)) return true;
		return false;
	}

	// ---- money ----

	double remainLoanLimit(User u) {
		double used = 0;
		for (Loan l : loans.values())
			if (l.userid.equals(u.id) && (l.status >= 0 && l.status <= 2 || l.status == 7)) used += l.main;
		return Math.max(0, received(u) - used);
	}
	void move(User u, double amount, String type, String link, String loanid) {
		u.balance = r2(u.balance + amount);
		Entry e = new Entry();
		e.userid = u.id; e.time = now(); e.type = type; e.link = link; e.loanid = loanid; e.amount = r2(amount);
		e.balance = u.balance;
		ledger.add(e);
	}
	Notice notice(String userid, int type, int behavior, String title, String desc) {
		Notice n = new Notice();
		n.id = Integer.parseInt(id()); n.userid = userid; n.type = type; n.behavior = behavior; n.title = title;
		n.desc = desc; n.date = now();
		notices.add(n);
		return n;
	}
	Card defaultCard(User u) {
		for (Card c : cards.values()) if (c.userid.equals(u.id) && c.status == 2 && c.dflt) return c;
		return null;
	}

	// ---- loans ----

	static double interest(double main, double rate, int days) { return r2(main * rate / 100 * days / 365); }
	static double fee(double main) { return r2(main * Double.parseDouble(config("config_loan_interest_ratio")) / 100); }
	double loaned(Loan l) {
		double t = 0;
		for (Bet b : bets.values()) if (b.loanid.equals(l.id) && b.status != 4) t += b.val;
		return r2(t);
	}
	List<Bet> betsOf(Predicate<Bet> f) {
		List<Bet> l = new ArrayList<>();
		for (Bet b : bets.values()) if (f.test(b)) l.add(b);
		return l;
	}
	Debt openDebt(Loan l) {
		for (Debt d : debts.values()) if (d.loanid.equals(l.id) && d.status == 0) return d;
		return null;
	}
	Loan mustLoan(String id) {
		Loan l = id == null ? null : loans.get(id);
		if (l == null) throw new Fail("借款不存在");
		return l;
	}
	/** Bidding deadline passed without being full: the loan fails and every bet is refunded. */
	void expire() {
		for (Loan l : loans.values())
			if (l.status == 1 && !l.end.isEmpty() && time(l.end).isBefore(LocalDateTime.now())) close(l, "借款筹款期已结束，投资已退回");
	}
	void close(Loan l, String why) {
		l.status = -1;
		for (Bet b : betsOf(b -> b.loanid.equals(l.id) && b.status != 4)) {
			b.status = 4; b.stage = 2;
			move(user(b.userid), b.val, "投资退回", "B", l.id);
			notice(b.userid, 4, 2, "投资已退回", why).loanid = l.id;
		}
		notice(l.userid, 2, 0, "借款已关闭", "「" + l.title + "」" + why).loanid = l.id;
	}
	static final String[] LABELS = {"已撤销", "审核中", "筹款中", "还款中", "已还清", "已转让", "已逾期", "已关闭", "结算中"};
	static final String[] SHORT = {"撤销", "审核", "筹款", "还款", "还清", "转让", "逾期", "关闭", "结算"};

	JsonObject loanView(Loan l, User viewer) {
		User b = user(l.userid);
		double loaned = loaned(l), interest = interest(l.main, l.rate, l.interestDays), progress = l.main == 0 ? 0
				: Math.min(100, Math.floor(loaned * 10000 / l.main) / 100);
		Debt debt = openDebt(l);
		double repaid = 0, repaidInterest = 0;
		for (Debt d : debts.values()) if (d.loanid.equals(l.id) && d.status == 1) { repaid += d.main + d.interest; repaidInterest += d.interest; }
		String deadline = l.status == 1 ? l.end : l.status == 2 ? l.repayEnd : "";
		double left = deadline.isEmpty() ? 0 : Math.max(0, Duration.between(LocalDateTime.now(), time(deadline)).toMinutes() / 1440.0);
		String label = LABELS[l.status + 1];
		int warrantors = 0;
		for (Credit c : credits) if (c.to.equals(l.userid) && c.val > 0) warrantors++;
		int betcount = betsOf(x -> x.loanid.equals(l.id) && x.status != 4).size();
		int overdue = l.status == 2 && time(l.repayEnd).isBefore(LocalDateTime.now()) ? 1 : 0;
		return o("loanid", l.id, "orderno", l.no, "loanorderno", l.no, "title", l.title, "loantitle", l.title,
				"loan_title", l.title, "userid", l.userid, "userrealname", name(b), "userheadimg", b.headimg,
				"phone", mask(b.phone), "userphone", mask(b.phone), "purpuse", l.purpose, "loantype", l.type,
				"loanmainval", l.main, "main_vel", l.main, "planmainval", l.main, "loanrate", l.rate, "rate", l.rate,
				"interestdaycount", l.interestDays, "daycount", l.interestDays, "loandaycount", l.loanDays,
				"loancreatetime", l.created, "audit_time", l.audit, "loanendtime", l.end, "loan_starttime", l.start,
				"repayendtime", l.repayEnd, "repay_end_time", l.repayEnd, "ur_time", l.repayEnd,
				"loanstatus", l.status, "loan_status", l.status, "loanstatuslabel", label, "loan_status_label", label,
				"loanstatuslabel_short", SHORT[l.status + 1],
				"loanstatuslabel_warranty", l.status == 1 || l.status == 2 || l.status == 7 ? "担保中" : label,
				"loanedmainval", loaned, "loanedval", loaned, "planremindval", r2(l.main - loaned),
				"loanprogress", progress, "progress", progress, "ul_progress", progress, "betcount", betcount,
				"warrantycount", warrantors, "warranty_count", warrantors,
				"warrantyval", viewer == null ? 0 : credit(viewer.id, l.userid),
				"loanuseriscredittome", viewer != null && credit(l.userid, viewer.id) > 0 ? 1 : 0,
				"feeval", fee(l.main), "allowanceval", 0, "repayableinterestval", interest,
				"repayableval", r2(l.main + interest), "repayedval", r2(repaid), "repayedmainval", r2(repaid - repaidInterest),
				"repayedinterestval", r2(repaidInterest), "isoverdue", overdue, "loanisoverdue", overdue,
				"daysleft", deadline.isEmpty() ? label : "剩余" + (int) Math.ceil(left) + "天", "loanremaindaycount", r2(left),
				"iscomplete", l.status == 3 ? 1 : 0, "debtstartrepay", debt == null ? 0 : 1,
				"nextdebtid", debt == null ? "" : debt.id,
				"nextdebtrepayval", debt == null ? 0 : r2(debt.main + debt.interest),
				"nextdebtrepaystarttime", debt == null ? "" : debt.start,
				"nextdebtrepayendtime", debt == null ? "" : debt.end, "failuredrepaymentid", "");
	}

	JsonObject betView(Bet b, User viewer) {
		Loan l = loans.get(b.loanid);
		User u = user(b.userid);
		double share = l.main == 0 || b.status == 4 ? 0 : r2(interest(l.main, l.rate, l.interestDays) * b.val / l.main);
		return o("betid", b.id, "userid", b.userid, "userrealname", name(u), "userphone", mask(u.phone),
				"headimg", u.headimg, "orderno", b.no, "ub_orderno", b.no, "betval", b.val, "ub_val", b.val,
				"bettime", b.time, "ub_time", b.time, "urs_time", l.repayEnd, "repay_end_time", l.repayEnd,
				"betstatus", b.status, "betrate", l.rate, "daysleft", loanView(l, viewer).get("daysleft").getAsString(),
				"receivableinterestval", share, "receivable_interest_val", share,
				"receivablemainval", b.stage == 1 && b.status != 4 ? b.val : 0,
				"receivedinterestval", b.interestPaid, "loan", loanView(l, viewer));
	}

	JsonObject userView(User u, User viewer) {
		boolean self = viewer == u;
		int given = given(u), received = received(u), betcount = 0, loancount = 0, guarantee = 0;
		for (Bet b : bets.values()) if (b.userid.equals(u.id) && b.status != 4) betcount++;
		for (Loan l : loans.values()) {
			if (l.userid.equals(u.id) && l.status != -1) loancount++;
			if ((l.status == 1 || l.status == 2) && credit(u.id, l.userid) > 0) guarantee++;
		}
		Card card = defaultCard(u);
		Debt next = null;
		double receivable = 0;
		String receivableTime = "";
		for (Debt d : debts.values()) {
			if (d.status != 0) continue;
			Loan l = loans.get(d.loanid);
			if (l.userid.equals(u.id) && (next == null || d.end.compareTo(next.end) < 0)) next = d;
			for (Bet b : betsOf(x -> x.loanid.equals(l.id) && x.userid.equals(u.id) && x.status == 3)) {
				receivable += b.val + interest(l.main, l.rate, l.interestDays) * b.val / l.main;
				if (receivableTime.isEmpty() || d.end.compareTo(receivableTime) < 0) receivableTime = d.end;
			}
		}
		return o("userid", u.id, "phone", self ? u.phone == null ? "" : u.phone : mask(u.phone), "nickname", u.nickname,
				"headimg", u.headimg, "userrealname", u.realname, "idnumber", self ? u.idnumber : "",
				"useremail", self ? u.email : "", "provincename", u.province, "cityname", u.city, "shortdesc", u.shortdesc,
				"organizationname", u.org, "organizationduty", u.duty, "address", u.address, "socialfunc", u.socialfunc,
				"createtime", u.created, "regtime", u.created, "userlevel", u.level, "blocktype", u.blocktype,
				"accountval", self ? u.balance : 0, "creditlimit", received, "loanlimit", received,
				"remaincreditlimit", Math.max(0, budget(u) - given), "remainloanlimit", remainLoanLimit(u),
				"creditmecount", related(u, 0).size(), "creditothercount", related(u, 1).size(),
				"crediteachothercount", related(u, 3).size(), "betcount", betcount, "loancount", loancount,
				"guaranteeval", guarantee, "visaid", card == null ? "" : card.id,
				"visacode", card == null ? "" : maskCard(card.code), "bankcode", card == null ? "" : card.bank,
				"p2paccount", "p2p" + u.id, "creditstatus", viewer == null ? 0 : credit(u.id, viewer.id) > 0 ? 1 : 0,
				"acquirecreditinlastdays", viewer != null && asked(viewer.id, u.id) ? 1 : 0,
				"lastestrepaymenttime", next == null ? "" : next.end,
				"lastestreplymentval", next == null ? 0 : r2(next.main + next.interest),
				"lastestreceivabletime", receivableTime, "lastestreceivableval", r2(receivable));
	}

	JsonObject creditorView(User x, User viewer) {
		return o("userid", x.id, "userrealname", x.realname, "nickname", x.nickname, "headimg", x.headimg,
				"organization", x.org, "organizationname", x.org, "organizationduty", x.duty, "address", x.address,
				"userphone", mask(x.phone), "becreditmeval", credit(x.id, viewer.id),
				"creditotherval", credit(viewer.id, x.id), "acquirecreditinlastdays", asked(viewer.id, x.id) ? 1 : 0,
				"isCommonFriend", credit(x.id, viewer.id) > 0 || credit(viewer.id, x.id) > 0 ? 1 : 0);
	}

	JsonObject bankView(Bank b) {
		return o("bankid", b.id, "bankcode", b.code, "bankname", b.name, "limiteverytrade", b.trade,
				"limiteveryday", b.day, "lowlimiteverytrade", 1.0, "qpaylimitvaleverytrans", b.trade,
				"qpaylimitvaleveryday", b.day, "qpaylowlimitvaleverytrans", 2.0, "isverifyed", 1, "verifyalone", 0);
	}

	JsonObject cardView(Card c) {
		JsonObject j = bankView(banks.get(c.bank));
		put(j, "visaid", c.id); put(j, "uservisaid", c.id); put(j, "visacode", maskCard(c.code));
		put(j, "visastatus", c.status); put(j, "isdefault", c.dflt ? 1 : 0);
		return j;
	}

	/** Order codes of the list screens: odd ascending, even descending; 1-2 and 9-10 amount, 3-4 time,
	 *  5-6 and 11-12 rate, 7-8 end date. */
	static <T> void sort(List<T> l, int order, java.util.function.Function<T, Double> amount,
			java.util.function.Function<T, String> created, java.util.function.Function<T, Double> rate,
			java.util.function.Function<T, String> end) {
		int f = (order <= 0 ? 4 : order) + 1 >> 1;
		Comparator<T> c = f == 2 ? Comparator.comparing(created) : f == 4 ? Comparator.comparing(end)
				: f == 3 || f == 6 ? Comparator.comparing(rate) : Comparator.comparing(amount);
		l.sort(order % 2 == 0 ? c.reversed() : c);
	}
}
