// Stand-in for the app's backend: the system.*, user.*, credit.*, notice.* calls of the JSON API (API.md §5.1-5.3, 5.9),
// each computed from Store's state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Store.*;

final class AccountApi {
	private AccountApi() {}

	static void register(Map<String, Handler> m) {
		m.put("system.validatecode.item.post", c -> {
			boolean email = "1".equals(s(c.p, "validatetype"));
			String target = need(c.p, email ? "email" : "phone");
			if (email ? !target.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !target.matches("1\\d{10}"))
				throw new Fail(email ? "邮箱格式不正确" : "手机号格式不正确");
			Code k = new Code();
			k.uuid = java.util.UUID.randomUUID().toString();
			k.target = target; k.code = c.s.code6(); k.at = LocalDateTime.now();
			c.s.codes.put(k.uuid, k);
			c.s.sms((email ? "email " : "sms ") + target + " code " + k.code + " uuid " + k.uuid);
			return o("validateuuid", k.uuid);
		});
		m.put("system.validatecode.check.post", c -> {
			Code k = c.s.codes.get(s(c.p, "validateuuid"));
			boolean ok = k != null && !k.used && k.code.equals(s(c.p, "validatecode")) && k.target.equals(s(c.p, "device"))
					&& k.at.plusMinutes(10).isAfter(LocalDateTime.now());
			if (ok) { k.used = true; c.checked.add(k.target); }
			return o("result", ok ? 1 : 0);
		});
		m.put("system.authentication.user.post", c -> {
			Store s = c.s;
			User u;
			if ("0".equals(s(c.p, "actiontype"))) {
				JsonObject wx = c.p.getAsJsonObject("weixinaccountinfo");
				String unionid = need(wx, "openid");
				if (!unionid.equals(s.wxTokens.get(s(wx, "token")))) throw new Fail("微信授权已失效，请重新登录");
				u = null;
				for (User x : s.users.values()) if (unionid.equals(x.unionid)) u = x;
				if (u == null) {
					u = s.register(null, s(wx, "nickname"));
					u.unionid = unionid; u.social = "S" + s.id();
					if (s(wx, "headimg") != null) u.headimg = s(wx, "headimg");
				}
			} else {
				String phone = need(c.p.getAsJsonObject("phoneaccountinfo"), "phone");
				if (!c.checked.contains(phone)) throw new Fail("请先获取并填写短信验证码");
				User byPhone = s.byPhone(phone), w = null;
				for (User x : s.users.values()) if (x.social != null && x.social.equals(s(c.p, "socialaccountid"))) w = x;
				if (w != null && (w.phone == null || w.phone.isEmpty()) && byPhone == null) {
					w.phone = phone;
					u = w;
				} else if (w != null && byPhone != null && w != byPhone && (w.phone == null || w.phone.isEmpty())) {
					byPhone.unionid = w.unionid; byPhone.social = w.social;
					if (byPhone.headimg.isEmpty()) byPhone.headimg = w.headimg;
					s.users.remove(w.id);
					u = byPhone;
				} else u = byPhone != null ? byPhone : s.register(phone, null);
			}
			return o("sessionkey", s.newSession(u), "socialaccountid", u.social == null ? "" : u.social,
					"user", s.userView(u, u));
		});
		m.put("system.configure.info.get", c -> {
			JsonArray a = new JsonArray();
			for (int i = 0; i < CONFIG.length; i += 2) a.add(o("name", CONFIG[i], "value", CONFIG[i + 1]));
			return o("items", a);
		});
		m.put("system.options.list.get", c -> {
			String name = URLDecoder.decode(need(c.p, "optionname"), StandardCharsets.UTF_8);
			if (!name.equals("socialfunc")) throw new Fail("选项不存在");
			JsonArray a = new JsonArray();
			for (int i = 0; i < SOCIAL_FUNC.length; i++) a.add(o("optionsid", i + 1, "itemname", name, "itemvalue", SOCIAL_FUNC[i]));
			return o("items", a);
		});
		m.put("system.appupdate.check.get", c -> {
			boolean newer = c.s.latestVersion != null && newer(c.s.latestVersion, c.appVersion);
			return o("version", newer ? c.s.latestVersion : c.appVersion, "isupdate", newer ? 1 : 0,
					"updatetype", newer && c.s.forceUpdate ? 1 : 0, "update_filesize", newer ? c.s.updateSize : "",
					"updatemessage", newer ? c.s.updateNotes : "");
		});

		m.put("user.profile.info.get", c -> {
			String id = s(c.p, "userid");
			return c.s.userView(id == null || id.isEmpty() ? c.u : c.s.mustUser(id), c.u);
		});
		m.put("user.profile.detail.post", c -> {
			User u = self(c);
			String v;
			if ((v = s(c.p, "nickname")) != null) {
				if (v.trim().isEmpty()) throw new Fail("昵称不能为空");
				u.nickname = v.trim();
			}
			if ((v = s(c.p, "headimg")) != null) u.headimg = v;
			if ((v = s(c.p, "shortdesc")) != null) u.shortdesc = v;
			if ((v = s(c.p, "provincename")) != null) u.province = v;
			if ((v = s(c.p, "cityname")) != null) u.city = v;
			if ((v = s(c.p, "useremail")) != null) {
				if (!c.checked.contains(v)) throw new Fail("请先验证邮箱");
				u.email = v;
			}
			if ((v = s(c.p, "phone")) != null) {
				if (!c.checked.contains(v)) throw new Fail("请先验证手机号");
				User other = c.s.byPhone(v);
				if (other != null && other != u) throw new Fail("该手机号已被其他账号使用");
				u.phone = v;
			}
			return c.s.userView(u, u);
		});
		m.put("user.list.search.get", c -> {
			String key = need(c.p, "searchkey").trim();
			List<JsonElement> l = new ArrayList<>();
			for (User x : c.s.users.values())
				if (x != c.u && (x.nickname.contains(key) || x.realname.contains(key) || x.org.contains(key) || key.equals(x.phone)))
					l.add(c.s.userView(x, c.u));
			return page(l, c.p, "users");
		});
		m.put("user.info.identify.post", c -> {
			User u = self(c);
			String name = need(c.p, "realname"), id = need(c.p, "idnumber");
			if (!id.matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail("身份证号码格式不正确");
			u.realname = name; u.idnumber = id;
			return o();
		});
		m.put("user.identify.action.post", c -> {
			User u = self(c);
			int target = i(c.p, "targetlevel", 0);
			Map<String, Detail> d = new java.util.HashMap<>();
			JsonArray details = c.p.getAsJsonArray("details");
			if (details != null) for (JsonElement e : details) {
				Detail x = new Detail();
				x.value = s(e.getAsJsonObject(), "itemvalue");
				x.files = e.getAsJsonObject().getAsJsonArray("attachments");
				d.put(s(e.getAsJsonObject(), "itemtype"), x);
			}
			if (target == 1) {
				String name = val(d, "userrealname"), id = val(d, "idcard");
				if (!id.matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail("身份证号码格式不正确");
				if (d.get("idcard").files == null || d.get("idcard").files.size() == 0) throw new Fail("请上传身份证照片");
				u.realname = name; u.idnumber = id;
			} else if (target == 2) {
				if (u.level < 1) throw new Fail("请先完成实名认证");
				u.org = val(d, "organization"); u.duty = val(d, "organizationduty");
				u.address = val(d, "address"); u.socialfunc = val(d, "socialfunc");
			} else throw new Fail(1002, "认证级别无效");
			u.level = Math.max(u.level, target);
			u.identify = 1;
			c.s.notice(u.id, 1, 0, target == 1 ? "实名认证已通过" : "VIP认证已通过", "你的认证资料已审核通过");
			return o();
		});
		m.put("user.identify.progress.get", c -> o("status", c.u.identify));
		m.put("user.red.info.get", c -> {
			for (Red r : c.s.reds.values())
				if (r.userid.equals(c.u.id) && !r.offered && !r.claimed) {
					r.offered = true;
					return o("displayType", r.display, "isTrigger", 1, "triggerId", r.id);
				}
			return o("displayType", 0, "isTrigger", 0, "triggerId", "");
		});
		m.put("user.red.item.post", c -> {
			Red r = c.s.reds.get(s(c.p, "triggerid"));
			if (r == null || !r.userid.equals(c.u.id) || r.claimed) throw new Fail("红包不存在或已领取");
			r.claimed = true;
			c.s.move(c.u, r.amount, "分享红包", "", "");
			Notice n = c.s.notice(c.u.id, 3, 0, "分享红包到账", "分享红包" + money(r.amount) + "元已存入账户余额");
			n.val = r.amount; n.orderno = r.id;
			return o();
		});

		m.put("credit.user.list.get", c -> {
			List<JsonElement> l = new ArrayList<>();
			for (User x : c.s.related(c.u, i(c.p, "querytype", 5))) l.add(c.s.creditorView(x, c.u));
			return page(l, c.p, "creditusers");
		});
		m.put("credit.common.action.post", c -> {
			Store s = c.s;
			User u = c.u, t = s.mustUser(need(c.p, "targetuserid"));
			int v = i(c.p, "creditval", -1), cur = s.credit(u.id, t.id);
			if (t == u) throw new Fail("不能给自己授信");
			if (u.level == 0) throw new Fail("请先完成实名认证");
			if (t.level == 0) throw new Fail("对方尚未完成实名认证");
			if (v != 0 && v != 10000 && v != 50000) throw new Fail(1002, "授信金额无效");
			if (v == 50000 && u.level < 2) throw new Fail("VIP用户才能授信5万元");
			if (v - cur > budget(u) - s.given(u)) throw new Fail("剩余授信额度不足");
			s.credits.removeIf(x -> x.from.equals(u.id) && x.to.equals(t.id));
			if (v > 0) {
				Credit k = new Credit();
				k.from = u.id; k.to = t.id; k.val = v; k.time = now();
				s.credits.add(k);
			}
			for (Ask a : s.asks) if (a.from.equals(t.id) && a.to.equals(u.id)) a.open = false;
			if (v != cur) s.notice(t.id, 7, 0, v > 0 ? "收到授信" : "授信已取消",
					name(u) + (v > 0 ? "为你授信" + v / 10000 + "万元" : "取消了对你的授信")).from = u.id;
			return o("creditval", v);
		});
		m.put("credit.user.acquire.post", c -> {
			User t = c.s.mustUser(need(c.p, "targetuserid"));
			if (t == c.u) throw new Fail("不能向自己请求授信");
			if (c.u.level == 0) throw new Fail("请先完成实名认证");
			if (c.s.asked(c.u.id, t.id)) throw new Fail("已向对方发送过授信请求，请耐心等待");
			Ask a = new Ask();
			a.id = c.s.id(); a.from = c.u.id; a.to = t.id; a.time = now();
			c.s.asks.add(a);
			c.s.notice(t.id, 8, 0, "授信请求", name(c.u) + "请求你为TA授信").from = c.u.id;
			return o("reqid", a.id);
		});
		m.put("credit.incomingrequest.list.get", c -> {
			List<JsonElement> l = new ArrayList<>();
			for (Ask a : c.s.asks)
				if (a.open && a.to.equals(c.u.id)) {
					JsonObject j = c.s.creditorView(c.s.user(a.from), c.u);
					put(j, "reqid", a.id); put(j, "time", a.time);
					l.add(j);
				}
			Collections.reverse(l);
			return page(l, c.p, "incomingrequests");
		});
		m.put("credit.user.creditvals.get", c -> {
			String t = need(c.p, "targetuserid");
			return o("creditval", c.s.credit(c.u.id, t), "becreditval", c.s.credit(t, c.u.id));
		});
		m.put("credit.user.invitelist.get", c -> {
			List<JsonElement> l = new ArrayList<>();
			for (User x : c.s.users.values()) if (c.u.id.equals(x.inviter)) l.add(c.s.userView(x, c.u));
			return page(l, c.p, "invites");
		});
		m.put("loan.warranty.list.get", c -> {
			Loan l = c.s.mustLoan(s(c.p, "loanid"));
			List<JsonElement> list = new ArrayList<>();
			int common = 0;
			for (User x : c.s.users.values()) {
				int v = c.s.credit(x.id, l.userid);
				if (v == 0) continue;
				JsonObject j = c.s.creditorView(x, c.u);
				put(j, "warrantyval", v); put(j, "loanwarrantyval", v);
				if (j.get("isCommonFriend").getAsInt() == 1) common++;
				list.add(j);
			}
			JsonObject r = page(list, c.p, "warrantys");
			put(r, "commounusercount", common);
			return r;
		});

		m.put("notice.update.remind.get", c -> {
			String ts = s(c.p, "timestamp");
			int n = 0;
			for (Notice x : c.s.notices)
				if (x.userid.equals(c.u.id) && !x.deleted && (ts == null || x.date.compareTo(ts) >= 0)) n++;
			return o("newnoticecount", n);
		});
		m.put("notice.common.list.get", c -> {
			boolean withdrawals = "2.0".equals(c.version);
			List<JsonElement> l = new ArrayList<>();
			for (Notice x : c.s.notices)
				if (x.userid.equals(c.u.id) && !x.deleted && (!withdrawals || x.type == 9)) l.add(0, noticeView(c.s, x));
			return page(l, c.p, "notices");
		});
		m.put("notice.common.item.post", c -> {
			List<Integer> ids = ints(c.p, "ids");
			if (ids == null || ids.isEmpty()) throw new Fail(1002, "请选择要删除的消息");
			for (Notice x : c.s.notices) if (x.userid.equals(c.u.id) && ids.contains(x.id)) x.deleted = true;
			return o();
		});
		m.put("notice.bill.detail.get", c -> {
			for (Notice x : c.s.notices)
				if (String.valueOf(x.id).equals(s(c.p, "noticeid")) && x.userid.equals(c.u.id)) return billView(c.s, x);
			throw new Fail("账单不存在");
		});
		m.put("notice.bill.list.get", c -> {
			List<Integer> types = ints(c.p, "typearray");
			List<JsonElement> l = new ArrayList<>();
			for (Notice x : c.s.notices)
				if (x.userid.equals(c.u.id) && !x.deleted && (types == null || types.contains(x.type))) l.add(0, billView(c.s, x));
			double profit = 0, invested = 0;
			for (Bet b : c.s.bets.values())
				if (b.userid.equals(c.u.id) && b.status != 4) { profit += b.interestPaid; invested += b.val; }
			JsonObject r = page(l, c.p, "bills");
			int ratio = invested == 0 ? 0 : (int) (profit * 100 / invested);
			put(r, "profitval", r2(profit));
			put(r, "profitbet", o("val", r2(profit), "ratio", ratio));
			put(r, "dividendsprofit", o("val", 0, "ratio", 0));
			return r;
		});
	}

	private static final class Detail { String value; JsonArray files; }

	private static String val(Map<String, Detail> d, String k) {
		Detail x = d.get(k);
		if (x == null || x.value == null || x.value.trim().isEmpty()) throw new Fail(1002, "请填写" + k);
		return x.value.trim();
	}

	/** The acting user, who must be the userid the call names (when it names one). */
	static User self(Call c) {
		String id = s(c.p, "userid");
		if (id != null && !id.isEmpty() && !id.equals(c.u.id)) throw new Fail("无权操作其他用户");
		return c.u;
	}

	static boolean newer(String latest, String current) {
		String[] a = latest.split("\\."), b = (current == null ? "0" : current).split("\\.");
		for (int k = 0; k < Math.max(a.length, b.length); k++) {
			int x = k < a.length ? Integer.parseInt(a[k].replaceAll("\\D", "0")) : 0;
			int y = k < b.length ? Integer.parseInt(b[k].replaceAll("\\D", "0")) : 0;
			if (x != y) return x > y;
		}
		return false;
	}

	static JsonObject noticeView(Store s, Notice n) {
		User f = s.user(n.from);
		Loan l = s.loans.get(n.loanid);
		return o("noticeid", String.valueOf(n.id), "noticedate", n.date, "title", n.title, "desc", n.desc, "text", n.desc,
				"noticetype", n.type, "noticebehavior", n.behavior, "fromuserid", n.from == null ? "" : n.from,
				"fromusernickname", f == null ? "" : f.nickname, "fromuserheadimg", f == null ? "" : f.headimg,
				"loanid", n.loanid, "loantitle", l == null ? "" : l.title, "sys_jump_url", n.url);
	}

	static JsonObject billView(Store s, Notice n) {
		User f = s.user(n.from);
		return o("noticeid", String.valueOf(n.id), "noticetime", n.date, "accounttime", n.date, "orderno", n.orderno,
				"val", n.val, "status", n.status, "title", n.title, "text", n.desc, "type", String.valueOf(n.type),
				"loanid", n.loanid, "actionstatus", 0, "fromuserid", n.from == null ? "" : n.from,
				"fromuserrealname", f == null ? "" : f.realname, "fromusernickname", f == null ? "" : f.nickname,
				"fromuserheadimg", f == null ? "" : f.headimg);
	}
}
