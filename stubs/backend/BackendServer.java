// Stands in for the app's own HTTP API server (not available): serves every URL that
// com.bririlin.api.ApiUrls names, from state kept in memory and seeded from seed.json beside it.
package backend;

import com.bririlin.api.ApiUrls;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Run: java -Deasemob.accounts=FILE -cp target/classes:gson.jar:android-all.jar backend.BackendServer [port].
 * The port comes from the argument, else the system property "jzdr.port", else the port of ApiUrls.HOST.
 * Register makes the user's chat account with EMChatManager (the com.easemob stand-in): in one process
 * the app sees it at once; from a separate process it reaches the app through the easemob.accounts file.
 */
public class BackendServer {
	interface Handler { JsonObject handle(Req r) throws Exception; }

	/** One request: form/query/multipart text fields, file parts, the caller (or null). */
	static class Req {
		final Map<String, String> p = new HashMap<String, String>();
		final Map<String, byte[]> files = new HashMap<String, byte[]>();
		JsonObject user;
		String base = ApiUrls.HOST;
		String get(String k) { return p.get(k); }
		String get(String k, String def) { String v = p.get(k); return v == null || v.isEmpty() ? def : v; }
		int num(String k, int def) { try { return Integer.parseInt(p.get(k).trim()); } catch (Exception e) { return def; } }
		String any(String... keys) { for (String k : keys) { if (p.get(k) != null && !p.get(k).isEmpty()) return p.get(k); } return null; }
	}

	private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
	private final Gson gson = new Gson();
	private final Random random = new Random();
	private HttpServer server;
	/** Stands in for the enterprise app's decision on an application (not in this project). */
	public static final String COMPANY_DECIDE = "/company/decide";
	/** Stands in for the enterprise app's broker accepting a user's friend request (not in this project). */
	public static final String COMPANY_ACCEPT_FRIEND = "/company/accept_friend";

	// state
	final JsonObject seed;
	final List<JsonObject> users = new ArrayList<JsonObject>();
	final List<JsonObject> jobs = new ArrayList<JsonObject>();
	final List<JsonObject> brokers = new ArrayList<JsonObject>();
	final List<JsonObject> applies = new ArrayList<JsonObject>();
	final List<JsonObject> records = new ArrayList<JsonObject>(); // complaints, feedback, messages, stats
	final List<JsonObject> comments = new ArrayList<JsonObject>();
	final List<JsonObject> insurances = new ArrayList<JsonObject>();
	final List<JsonObject> orders = new ArrayList<JsonObject>();
	final Set<String> collects = new HashSet<String>();
	final Set<String> follows = new HashSet<String>();
	final Map<String, String> codes = new HashMap<String, String>();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	int nextId = 1000;

	public BackendServer() {
		InputStream in = BackendServer.class.getResourceAsStream("seed.json");
		if (in == null) {
			throw new IllegalStateException("backend/seed.json is not on the class path");
		}
		seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement e : seed.getAsJsonArray("jobs")) jobs.add(jobAliases(e.getAsJsonObject()));
		for (JsonElement e : seed.getAsJsonArray("brokers")) brokers.add(e.getAsJsonObject());
		for (JsonElement e : seed.getAsJsonArray("users")) users.add(e.getAsJsonObject());
		// each job's consult group, owned by its company, made known to the chat service as register does accounts
		for (JsonObject j : jobs) if (!str(j, "group_id").isEmpty()) EMGroupManager.getInstance().createGroupOnServer(str(j, "group_id"), str(j, "title"), "c" + str(j, "companyId"));
		// the chat accounts the app addresses: each broker's ("c" + id) and the official-messages services
		List<String> chat = new ArrayList<String>(Arrays.asList("kefu", "tongzhi", "caiwu", "dingyue"));
		for (JsonObject b : brokers) chat.add("c" + str(b, "id"));
		for (String name : chat) {
			try {
				EMChatManager.getInstance().createAccountOnServer(name, UUID.randomUUID().toString().substring(0, 12));
			} catch (Exception exists) { // made by an earlier backend in this process or in the accounts file
			}
		}
		routes();
		// the apps that apkInfo offers for download: small stand-in files
		for (String apk : new String[] {"app.apk", "company.apk"}) files.put(apk, ("stand-in " + apk).getBytes(StandardCharsets.UTF_8));
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0])
				: Integer.getInteger("jzdr.port", URI.create(ApiUrls.HOST).getPort());
		BackendServer s = new BackendServer();
		s.start(port);
		System.out.println("backend on http://127.0.0.1:" + s.port());
	}

	public void start(int port) throws java.io.IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.start();
	}

	public int port() { return server.getAddress().getPort(); }

	public void stop() {
		if (server != null) server.stop(0);
	}

	/** What users sent of one kind (complaint, share, feedback ...), oldest first. */
	public synchronized List<JsonObject> records(String kind) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject o : new ArrayList<JsonObject>(records)) if (kind.equals(str(o, "kind"))) out.add(o);
		return out;
	}

	/** The last code sent to a phone, as the SMS would show it. */
	public synchronized String lastCode(String phone) { return codes.get(phone); }

	// ---- HTTP plumbing

	private void serve(HttpExchange ex) throws java.io.IOException {
		byte[] out;
		String type = "application/json; charset=utf-8";
		int code = 200;
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/files/")) {
				synchronized (this) { out = files.get(path.substring(7)); }
				type = "application/octet-stream";
				if (out == null) { out = new byte[0]; code = 404; }
			} else if (path.equals(URI.create(ApiUrls.CITY_DATABASE_URL).getPath())) {
				out = readAll(BackendServer.class.getResourceAsStream("cities.db"));
				type = "application/octet-stream";
			} else if (path.equals("/app/guide_page")) { // the web banner's page (click_type 3): the novice guide
				StringBuilder html = new StringBuilder("<html><body><h1>新手指南</h1>");
				for (JsonObject g : seedList("guides")) html.append("<h2>").append(str(g, "title")).append("</h2><p>").append(str(g, "content")).append("</p>");
				out = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=utf-8";
			} else {
				Handler h = routes.get(path);
				Req r = parse(ex);
				JsonObject answer;
				if (h == null) {
					code = 404;
					answer = fail(0, "no such api: " + path);
				} else {
					synchronized (this) {
						r.user = findUser(r);
						answer = h.handle(r);
					}
				}
				out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			code = 500;
			out = gson.toJson(fail(0, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) bos.write(buf, 0, n);
		in.close();
		return bos.toByteArray();
	}

	private Req parse(HttpExchange ex) throws Exception {
		Req r = new Req();
		decodeForm(ex.getRequestURI().getRawQuery(), r.p);
		String host = ex.getRequestHeaders().getFirst("Host");
		if (host != null) r.base = "http://" + host;
		byte[] body = readAll(ex.getRequestBody());
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct != null && ct.startsWith("multipart/")) {
			parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
		} else if (body.length > 0) {
			decodeForm(new String(body, StandardCharsets.UTF_8), r.p);
		}
		return r;
	}

	private static void decodeForm(String s, Map<String, String> into) throws Exception {
		if (s == null || s.isEmpty()) return;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Req r) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length + 2; // after CRLF
			int next = indexOf(body, delim, start);
			if (next < 0 || start >= body.length) break;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
			String name = attr(head, "name");
			if (name != null) {
				if (attr(head, "filename") != null) r.files.put(name, content);
				else r.p.put(name, new String(content, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static String attr(String head, String key) {
		int i = head.indexOf(" " + key + "=\"");
		if (i < 0) i = head.indexOf(";" + key + "=\"");
		if (i < 0) return null;
		int s = i + key.length() + 3;
		return head.substring(s, head.indexOf('"', s));
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
			return i;
		}
		return -1;
	}

	// ---- answers

	static JsonObject ok(String msg, Object... kv) {
		JsonObject o = new JsonObject();
		o.addProperty("status", 1);
		o.addProperty("msg", msg);
		return put(o, kv);
	}

	static JsonObject fail(int status, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		o.addProperty("msg", msg);
		return o;
	}

	/** Adds key/value pairs; values may be JsonElement, Number, Boolean or anything else as text. */
	static JsonObject put(JsonObject o, Object... kv) {
		for (int i = 0; i + 1 < kv.length; i += 2) {
			Object v = kv[i + 1];
			String k = (String) kv[i];
			if (v instanceof JsonElement) o.add(k, (JsonElement) v);
			else if (v instanceof Number) o.addProperty(k, (Number) v);
			else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
			else if (v != null) o.addProperty(k, v.toString());
		}
		return o;
	}

	static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

	static JsonArray arr(List<JsonObject> list) {
		JsonArray a = new JsonArray();
		for (JsonObject o : list) a.add(o);
		return a;
	}

	static String str(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }
	static int num(JsonObject o, String k) { try { return o.get(k).getAsInt(); } catch (Exception e) { return 0; } }

	/** A page of list items as the app's page models read it (pn from 1). */
	static JsonObject page(List<JsonObject> all, Req r) {
		int size = Math.max(1, r.num("page_size", r.num("pageSize", 10)));
		int pn = Math.max(1, r.num("pn", 1));
		int from = Math.min(all.size(), (pn - 1) * size), to = Math.min(all.size(), from + size);
		int totalPage = (all.size() + size - 1) / size;
		return obj("list", arr(all.subList(from, to)), "pageNumber", pn, "pageSize", size, "totalRow", all.size(),
				"totalPage", totalPage, "firstPage", pn == 1, "lastPage", pn >= totalPage);
	}

	static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

	// ---- users

	private JsonObject findUser(Req r) {
		String id = r.any("USER_ID", "user_id"), token = r.get("LOGIN_TOKEN");
		for (JsonObject u : users) {
			if (id != null && id.equals(str(u, "id")) && (token == null || token.equals(str(u, "token")))) return u;
		}
		return null;
	}

	private JsonObject userByPhone(String phone) {
		for (JsonObject u : users) if (str(u, "telephone").equals(phone)) return u;
		return null;
	}

	/** A user by numeric id or by chat (IM) id. */
	private JsonObject userById(String id) {
		for (JsonObject u : users) if (str(u, "id").equals(id) || str(u, "im_id").equals(id)) return u;
		return null;
	}

	/** The logged-in user's record as the app's user models read it. */
	private JsonObject userView(JsonObject u) {
		JsonObject v = u.deepCopy();
		v.remove("password");
		v.remove("token");
		v.remove("im_password");
		String id = str(u, "id");
		int applied = 0, confirmed = 0, collected = 0;
		for (JsonObject a : applies) {
			if (str(a, "user_id").equals(id)) { applied++; if (hired(state(a))) confirmed++; }
		}
		for (String c : collects) if (c.startsWith(id + ":")) collected++;
		int age = str(u, "birthdate").length() >= 4 ? Integer.parseInt(now().substring(0, 4)) - Integer.parseInt(str(u, "birthdate").substring(0, 4)) : 0;
		JsonArray tags = new JsonArray();
		for (JsonObject t : seedList("tags")) { // the resume's chosen tags only: the resume editor counts them
			if (in(str(u, "tag"), str(t, "name")) && !str(u, "tag").isEmpty()) tags.add(obj("name", str(t, "name"), "used", 1));
		}
		int pics = 0;
		for (int k = 1; k <= 6; k++) if (!str(u, "picture_" + k).isEmpty()) pics++;
		put(v, "age", age, "applied_count", applied, "broken_count", 0, "creditworthiness", 100, "pic_count", pics,
				"picture_1", str(u, "picture_1").isEmpty() ? str(u, "avatar") : str(u, "picture_1"),
				"experience", obj("summary", str(u, "summary"), "tag", tags));
		return put(v, "USER_ID", num(u, "id"), "user_id", num(u, "id"), "uid", str(u, "im_id"), "nickname", str(u, "name"),
				"applyCount", applied, "confirmedCount", confirmed, "collectCount", collected,
				"commentCount", countComments(id));
	}

	private int countComments(String id) {
		int n = 0;
		for (JsonObject c : comments) if (str(c, "user_id").equals(id)) n++;
		return n;
	}

	private JsonObject loginData(JsonObject u) {
		return put(userView(u), "LOGIN_TOKEN", str(u, "token"), "token", str(u, "token"), "IM_USERID", str(u, "im_id"),
				"IM_PASSWORD", str(u, "im_password"), "IM_AVATAR", str(u, "avatar"), "IM_NIKENAME", str(u, "name"));
	}

	private JsonObject sendCode(Req r, boolean mustExist) {
		String phone = r.get("telephone", "").trim();
		if (!phone.matches("1\\d{10}")) return fail(0, "请输入正确的手机号码");
		if (mustExist && userByPhone(phone) == null) return fail(0, "该手机号尚未注册");
		if (!mustExist && userByPhone(phone) != null) return fail(3, "该手机号已注册");
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("[SMS to " + phone + "] 您的验证码是 " + code + ("1".equals(r.get("type")) ? " (voice)" : ""));
		return ok("验证码已发送");
	}

	private boolean codeOk(Req r) {
		String c = codes.get(r.get("telephone", "").trim());
		return c != null && c.equals(r.get("code", "").trim());
	}

	private JsonObject needUser(Req r) {
		return r.user == null ? fail(-1, "请先登录") : null;
	}

	// ---- jobs

	private static final String[][] JOB_ALIASES = {
		{"id", "activity_id", "activityId"}, {"payType", "pay_type"}, {"payForm", "pay_form"},
		{"publishTime", "publish_time", "time"}, {"timeTag", "time_tag"}, {"startDate", "start_time"},
		{"endDate", "end_time"}, {"companyId", "company_id"}, {"title", "activity_title"}};

	private static JsonObject jobAliases(JsonObject j) {
		for (String[] names : JOB_ALIASES) {
			for (int i = 1; i < names.length; i++) if (j.has(names[0])) j.add(names[i], j.get(names[0]));
		}
		return j;
	}

	private JsonObject job(String id) {
		for (JsonObject j : jobs) if (str(j, "id").equals(id)) return j;
		return null;
	}

	private JsonObject applyOf(String userId, String jobId) {
		for (JsonObject a : applies) {
			if (str(a, "user_id").equals(userId) && str(a, "activity_id").equals(jobId)) return a;
		}
		return null;
	}

	/**
	 * An application's state in the app's own codes: 1 waiting, 2 candidate, 3 refused, 4 given up, 5 standby,
	 * 6 chosen, 7 confirmed (8, to evaluate, once the job's end date has passed), 10 evaluated.
	 */
	private int state(JsonObject a) {
		int s = num(a, "apply_status");
		String end = str(job(str(a, "activity_id")), "endDate");
		return s == 7 && !end.isEmpty() && end.compareTo(now().substring(0, 10)) < 0 ? 8 : s;
	}

	private static boolean hired(int state) { return state == 7 || state == 8 || state == 10; }

	/** A job with the counts, distance and the caller's state computed now. */
	private JsonObject jobView(JsonObject j, Req r) {
		JsonObject v = j.deepCopy();
		String id = str(j, "id");
		int count = 0, confirmed = 0, male = 0, female = 0;
		for (JsonObject a : applies) {
			if (!str(a, "activity_id").equals(id) || state(a) == 3 || state(a) == 4) continue;
			count++;
			if (hired(state(a))) {
				confirmed++;
				JsonObject u = userById(str(a, "user_id"));
				if (u != null && num(u, "sex") == 0) female++; else male++;
			}
		}
		put(v, "applyCount", count, "confirmedCount", confirmed, "confirmedMalecount", male, "confirmedFemaleCount", female,
				"insured_count", confirmed);
		String lat = r.get("lat"), lng = r.get("lng");
		if (lat != null && lng != null && j.has("lat")) {
			double dy = (Double.parseDouble(lat) - j.get("lat").getAsDouble()) * 111000;
			double dx = (Double.parseDouble(lng) - j.get("lng").getAsDouble()) * 111000 * Math.cos(Math.toRadians(Double.parseDouble(lat)));
			v.addProperty("distance", (int) Math.sqrt(dx * dx + dy * dy));
		}
		if (r.user != null) {
			String uid = str(r.user, "id");
			JsonObject a = applyOf(uid, id);
			put(v, "isCollect", collects.contains(uid + ":" + id) ? 1 : 0, "applyStatus", a == null ? 0 : state(a),
					"apply_status", a == null ? -1 : state(a));
		}
		return v;
	}

	private static boolean in(String csv, String value) {
		if (csv == null || csv.isEmpty()) return true;
		for (String s : csv.split(",")) if (s.trim().equals(value)) return true;
		return false;
	}

	/** A filter choice: none, 不限/全部/全<city> take all; a category (派发) takes the types holding it (传单派发). */
	private static boolean matches(String csv, String value) {
		if (csv == null || csv.isEmpty()) return true;
		for (String s : csv.split(",")) {
			String c = s.trim();
			if (c.equals("不限") || c.startsWith("全") || (!c.isEmpty() && value.contains(c))) return true;
		}
		return false;
	}

	/** Jobs filtered by city, county, type, pay form, sex, keyword and distance; sorted by order. */
	private List<JsonObject> jobList(Req r, Predicate<JsonObject> extra) {
		String city = r.get("city", "");
		String kw = r.any("kw", "keyword", "banner_kw");
		int maxDistance = r.num("distance", 0);
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject j : jobs) {
			if (!city.isEmpty() && !city.equals("全国") && !str(j, "city").startsWith(city.replace("市", ""))) continue;
			if (!matches(r.get("county"), str(j, "county")) || !matches(r.get("type"), str(j, "type"))) continue;
			if (!matches(r.get("pay_form"), str(j, "payForm")) || !matches(r.get("time_tag"), str(j, "timeTag"))) continue;
			String sex = num(j, "apartSex") == 0 ? "不限" : num(j, "femaleCount") > 0 ? "招女生" : "招男生";
			if (!in(r.get("sex"), sex) && !in(r.get("sex"), "不限") && !sex.equals("不限")) continue;
			if (kw != null && !(str(j, "title") + str(j, "type") + str(j, "tag") + str(j, "county")).contains(kw)) continue;
			if (extra != null && !extra.test(j)) continue;
			JsonObject v = jobView(j, r);
			if (maxDistance > 0 && v.has("distance") && num(v, "distance") > maxDistance) continue;
			out.add(v);
		}
		Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> str(o, "publishTime")).reversed();
		Comparator<JsonObject> pay = Comparator.comparing((JsonObject o) -> num(o, "pay")).reversed();
		Comparator<JsonObject> near = Comparator.comparing((JsonObject o) -> o.has("distance") ? num(o, "distance") : Integer.MAX_VALUE);
		switch (r.num("order", 1)) {
		case 2: case 21: out.sort(pay); break;
		case 3: case 23: out.sort(near); break;
		case 24: out.sort(Comparator.comparing((JsonObject o) -> num(o, "headCount")).reversed()); break;
		default: out.sort(newest);
		}
		return out;
	}

	private Predicate<JsonObject> byOrder(Req r) {
		int order = r.num("order", 1);
		if (order == 4) return j -> "日结".equals(str(j, "payForm"));
		if (order >= 21 && order <= 24) return j -> num(j, "pay") >= seed.get("highPay").getAsInt();
		return null;
	}

	/** The caller's applications of one kind (type 0 all, 1 to be confirmed, 2 confirmed, 3 collected). */
	private List<JsonObject> myJobs(Req r) {
		String uid = str(r.user, "id");
		int type = r.num("type", 0);
		List<JsonObject> out = new ArrayList<JsonObject>();
		if (type == 3) {
			for (JsonObject j : jobs) if (collects.contains(uid + ":" + str(j, "id"))) out.add(jobView(j, r));
			return out;
		}
		for (int i = applies.size() - 1; i >= 0; i--) {
			JsonObject a = applies.get(i);
			if (!str(a, "user_id").equals(uid)) continue;
			int st = state(a);
			if (type == 1 && st != 1 && st != 2 && st != 5 && st != 6 || type == 2 && !hired(st)) continue;
			JsonObject j = job(str(a, "activity_id"));
			if (j != null) out.add(put(jobView(j, r), "update_time", str(a, "time"), "beixuan", st == 5 ? 1 : 0,
					"group_id", str(j, "group_id"), "company_name", str(broker(str(j, "companyId")), "name")));
		}
		return out;
	}

	/**
	 * Moves the caller's application of activity_id from one of the states given (see state) to a status;
	 * 4 answers that the places are taken. A confirmed applicant is a member of the job's chat group.
	 */
	private JsonObject setApply(Req r, int status, String msg, int... from) {
		JsonObject no = needUser(r);
		if (no != null) return no;
		JsonObject a = applyOf(str(r.user, "id"), r.get("activity_id", r.get("act_id", "")));
		if (a == null) return fail(0, "没有该活动的报名");
		int st = state(a), taken = 0;
		if (!Arrays.stream(from).anyMatch(f -> f == st)) return fail(3, "当前状态不能进行此操作");
		JsonObject j = job(str(a, "activity_id"));
		for (JsonObject o : applies) if (o != a && str(o, "activity_id").equals(str(j, "id")) && hired(state(o))) taken++;
		if ((status == 2 || status == 7) && taken >= num(j, "headCount")) return fail(4, "名额已满");
		a.addProperty("apply_status", status);
		if (status == 7 || st == 7) EMGroupManager.getInstance().setMemberOnServer(str(j, "group_id"), str(r.user, "im_id"), status == 7);
		return ok(msg);
	}

	private JsonObject record(String kind, Req r) {
		JsonObject o = obj("kind", kind, "time", now(), "user_id", r.user == null ? "" : str(r.user, "id"));
		for (Map.Entry<String, String> e : r.p.entrySet()) o.addProperty(e.getKey(), e.getValue());
		records.add(o);
		return o;
	}

	private JsonObject upload(Req r, String field) {
		if (r.files.isEmpty()) return fail(0, "没有上传文件");
		String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
		files.put(name, r.files.values().iterator().next());
		if (r.user != null && field != null) r.user.addProperty(field, name);
		return ok("上传成功", "data", obj("pic", name, "url", r.base + "/files/" + name), "pic", name);
	}

	private List<JsonObject> seedList(String key) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
		return out;
	}

	private JsonObject broker(String id) {
		if (id != null && id.startsWith("c")) id = id.substring(1);
		for (JsonObject b : brokers) if (str(b, "id").equals(id)) return b;
		return null;
	}

	/** A broker (company) with its fans, jobs and whether the caller follows it, computed now. */
	private JsonObject brokerView(JsonObject b, Req r) {
		int fans = 0;
		for (String f : follows) if (f.endsWith(":" + str(b, "id"))) fans++;
		List<JsonObject> own = jobList(new Req(), j -> str(j, "companyId").equals(str(b, "id")));
		int followed = r.user != null && follows.contains(str(r.user, "id") + ":" + str(b, "id")) ? 1 : 0;
		int friend = r.user != null && EMContactManager.getInstance().isContactOnServer(str(r.user, "im_id"), "c" + str(b, "id")) ? 1 : 0;
		return put(b.deepCopy(), "companyId", num(b, "id"), "company_id", num(b, "id"), "logo", str(b, "avatar"), "fans", fans, "fans_count", fans, "activity_count", own.size(),
				"publishActivityNumber", own.size(), "is_followed", followed, "attention", followed, "is_friend", friend, "activityPage", page(own, r));
	}

	private JsonObject follow(Req r, boolean on) {
		JsonObject no = needUser(r);
		if (no != null) return no;
		JsonObject b = broker(r.any("company_id", "id", "user_id_to"));
		if (b == null) return fail(0, "没有该经纪人");
		String key = str(r.user, "id") + ":" + str(b, "id");
		if (on) follows.add(key); else follows.remove(key);
		return ok(on ? "关注成功" : "已取消关注");
	}

	private JsonObject collect(Req r, boolean on) {
		JsonObject no = needUser(r);
		if (no != null) return no;
		String id = r.get("activity_id", r.get("act_id", ""));
		if (job(id) == null) return fail(0, "活动不存在");
		if (on) collects.add(str(r.user, "id") + ":" + id); else collects.remove(str(r.user, "id") + ":" + id);
		return ok(on ? "收藏成功" : "已取消收藏", "isCollect", on ? 1 : 0);
	}

	private static final Set<String> NUMERIC = new HashSet<String>(Arrays.asList("sex", "height", "health_record", "tip"));

	private JsonObject saveFields(Req r, String... keys) {
		JsonObject no = needUser(r);
		if (no != null) return no;
		for (String k : keys) {
			String v = r.get(k);
			if (v == null) continue;
			if (NUMERIC.contains(k) && v.matches("-?\\d{1,9}")) r.user.addProperty(k, Integer.parseInt(v));
			else r.user.addProperty(k, v);
		}
		return ok("保存成功");
	}

	// ---- routes

	private void route(String url, Handler h) { routes.put(URI.create(url).getPath(), h); }

	private void routes() {
		// account
		route(ApiUrls.sendCodeUrl, r -> sendCode(r, false));
		route(ApiUrls.SEND_CODE, r -> sendCode(r, true));
		route(ApiUrls.checkCodeUrl, r -> codeOk(r) ? ok("验证成功") : fail(0, "验证码错误"));
		route(ApiUrls.CHECK_CODE, r -> codeOk(r) ? ok("验证成功") : fail(0, "验证码错误"));
		route(ApiUrls.registerUrl, r -> {
			String phone = r.get("telephone", "").trim();
			if (userByPhone(phone) != null) return fail(3, "该手机号已注册");
			if (!codeOk(r)) return fail(0, "验证码错误");
			if (r.get("password", "").isEmpty()) return fail(0, "请输入密码");
			// the user's chat account, made known to the chat service (com.easemob stand-in) at once
			String imId = "u" + (10000000 + random.nextInt(90000000)), imPwd = UUID.randomUUID().toString().substring(0, 12);
			EMChatManager.getInstance().createAccountOnServer(imId, imPwd);
			JsonObject u = obj("id", nextId++, "telephone", phone, "password", r.get("password"), "name", r.get("name", phone),
					"sex", r.num("sex", 1), "city", r.get("city", "深圳"), "token", UUID.randomUUID().toString(),
					"im_id", imId, "im_password", imPwd, "earnest_money", 0, "certification", 0, "is_first", 1, "tip", 1, "avatar", "");
			users.add(u);
			codes.remove(phone);
			return ok("注册成功");
		});
		route(ApiUrls.loginUrl, r -> {
			JsonObject u = userByPhone(r.get("telephone", "").trim());
			if (u == null) return fail(3, "该手机号尚未注册");
			if (!str(u, "password").equals(r.get("password"))) return fail(2, "用户名或密码错误");
			JsonObject d = loginData(u);
			return ok("登录成功", "data", d, "loginResponse", d);
		});
		route(ApiUrls.RESET_PASSWORD, r -> {
			JsonObject u = userByPhone(r.get("telephone", "").trim());
			if (u == null) return fail(0, "该手机号尚未注册");
			if (!codeOk(r)) return fail(0, "验证码错误");
			u.addProperty("password", r.any("new_password", "password"));
			codes.remove(str(u, "telephone"));
			return ok("密码已重置");
		});
		route(ApiUrls.MODIFY_PASSWORD, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			if (!str(r.user, "password").equals(r.get("old_password"))) return fail(2, "原密码错误");
			r.user.addProperty("password", r.get("new_password", ""));
			return ok("密码修改成功");
		});
		route(ApiUrls.MODIFY_PHONE, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			String phone = r.get("telephone", "").trim();
			if (userByPhone(phone) != null) return fail(3, "该手机号已注册");
			if (!codeOk(r)) return fail(0, "验证码错误");
			r.user.addProperty("telephone", phone);
			codes.remove(phone);
			return ok("手机号码已修改");
		});
		route(ApiUrls.userInfoUrl, r -> r.user == null ? fail(-1, "请先登录") : ok("", "data", userView(r.user)));
		route(ApiUrls.USER_INFO, r -> {
			JsonObject u = userById(r.get("id", r.get("uid", r.get("user_id", ""))));
			if (u == null) u = userByPhone(r.get("telephone", ""));
			return u == null ? fail(0, "用户不存在") : ok("", "userInfo", userView(u), "data", userView(u));
		});
		Handler userList = r -> {
			List<JsonObject> list = new ArrayList<JsonObject>();
			String ids = r.get("user_ids"), name = r.get("name");
			for (JsonObject u : users) {
				boolean match = name != null ? str(u, "name").contains(name) || str(u, "telephone").equals(name)
						: ids == null || in(ids, str(u, "im_id")) || in(ids, str(u, "id"));
				if (match) list.add(obj("id", num(u, "id"), "uid", str(u, "im_id"), "name", str(u, "name"),
						"nickname", str(u, "name"), "avatar", str(u, "avatar"), "sex", num(u, "sex")));
			}
			// a group's company members: brokers by their chat id ("c" + id)
			for (JsonObject b : brokers)
				if (name == null && ids != null && in(ids, "c" + str(b, "id")))
					list.add(obj("id", num(b, "id"), "uid", "c" + str(b, "id"), "name", str(b, "name"), "nickname", str(b, "name"), "avatar", str(b, "avatar")));
			return ok("", "userList", name != null ? page(list, r) : arr(list));
		};
		route(ApiUrls.GET_USER_LIST, userList);
		route(ApiUrls.SEARCH_USER_URL, userList);
		route(ApiUrls.uploadPictureUrl, r -> upload(r, "avatar"));
		Handler setCity = r -> saveFields(r, "city");
		route(ApiUrls.UPDATE_CITY, setCity);
		route(ApiUrls.UPDATE_CITY_URL, setCity);
		route(ApiUrls.updateCityUrl, setCity);
		route(ApiUrls.PUSH_SETTING_URL, r -> saveFields(r, "tip"));
		route(ApiUrls.pushSetting, r -> saveFields(r, "tip"));
		route(ApiUrls.FEEDBACK_URL, r -> { record("feedback", r); return ok("感谢您的反馈"); });
		route(ApiUrls.suggestUrl, r -> { record("suggest", r); return ok("感谢您的建议"); });
		route(ApiUrls.banStatusUrl, r -> { record("ban", r); return ok("已解除"); });
		// identity
		Handler authInfo = r -> r.user == null ? fail(-1, "请先登录") : ok("", "userInfo", userView(r.user), "data", userView(r.user));
		route(ApiUrls.CERTIFICATION_INFO, authInfo);
		route(ApiUrls.AUTH_INFO, authInfo);
		Handler authSubmit = r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			if (r.get("identity", "").length() < 15) return put(fail(0, "请输入正确的身份证号"), "title", "认证失败", "confirm", "确定");
			saveFields(r, "name", "identity", "sex", "birthdate");
			r.user.addProperty("certification", 1);
			return ok("资料已提交，请等待审核", "title", "提交成功", "confirm", "确定");
		};
		route(ApiUrls.CERTIFICATION_SUBMIT, authSubmit);
		route(ApiUrls.SUBMIT_AUTH, authSubmit);
		route(ApiUrls.IDENTITY_FRONT_UPLOAD, r -> upload(r, "identity_font"));
		route(ApiUrls.UPLOAD_IDENTITY_FONT, r -> upload(r, "identity_font"));
		route(ApiUrls.IDENTITY_BACK_UPLOAD, r -> upload(r, "identity_verso"));
		route(ApiUrls.UPLOAD_IDENTITY_VERSO, r -> upload(r, "identity_verso"));
		// reputation, comments, achievements
		Handler reputation = r -> {
			JsonObject u = r.user != null ? r.user : userById(r.get("user_id", ""));
			if (u == null) return fail(-1, "请先登录");
			List<JsonObject> mine = new ArrayList<JsonObject>();
			double sum = 0;
			for (JsonObject c : comments) if (str(c, "user_id").equals(str(u, "id"))) { mine.add(c); sum += num(c, "accord_point"); }
			int score = mine.isEmpty() ? 0 : (int) Math.round(sum / mine.size());
			JsonObject rep = obj("reputation", score, "commentCount", mine.size(), "certification", num(u, "certification"),
					"earnest_money", num(u, "earnest_money"));
			JsonObject v = userView(u);
			int earned = 0; // achievement: the pay of the confirmed jobs, as the achievement list shows it
			Req confirmed = new Req();
			confirmed.user = u;
			confirmed.p.put("type", "2");
			for (JsonObject j : myJobs(confirmed)) earned += num(j, "pay");
			return ok("", "reputation", put(rep, "creditworthiness", num(v, "creditworthiness"), "broken_count", 0,
					"applied_count", num(v, "applied_count"), "achievement", earned), "data", put(rep, "page", page(mine, r)), "list", arr(mine));
		};
		route(ApiUrls.REPUTATION, reputation);
		Handler commentList = r -> {
			JsonObject u = r.user != null ? r.user : userById(r.get("user_id", ""));
			List<JsonObject> mine = new ArrayList<JsonObject>();
			for (JsonObject c : comments) if (u != null && str(c, "user_id").equals(str(u, "id"))) mine.add(c);
			JsonObject p = page(mine, r);
			return ok("", "data", p, "list", p.get("list"), "commentPage", p, "lastPage", p.get("lastPage"), "pageCount", p.get("totalPage"));
		};
		route(ApiUrls.COMMENT_URL, commentList);
		route(ApiUrls.RESUME_COMMENTS, commentList);
		route(ApiUrls.SUBMIT_EVALUATION, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			// a job is evaluated once it is over (8 to 10); its company is the one commented on
			JsonObject j = job(r.get("activity_id", "")), a = j == null ? null : applyOf(str(r.user, "id"), str(j, "id"));
			if (j != null && (a == null || state(a) != 8)) return fail(0, "活动还未结束，不能评价");
			JsonObject c = record("comment", r);
			put(c, "from_user_id", str(r.user, "id"), "name", str(r.user, "name"), "post_time", str(c, "time"), "point", r.num("accord_point", 5));
			c.addProperty("user_id", r.get("company_id", r.get("user_id", str(j, "companyId"))));
			comments.add(c);
			if (a != null) a.addProperty("apply_status", 10);
			return ok("评价成功");
		});
		route(ApiUrls.ACHIEVEMENT_LIST_URL, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject j : myJobs(put(r, "type", "2"))) list.add(obj("activity_id", num(j, "id"), "title", str(j, "title"),
					"pay", num(j, "pay"), "money", num(j, "pay"), "post_time", str(j, "update_time"), "company_name", str(j, "company_name")));
			JsonObject p = page(list, r);
			return ok("", "data", p, "list", p.get("list"), "lastPage", p.get("lastPage"), "total", list.size(), "pageCount", p.get("totalPage"));
		});
		// resume
		Handler resume = r -> {
			JsonObject u = r.user != null ? r.user : userById(r.get("user_id", ""));
			if (u == null) return fail(-1, "请先登录");
			JsonObject v = userView(u);
			return ok("", "data", v, "userInfo", v, "resume", v);
		};
		route(ApiUrls.resumeUrl, resume);
		route(ApiUrls.GET_RESUME, resume);
		route(ApiUrls.resumeInfoUrl, resume);
		route(ApiUrls.resumePhotoUrl, resume);
		route(ApiUrls.GET_PICTURES, resume);
		String[] resumeKeys = {"name", "sex", "birthdate", "height", "education", "graduate", "bbh", "health_record", "summary",
				"language", "info", "city", "county", "identity"};
		route(ApiUrls.SAVE_RESUME, r -> { JsonObject a = saveFields(r, resumeKeys); if (r.user != null) r.user.addProperty("is_first", 0); return a; });
		route(ApiUrls.saveResumeUrl, r -> saveFields(r, resumeKeys));
		Handler picture = r -> {
			int i = r.num("pic_index", r.num("index", r.num("type", 0)));
			String field = null;
			if (r.user != null) {
				for (int k = 1; k <= 6 && field == null; k++) {
					if (i == k || i == 0 && str(r.user, "picture_" + k).isEmpty()) field = "picture_" + k;
				}
			}
			return upload(r, field);
		};
		route(ApiUrls.uploadPhotoUrl, picture);
		route(ApiUrls.UPLOAD_RESUME_PICTURE, picture);
		route(ApiUrls.UPLOAD_PICTURE, picture);
		route(ApiUrls.DELETE_PICTURE, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			String name = r.any("type", "pic", "picture", "name", "id");
			for (int k = 1; k <= 6; k++) {
				if (str(r.user, "picture_" + k).equals(name) || String.valueOf(k).equals(name)) {
					files.remove(str(r.user, "picture_" + k));
					r.user.addProperty("picture_" + k, "");
				}
			}
			return ok("删除成功");
		});
		route(ApiUrls.tagListUrl, r -> {
			String mine = r.user == null ? "" : str(r.user, "tag");
			List<JsonObject> tags = new ArrayList<JsonObject>();
			for (JsonObject t : seedList("tags")) tags.add(put(t.deepCopy(), "used", in(mine, str(t, "name")) && !mine.isEmpty() ? 1 : 0));
			return ok("", "data", obj("tagList", arr(tags), "list", arr(tags)), "tagList", arr(tags));
		});
		route(ApiUrls.saveTagsUrl, r -> saveFields(r, "tag"));
		route(ApiUrls.SEARCH_SCHOOL, r -> {
			String kw = r.get("kw", r.get("name", r.get("keyword", "")));
			List<JsonObject> list = new ArrayList<JsonObject>();
			JsonArray names = new JsonArray();
			for (JsonObject s : seedList("schools")) {
				if (str(s, "name").contains(kw)) { list.add(s); names.add(str(s, "name")); }
			}
			return ok("", "data", obj("schoolList", page(list, r)), "schools", names);
		});
		// jobs
		route(ApiUrls.homeBannerUrl, r -> ok("", "bannerList", arr(banners(r))));
		route(ApiUrls.BANNER_LIST, r -> ok("", "data", obj("bannerList", arr(banners(r)))));
		Handler dataList = r -> {
			JsonObject p = page(jobList(r, byOrder(r)), r);
			return ok("", "data", obj("activityList", p), "ActivityResponse", p);
		};
		route(ApiUrls.JOB_LIST, dataList);
		route(ApiUrls.JOB_LIST_URL, dataList);
		route(ApiUrls.FILTER_JOB_LIST, dataList);
		route(ApiUrls.SEARCH_JOB_URL, dataList);
		Handler squareList = r -> {
			return ok("", "activityPage", page(jobList(r, byOrder(r)), r));
		};
		route(ApiUrls.guangchangListUrl, squareList);
		route(ApiUrls.guangchangFilterUrl, squareList);
		route(ApiUrls.NEAR_SQUARE_URL, squareList);
		route(ApiUrls.searchUrl, squareList);
		route(ApiUrls.BROKER_JOB_LIST_URL, r -> {
			JsonObject b = broker(r.get("company_id"));
			String id = b == null ? "" : str(b, "id");
			JsonObject p = page(jobList(new Req(), j -> str(j, "companyId").equals(id)), r);
			return ok("", "activityPage", p, "data", obj("activityList", p));
		});
		route(ApiUrls.activityListUrl, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			int[] counts = new int[4];
			for (int t = 0; t < 4; t++) {
				Req q = put(new Req(), "type", String.valueOf(t == 0 ? 3 : t));
				q.user = r.user;
				counts[t] = myJobs(q).size();
			}
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject j : myJobs(r)) { // status: the row's step bar, 1 applied 2 chosen 3 confirmed 4 finished 5 evaluated (-1 not applied)
				int st = num(j, "apply_status");
				list.add(put(j, "apply", st, "status", st == 10 ? 5 : st == 8 ? 4 : st == 7 ? 3 : st == 2 || st == 5 || st == 6 ? 2 : st > 0 ? 1 : -1));
			}
			return ok("", "data", obj("collection_count", counts[0], "to_be_hired_count", counts[1], "to_be_confirmed_count", counts[1],
					"confirmed_count", counts[2], "activityPage", page(list, r)));
		});
		route(ApiUrls.EMPLOY_LIST, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			JsonObject p = page(myJobs(r), r);
			return put(ok(""), "list", p.get("list"), "lastPage", p.get("lastPage"));
		});
		route(ApiUrls.ACTIVITY_DETAIL, r -> {
			JsonObject j = job(r.get("activity_id", ""));
			if (j == null) return fail(0, "活动不存在");
			j.addProperty("viewCount", num(j, "viewCount") + 1);
			JsonObject v = jobView(j, r);
			v.add("companyInfo", brokerView(broker(str(j, "companyId")), r));
			List<JsonObject> qs = new ArrayList<JsonObject>();
			if (j.has("questions")) for (JsonElement q : j.getAsJsonArray("questions")) qs.add(q.getAsJsonObject());
			v.add("consultList", obj("list", arr(qs), "totalRow", qs.size()));
			JsonObject b = broker(str(j, "companyId"));
			put(v, "telephone", str(b, "telephone"), "company_im_id", "c" + str(b, "id"), "disturb", 0, "collected", num(v, "isCollect"),
					"user_activity_status", v.has("apply_status") ? num(v, "apply_status") : -1, "apply_group_id", str(j, "group_id"), "claw_email", str(b, "email"));
			return ok("", "data", obj("activityDetails", v), "activityDetail", v);
		});
		route(ApiUrls.USER_STATUS, r -> r.user == null ? fail(-1, "请先登录") : ok("", "data", userView(r.user)));
		route(ApiUrls.APPLY_SURPLUS, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			return ok("", "data", obj("surplus", surplus(r.user), "certification", num(r.user, "certification"),
					"earnest_money", num(r.user, "earnest_money"), "is_first", num(r.user, "is_first")));
		});
		route(ApiUrls.SUBMIT_RESUME, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			String id = r.any("act_id", "activity_id");
			JsonObject j = job(id == null ? "" : id);
			if (j == null) return fail(0, "活动不存在");
			JsonObject before = applyOf(str(r.user, "id"), id);
			if (before != null && state(before) != 4) return put(fail(2, "您已报名过该活动"), "left_count", surplus(r.user));
			if (surplus(r.user) == 0) return put(fail(3, "今日报名次数已用完"), "left_count", 0);
			applies.remove(before); // one given up may apply again
			applies.add(obj("user_id", str(r.user, "id"), "activity_id", id, "apply_status", 1, "time", now(),
					"content", r.get("content", r.get("note", ""))));
			return ok("报名成功", "left_count", surplus(r.user));
		});
		// the detail's 进入群聊 and 退出活动 learn the job's group here; nothing changes (leaving is EXIT_ACTIVITY)
		route(ApiUrls.CANCEL_APPLY, r -> {
			JsonObject j = job(r.get("activity_id", ""));
			return j == null ? fail(0, "活动不存在") : ok("", "data", obj("group_id", str(j, "group_id")));
		});
		route(ApiUrls.COLLECT, r -> collect(r, true));
		route(ApiUrls.ACTION_COLLECT, r -> collect(r, true));
		route(ApiUrls.CANCEL_COLLECT, r -> collect(r, false));
		route(ApiUrls.ACTION_CANCEL_COLLECT, r -> collect(r, false));
		// the job seeker's own moves, in the app's codes (see state); the company's are COMPANY_DECIDE's
		route(ApiUrls.ACTION_CONFIRM, r -> setApply(r, 7, "已确认参加", 2));
		route(ApiUrls.CONFIRM_JOIN, r -> setApply(r, 7, "已确认参加", 2));
		route(ApiUrls.EMPLOY_ACCEPT, r -> setApply(r, 2, "已接受录用", 6, 5));
		route(ApiUrls.EMPLOY_REFUSE, r -> setApply(r, 4, "已拒绝录用", 6, 5));
		route(ApiUrls.BACKUP_ACCEPT, r -> setApply(r, 5, "已成为备选", 6, 2));
		route(ApiUrls.BACKUP_REFUSE, r -> setApply(r, 4, "已放弃", 6, 2));
		for (String url : new String[] {ApiUrls.ACTION_CANCEL, ApiUrls.ABANDON_JOIN}) {
			route(url, r -> put(setApply(r, 4, "已放弃", 1, 2, 5, 6), "left_count", r.user == null ? 0 : surplus(r.user)));
		}
		route(ApiUrls.GIVE_UP_STANDBY, r -> setApply(r, 4, "已放弃备选", 5));
		route(ApiUrls.ABANDON_BACKUP, r -> setApply(r, 4, "已放弃备选", 5));
		route(ApiUrls.EXIT_ACTIVITY, r -> setApply(r, 4, "已退出活动", 7));
		// the company's decision on an application (the enterprise app's part): 6 chosen, 2 candidate, 5 standby, 3 refused
		routes.put(COMPANY_DECIDE, r -> {
			JsonObject u = userById(r.get("user_id", r.get("USER_ID", ""))), a = u == null ? null : applyOf(str(u, "id"), r.get("activity_id", ""));
			int status = r.num("status", 0), st = a == null ? 0 : state(a);
			if (a == null) return fail(0, "没有该活动的报名");
			if (status != 6 && status != 2 && status != 5 && status != 3) return fail(0, "status: 6 录用, 2 候选, 5 备选, 3 拒绝");
			if (st != 1 && st != 2 && st != 5 && st != 6) return fail(0, "该报名已结束");
			a.addProperty("apply_status", status);
			return ok("已处理");
		});
		// the broker's answer to a user's friend request (the enterprise app's part): the broker's chat account accepts it
		routes.put(COMPANY_ACCEPT_FRIEND, r -> {
			JsonObject u = userById(r.get("user_id", "")), b = broker(r.get("company_id", ""));
			if (u == null || b == null) return fail(0, "没有该用户或经纪人");
			try {
				EMContactManager.getInstance().acceptInvitationOnServer("c" + str(b, "id"), str(u, "im_id"));
			} catch (com.easemob.exceptions.EaseMobException none) {
				return fail(0, "没有该用户的好友请求");
			}
			return ok("已同意");
		});
		route(ApiUrls.GET_ACTIVITY_ID, r -> {
			for (JsonObject j : jobs) if (str(j, "group_id").equals(r.get("group_id"))) return ok("", "data", obj("id", num(j, "id"), "activity_id", num(j, "id")));
			return fail(0, "没有该群组的活动");
		});
		route(ApiUrls.COMPLAINT_URL, r -> {
			if (r.get("content", r.get("comment", "")).trim().isEmpty() && r.get("type") == null) return fail(0, "请填写投诉内容");
			record("complaint", r);
			return ok("投诉已提交，我们会尽快处理");
		});
		route(ApiUrls.SCAN_SIGN_URL, r -> {
			// a scanned sign-in code names the job; only a confirmed applicant signs in
			String id = r.get("code", "").replaceAll("\\D", "");
			JsonObject j = job(id), a = r.user == null || j == null ? null : applyOf(str(r.user, "id"), id);
			String msg = r.user == null ? "请先登录" : j == null ? "无法识别的二维码" : a == null || !hired(state(a)) ? "您没有被录用参加该兼职" : null;
			if (msg != null) return put(fail(r.user == null ? -1 : 0, msg), "responseStatus", obj("status", 0, "msg", msg, "title", "签到失败", "confirm", "重新扫描"));
			a.addProperty("sign_time", now());
			record("sign", r);
			msg = "您已签到：" + str(j, "title");
			return ok(msg, "responseStatus", obj("status", 1, "msg", msg, "title", "签到成功", "confirm", "确定"));
		});
		route(ApiUrls.CONTACT_COMPANY, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			JsonObject j = job(r.get("activity_id", ""));
			if (j == null) return fail(0, "活动不存在");
			record("contact", r);
			return ok("", "msm", "您好，我是兼职达人用户" + str(r.user, "name") + "（" + str(r.user, "telephone") + "），想报名您发布的“" + str(j, "title") + "”。");
		});
		route(ApiUrls.SEND_MESSAGE, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			JsonObject j = job(r.get("activity_id", ""));
			if (j == null || r.get("message", "").trim().isEmpty()) return fail(0, "请输入咨询内容");
			if (!j.has("questions")) j.add("questions", new JsonArray());
			j.getAsJsonArray("questions").add(obj("userName", str(r.user, "name"), "picture", str(r.user, "avatar"),
					"question", r.get("message").trim(), "answer", "", "questionTime", now()));
			return ok("咨询已发送");
		});
		route(ApiUrls.STATISTICS_URL, r -> { record("statistics", r); return ok(""); });
		route(ApiUrls.SHARE_PATH, r -> { record("share", r); return ok(""); });
		route(ApiUrls.activityEmailUrl, r -> {
			if (!r.get("email", r.get("mail", "x@")).contains("@")) return fail(0, "邮箱格式不正确");
			record("email", r);
			return ok("简历已发送");
		});
		// brokers
		Handler brokerList = r -> {
			List<JsonObject> list = new ArrayList<JsonObject>();
			String city = r.get("city", "");
			for (JsonObject b : brokers) if (city.isEmpty() || str(b, "city").startsWith(city.replace("市", ""))) list.add(brokerView(b, r));
			JsonObject p = page(list, r);
			return ok("", "data", obj("agentList", p), "agentPage", p);
		};
		route(ApiUrls.BROKER_LIST, brokerList);
		Handler brokerDetail = r -> {
			JsonObject b = broker(r.any("company_id", "id"));
			if (b == null) return fail(0, "没有该经纪人");
			JsonObject v = brokerView(b, r);
			return ok("", "data", v, "companyInfo", v);
		};
		route(ApiUrls.BROKER_DETAIL, brokerDetail);
		route(ApiUrls.BROKER_INFO_URL, brokerDetail);
		route(ApiUrls.FOLLOW, r -> follow(r, true));
		route(ApiUrls.FOLLOW_URL, r -> follow(r, true));
		route(ApiUrls.ADD_ATTENTION_URL, r -> follow(r, true));
		route(ApiUrls.UNFOLLOW, r -> follow(r, false));
		route(ApiUrls.UNFOLLOW_URL, r -> follow(r, false));
		route(ApiUrls.CANCEL_ATTENTION_URL, r -> follow(r, false));
		// protection
		route(ApiUrls.protectActivityList, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject j : myJobs(put(r, "type", "2"))) {
				if (num(j, "insuranceStatus") == 1) list.add(obj("activity_id", num(j, "id"), "activity_title", str(j, "title"), "insured_count", num(j, "insured_count")));
			}
			return ok("", "activityPage", page(list, r));
		});
		route(ApiUrls.protectRecordList, r -> {
			JsonObject j = job(r.get("activity_id", ""));
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject i : insurances) if (str(i, "activity_id").equals(r.get("activity_id")) && r.user != null && str(i, "user_id").equals(str(r.user, "id"))) list.add(i);
			return ok("", "insurancePage", page(list, r), "activity_title", j == null ? "" : str(j, "title"),
					"start_time", j == null ? "" : str(j, "startDate"), "end_time", j == null ? "" : str(j, "endDate"));
		});
		route(ApiUrls.protectStatusUrl, r -> {
			JsonObject p = protectProduct(r);
			if (p == null) return fail(0, "该活动没有保障");
			return ok("", "effective_date", str(p, "effective_date"), "activity_insurance_id", num(p, "id"));
		});
		route(ApiUrls.protectSubmitUrl, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			if (str(r.user, "identity").isEmpty()) return put(fail(3, "请先完成实名认证"), "title", "无法领取"); // 3: the app offers the identity screen
			JsonObject a = applyOf(str(r.user, "id"), prodJob(r.get("activity_insurance_id")));
			if (a == null || !hired(state(a))) return put(fail(4, "只有被录用的活动才能领取保障"), "title", "无法领取");
			for (JsonObject i : insurances) {
				if (str(i, "user_id").equals(str(r.user, "id")) && str(i, "activity_insurance_id").equals(r.get("activity_insurance_id"))) return put(fail(5, "您已领取过该保障"), "title", "无法领取");
			}
			JsonObject prod = null;
			for (JsonObject p : seedList("protects")) if (str(p, "id").equals(r.get("activity_insurance_id"))) prod = p;
			if (prod == null) return fail(0, "保障不存在");
			String id = String.valueOf(nextId++);
			insurances.add(obj("user_insurance_id", id, "user_id", str(r.user, "id"), "activity_id", str(prod, "activity_id"),
					"activity_insurance_id", str(prod, "id"), "policy_no", "P" + id, "effective_date", str(prod, "effective_date"),
					"status", 0, "result_msg", str(prod, "premium")));
			return ok("领取成功", "user_insurance_id", id);
		});
		route(ApiUrls.protectDetailUrl, r -> {
			for (JsonObject i : insurances) {
				if (str(i, "user_insurance_id").equals(r.get("user_insurance_id"))) {
					JsonObject u = userById(str(i, "user_id"));
					return put(ok("", "name", str(u, "name"), "birthdate", str(u, "birthdate"), "telephone", str(u, "telephone"),
							"sex", num(u, "sex") == 0 ? "女" : "男", "identity", str(u, "identity")), "effective_date", str(i, "effective_date"),
							"policy_no", str(i, "policy_no"), "result_msg", str(i, "result_msg"));
				}
			}
			return fail(0, "保障记录不存在");
		});
		route(ApiUrls.protectChatTipUrl, r -> {
			JsonObject p = protectProduct(r);
			if (p == null || r.user == null) return fail(0, "该群活动没有保障");
			for (JsonObject i : insurances) {
				if (str(i, "user_id").equals(str(r.user, "id")) && str(i, "activity_insurance_id").equals(str(p, "id"))) return ok("已领取保障", "user_insurance_id", str(i, "user_insurance_id"));
			}
			return ok("本活动提供免费保障，快去领取吧", "user_insurance_id", "");
		});
		route(ApiUrls.CONTACT_AVATARS, r -> {
			JsonArray list = new JsonArray();
			for (JsonObject u : users) if (in(r.get("user_ids", ""), str(u, "im_id"))) list.add(obj("uid", str(u, "im_id"), "name", str(u, "name"), "avatar", str(u, "avatar")));
			for (JsonObject b : brokers) if (in(r.get("user_ids", ""), "c" + str(b, "id"))) list.add(obj("uid", "c" + str(b, "id"), "name", str(b, "name"), "avatar", str(b, "avatar")));
			return ok("", "avatars", list);
		});
		route(ApiUrls.protectHelpUrl, r -> ok("", "helpList", arr(seedList("helps"))));
		// app
		route(ApiUrls.introUrl, r -> ok("", "data", obj("introList", arr(seedList("guides")))));
		route(ApiUrls.APK_INFO_URL, r -> { // the downloads are files on this server, as the caller reaches it
			JsonObject info = seed.getAsJsonObject("apkInfo").deepCopy();
			return ok("", "apkInfo", put(info, "update_url", r.base + str(info, "update_url"), "company_client_url", r.base + str(info, "company_client_url")));
		});
		// wallet
		route(ApiUrls.EARNEST_MONEY_URL, r -> {
			JsonObject no = needUser(r);
			if (no != null) return no;
			if ("1".equals(r.get("type"))) return ok("订单已创建", "data", obj("out_trade_no", newOrder(r, "earnest", 50)));
			if ("2".equals(r.get("type"))) {
				if (num(r.user, "earnest_money") != 1) return fail(0, "您还没有缴纳诚意金");
				r.user.addProperty("earnest_money", 0);
				return ok("诚意金已退回钱包");
			}
			for (JsonObject o : orders) {
				if (str(o, "user_id").equals(str(r.user, "id")) && "earnest".equals(str(o, "kind")) && num(o, "paid") == 1) {
					r.user.addProperty("earnest_money", 1);
					return ok("诚意金已缴纳");
				}
			}
			return fail(0, "尚未收到您的诚意金");
		});
		route(ApiUrls.RECHARGE_ORDER_URL, r -> {
			int money = r.num("charge_money", 0);
			if (money <= 0) return fail(0, "充值金额不正确");
			return ok("", "OrderResponse", obj("out_trade_no", Integer.parseInt(newOrder(r, "charge", money))));
		});
		route(ApiUrls.CHARGE_LOG_URL, r -> {
			JsonArray log = new JsonArray();
			for (JsonObject o : orders) {
				if ("charge".equals(str(o, "kind")) && str(o, "company_id").equals(r.get("company_id", str(o, "company_id")))) {
					log.add(obj("info", str(o, "time") + " 充值" + num(o, "money") + "元 " + (num(o, "paid") == 1 ? "已支付" : "未支付")));
				}
			}
			return ok("", "chargeLog", log);
		});
	}

	private String prodJob(String insuranceId) {
		for (JsonObject p : seedList("protects")) if (str(p, "id").equals(insuranceId)) return str(p, "activity_id");
		return "";
	}

	private String newOrder(Req r, String kind, int money) {
		String no = String.valueOf(nextId++);
		orders.add(obj("out_trade_no", no, "kind", kind, "money", money, "paid", 0, "time", now(),
				"user_id", r.user == null ? "" : str(r.user, "id"), "company_id", r.get("company_id", "")));
		return no;
	}

	private List<JsonObject> banners(Req r) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		String city = r.get("city", "");
		for (JsonObject b : seedList("banners")) if (city.isEmpty() || str(b, "city").isEmpty() || city.startsWith(str(b, "city")))
			list.add(num(b, "click_type") == 3 ? put(b.deepCopy(), "para", r.base + str(b, "para")) : b); // a web banner's page is on this server
		return list;
	}

	private JsonObject protectProduct(Req r) {
		String groupId = r.get("group_id"), activityId = r.get("activity_id");
		for (JsonObject p : seedList("protects")) {
			JsonObject j = job(str(p, "activity_id"));
			if (str(p, "activity_id").equals(activityId) || j != null && str(j, "group_id").equals(groupId)) return p;
		}
		return null;
	}

	/** Applications left today: a base, more for a certified user; -1 (no limit) once earnest money is paid. */
	private int surplus(JsonObject u) {
		if (num(u, "earnest_money") == 1) return -1;
		int limit = 3 + (num(u, "certification") == 2 ? 2 : 0);
		String today = now().substring(0, 10);
		for (JsonObject a : applies) if (str(a, "user_id").equals(str(u, "id")) && str(a, "time").startsWith(today)) limit--;
		return Math.max(0, limit);
	}

	private static Req put(Req r, String k, String v) { r.p.put(k, v); return r; }
}
