/*
 * Builds an in-memory shop from the seed file at the fixed relative path, read whole and split on
 * newlines, with trailing carriage returns dropped and blank or "#" lines skipped. Each other line
 * is split on tabs, keeping trailing empty fields, and dispatched on its first field into the
 * shared maps and lists. "{host}" in a line is replaced only by a host already set from an earlier
 * "config host" line; before that it becomes empty. Format, sku and item records look up goods or
 * orders by id, so those records must come after the rows they name. Any RuntimeException during
 * loading is rethrown as an IOException carrying the line number. Money is converted to cents,
 * rounding half up, and "now"-relative times are resolved when the file is loaded.
 */
package shopserver;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's state in memory, loaded from the seed file (tab-separated lines, see seed.txt) and
 * changed by the API. Money is kept in cents.
 */
final class ShopData {
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	static final class Category {
		String id, parent, title, img;
		int sort;
	}

	static final class Format {
		String name;
		final List<String[]> values = new ArrayList<String[]>(); // {sku_val id, label}
	}

	static final class Sku {
		long price;
		int stock;
	}

	static final class Goods {
		String id, cid, name, model, addTime, contents;
		long price, oldPrice;
		int score, sales, sort, stock;
		boolean snap, recommend;
		final List<String> images = new ArrayList<String>();
		final List<Format> formats = new ArrayList<Format>();
		final Map<String, Sku> skus = new LinkedHashMap<String, Sku>(); // by normalised sku string
	}

	static final class Comment {
		String id, goods, user, nick, avatar, format, time, contents;
		int desc, service, logistics;
	}

	static final class Banner {
		String id, title, img, link;
	}

	static final class User {
		String id, userName, nick, tel, address = "", sex, avatar = "", invite = "0", pwd, payPwd;
		boolean vip;
		long integral, total, yesterday;
	}

	static final class Address {
		String id, user, type = "2", name, tel, postCode = "", address, bank = "", account = "";
		boolean isDefault;
	}

	static final class CartLine {
		String id, user, goods, sku;
		int num;
	}

	/** A favourite or a footprint. */
	static final class Mark {
		String user, goods, time;
	}

	static final class Item {
		String id, order, goods, sku, format, title, img;
		long price, oldPrice;
		int num;
		boolean commented;
		String commentUser = "0", contents = "", commentTime = "";
		int desc, service, logistics;
	}

	static final class Order {
		String id, user, no, status, express = "0", acceptName = "", tel = "", address = "", remark = "";
		String addTime, payTime = "", confirmTime = "", expressTime = "", courier = "", courierCode = "", parcel = "",
				tradeNo = "";
		long amount, integ, fee;
		boolean warned, deleted, vip;
		final List<Item> items = new ArrayList<Item>();

		long payAmount() {
			return Math.max(0, amount + fee - integ);
		}
	}

	static final class Track {
		String parcel, time, location, context;
	}

	static final class LogLine {
		String user, type, remark, status, time;
		long value;
	}

	final Map<String, String> config = new HashMap<String, String>();
	final Map<String, String> about = new LinkedHashMap<String, String>();
	final Map<String, String> pages = new HashMap<String, String>();
	final List<String> banks = new ArrayList<String>();
	final List<Category> categories = new ArrayList<Category>();
	final Map<String, Goods> goods = new LinkedHashMap<String, Goods>();
	final List<Comment> comments = new ArrayList<Comment>();
	final List<Banner> banners = new ArrayList<Banner>();
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final List<Address> addresses = new ArrayList<Address>();
	final List<CartLine> cart = new ArrayList<CartLine>();
	final List<Mark> favourites = new ArrayList<Mark>();
	final List<Mark> footprints = new ArrayList<Mark>();
	final List<Order> orders = new ArrayList<Order>();
	final List<Track> tracks = new ArrayList<Track>();
	final List<LogLine> logs = new ArrayList<LogLine>();
	final List<String[]> suggestions = new ArrayList<String[]>();
	final Map<String, String> verifyCodes = new HashMap<String, String>();
	final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	String host;
	LocalDateTime snapBegin, snapEnd;
	private int seq = 1000;

	String newId() {
		return String.valueOf(++seq);
	}

	/** Reads the seed file, stubs/java/shopserver/seed.txt. */
	static ShopData load() throws IOException {
		String text = new String(Files.readAllBytes(Paths.get("stubs/java/shopserver/seed.txt")), StandardCharsets.UTF_8);
		ShopData d = new ShopData();
		int n = 0;
		for (String line : text.split("\n")) {
			n++;
			line = line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			try {
				d.seed(line.replace("{host}", d.host == null ? "" : d.host).split("\t", -1));
			} catch (RuntimeException e) {
				throw new IOException("seed line " + n + ": " + line, e);
			}
		}
		return d;
	}

	private void seed(String[] f) {
		switch (f[0]) {
		case "config":
			config.put(f[1], f[2]);
			if (f[1].equals("host")) {
				host = f[2];
			} else if (f[1].equals("snap")) {
				snapBegin = LocalDateTime.parse(time(f[2]), TIME);
				snapEnd = LocalDateTime.parse(time(f[3]), TIME);
			}
			break;
		case "about":
			about.put(f[1], f[2]);
			break;
		case "page":
			pages.put(f[1], f[2]);
			break;
		case "bank":
			banks.add(f[1]);
			break;
		case "category": {
			Category c = new Category();
			c.id = f[1];
			c.parent = f[2];
			c.title = f[3];
			c.img = f[4].isEmpty() ? "" : img(f[4]);
			c.sort = Integer.parseInt(f[5]);
			categories.add(c);
			break;
		}
		case "goods": {
			Goods g = new Goods();
			g.id = f[1];
			g.cid = f[2];
			g.name = f[3];
			g.price = cents(f[4]);
			g.oldPrice = cents(f[5]);
			g.score = Integer.parseInt(f[6]);
			g.sales = Integer.parseInt(f[7]);
			g.stock = Integer.parseInt(f[8]);
			g.snap = f[9].contains("snap");
			g.recommend = f[9].contains("hot");
			g.model = f[10];
			g.addTime = time(f[11]);
			g.sort = goods.size() + 1;
			for (String name : f[12].split(",")) {
				g.images.add(img(name));
			}
			g.contents = f[13];
			goods.put(g.id, g);
			break;
		}
		case "format": {
			Format format = new Format();
			format.name = f[2];
			for (String v : f[3].split(",")) {
				format.values.add(v.split(":", 2));
			}
			goods.get(f[1]).formats.add(format);
			break;
		}
		case "sku": {
			Sku s = new Sku();
			s.price = cents(f[3]);
			s.stock = Integer.parseInt(f[4]);
			goods.get(f[1]).skus.put(skuKey(f[2]), s);
			break;
		}
		case "comment":
			comment(f[1], f[2], f[3], f[7], Integer.parseInt(f[4]), Integer.parseInt(f[5]), Integer.parseInt(f[6]), f[9],
					time(f[8]));
			break;
		case "banner": {
			Banner b = new Banner();
			b.id = f[1];
			b.title = f[2];
			b.img = img(f[3]);
			b.link = f[4];
			banners.add(b);
			break;
		}
		case "user": {
			User u = new User();
			u.id = f[1];
			u.userName = f[2];
			u.tel = f[2];
			u.pwd = f[3];
			u.payPwd = f[4].isEmpty() ? null : f[4];
			u.nick = f[5];
			u.sex = f[6];
			u.invite = f[7];
			u.integral = cents(f[8]);
			u.total = cents(f[9]);
			u.yesterday = cents(f[10]);
			u.vip = f[11].equals("vip");
			u.address = f[12];
			users.put(u.id, u);
			break;
		}
		case "address": {
			Address a = new Address();
			a.id = f[1];
			a.user = f[2];
			a.name = f[3];
			a.tel = f[4];
			a.address = f[5];
			a.isDefault = f[6].equals("1");
			addresses.add(a);
			break;
		}
		case "cart": {
			CartLine c = new CartLine();
			c.id = f[1];
			c.user = f[2];
			c.goods = f[3];
			c.sku = skuKey(f[4]);
			c.num = Integer.parseInt(f[5]);
			cart.add(c);
			break;
		}
		case "favourite":
		case "footprint": {
			Mark m = new Mark();
			m.user = f[1];
			m.goods = f[2];
			m.time = time(f[3]);
			(f[0].equals("favourite") ? favourites : footprints).add(m);
			break;
		}
		case "order": {
			Order o = new Order();
			o.id = f[1];
			o.user = f[2];
			o.no = f[3];
			o.status = f[4];
			o.express = f[5];
			o.acceptName = f[6];
			o.tel = f[7];
			o.address = f[8];
			o.addTime = time(f[9]);
			o.payTime = time(f[10]);
			o.expressTime = time(f[11]);
			o.confirmTime = time(f[12]);
			o.courier = f[13];
			o.courierCode = f[14];
			o.parcel = f[15];
			o.integ = cents(f[16]);
			o.fee = cents(f[17]);
			orders.add(o);
			break;
		}
		case "item": {
			Order o = order(f[2]);
			Item i = newItem(goods.get(f[3]), skuKey(f[4]), Integer.parseInt(f[5]));
			i.id = f[1];
			i.order = o.id;
			o.items.add(i);
			o.amount += i.price * i.num;
			if (f.length > 6) {
				review(i, o.user, users.get(o.user).nick, Integer.parseInt(f[6]), Integer.parseInt(f[7]),
						Integer.parseInt(f[8]), f[10], time(f[9]));
			}
			break;
		}
		case "track":
			track(f[1], time(f[2]), f[3], f[4]);
			break;
		case "log":
			log(f[1], f[2], cents(f[3]), f[4], f[6]).time = time(f[5]);
			break;
		default:
			throw new IllegalArgumentException("unknown record " + f[0]);
		}
	}

	// ---- lookups and shared changes ----

	Order order(String id) {
		for (Order o : orders) {
			if (o.id.equals(id) && !o.deleted) {
				return o;
			}
		}
		return null;
	}

	Category category(String id) {
		for (Category c : categories) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		return null;
	}

	/** The price and stock of that goods in that sku (the goods itself when it has no formats), or null. */
	Sku sku(Goods g, String sku) {
		if (g.formats.isEmpty()) {
			if (!sku.isEmpty()) {
				return null;
			}
			Sku s = new Sku();
			s.price = g.price;
			s.stock = g.stock;
			return s;
		}
		return g.skus.get(sku);
	}

	void takeStock(Goods g, String sku, int num) {
		if (g.formats.isEmpty()) {
			g.stock -= num;
		} else {
			g.skus.get(sku).stock -= num;
		}
		g.sales += num;
	}

	/** The format values the sku ids of that goods choose, each {format name, value}. */
	List<String[]> chosen(Goods g, String sku) {
		List<String[]> chosen = new ArrayList<String[]>();
		List<String> ids = Arrays.asList(sku.split(","));
		for (Format f : g.formats) {
			for (String[] v : f.values) {
				if (ids.contains(v[0])) {
					chosen.add(new String[] { f.name, v[1] });
				}
			}
		}
		return chosen;
	}

	/** "颜色:白金,尺寸:14号" for the sku ids of that goods. */
	String formatName(Goods g, String sku) {
		StringBuilder sb = new StringBuilder();
		for (String[] c : chosen(g, sku)) {
			sb.append(sb.length() == 0 ? "" : ",").append(c[0]).append(':').append(c[1]);
		}
		return sb.toString();
	}

	Item newItem(Goods g, String sku, int num) {
		Item i = new Item();
		i.goods = g.id;
		i.sku = sku;
		i.format = formatName(g, sku);
		i.title = g.name;
		i.img = g.images.get(0);
		i.price = sku(g, sku).price;
		i.oldPrice = g.oldPrice;
		i.num = num;
		return i;
	}

	/** Fills an order row's review and adds it to the goods' comments. */
	void review(Item i, String user, String nick, int desc, int service, int logistics, String contents, String time) {
		i.commented = true;
		i.commentUser = user;
		i.desc = desc;
		i.service = service;
		i.logistics = logistics;
		i.contents = contents;
		i.commentTime = time;
		comment(i.goods, user, nick, i.format, desc, service, logistics, contents, time);
	}

	void comment(String goods, String user, String nick, String format, int desc, int service, int logistics,
			String contents, String time) {
		Comment c = new Comment();
		c.id = newId();
		c.goods = goods;
		c.user = user;
		c.nick = nick;
		User u = users.get(user);
		c.avatar = u == null ? "" : u.avatar;
		c.format = format;
		c.time = time;
		c.desc = desc;
		c.service = service;
		c.logistics = logistics;
		c.contents = contents;
		comments.add(c);
	}

	void track(String parcel, String time, String location, String context) {
		Track t = new Track();
		t.parcel = parcel;
		t.time = time;
		t.location = location;
		t.context = context;
		tracks.add(t);
	}

	LogLine log(String user, String type, long value, String status, String remark) {
		LogLine l = new LogLine();
		l.user = user;
		l.type = type;
		l.value = value;
		l.status = status;
		l.time = now();
		l.remark = remark;
		logs.add(l);
		return l;
	}

	String img(String name) {
		return host + "/img/" + name + ".png";
	}

	// ---- formats ----

	static String skuKey(String sku) {
		StringBuilder sb = new StringBuilder();
		for (String s : sku.split(",")) {
			if (!s.trim().isEmpty()) {
				sb.append(sb.length() == 0 ? "" : ",").append(s.trim());
			}
		}
		return sb.toString();
	}

	static long cents(String money) {
		return new BigDecimal(money.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
	}

	static String money(long cents) {
		return BigDecimal.valueOf(cents, 2).toPlainString();
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	/** A seed time: "now", "now-3d", "now+2h", "now-30m", a full time, or "" for none. */
	static String time(String s) {
		if (!s.startsWith("now")) {
			return s;
		}
		LocalDateTime t = LocalDateTime.now().withNano(0);
		if (s.length() > 3) {
			long n = Long.parseLong(s.substring(3, s.length() - 1));
			char unit = s.charAt(s.length() - 1);
			t = unit == 'd' ? t.plusDays(n) : unit == 'h' ? t.plusHours(n) : t.plusMinutes(n);
		}
		return t.format(TIME);
	}
}
