// Stand-in for the app's backend: the loan.*, bet.*, repayment.*, paymentway.*, user.visa.*, transfer.* and
// user.bill.list.get calls of the JSON API (API.md §5.4-5.8), each computed from Store's state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.AccountApi.self;
import static backend.Store.*;

/**
 * Registers handlers in a map keyed by API method name; each handler reads the call's parameters,
 * checks them against Store state and config, changes Store's collections, and returns JSON views.
 * A loan enters fundraising (status 1) when posted. Bets are debited from investors until the
 * principal is covered, and then fund() sets status 2, pays the borrower the principal less the
 * fee, schedules one debt and moves the bets to status 3. Repaying that debt in full returns each
 * bet's principal plus its pro-rata interest and sets the loan to status 3. Binding a card,
 * activating it and recharging each create an order with a six-digit code, and they take effect
 * only when paymentway.validatecode.check.post confirms that code.
 */
final class MoneyApi {
	private MoneyApi() {}

	static void register(Map<String, Handler> m) {
		m.put("loan.order.calcvals.get", c -> {
			double main = d(c.p, "mainval"), interest = interest(main, d(c.p, "loanrate"), i(c.p, "interestdaycount", 0));
			return o("interestval", interest, "feeval", fee(main), "allowanceval", 0, "totalval", r2(main + interest));
		});
		m.put("loan.order.item.post", c -> {
			Store s = c.s;
			User u = self(c);
			double val = d(c.p, "val"), rate = d(c.p, "loanrate");
			int days = i(c.p, "interestdaycount", 0), loanDays = i(c.p, "loandaycount", 5), type = i(c.p, "loantype", 0);
			String id = s(c.p, "loanid");
			Loan l = id == null || id.isEmpty() ? null : s.mustLoan(id);
			if (l != null && (!l.userid.equals(u.id) || l.status > 0)) throw new Fail("该借款当前不能修改");
			if (u.level == 0) throw new Fail("请先完成实名认证");
			if (u.blocktype == 3) throw new Fail("账户已被限制借款");
			if (val < (Integer.parseInt(config("config_lowest_loan_amount")) + 1) * 1000) throw new Fail("借款金额低于最低限额");
			if (s.related(u, 0).size() + s.related(u, 3).size() < Integer.parseInt(config("credit_pair_number_lowest")))
				throw new Fail("授信人数不足" + config("credit_pair_number_lowest") + "人，暂不能借款");
			if (type == 0 && rate < Double.parseDouble(config("site_minute_rate"))) throw new Fail("利率不能低于" + config("site_minute_rate") + "%");
			if (days < 30 || days > 180) throw new Fail("借款天数须在30到180天之间");
			if (loanDays < 1 || loanDays > 30) throw new Fail("筹款天数无效");
			if (val > s.remainLoanLimit(u) + (l != null && l.status == 0 ? l.main : 0)) throw new Fail("可借额度不足");
			if (l == null) {
				l = new Loan();
				l.id = s.id(); l.no = s.no("JK"); l.userid = u.id; l.created = now();
				s.loans.put(l.id, l);
			}
			String title = s(c.p, "title");
			l.title = title == null || title.trim().isEmpty() ? name(u) + "的借款" : title.trim();
			if (s(c.p, "purpose") != null) l.purpose = s(c.p, "purpose");
			if (c.p.get("attachments") != null && c.p.get("attachments").isJsonArray()) l.attachments = c.p.getAsJsonArray("attachments");
			l.main = val; l.rate = rate; l.interestDays = days; l.loanDays = loanDays; l.type = type;
			l.status = 1; l.audit = now(); l.end = plusDays(l.audit, loanDays);
			s.notice(u.id, 2, 0, "借款审核通过", "「" + l.title + "」已开始筹款").loanid = l.id;
			for (Credit k : s.credits)
				if (k.to.equals(u.id)) s.notice(k.from, 6, 2, "好友发布了借款", name(u) + "发布了借款「" + l.title + "」，由你担保").loanid = l.id;
			return s.loanView(l, u);
		});
		m.put("loan.order.list.get", c -> {
			List<Integer> qt = ints(c.p, "querytypes"), st = ints(c.p, "loanstatus");
			boolean guarantee = qt != null && qt.contains(3);
			List<Loan> l = new ArrayList<>();
			for (Loan x : c.s.loans.values())
				if ((st == null || st.contains(x.status)) && !x.userid.equals(c.u.id)
						&& (!guarantee || c.s.credit(c.u.id, x.userid) > 0)) l.add(x);
			return loans(c, l);
		});
		m.put("loan.order.detail.get", c -> c.s.loanView(c.s.mustLoan(s(c.p, "loanid")), c.u));
		m.put("loan.myorder.list.get", c -> {
			List<Integer> st = ints(c.p, "loanstatus");
			List<Loan> l = new ArrayList<>();
			for (Loan x : c.s.loans.values()) if (x.userid.equals(c.u.id) && (st == null || st.contains(x.status))) l.add(x);
			JsonObject r = loans(c, l);
			double main = 0, interest = 0;
			for (Loan x : l) { main += x.main; interest += interest(x.main, x.rate, x.interestDays); }
			put(r, "main_val", r2(main)); put(r, "interest_val", r2(interest));
			return r;
		});
		m.put("loan.myorder.detail.get", c -> {
			Loan l = c.s.mustLoan(s(c.p, "loanid"));
			boolean investor = !c.s.betsOf(b -> b.loanid.equals(l.id) && b.userid.equals(c.u.id)).isEmpty();
			if (!l.userid.equals(c.u.id) && !("1".equals(s(c.p, "fromtype")) && investor)) throw new Fail("无权查看该借款");
			return c.s.loanView(l, c.u);
		});
		m.put("loan.item.action.post", c -> {
			Loan l = c.s.mustLoan(s(c.p, "loanid"));
			if (!l.userid.equals(self(c).id)) throw new Fail("无权操作该借款");
			if (!"0".equals(s(c.p, "action")) || l.status < 0 || l.status > 1) throw new Fail("该借款当前不能撤销");
			c.s.close(l, "借款人已撤销借款");
			return c.s.loanView(l, c.u);
		});
		m.put("loan.attachment.list.get", c -> o("attachments", c.s.mustLoan(s(c.p, "loanid")).attachments));

		m.put("bet.order.item.post", c -> {
			Store s = c.s;
			User u = c.u;
			Loan l = s.mustLoan(s(c.p, "loanid"));
			if (l.userid.equals(u.id)) throw new Fail("不能投资自己的借款");
			if (l.status != 1) throw new Fail("该借款当前不可投资");
			if (u.blocktype == 2) throw new Fail("账户已被锁定，暂不能投资");
			double v = d(c.p, "betval"), remain = r2(l.main - s.loaned(l));
			if (v <= 0) throw new Fail(1002, "投资金额无效");
			if (v > remain) return o("betresult", 0, "betid", "", "loanid", l.id, "loanremainval", remain);
			if (v > u.balance) throw new Fail("账户余额不足，请先充值");
			Bet b;
			if ("1".equals(s(c.p, "actiontype"))) {
				b = s.bets.get(s(c.p, "betid"));
				if (b == null || !b.userid.equals(u.id) || !b.loanid.equals(l.id) || b.status != 2) throw new Fail("投资记录不存在");
				b.val = r2(b.val + v);
			} else {
				b = new Bet();
				b.id = s.id(); b.no = s.no("TZ"); b.loanid = l.id; b.userid = u.id; b.time = now(); b.val = v;
				s.bets.put(b.id, b);
			}
			s.move(u, -v, "投资", "B", l.id);
			Notice n = s.notice(u.id, 4, 1, "投资成功", "投资「" + l.title + "」" + money(v) + "元");
			n.val = v; n.orderno = b.no; n.loanid = l.id; n.from = l.userid;
			s.notice(l.userid, 2, 0, "收到投资", name(u) + "投资了你的借款「" + l.title + "」" + money(v) + "元").loanid = l.id;
			if (s.loaned(l) >= l.main) fund(s, l);
			return o("betresult", 1, "betid", b.id, "loanid", l.id, "loanremainval", r2(l.main - s.loaned(l)));
		});
		m.put("bet.order.detail.get", c -> {
			Bet b = c.s.bets.get(s(c.p, "betid"));
			if (b == null || !b.userid.equals(c.u.id)) throw new Fail("投资记录不存在");
			return c.s.betView(b, c.u);
		});
		m.put("bet.order.list.get", c -> {
			boolean ofLoan = "0".equals(s(c.p, "querytype"));
			String q = s(c.p, "queryval"), stage = s(c.p, "stage");
			List<Bet> l = c.s.betsOf(b -> ofLoan ? b.loanid.equals(q) && b.status != 4
					: b.userid.equals(c.u.id) && (stage == null || stage.equals(String.valueOf(b.stage))));
			java.util.Collections.reverse(l);
			sort(l, i(c.p, "order", 4), b -> b.val, b -> b.time, b -> c.s.loans.get(b.loanid).rate, b -> c.s.loans.get(b.loanid).repayEnd);
			List<JsonElement> views = new ArrayList<>();
			double total = 0, interest = 0;
			for (Bet b : l) {
				JsonObject j = c.s.betView(b, c.u);
				views.add(j);
				total += b.val;
				interest += j.get("receivableinterestval").getAsDouble();
			}
			JsonObject r = page(views, c.p, "bets");
			put(r, "bets_total", r2(total)); put(r, "interest_val", r2(interest));
			return r;
		});
		m.put("bet.loan.detail.get", c -> {
			Loan l = c.s.mustLoan(s(c.p, "loanid"));
			List<JsonElement> views = new ArrayList<>();
			double total = 0, interest = 0;
			for (Bet b : c.s.betsOf(b -> b.loanid.equals(l.id) && b.userid.equals(c.u.id))) {
				JsonObject j = c.s.betView(b, c.u);
				views.add(j);
				total += b.val;
				interest += j.get("receivableinterestval").getAsDouble();
			}
			JsonObject r = page(views, c.p, "bets");
			put(r, "loan", c.s.loanView(l, c.u)); put(r, "total_val", r2(total)); put(r, "total_interest", r2(interest));
			return r;
		});

		m.put("repayment.order.item.post", c -> {
			Store s = c.s;
			User u = self(c);
			Debt d = s.debts.get(s(c.p, "debtid"));
			Loan l = d == null ? null : s.loans.get(d.loanid);
			if (l == null || !l.userid.equals(u.id)) throw new Fail("还款计划不存在");
			if (d.status != 0) throw new Fail("该期已还款");
			double due = r2(d.main + d.interest);
			if (s(c.p, "repayval") != null && Math.abs(d(c.p, "repayval") - due) > 0.005) throw new Fail("还款金额不正确");
			if (u.balance < due) throw new Fail("账户余额不足，请先充值");
			Repay r = new Repay();
			r.id = s.id(); r.debtid = d.id; r.time = now(); r.val = due;
			s.repays.put(r.id, r);
			s.move(u, -due, "还款", "L", l.id);
			for (Bet b : s.betsOf(x -> x.loanid.equals(l.id) && x.status == 3)) {
				double share = r2(d.interest * b.val / l.main);
				s.move(s.user(b.userid), b.val + share, "回款", "B", l.id);
				b.interestPaid = r2(b.interestPaid + share);
				b.stage = 2;
				r.details.add(b.id);
				Notice n = s.notice(b.userid, 5, 0, "收到回款", "「" + l.title + "」回款" + money(b.val + share) + "元");
				n.val = r2(b.val + share); n.orderno = r.id; n.from = u.id; n.loanid = l.id;
			}
			d.status = 1; d.paidTime = r.time;
			l.status = 3;
			Notice n = s.notice(u.id, 2, 0, "还款成功", "「" + l.title + "」已还清" + money(due) + "元");
			n.loanid = l.id; n.val = due; n.orderno = r.id;
			return o("repaymentid", r.id);
		});
		m.put("repayment.failorder.info.get", c -> {
			Repay r = repay(c);
			JsonArray details = new JsonArray();
			for (String betid : r.details) details.add(o("repaymentsid", betid, "status", 1, "repayval", c.s.bets.get(betid).val));
			return o("repaymentid", r.id, "orderno", r.id, "totalval", r.val, "transtime", r.time, "repaymentstatus", 0,
					"repaymentdetailcount", String.valueOf(r.details.size()), "repaymentdetails", details);
		});
		m.put("repayment.failorder.supplement.post", c -> {
			repay(c);
			throw new Fail("该笔还款已完成，无需补缴");
		});

		m.put("paymentway.bank.list.get", c -> {
			JsonArray a = new JsonArray();
			for (Bank b : c.s.banks.values()) a.add(c.s.bankView(b));
			return o("banks", a, "totalcount", a.size());
		});
		m.put("paymentway.bank.info.get", c -> c.s.bankView(bank(c.s, s(c.p, "bankcode"))));
		m.put("user.visa.guestbank.get", c -> {
			String no = need(c.p, "visacode").replaceAll("\\s", "");
			for (Bank b : c.s.banks.values()) if (no.matches("\\d{16,19}") && no.startsWith(b.bin)) return c.s.bankView(b);
			throw new Fail("无法识别该银行卡，请手动选择银行");
		});
		m.put("user.visa.binding.post", c -> {
			User u = self(c);
			String no = need(c.p, "visacode").replaceAll("\\s", ""), phone = need(c.p, "phone");
			Bank b = bank(c.s, s(c.p, "bankcode"));
			if (!no.matches("\\d{16,19}")) throw new Fail("银行卡号格式不正确");
			if (!phone.matches("1\\d{10}")) throw new Fail("预留手机号格式不正确");
			if (u.idnumber.isEmpty()) throw new Fail("请先完成实名认证");
			bound(c.s, no);
			return o("orderno", order(c.s, u, "bind", null, no, b.code, phone, 0).no);
		});
		m.put("paymentway.validatecode.check.post", c -> {
			Store s = c.s;
			Order o = s.orders.get(s(c.p, "orderno"));
			if (o == null || !o.userid.equals(c.u.id) || o.done) throw new Fail("订单不存在或已处理");
			if (!o.code.equals(s(c.p, "validatecode"))) throw new Fail("验证码错误");
			String ret = o.no;
			if (o.kind.equals("bind")) {
				bound(s, o.cardno);
				Card k = new Card();
				k.id = s.id(); k.userid = o.userid; k.code = o.cardno; k.bank = o.bank; k.phone = o.phone; k.time = now();
				k.status = 1;
				s.cards.put(k.id, k);
				ret = k.id;
			} else if (o.kind.equals("activate")) {
				Card k = s.cards.get(o.cardid);
				k.status = 2;
				k.dflt = s.defaultCard(c.u) == null;
				ret = k.id;
			} else {
				s.move(c.u, o.amount, "充值", "", "");
				Notice n = s.notice(c.u.id, 3, 0, "充值成功", "充值" + money(o.amount) + "元已到账");
				n.val = o.amount; n.orderno = o.no;
			}
			o.done = true;
			return o("verified", 1, "actionret", ret);
		});
		m.put("user.visa.info.get", c -> c.s.cardView(card(c, s(c.p, "queryval"))));
		m.put("user.visa.active.post", c -> {
			Card k = card(c, s(c.p, "visaid"));
			if (k.status != 1) throw new Fail("该银行卡无需激活");
			return o("orderno", order(c.s, self(c), "activate", k.id, k.code, k.bank, k.phone, d(c.p, "value")).no);
		});
		m.put("user.visa.list.get", c -> {
			User u = self(c);
			List<Integer> st = ints(c.p, "statusarray");
			List<Card> l = new ArrayList<>();
			for (Card k : c.s.cards.values())
				if (k.userid.equals(u.id) && k.status != 0 && (st == null || st.contains(k.status))) l.add(k);
			l.sort(java.util.Comparator.comparing(k -> !k.dflt));
			JsonArray sorted = new JsonArray();
			for (Card k : l) sorted.add(c.s.cardView(k));
			return o("visas", sorted, "totalcount", sorted.size());
		});
		m.put("user.visa.unbinding.post", c -> {
			Card k = card(c, s(c.p, "visaid"));
			boolean wasDefault = k.dflt;
			k.status = 0; k.dflt = false;
			if (wasDefault)
				for (Card x : c.s.cards.values())
					if (x.userid.equals(c.u.id) && x.status == 2) { x.dflt = true; break; }
			return o();
		});

		m.put("transfer.recharge.action.post", c -> {
			User u = self(c);
			Card k = card(c, s(c.p, "visaid"));
			double v = d(c.p, "value");
			if (k.status != 2) throw new Fail("请先激活银行卡");
			if (v < 2) throw new Fail("充值金额不能低于2元");
			if (v > c.s.banks.get(k.bank).trade) throw new Fail("超过该银行单笔限额");
			return o("orderno", order(c.s, u, "recharge", k.id, k.code, k.bank, k.phone, v).no);
		});
		m.put("transfer.constraint.check.get", c -> {
			withdrawable(c, d(c.p, "val"));
			return o();
		});
		m.put("transfer.withdraw.action.post", c -> {
			User u = self(c);
			double v = d(c.p, "value");
			Card k = withdrawable(c, v);
			c.s.move(u, -v, "提现", "", "");
			Notice n = c.s.notice(u.id, 9, 0, "提现已受理",
					"提现" + money(v) + "元至" + c.s.banks.get(k.bank).name + "尾号" + k.code.substring(k.code.length() - 4));
			n.val = v; n.orderno = c.s.no("TX");
			return o("orderno", n.orderno);
		});
		m.put("user.bill.list.get", c -> {
			User u = self(c);
			DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-M-d");
			String from = s(c.p, "begindate") == null ? "" : LocalDate.parse(s(c.p, "begindate"), f) + " 00:00:00";
			String to = s(c.p, "enddate") == null ? "9" : LocalDate.parse(s(c.p, "enddate"), f).plusDays(1) + " 00:00:00";
			List<JsonElement> l = new ArrayList<>();
			double sum = 0;
			for (Entry e : c.s.ledger)
				if (e.userid.equals(u.id) && e.time.compareTo(from) >= 0 && e.time.compareTo(to) < 0) {
					sum += e.amount;
					l.add(0, o("time", e.time, "accrual", (e.amount >= 0 ? "+" : "") + money(e.amount), "balance", money(e.balance),
							"type", e.type, "link_type", e.link, "loanid", e.loanid));
				}
			JsonObject r = page(l, c.p, "data");
			put(r, "accumulated", r2(sum));
			return r;
		});
	}

	private static JsonObject loans(Call c, List<Loan> l) {
		java.util.Collections.reverse(l);
		sort(l, i(c.p, "order", 4), x -> x.main, x -> x.created, x -> x.rate, x -> x.repayEnd);
		List<JsonElement> views = new ArrayList<>();
		for (Loan x : l) views.add(c.s.loanView(x, c.u));
		return page(views, c.p, "loans");
	}

	/** Full: the loan starts, the borrower receives the principal less the fee, a debt is scheduled. */
	static void fund(Store s, Loan l) {
		l.status = 2; l.start = now(); l.repayEnd = plusDays(l.start, l.interestDays);
		s.move(s.user(l.userid), l.main - fee(l.main), "借款到账", "L", l.id);
		Debt d = new Debt();
		d.id = s.id(); d.loanid = l.id; d.main = l.main; d.interest = interest(l.main, l.rate, l.interestDays);
		d.start = l.start; d.end = l.repayEnd;
		s.debts.put(d.id, d);
		for (Bet b : s.betsOf(x -> x.loanid.equals(l.id) && x.status == 2)) {
			b.status = 3;
			s.notice(b.userid, 4, 2, "借款已满标", "你投资的「" + l.title + "」已满标放款，开始计息").loanid = l.id;
		}
		s.notice(l.userid, 2, 0, "借款已满标", "「" + l.title + "」已满标，" + money(l.main - fee(l.main)) + "元已到账").loanid = l.id;
		Red r = new Red();
		r.id = s.id(); r.userid = l.userid; r.amount = 5; r.display = 1;
		s.reds.put(r.id, r);
	}

	private static Repay repay(Call c) {
		Repay r = c.s.repays.get(s(c.p, "repaymentid"));
		if (r == null || !c.s.loans.get(c.s.debts.get(r.debtid).loanid).userid.equals(c.u.id)) throw new Fail("还款记录不存在");
		return r;
	}

	private static Bank bank(Store s, String code) {
		Bank b = code == null ? null : s.banks.get(code);
		if (b == null) throw new Fail("不支持该银行");
		return b;
	}

	private static void bound(Store s, String no) {
		for (Card k : s.cards.values()) if (k.code.equals(no) && k.status != 0) throw new Fail(1009, "该银行卡已绑定");
	}

	private static Card card(Call c, String id) {
		Card k = id == null ? null : c.s.cards.get(id);
		if (k == null || !k.userid.equals(c.u.id) || k.status == 0) throw new Fail("银行卡不存在");
		return k;
	}

	private static Order order(Store s, User u, String kind, String cardid, String no, String bank, String phone, double amount) {
		Order o = new Order();
		o.no = s.no("PO"); o.kind = kind; o.userid = u.id; o.cardid = cardid; o.cardno = no; o.bank = bank; o.phone = phone;
		o.amount = amount; o.code = s.code6();
		s.orders.put(o.no, o);
		s.sms("sms " + phone + " code " + o.code + " orderno " + o.no);
		return o;
	}

	private static Card withdrawable(Call c, double v) {
		self(c);
		if (v <= 0) throw new Fail("请输入提现金额");
		if (v > c.u.balance) throw new Fail("可提现余额不足");
		Card k = c.s.defaultCard(c.u);
		if (k == null) throw new Fail("请先绑定并激活银行卡");
		return k;
	}
}
