// Stand-in for the app's backend (the JSON API /api, the upload /api/uploadfs and the files it serves, the web pages
// the app opens, the invite landing page) and for WeChat's sign-in service (/sns/oauth2/access_token, /sns/userinfo).
// SMS codes are printed and kept in smsLog (the SMS gateway's stand-in). A small HTTP/1.1 listener on 127.0.0.1 and a
// free port: the JDK's com.sun.net.httpserver answers 400 to a request line holding raw JSON ({, ", |), which is how
// the app sends its GET calls (AppConfig.apiUrlFormat does not encode the JSON).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.Store.*;

public final class BackendServer {
	private static final Set<String> FREE = Set.of("system.validatecode.item.post", "system.validatecode.check.post",
			"system.authentication.user.post", "system.appupdate.check.get", "system.configure.info.get");
	private static final String[] GUIDES = {"如何注册和登录", "如何获得授信", "如何申请借款", "如何投资", "如何充值和提现"};

	private final Store store = new Store();
	private final Map<String, Handler> apis = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final Gson gson = new Gson();
	private final ServerSocket socket;
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "backend-stub");
		t.setDaemon(true);
		return t;
	});

	private BackendServer() throws IOException {
		AccountApi.register(apis);
		MoneyApi.register(apis);
		socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
	}

	public static BackendServer start() throws IOException {
		BackendServer b = new BackendServer();
		b.pool.execute(() -> {
			while (!b.socket.isClosed()) {
				try {
					Socket s = b.socket.accept();
					b.pool.execute(() -> b.serve(s));
				} catch (IOException e) {
					// a failed accept drops that one connection
				}
			}
		});
		return b;
	}

	public String baseUrl() { return "http://127.0.0.1:" + socket.getLocalPort(); }

	public List<String> smsLog() {
		synchronized (store.smsLog) { return new ArrayList<>(store.smsLog); }
	}

	// ---- the server's admin side, for test setup ----

	/** The version system.appupdate.check.get offers to clients whose versionName is older. */
	public void setLatestVersion(String versionName, String fileSize, boolean force, String notes) {
		synchronized (store) {
			store.latestVersion = versionName; store.updateSize = fileSize; store.forceUpdate = force; store.updateNotes = notes;
		}
	}

	/** Registers the phone if new, opens a session; returns {sessionkey, user} as system.authentication.user.post does. */
	public String login(String phone) {
		synchronized (store) {
			User u = store.byPhone(phone);
			if (u == null) u = store.register(phone, null);
			return gson.toJson(o("sessionkey", store.newSession(u), "user", store.userView(u, u)));
		}
	}

	public void setLevel(String phone, int level) {
		synchronized (store) { known(phone).level = level; }
	}

	public void setBalance(String phone, double yuan) {
		synchronized (store) {
			User u = known(phone);
			store.move(u, yuan - u.balance, "调账", "", "");
		}
	}

	/** An activated card (the default one if the user has none); returns its visaid. */
	public String addCard(String phone, String cardNo, String bankcode) {
		synchronized (store) {
			User u = known(phone);
			Card k = new Card();
			k.id = store.id(); k.userid = u.id; k.code = cardNo; k.bank = bankcode; k.phone = phone; k.time = now();
			k.status = 2; k.dflt = store.defaultCard(u) == null;
			store.cards.put(k.id, k);
			return k.id;
		}
	}

	/** An authorization code of WeChat's sign-in service for this WeChat account, good once. */
	public String weChatCode(String unionid, String nickname) {
		synchronized (store) {
			String code = "wx" + store.id();
			store.wxCodes.put(code, unionid);
			store.wxNames.put(unionid, nickname);
			return code;
		}
	}

	/** A share reward that user.red.info.get offers once; returns its triggerId. */
	public String addRedPacket(String phone, double yuan, int displayType) {
		synchronized (store) {
			Red r = new Red();
			r.id = store.id(); r.userid = known(phone).id; r.amount = yuan; r.display = displayType;
			store.reds.put(r.id, r);
			return r.id;
		}
	}

	/** Runs one API call as that user (no session needed); returns its ApiResponse entry as JSON. */
	public String call(String phone, String api, String paramsJson) {
		synchronized (store) {
			Call c = new Call();
			c.s = store; c.u = known(phone);
			JsonObject p = paramsJson == null ? new JsonObject() : JsonParser.parseString(paramsJson).getAsJsonObject();
			return gson.toJson(run(c, api, "1.0", p));
		}
	}

	private User known(String phone) {
		User u = store.byPhone(phone);
		if (u == null) throw new IllegalArgumentException("no user with phone " + phone);
		return u;
	}

	// ---- the JSON API ----

	private JsonObject batch(JsonObject req) {
		User u = store.session(s(req, "uid"), s(req, "sessionkey"));
		JsonArray reqs = req.has("reqs") && req.get("reqs").isJsonArray() ? req.getAsJsonArray("reqs") : new JsonArray();
		boolean needs = false;
		for (JsonElement e : reqs) needs |= !FREE.contains(s(e.getAsJsonObject(), "name"));
		JsonArray out = new JsonArray();
		int ok = 0;
		Call c = new Call();
		c.s = store; c.u = u; c.appVersion = s(req, "v");
		boolean blocked = false;
		for (JsonElement e : reqs) {
			JsonObject r = e.getAsJsonObject();
			String name = s(r, "name"), version = s(r, "version") == null ? "1.0" : s(r, "version");
			JsonObject entry;
			if (needs && u == null) entry = entry(name, version, 1006, "登录已失效，请重新登录", null);
			else if (blocked) entry = entry(name, version, 1001, "验证码校验未通过，操作未执行", null);
			else {
				JsonElement p = r.get("params");
				entry = run(c, name, version, p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject());
				blocked = "system.validatecode.check.post".equals(name)
						&& (entry.get("result").getAsInt() != 1000 || entry.getAsJsonObject("resp").get("result").getAsInt() != 1);
			}
			if (entry.get("result").getAsInt() == 1000) ok++;
			out.add(entry);
		}
		return o("result", needs && u == null ? 1006 : 1000, "successcount", ok, "failecount", reqs.size() - ok,
				"msg", needs && u == null ? "登录已失效，请重新登录" : ok == reqs.size() ? "ok" : "部分请求失败", "timestamp", now(), "resps", out);
	}

	private JsonObject run(Call c, String name, String version, JsonObject p) {
		Handler h = apis.get(name);
		c.p = p; c.version = version;
		try {
			if (h == null) throw new Fail(1004, "接口不存在：" + name);
			return entry(name, version, 1000, "", h.handle(c));
		} catch (Fail f) {
			return entry(name, version, f.code, f.getMessage(), null);
		} catch (RuntimeException x) {
			System.err.println("backend: " + name + " " + p + ": " + x);
			return entry(name, version, 1002, "参数错误", null);
		}
	}

	private static JsonObject entry(String name, String version, int result, String msg, JsonObject resp) {
		return o("name", name, "version", version, "result", result, "msg", msg, "resp", resp);
	}

	// ---- HTTP ----

	private static final class Req {
		String method, path, query = "";
		Map<String, String> headers = new HashMap<>();
		byte[] body = new byte[0];
	}

	private void serve(Socket sock) {
		try (Socket s = sock) {
			s.setSoTimeout(30000);
			InputStream in = new BufferedInputStream(s.getInputStream());
			Req r = read(in, s.getOutputStream());
			if (r == null) return;
			String[] res;
			byte[] body;
			try {
				Object[] answer = route(r);
				res = new String[]{(String) answer[0], (String) answer[1]};
				body = answer[2] instanceof byte[] ? (byte[]) answer[2] : ((String) answer[2]).getBytes(StandardCharsets.UTF_8);
			} catch (RuntimeException x) {
				System.err.println("backend: " + r.method + " " + r.path + ": " + x);
				res = new String[]{"400 Bad Request", "text/plain; charset=UTF-8"};
				body = "bad request".getBytes(StandardCharsets.UTF_8);
			}
			OutputStream out = s.getOutputStream();
			out.write(("HTTP/1.1 " + res[0] + "\r\nContent-Type: " + res[1] + "\r\nContent-Length: " + body.length
					+ "\r\nCache-Control: no-cache, no-store\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
			out.write(body);
			out.flush();
		} catch (IOException ignored) {
			// the client went away
		}
	}

	private static Req read(InputStream in, OutputStream out) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		int b, n = 0;
		while ((b = in.read()) != -1) {
			head.write(b);
			n = b == '\n' ? n + 1 : b == '\r' ? n : 0;
			if (n == 2) break;
		}
		String[] lines = head.toString(StandardCharsets.UTF_8).split("\r?\n");
		if (lines.length == 0 || lines[0].indexOf(' ') < 0) return null;
		Req r = new Req();
		String line = lines[0].trim();
		r.method = line.substring(0, line.indexOf(' '));
		String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' ') > line.indexOf(' ') ? line.lastIndexOf(' ') : line.length());
		int q = target.indexOf('?');
		r.path = q < 0 ? target : target.substring(0, q);
		if (q >= 0) r.query = target.substring(q + 1);
		for (int i = 1; i < lines.length; i++) {
			int colon = lines[i].indexOf(':');
			if (colon > 0) r.headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
		}
		if ("100-continue".equalsIgnoreCase(r.headers.get("expect"))) {
			out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
		}
		if (r.headers.containsKey("content-length")) r.body = in.readNBytes(Integer.parseInt(r.headers.get("content-length")));
		else if ("chunked".equalsIgnoreCase(r.headers.get("transfer-encoding"))) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) body.write(in.readNBytes(size));
			r.body = body.toByteArray();
		}
		return r;
	}

	private static String readLine(InputStream in) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int b; (b = in.read()) != -1 && b != '\n'; ) if (b != '\r') sb.append((char) b);
		return sb.toString();
	}

	/** {status, content type, body (String or byte[])}. */
	private Object[] route(Req r) {
		String json = "application/json; charset=UTF-8", html = "text/html; charset=UTF-8";
		if (r.path.equals("/api")) {
			String c;
			if (r.method.equals("POST")) c = form(new String(r.body, StandardCharsets.UTF_8)).get("c");
			else c = r.query.contains("c=") ? r.query.substring(r.query.indexOf("c=") + 2) : null;
			JsonObject req;
			try {
				req = JsonParser.parseString(c).getAsJsonObject();
			} catch (RuntimeException x) {
				req = JsonParser.parseString(percentDecode(c)).getAsJsonObject();
			}
			synchronized (store) {
				store.expire();
				return new Object[]{"200 OK", json, gson.toJson(batch(req))};
			}
		}
		if (r.path.equals("/api/uploadfs") && r.method.equals("POST")) return new Object[]{"200 OK", json, upload(r)};
		if (r.path.startsWith("/files/")) {
			byte[] f;
			synchronized (store) { f = files.get(r.path.substring(7)); }
			if (f != null) return new Object[]{"200 OK", f.length > 1 && (f[0] & 0xff) == 0x89 ? "image/png"
					: (f[0] & 0xff) == 0xff ? "image/jpeg" : "application/octet-stream", f};
		}
		if (r.path.startsWith("/sns/")) {
			synchronized (store) { return new Object[]{"200 OK", json, weChat(r.path, form(r.query))}; }
		}
		if (r.path.equals("/oauth/jump")) {
			synchronized (store) { return new Object[]{"200 OK", html, invite(form(r.query))}; }
		}
		String page = page(r.path);
		return page != null ? new Object[]{"200 OK", html, page} : new Object[]{"404 Not Found", html, html("404", "页面不存在")};
	}

	private static Map<String, String> form(String s) {
		Map<String, String> m = new HashMap<>();
		for (String kv : s.split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0) m.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	/** %XX decoding that leaves '+' alone (a '+' in the raw JSON is a plus). */
	private static String percentDecode(String s) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] in = s.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < in.length; i++) {
			if (in[i] == '%' && i + 2 < in.length) {
				b.write(Integer.parseInt(new String(in, i + 1, 2, StandardCharsets.ISO_8859_1), 16));
				i += 2;
			} else b.write(in[i]);
		}
		return b.toString(StandardCharsets.UTF_8);
	}

	// ---- upload: multipart/form-data with uid, source, filetype, resourcekey, resourceid and files[] parts ----

	private String upload(Req r) {
		String type = r.headers.getOrDefault("content-type", "");
		String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
		byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), body = r.body;
		Map<String, String> fields = new HashMap<>();
		JsonArray out = new JsonArray();
		synchronized (store) {
			for (int at = indexOf(body, sep, 0); at >= 0; ) {
				int start = at + sep.length + 2, next = indexOf(body, sep, start);
				if (next < 0 || body[at + sep.length] == '-') break;
				int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				String head = new String(body, start, split - start, StandardCharsets.UTF_8);
				byte[] data = java.util.Arrays.copyOfRange(body, split + 4, next - 2);
				String name = attr(head, "name"), filename = attr(head, "filename");
				if (filename == null) fields.put(name, new String(data, StandardCharsets.UTF_8));
				else {
					String id = store.id();
					files.put(id, data);
					out.add(o("url", baseUrl() + "/files/" + id, "name", filename, "filename", id + ".jpg", "size", data.length, "type", "img"));
				}
				at = next;
			}
			if (store.user(fields.get("uid")) == null)
				return gson.toJson(o("result", 1006, "successcount", 0, "failecount", 1, "msg", "登录已失效", "timestamp", now(),
						"resps", new JsonArray()));
			JsonObject e = out.size() == 0 ? entry("uploadfs", "1.0", 1001, "未收到文件", null)
					: entry("uploadfs", "1.0", 1000, "", o("files", out));
			JsonArray resps = new JsonArray();
			resps.add(e);
			return gson.toJson(o("result", 1000, "successcount", out.size() == 0 ? 0 : 1, "failecount", out.size() == 0 ? 1 : 0,
					"msg", "ok", "timestamp", now(), "resps", resps));
		}
	}

	private static String attr(String head, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
			return i;
		}
		return -1;
	}

	// ---- WeChat's sign-in service ----

	private String weChat(String path, Map<String, String> q) {
		if (path.equals("/sns/oauth2/access_token")) {
			String code = q.get("code");
			if (code == null || code.isEmpty() || !store.wxUsed.add(code))
				return gson.toJson(o("errcode", 40163, "errmsg", "code been used or invalid"));
			String unionid = store.wxCodes.remove(code);
			// A code that weChatCode never issued still gets a token, for a freshly made account;
			// WeChat's own service rejects codes it did not issue.
			if (unionid == null) {
				unionid = "wxu" + store.id();
				store.wxNames.put(unionid, "微信用户" + unionid.substring(3));
			}
			String token = java.util.UUID.randomUUID().toString().replace("-", "");
			store.wxTokens.put(token, unionid);
			// expires_in is sent as the string "7200", whereas WeChat's service sends it as a
			// number.
			return gson.toJson(o("access_token", token, "expires_in", "7200", "refresh_token", "r" + token,
					"openid", "o" + unionid, "scope", "snsapi_userinfo", "unionid", unionid));
		}
		if (path.equals("/sns/userinfo")) {
			String unionid = store.wxTokens.get(q.get("access_token"));
			if (unionid == null) return gson.toJson(o("errcode", 40001, "errmsg", "invalid credential, access_token is invalid"));
			// sex is always 1 and headimgurl always empty, whereas WeChat's service returns the
			// account's own values.
			return gson.toJson(o("openid", "o" + unionid, "nickname", store.wxNames.get(unionid), "sex", 1,
					"headimgurl", "", "unionid", unionid));
		}
		return gson.toJson(o("errcode", 40066, "errmsg", "invalid url"));
	}

	// ---- pages ----

	/** Invite landing page (AppConfig.oauthJumpUrl + userid): a phone entered here is recorded as invited by sourceid. */
	private String invite(Map<String, String> q) {
		User inviter = store.user(q.get("sourceid"));
		if (inviter == null) return html("邀请", "邀请链接无效");
		String phone = q.get("phone");
		if (phone == null || !phone.matches("1\\d{10}"))
			return html("邀请", name(inviter) + "邀请你加入。<form method=\"get\"><input type=\"hidden\" name=\"sourceid\" value=\""
					+ inviter.id + "\"><input name=\"phone\" placeholder=\"手机号\"><button>接受邀请</button></form>");
		if (store.byPhone(phone) != null) return html("邀请", "该手机号已注册");
		store.invites.put(phone, inviter.id);
		return html("邀请", "已接受" + name(inviter) + "的邀请，请下载应用并用手机号" + phone + "登录");
	}

	private static String page(String path) {
		switch (path) {
			case "/agreement.html":
				return html("用户协议", "使用本服务即表示你同意：如实提供身份信息；借款按约定期限还本付息；授信即为好友的借款提供担保；平台按借款金额的"
						+ config("config_loan_interest_ratio") + "%收取服务费。");
			case "/brrow_information.html":
				return html("借款须知", "完成实名认证并获得至少" + config("credit_pair_number_lowest") + "位好友授信后即可借款；可借额度为好友授信之和。"
						+ "借款审核通过后进入筹款期，满标后放款并开始计息，到期一次还本付息。");
			case "/contact.html":
				return html("联系我们", "客服邮箱：service@lender.example<br>工作时间：周一至周五 9:00-18:00");
			case "/notice/welcome.html":
				return html("欢迎注册", "完成实名认证后即可借款、投资和为好友授信。");
		}
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("/guide/(\\d)\\.html").matcher(path);
		if (m.matches() && Integer.parseInt(m.group(1)) < GUIDES.length) {
			int n = Integer.parseInt(m.group(1));
			return html(GUIDES[n], "新手指南 " + (n + 1) + "：" + GUIDES[n] + "。");
		}
		return null;
	}

	private static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
				+ title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
	}
}
