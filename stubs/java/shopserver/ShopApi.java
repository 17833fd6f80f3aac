/*
 * Answers the app's service methods from the in-memory ShopData. call locks that data, dispatch
 * picks a handler by method name, and each handler checks its Params, changes the shared state and
 * returns a code/message/data map built with ok, fail and obj. A RuntimeException thrown in any
 * handler becomes a code 500 answer instead of propagating. The tracking, prepay, alipayNotify,
 * ship and reward methods and the page, upload, apk and versionXml readers take the same lock for
 * the service's other paths. Passwords and some values arrive AES-encrypted and are undone by
 * decrypt before they are compared.
 */
package shopserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import shopserver.ShopData.Address;
import shopserver.ShopData.Banner;
import shopserver.ShopData.CartLine;
import shopserver.ShopData.Category;
import shopserver.ShopData.Comment;
import shopserver.ShopData.Format;
import shopserver.ShopData.Goods;
import shopserver.ShopData.Item;
import shopserver.ShopData.LogLine;
import shopserver.ShopData.Mark;
import shopserver.ShopData.Order;
import shopserver.ShopData.Sku;
import shopserver.ShopData.Track;
import shopserver.ShopData.User;
import shopserver.ShopServer.Params;

import static shopserver.ShopData.money;
import static shopserver.ShopData.now;
import static shopserver.ShopData.skuKey;

/** The service's methods: each answer is computed from (and changes) the shop's state. */
final class ShopApi {
	/** The key of the app's EncryptUtils.encrypt (AES/ECB/PKCS5Padding, Base64). */
	static final String AES_KEY = "MelvirioJewelry1";
	static final String WEIXIN_PAY_PATH = "/pay/wx_prepay";
	static final String ALIPAY_NOTIFY_PATH = "/pay/alipay_notify";
	/** The seller's back office: ships a paid order (orderno). The app never calls it; tests do. */
	static final String SHIP_PATH = "/seller/ship";
	/** The seller's back office: credits a user (uID) with income points (value, remark). The app never calls it; tests do. */
	static final String REWARD_PATH = "/seller/reward";
	/** The time part of a new order's number. */
	private static final DateTimeFormatter ORDER_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	private final ShopData d;
	private final Random random = new Random();
	/** CollectDel names no user: it acts for the user who last listed or added favourites. */
	private String lastCollector;

	ShopApi(ShopData d) {
		this.d = d;
	}

	Map<String, Object> call(String method, Params p) {
		synchronized (d) {
			try {
				return dispatch(method, p);
			} catch (RuntimeException e) {
				e.printStackTrace();
				return fail("500", "服务器错误：" + e);
			}
		}
	}

	private Map<String, Object> dispatch(String method, Params p) {
		switch (method) {
		case "Login": return login(p);
		case "Regiser": return register(p);
		case "GetVerifyCode": return verifyCode(p);
		case "EditPwd": return editPwd(p);
		case "PwdChange": return pwdChange(p);
		case "TelBind": return telBind(p);
		case "PayPwdSet": return payPwdSet(p);
		case "PayPwdEdit": return payPwdEdit(p);
		case "GetUserInfo": return userInfo(p);
		case "EditUser": return editUser(p);
		case "UPHeadPic": return headPic(p);
		case "Suggest": return suggest(p);
		case "GetInfo": return ok("获取成功", info());
		case "AboutMe": return ok("获取成功", list(new LinkedHashMap<String, Object>(d.about)));
		case "BankItem": return banks();
		case "GetHome": return home();
		case "ClassList": return classList(p);
		case "GoodsList": return goodsList(p);
		case "GoodsInfo": return goodsInfo(p);
		case "GoodsFormatInfo": return formatInfo(p);
		case "GoodsCommentList": return commentList(p);
		case "CartAdd": return cartAdd(p);
		case "CartList": return cartList(p);
		case "CartEdit": return cartEdit(p);
		case "CartDel": return cartDel(p);
		case "Collect": return collect(p);
		case "CollectionList": return collectionList(p);
		case "CollectDel": return collectDel(p);
		case "FootprintsList": return footprintsList(p);
		case "UserInfoList": return addressList(p);
		case "AddInfo": return addAddress(p);
		case "UserInfoEdit": return editAddress(p);
		case "UserInfoDel": return deleteAddress(p);
		case "SetDefaultInfo": return setDefaultAddress(p);
		case "CartPay": return cartPay(p);
		case "Pay": return pay(p);
		case "UpgradeVIP": return upgradeVip(p);
		case "OrderList": return orderList(p);
		case "OrderCancel": return orderCancel(p);
		case "OrderDel": return orderDel(p);
		case "OrderWarn": return orderWarn(p);
		case "OrderReceipt": return orderReceipt(p);
		case "GoodsComment": return goodsComment(p);
		case "AmountLog": return amountLog(p);
		case "Exchange": return exchange(p);
		case "FirstProxyList": return firstProxyList(p);
		default: return fail("404", "没有这个接口：" + method);
		}
	}

	// ---- account ----

	private Map<String, Object> login(Params p) {
		User u = byPhone(p.get("username"));
		if (u == null) {
			return fail("404", "该手机号尚未注册");
		}
		if (!u.pwd.equals(decrypt(p.get("password")))) {
			return fail("500", "密码错误");
		}
		return ok("登录成功", list(userJson(u)));
	}

	private Map<String, Object> register(Params p) {
		String phone = p.get("username");
		String pwd = decrypt(p.get("password"));
		String inviter = p.has("rID") ? p.get("rID").trim() : "0";
		if (!phone.matches("1\\d{10}")) {
			return fail("500", "手机号格式不正确");
		}
		if (byPhone(phone) != null) {
			return fail("500", "该手机号已注册");
		}
		if (pwd == null || pwd.isEmpty()) {
			return fail("500", "密码格式不正确");
		}
		User referrer = d.users.containsKey(inviter) ? d.users.get(inviter) : byPhone(inviter);
		if (!inviter.equals("0") && referrer == null) {
			return fail("404", "推荐人不存在");
		}
		if (d.verifyCodes.remove(phone) == null) {
			return fail("500", "请先获取验证码");
		}
		User u = new User();
		u.id = d.newId();
		u.userName = phone;
		u.tel = phone;
		u.pwd = pwd;
		u.nick = "用户" + phone.substring(7);
		u.sex = "保密";
		u.invite = referrer == null ? "0" : referrer.id;
		d.users.put(u.id, u);
		return ok("注册成功", list(userJson(u)));
	}

	private Map<String, Object> verifyCode(Params p) {
		String tel = p.get("tel");
		if (!tel.matches("1\\d{10}")) {
			return fail("500", "手机号格式不正确");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		d.verifyCodes.put(tel, code);
		System.out.println("[shop server] verify code for " + tel + ": " + code);
		return ok("验证码已发送", list(obj("code", code)));
	}

	private Map<String, Object> editPwd(Params p) {
		String phone = p.get("username");
		User u = byPhone(phone);
		String pwd = decrypt(p.get("password"));
		if (u == null) {
			return fail("404", "该手机号尚未注册");
		}
		if (pwd == null || pwd.isEmpty()) {
			return fail("500", "密码格式不正确");
		}
		if (d.verifyCodes.remove(phone) == null) {
			return fail("500", "请先获取验证码");
		}
		u.pwd = pwd;
		return ok("密码已重置，请登录", list());
	}

	private Map<String, Object> pwdChange(Params p) {
		List<String> blank = p.blank(); // the app sends uID, new, old under blank names
		User u = d.users.get(blank.get(0));
		if (u == null) {
			return noUser();
		}
		if (!u.pwd.equals(decrypt(blank.get(2)))) {
			return fail("500", "原密码错误");
		}
		String pwd = decrypt(blank.get(1));
		if (pwd == null || pwd.isEmpty()) {
			return fail("500", "新密码格式不正确");
		}
		u.pwd = pwd;
		return ok("密码修改成功，请重新登录", list());
	}

	private Map<String, Object> telBind(Params p) {
		User u = user(p);
		String tel = p.get("tel");
		if (u == null) {
			return noUser();
		}
		if (!tel.matches("1\\d{10}")) {
			return fail("500", "手机号格式不正确");
		}
		User other = byPhone(tel);
		if (other != null && other != u) {
			return fail("500", "该手机号已被其他账号使用");
		}
		if (d.verifyCodes.remove(tel) == null) {
			return fail("500", "请先获取验证码");
		}
		u.tel = tel;
		return ok("手机号绑定成功", list());
	}

	private Map<String, Object> payPwdSet(Params p) {
		User u = user(p);
		String pwd = decrypt(p.get("pwd"));
		if (u == null) {
			return noUser();
		}
		if (u.payPwd != null) {
			return fail("500", "已设置过支付密码");
		}
		if (pwd == null || !pwd.matches("\\d{6}")) {
			return fail("500", "支付密码须为6位数字");
		}
		u.payPwd = pwd;
		return ok("支付密码设置成功", list());
	}

	private Map<String, Object> payPwdEdit(Params p) {
		User u = user(p);
		String pwd = decrypt(p.get("pwd"));
		if (u == null) {
			return noUser();
		}
		if (u.payPwd == null) {
			return fail("500", "尚未设置支付密码");
		}
		if (!u.payPwd.equals(decrypt(p.get("oldPwd")))) {
			return fail("500", "原支付密码错误");
		}
		if (pwd == null || !pwd.matches("\\d{6}")) {
			return fail("500", "支付密码须为6位数字");
		}
		u.payPwd = pwd;
		return ok("支付密码修改成功", list());
	}

	private Map<String, Object> userInfo(Params p) {
		User u = user(p);
		return u == null ? noUser() : ok("获取成功", list(userJson(u)));
	}

	private Map<String, Object> editUser(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		if (p.has("name")) {
			u.nick = p.get("name").trim();
		}
		if (p.has("sex")) {
			u.sex = p.get("sex");
		}
		if (p.has("address")) {
			u.address = p.get("address");
		}
		if (p.has("tel")) {
			u.tel = p.get("tel");
		}
		if (p.has("avatar")) {
			u.avatar = p.get("avatar");
		}
		return ok("修改成功", list());
	}

	private Map<String, Object> headPic(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		byte[] png;
		try {
			byte[] raw = Base64.getMimeDecoder().decode(p.get("imgInfo").replace(' ', '+'));
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(raw));
			if (image == null) {
				return fail("500", "图片格式不正确");
			}
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			ImageIO.write(image, "png", b);
			png = b.toByteArray();
		} catch (IllegalArgumentException | IOException e) {
			return fail("500", "图片格式不正确");
		}
		String name = "avatar" + u.id + "_" + d.newId();
		d.uploads.put(name, png);
		u.avatar = d.img(name);
		return ok("头像上传成功", list(obj("avatar_src", u.avatar)));
	}

	private Map<String, Object> suggest(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		if (p.get("contents").trim().isEmpty()) {
			return fail("500", "请输入反馈内容");
		}
		d.suggestions.add(new String[] { u.id, p.get("contents"), now() });
		return ok("提交成功，感谢您的反馈", list());
	}

	// ---- configuration ----

	private Map<String, Object> info() {
		return obj("version", d.config.get("version"), "appurl", d.host + "/App/" + d.config.get("appname") + ".apk",
				"helpurl", d.host + "/page/help.html", "alipayurl", d.host + ALIPAY_NOTIFY_PATH,
				"weixinpayurl", d.host + WEIXIN_PAY_PATH, "shareurl", d.host + "/page/share.html",
				"vipprice", d.config.get("vipprice"), "shopname", d.config.get("shopname"),
				"shoptel", d.config.get("shoptel"), "shopaddress", d.config.get("shopaddress"));
	}

	private Map<String, Object> banks() {
		List<Object> rows = list();
		for (String b : d.banks) {
			rows.add(obj("name", b));
		}
		return ok("获取成功", rows);
	}

	// ---- catalogue ----

	private Map<String, Object> home() {
		List<Object> ads = list();
		for (Banner b : d.banners) {
			ads.add(obj("id", b.id, "title", b.title, "img_src", b.img, "link_url", b.link));
		}
		Map<String, Object> time = obj("currenttime", now(), "snapbeggintime", d.snapBegin.format(ShopData.TIME),
				"snapendtime", d.snapEnd.format(ShopData.TIME));
		List<Object> snap = list();
		List<Goods> hot = new ArrayList<Goods>();
		for (Goods g : d.goods.values()) {
			if (g.snap) {
				snap.add(goodsJson(g));
			}
			if (g.recommend) {
				hot.add(g);
			}
		}
		hot.sort(Comparator.comparingInt((Goods g) -> -g.sales));
		List<Object> hotRows = list();
		for (Goods g : hot.subList(0, Math.min(12, hot.size()))) {
			hotRows.add(goodsJson(g));
		}
		return ok("获取成功", list(obj("adInfo", ads), obj("timeInfo", list(time)), obj("snapInfo", snap),
				obj("hotInfo", hotRows)));
	}

	private Map<String, Object> classList(Params p) {
		String pid = p.has("pid") ? p.get("pid") : "0";
		List<Category> children = new ArrayList<Category>();
		for (Category c : d.categories) {
			if (c.parent.equals(pid)) {
				children.add(c);
			}
		}
		children.sort(Comparator.comparingInt((Category c) -> c.sort));
		List<Object> rows = list();
		for (Category c : children) {
			String path = "," + c.id + ",";
			int layer = 1;
			for (Category up = d.category(c.parent); up != null; up = d.category(up.parent)) {
				path = "," + up.id + path;
				layer++;
			}
			rows.add(obj("id", c.id, "type", "1", "title", c.title, "parent_id", c.parent, "class_list", path,
					"class_layer", layer, "sort_id", c.sort, "img_src", c.img));
		}
		return ok(rows.isEmpty() ? "暂无分类" : "获取成功", rows);
	}

	private Map<String, Object> goodsList(Params p) {
		String cid = p.get("cID");
		Set<String> cats = cid.isEmpty() || cid.equals("0") ? null : withChildren(cid);
		long min = centsOr(p.get("begginPrice"), -1);
		long max = centsOr(p.get("endPrice"), -1);
		String keys = p.get("keys").trim();
		List<Goods> found = new ArrayList<Goods>();
		for (Goods g : d.goods.values()) {
			if ((cats == null || cats.contains(g.cid)) && (min < 0 || g.price >= min)
					&& (max < 0 || g.price <= max) && matches(g, keys)) {
				found.add(g);
			}
		}
		String order = p.get("orders");
		if (order.equals("1")) {
			found.sort(Comparator.comparingLong((Goods g) -> g.price));
		} else if (order.equals("2")) {
			found.sort(Comparator.comparingLong((Goods g) -> -g.price));
		} else if (order.equals("3")) {
			found.sort(Comparator.comparingInt((Goods g) -> -g.sales));
		}
		List<Object> rows = list();
		int row = from(p, 16);
		for (Goods g : page(found, p, 16)) {
			Map<String, Object> m = goodsJson(g);
			m.put("Seq_RowNum", String.valueOf(++row));
			rows.add(m);
		}
		return ok(rows.isEmpty() ? "没有更多商品" : "获取成功", rows);
	}

	/** Every word of the search text is in the goods' name or model. */
	private static boolean matches(Goods g, String keys) {
		for (String word : keys.split("\\s+")) {
			if (!g.name.contains(word) && !g.model.contains(word)) {
				return false;
			}
		}
		return true;
	}

	private Map<String, Object> goodsInfo(Params p) {
		Goods g = d.goods.get(p.get("id"));
		if (g == null) {
			return fail("404", "商品不存在");
		}
		User u = user(p);
		if (u != null) {
			String today = LocalDate.now().toString();
			for (Iterator<Mark> it = d.footprints.iterator(); it.hasNext();) {
				Mark m = it.next();
				if (m.user.equals(u.id) && m.goods.equals(g.id) && m.time.startsWith(today)) {
					it.remove();
				}
			}
			d.footprints.add(mark(u.id, g.id));
		}
		Map<String, Object> info = goodsJson(g);
		info.put("is_sku", bool(!g.formats.isEmpty()));
		List<Object> images = list();
		for (String img : g.images) {
			images.add(obj("image_src", img));
		}
		List<Object> recommend = list();
		for (Goods other : d.goods.values()) {
			if (other != g && (other.recommend || other.cid.equals(g.cid)) && recommend.size() < 6) {
				recommend.add(goodsJson(other));
			}
		}
		List<Object> formats = list();
		for (Format f : g.formats) {
			List<Object> values = list();
			for (String[] v : f.values) {
				values.add(obj("specval", v[1], "sku_val", v[0]));
			}
			formats.add(obj("sku_name", f.name, "val", values));
		}
		return ok("获取成功", list(obj("info", list(info)), obj("imgInfo", images), obj("recommendInfo", recommend),
				obj("formatInfo", formats)));
	}

	private Map<String, Object> formatInfo(Params p) {
		Goods g = d.goods.get(p.get("id"));
		String sku = skuKey(p.get("sku"));
		Sku s = g == null ? null : d.sku(g, sku);
		if (s == null) {
			return fail("404", "无该型号商品");
		}
		return ok("获取成功", list(obj("id", g.id, "sku", sku, "format_name", d.formatName(g, sku), "price",
				money(s.price), "number", s.stock)));
	}

	private Map<String, Object> commentList(Params p) {
		String id = p.get("id");
		if (!d.goods.containsKey(id)) {
			return fail("404", "商品不存在");
		}
		List<Comment> all = newestFirst(d.comments, c -> c.goods.equals(id), c -> c.time);
		List<Object> rows = list();
		for (Comment c : page(all, p, 20)) {
			rows.add(obj("id", c.id, "contents", c.contents, "format_name", c.format, "nick_name", c.nick,
					"comment_time", c.time, "desc_score", c.desc, "service_score", c.service,
					"logistics_score", c.logistics, "avatar_src", c.avatar));
		}
		return rows.isEmpty() ? fail("404", all.isEmpty() ? "该商品暂无评论" : "已加载全部评论") : ok("获取成功", rows);
	}

	// ---- cart ----

	private Map<String, Object> cartAdd(Params p) {
		User u = user(p);
		Goods g = d.goods.get(p.get("id"));
		String sku = skuKey(p.get("sku"));
		int num = intOr(p.get("num"), 1);
		if (u == null) {
			return fail("404", "请先登录");
		}
		if (g == null) {
			return fail("404", "商品不存在");
		}
		Sku s = d.sku(g, sku);
		if (s == null) {
			return fail("500", "请选择商品规格");
		}
		if (num < 1) {
			return fail("500", "数量不正确");
		}
		CartLine line = null;
		for (CartLine c : d.cart) {
			if (c.user.equals(u.id) && c.goods.equals(g.id) && c.sku.equals(sku)) {
				line = c;
			}
		}
		if ((line == null ? 0 : line.num) + num > s.stock) {
			return fail("500", "库存不足");
		}
		if (line == null) {
			line = new CartLine();
			line.id = d.newId();
			line.user = u.id;
			line.goods = g.id;
			line.sku = sku;
			d.cart.add(line);
		}
		line.num += num;
		return ok("加入购物车成功", list(obj("id", line.id, "num", line.num)));
	}

	private Map<String, Object> cartList(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		List<Object> rows = list();
		for (CartLine c : d.cart) {
			if (c.user.equals(u.id)) {
				Goods g = d.goods.get(c.goods);
				List<String[]> chosen = d.chosen(g, c.sku);
				rows.add(0, obj("id", c.id, "goods_id", g.id, "img_src", g.images.get(0), "name", g.name,
						"format_name", d.formatName(g, c.sku), "price", money(d.sku(g, c.sku).price),
						"old_price", money(g.oldPrice), "num", c.num, "sku", c.sku,
						"color_name", chosen.size() > 0 ? chosen.get(0)[1] : "",
						"size_name", chosen.size() > 1 ? chosen.get(1)[1] : ""));
			}
		}
		return rows.isEmpty() ? fail("404", "购物车空空如也") : ok("获取成功", rows);
	}

	private Map<String, Object> cartEdit(Params p) {
		CartLine line = cartLine(p.get("id"));
		int num = intOr(p.get("num"), 0);
		if (line == null || (p.has("uID") && !p.get("uID").equals(line.user))) {
			return fail("404", "购物车中没有该商品");
		}
		if (num < 1) {
			return fail("500", "数量不正确");
		}
		if (num > d.sku(d.goods.get(line.goods), line.sku).stock) {
			return fail("500", "库存不足");
		}
		line.num = num;
		return ok("修改成功", list(obj("id", line.id, "num", line.num)));
	}

	private Map<String, Object> cartDel(Params p) {
		List<String> ids = Arrays.asList(p.get("ids").split(","));
		int before = d.cart.size();
		d.cart.removeIf(c -> ids.contains(c.id));
		return d.cart.size() == before ? fail("404", "购物车中没有这些商品") : ok("删除成功", list());
	}

	// ---- favourites and footprints ----

	private Map<String, Object> collect(Params p) {
		User u = user(p);
		Goods g = d.goods.get(p.get("id"));
		if (u == null) {
			return noUser();
		}
		if (g == null) {
			return fail("404", "商品不存在");
		}
		lastCollector = u.id;
		for (Mark m : d.favourites) {
			if (m.user.equals(u.id) && m.goods.equals(g.id)) {
				return ok("已收藏", list());
			}
		}
		d.favourites.add(mark(u.id, g.id));
		return ok("收藏成功", list());
	}

	private Map<String, Object> collectionList(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		lastCollector = u.id;
		List<Object> rows = list();
		for (Mark m : page(marks(d.favourites, u.id), p, 10)) {
			rows.add(goodsJson(d.goods.get(m.goods)));
		}
		return rows.isEmpty() ? fail("404", "暂无收藏") : ok("获取成功", rows);
	}

	private Map<String, Object> collectDel(Params p) {
		List<String> ids = Arrays.asList(p.get("ids").split(","));
		int before = d.favourites.size();
		d.favourites.removeIf(m -> ids.contains(m.goods) && (lastCollector == null || m.user.equals(lastCollector)));
		return d.favourites.size() == before ? fail("500", "没有该收藏") : ok("已取消收藏", list());
	}

	private Map<String, Object> footprintsList(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		List<Object> rows = list();
		int row = from(p, 10);
		for (Mark m : page(marks(d.footprints, u.id), p, 10)) {
			Map<String, Object> g = goodsJson(d.goods.get(m.goods));
			g.put("Seq_RowNum", String.valueOf(++row));
			g.put("times", m.time);
			rows.add(g);
		}
		return rows.isEmpty() ? fail("404", "暂无足迹") : ok("获取成功", rows);
	}

	// ---- addresses ----

	private Map<String, Object> addressList(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		String type = p.has("type") ? p.get("type") : "2";
		List<Object> rows = list();
		for (Address a : d.addresses) {
			if (a.user.equals(u.id) && a.type.equals(type)) {
				rows.add(obj("id", a.id, "user_id", a.user, "type", a.type, "user_name", a.name, "user_tel", a.tel,
						"post_code", a.postCode, "address", a.address, "bank_name", a.bank, "account", a.account,
						"is_default", bool(a.isDefault)));
			}
		}
		return rows.isEmpty() ? fail("404", "您还没有添加收货地址") : ok("获取成功", rows);
	}

	private Map<String, Object> addAddress(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		if (!p.has("name") || !p.has("tel") || !p.has("address")) {
			return fail("500", "请填写完整的收货信息");
		}
		Address a = new Address();
		a.id = d.newId();
		a.user = u.id;
		a.type = p.has("type") ? p.get("type") : "2";
		fill(a, p);
		a.isDefault = defaultAddress(u.id, a.type) == null;
		d.addresses.add(a);
		return ok("添加成功", list());
	}

	private Map<String, Object> editAddress(Params p) {
		Address a = address(p.get("id"));
		if (a == null) {
			return fail("404", "地址不存在");
		}
		fill(a, p);
		if (p.get("is_default").equals("1")) {
			makeDefault(a);
		} else if (p.get("is_default").equals("0")) {
			a.isDefault = false;
		}
		return ok("修改成功", list());
	}

	private Map<String, Object> deleteAddress(Params p) {
		Address a = address(p.get("id"));
		if (a == null) {
			return fail("404", "地址不存在");
		}
		d.addresses.remove(a);
		if (a.isDefault) {
			for (Address other : d.addresses) {
				if (other.user.equals(a.user) && other.type.equals(a.type)) {
					other.isDefault = true;
					break;
				}
			}
		}
		return ok("删除成功", list());
	}

	private Map<String, Object> setDefaultAddress(Params p) {
		User u = user(p);
		Address a = address(p.get("infoID"));
		if (u == null) {
			return noUser();
		}
		if (a == null || !a.user.equals(u.id)) {
			return fail("404", "地址不存在");
		}
		makeDefault(a);
		return ok("已设为默认地址", list());
	}

	// ---- orders and payment ----

	private Map<String, Object> cartPay(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		List<CartLine> lines = new ArrayList<CartLine>();
		List<Item> items = new ArrayList<Item>();
		for (String id : p.get("ids").split(",")) {
			CartLine c = cartLine(id.trim());
			if (c == null || !c.user.equals(u.id)) {
				return fail("404", "购物车中没有该商品");
			}
			lines.add(c);
			items.add(d.newItem(d.goods.get(c.goods), c.sku, c.num));
		}
		Map<String, Object> answer = place(u, items, p);
		if ("200".equals(answer.get("code"))) {
			d.cart.removeAll(lines);
		}
		return answer;
	}

	private Map<String, Object> pay(Params p) {
		User u = user(p);
		Goods g = d.goods.get(String.valueOf(decrypt(p.get("id"))));
		int num = intOr(decrypt(p.get("num")), 0);
		String sku = skuKey(p.get("sku"));
		if (u == null) {
			return noUser();
		}
		if (g == null) {
			return fail("404", "商品不存在");
		}
		if (num < 1) {
			return fail("500", "数量不正确");
		}
		if (d.sku(g, sku) == null) {
			return fail("500", "请选择商品规格");
		}
		return place(u, list(d.newItem(g, sku, num)), p);
	}

	/** Makes an order of the items; points (1 point = 1 yuan, pay password checked) pay what they cover. */
	private Map<String, Object> place(User u, List<Item> items, Params p) {
		String express = p.has("isExpress") ? p.get("isExpress") : "0";
		if (!express.equals("-1") && (!p.has("accept_name") || !p.has("address") || !p.has("telphone"))) {
			return fail("500", "请先添加收货地址");
		}
		long amount = 0;
		for (Item i : items) {
			Goods g = d.goods.get(i.goods);
			if (d.sku(g, i.sku).stock < i.num) {
				return fail("500", g.name + "库存不足");
			}
			amount += i.price * i.num;
		}
		long integ = 0;
		if (p.has("payInteg")) {
			integ = centsOr(String.valueOf(decrypt(p.get("payInteg"))), -1);
			if (integ < 0) {
				return fail("500", "积分数据有误");
			}
		}
		if (integ > 0) {
			if (u.payPwd == null) {
				return fail("500", "请先设置支付密码");
			}
			if (!u.payPwd.equals(decrypt(p.get("payPwd")))) {
				return fail("500", "支付密码错误");
			}
			if (integ > u.integral) {
				return fail("500", "积分不足");
			}
			integ = Math.min(integ, amount);
		}
		Order o = new Order();
		o.id = d.newId();
		o.user = u.id;
		o.no = LocalDateTime.now().format(ORDER_TIME) + o.id;
		o.express = express;
		o.acceptName = p.get("accept_name");
		o.address = p.get("address");
		o.tel = p.get("telphone");
		o.addTime = now();
		for (Item i : items) {
			d.takeStock(d.goods.get(i.goods), i.sku, i.num);
			i.id = d.newId();
			i.order = o.id;
			o.items.add(i);
		}
		o.amount = amount;
		o.integ = integ;
		o.status = o.payAmount() == 0 ? "2" : "1";
		o.payTime = o.payAmount() == 0 ? o.addTime : "";
		if (integ > 0) {
			u.integral -= integ;
			d.log(u.id, "2", integ, "1", "订单" + o.no + "积分抵扣");
		}
		d.orders.add(o);
		return ok(o.payAmount() == 0 ? "支付成功" : "订单已生成，请支付",
				list(obj("orderno", o.no, "paymoney", money(o.payAmount()))));
	}

	private Map<String, Object> upgradeVip(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		if (u.vip) {
			return fail("500", "您已是VIP会员");
		}
		Order o = new Order();
		o.id = d.newId();
		o.user = u.id;
		o.no = "VIP" + LocalDateTime.now().format(ORDER_TIME) + o.id;
		o.vip = true;
		o.status = "1";
		o.acceptName = u.nick;
		o.tel = p.has("tel") ? p.get("tel") : u.tel;
		o.remark = p.get("reason");
		o.addTime = now();
		o.amount = ShopData.cents(d.config.get("vipprice"));
		d.orders.add(o);
		return ok("VIP订单已生成，请支付", list(obj("order_no", o.no, "paymoney", money(o.payAmount()))));
	}

	private Map<String, Object> orderList(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		String type = p.has("type") ? p.get("type") : "0";
		List<Object> rows = list();
		for (Order o : d.orders) {
			if (o.user.equals(u.id) && !o.deleted && !o.vip && (type.equals("0") || o.status.equals(type))) {
				rows.add(0, orderJson(o));
			}
		}
		return rows.isEmpty() ? fail("404", "暂无订单") : ok("获取成功", rows);
	}

	private Map<String, Object> orderCancel(Params p) {
		Order o = d.order(p.get("orderID"));
		if (o == null) {
			return fail("404", "订单不存在");
		}
		if (!o.status.equals("1")) {
			return fail("500", "只有待付款的订单可以取消");
		}
		o.status = "5";
		o.remark = p.get("msg");
		for (Item i : o.items) {
			Goods g = d.goods.get(i.goods);
			if (g != null && d.sku(g, i.sku) != null) {
				d.takeStock(g, i.sku, -i.num);
			}
		}
		if (o.integ > 0) {
			d.users.get(o.user).integral += o.integ;
			d.log(o.user, "3", o.integ, "1", "订单" + o.no + "取消，退还积分");
		}
		return ok("订单已取消", list());
	}

	private Map<String, Object> orderDel(Params p) {
		Order o = d.order(p.get("orderID"));
		if (o == null) {
			return fail("404", "订单不存在");
		}
		if (!o.status.equals("5") && !o.status.equals("7")) {
			return fail("500", "该订单不能删除");
		}
		o.deleted = true;
		return ok("订单已删除", list());
	}

	private Map<String, Object> orderWarn(Params p) {
		Order o = d.order(p.get("orderID"));
		if (o == null) {
			return fail("404", "订单不存在");
		}
		if (!o.status.equals("2")) {
			return fail("500", "只有待发货的订单可以提醒发货");
		}
		o.warned = true;
		return ok("已提醒卖家发货", list());
	}

	private Map<String, Object> orderReceipt(Params p) {
		Order o = d.order(p.get("orderID"));
		if (o == null) {
			return fail("404", "订单不存在");
		}
		if (!o.status.equals("3")) {
			return fail("500", "只有已发货的订单可以确认收货");
		}
		o.status = "4";
		o.confirmTime = now();
		if (!o.parcel.isEmpty()) {
			d.track(o.parcel, o.confirmTime, "", "已签收，签收人：本人");
		}
		return ok("已确认收货", list());
	}

	private Map<String, Object> goodsComment(Params p) {
		Item item = null;
		Order o = null;
		for (Order each : d.orders) {
			for (Item i : each.items) {
				if (!each.deleted && i.id.equals(p.get("id"))) {
					item = i;
					o = each;
				}
			}
		}
		if (item == null) {
			return fail("404", "没有找到要评价的商品");
		}
		if (!o.status.equals("4")) {
			return fail("500", "该订单不能评价");
		}
		if (item.commented) {
			return fail("500", "该商品已评价");
		}
		int desc = score(p.get("desc_score"));
		int service = score(p.get("service_score"));
		int logistics = score(p.get("logistics_score"));
		if (desc == 0 || service == 0 || logistics == 0) {
			return fail("500", "请为商品打分");
		}
		User u = user(p);
		d.review(item, u == null ? "0" : u.id, u == null ? "匿名" : u.nick, desc, service, logistics, p.get("contents"),
				now());
		boolean all = true;
		for (Item i : o.items) {
			all &= i.commented;
		}
		if (all) {
			o.status = "7";
		}
		return ok("评价成功", list());
	}

	// ---- wallet and agents ----

	private Map<String, Object> amountLog(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		List<LogLine> all = newestFirst(d.logs, l -> l.user.equals(u.id), l -> l.time);
		List<Object> rows = list();
		for (LogLine l : page(all, p, 20)) {
			rows.add(obj("type", l.type, "value", money(l.value), "remark", l.remark, "status", l.status,
					"apply_time", l.time));
		}
		return rows.isEmpty() ? fail("404", "暂无记录") : ok("获取成功", rows);
	}

	private Map<String, Object> exchange(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		long value = centsOr(String.valueOf(unencode(p.get("money"))), -1);
		String account = p.get("account").trim();
		if (value < 0) {
			return fail("500", "金额有误");
		}
		if (value < 1000) {
			return fail("500", "兑换金额不能小于10元");
		}
		if (value > u.integral) {
			return fail("500", "兑换金额不能大于您当前积分");
		}
		if (!p.has("user_name") || !p.has("bank_name") || account.isEmpty()) {
			return fail("500", "请填写完整的银行卡信息");
		}
		u.integral -= value;
		String tail = account.substring(Math.max(0, account.length() - 4));
		d.log(u.id, "1", value, "0", "兑换到" + p.get("bank_name") + "（尾号" + tail + "）");
		return ok("兑换申请已提交，请等待处理", list(obj("integral", money(u.integral))));
	}

	private Map<String, Object> firstProxyList(Params p) {
		User u = user(p);
		if (u == null) {
			return noUser();
		}
		List<Object> rows = list();
		for (User down : d.users.values()) {
			if (down.invite.equals(u.id)) {
				rows.add(obj("id", down.id, "nick_name", down.nick, "avatar_src", down.avatar, "user_name",
						down.userName));
			}
		}
		return rows.isEmpty() ? fail("404", "暂无一级代理") : ok("获取成功", rows);
	}

	// ---- outside appservice: parcel tracking, pay URLs, version.xml, pages, uploads ----

	/** kuaidi100-style answer for the order with that parcel number. */
	Map<String, Object> tracking(Params p) {
		synchronized (d) {
			String nu = p.get("nu");
			String com = p.get("com");
			Order order = null;
			for (Order o : d.orders) {
				if (!nu.isEmpty() && o.parcel.equals(nu)
						&& (com.isEmpty() || o.courierCode.equals(com) || o.courier.equals(com))) {
					order = o;
				}
			}
			List<Track> steps = newestFirst(d.tracks, t -> t.parcel.equals(nu), t -> t.time);
			if (order == null || steps.isEmpty()) {
				return obj("message", "没有查询到此快递单号的信息", "nu", nu, "com", com, "ischeck", "0", "status", "0",
						"data", list());
			}
			List<Object> rows = list();
			for (Track t : steps) {
				rows.add(obj("time", t.time, "context", t.context, "location", t.location));
			}
			boolean signed = order.status.equals("4") || order.status.equals("7");
			return obj("message", "ok", "nu", nu, "com", order.courierCode, "ischeck", signed ? "1" : "0",
					"status", "1", "state", signed ? "3" : "0", "data", rows);
		}
	}

	/** WeChat prepay: a prepay id for an unpaid order (orderNo). Pays nothing. */
	Map<String, Object> prepay(Params p) {
		synchronized (d) {
			Order o = byNo(p.get("orderNo"));
			if (o == null) {
				return fail("404", "订单不存在");
			}
			if (!o.status.equals("1")) {
				return fail("500", "订单已支付或已关闭");
			}
			String id = "wx" + md5(o.no + "|" + money(o.payAmount()));
			return ok("获取成功", list(obj("prepay_id", id, "orderno", o.no, "paymoney", money(o.payAmount()))));
		}
	}

	/** Alipay's server notice: trade_status TRADE_SUCCESS/TRADE_FINISHED pays the order out_trade_no. */
	String alipayNotify(Params p) {
		synchronized (d) {
			Order o = byNo(p.get("out_trade_no"));
			if (o == null) {
				return "fail";
			}
			String status = p.get("trade_status");
			if (o.status.equals("1") && (status.equals("TRADE_SUCCESS") || status.equals("TRADE_FINISHED"))) {
				o.status = o.vip ? "7" : "2";
				o.payTime = now();
				o.tradeNo = p.get("trade_no");
				if (o.vip) {
					d.users.get(o.user).vip = true;
				}
			}
			return "success";
		}
	}

	/** The seller ships the paid order orderno: a courier, a parcel number and the first tracking step. */
	Map<String, Object> ship(Params p) {
		synchronized (d) {
			Order o = byNo(p.get("orderno"));
			if (o == null || !o.status.equals("2")) {
				return fail("500", "只有待发货的订单可以发货");
			}
			o.status = "3";
			o.expressTime = now();
			o.courier = "顺丰速运";
			o.courierCode = "shunfeng";
			o.parcel = "9501" + o.id;
			d.track(o.parcel, o.expressTime, "上海市", "顺丰速运已收取快件");
			return ok("已发货", list());
		}
	}

	/** The seller credits the user uID with value points of income (an AmountLog line of type 3). */
	Map<String, Object> reward(Params p) {
		synchronized (d) {
			User u = user(p);
			long value = centsOr(p.get("value"), -1);
			if (u == null || value <= 0) {
				return fail("500", "用户或积分有误");
			}
			u.integral += value;
			u.total += value;
			d.log(u.id, "3", value, "1", p.has("remark") ? p.get("remark") : "推荐好友购物收益");
			return ok("积分已到账", list(obj("integral", money(u.integral))));
		}
	}

	/** The installer named by GetInfo's appurl: a stand-in file naming the app and the server's version. */
	byte[] apk() {
		synchronized (d) {
			return (d.config.get("appname") + " " + d.config.get("version") + "\n").getBytes(StandardCharsets.UTF_8);
		}
	}

	String versionXml() {
		synchronized (d) {
			return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n\t<version>" + d.config.get("version")
					+ "</version>\n\t<name>" + d.config.get("appname") + "</name>\n\t<url>" + info().get("appurl")
					+ "</url>\n</update>\n";
		}
	}

	String page(String name) {
		synchronized (d) {
			return d.pages.get(name);
		}
	}

	byte[] upload(String name) {
		synchronized (d) {
			return d.uploads.get(name);
		}
	}

	// ---- JSON shapes ----

	private Map<String, Object> userJson(User u) {
		int cart = 0, collections = 0, footprints = 0, p1 = 0, p2 = 0, p3 = 0;
		for (CartLine c : d.cart) {
			cart += c.user.equals(u.id) ? 1 : 0;
		}
		for (Mark m : d.favourites) {
			collections += m.user.equals(u.id) ? 1 : 0;
		}
		for (Mark m : d.footprints) {
			footprints += m.user.equals(u.id) ? 1 : 0;
		}
		for (User down : d.users.values()) {
			User up1 = d.users.get(down.invite);
			User up2 = up1 == null ? null : d.users.get(up1.invite);
			User up3 = up2 == null ? null : d.users.get(up2.invite);
			p1 += up1 == u ? 1 : 0;
			p2 += up2 == u ? 1 : 0;
			p3 += up3 == u ? 1 : 0;
		}
		return obj("id", u.id, "user_name", u.userName, "nick_name", u.nick, "telephone", u.tel, "address", u.address,
				"is_vip", bool(u.vip), "is_pay_pwd", bool(u.payPwd != null), "invite_user_id", u.invite,
				"user_sex", u.sex, "avatar_src", u.avatar, "total_integral", money(u.total),
				"integral", money(u.integral), "yesterday_integral", money(u.yesterday), "collection_num", collections,
				"footprints_num", footprints, "p1", p1, "p2", p2, "p3", p3, "cart_num", cart);
	}

	/** Every goods key the lists, the detail page and the home page read. */
	private Map<String, Object> goodsJson(Goods g) {
		int score = g.score, n = 0, sum = 0;
		for (Comment c : d.comments) {
			if (c.goods.equals(g.id)) {
				n++;
				sum += c.desc + c.service + c.logistics;
			}
		}
		if (n > 0) {
			score = Math.round(sum / (3f * n));
		}
		String discount = g.oldPrice <= 0 ? "10.0" : BigDecimal.valueOf(g.price * 10)
				.divide(BigDecimal.valueOf(g.oldPrice), 1, RoundingMode.HALF_UP).toPlainString();
		return obj("id", g.id, "goods_id", g.id, "cpy_id", "1", "category_id", g.cid, "name", g.name,
				"price", money(g.price), "old_price", money(g.oldPrice), "img_src", g.images.get(0),
				"contents", g.contents, "composite_score", score, "discount", discount, "is_snap", bool(g.snap),
				"is_recommend", bool(g.recommend), "is_sell", "True", "model", g.model, "sales_num", g.sales,
				"sort_id", g.sort, "add_time", g.addTime);
	}

	private Map<String, Object> orderJson(Order o) {
		List<Object> goods = list();
		int count = 0;
		for (Item i : o.items) {
			count += i.num;
			goods.add(obj("order_id", o.id, "goods_id", i.goods, "goods_sku_id", i.sku, "format_name", i.format,
					"goods_title", i.title, "goods_price", money(i.price), "goods_old_price", money(i.oldPrice),
					"goods_img_src", i.img, "num", i.num, "is_comment", bool(i.commented),
					"comment_user_id", i.commentUser, "desc_score", i.desc, "service_score", i.service,
					"logistics_score", i.logistics, "contents", i.contents, "comment_time", i.commentTime,
					"id", i.id, "is_lock", "False"));
		}
		boolean shipped = o.status.equals("3") || o.status.equals("4") || o.status.equals("7");
		return obj("id", o.id, "order_no", o.no, "order_amount", money(o.amount + o.fee), "order_integ",
				money(o.integ), "goods_num", count, "telphone", o.tel, "mobile", o.tel, "area", "", "address",
				o.address, "message", "", "remark", o.remark, "status", o.status, "add_time", o.addTime,
				"accept_name", o.acceptName, "trade_no", o.tradeNo, "payment_id", o.payTime.isEmpty() ? "" : "1",
				"payment_fee", "0.00", "payment_time", o.payTime, "confirm_time", o.confirmTime,
				"express_status", shipped ? "2" : "1", "express_time", o.expressTime, "express_name", o.courier,
				"express_id", o.express, "express_code", o.parcel,
				"express_fee", money(o.fee), "pay_amount", money(o.payAmount()), "can_warn", bool(!o.warned),
				"goodsInf", goods);
	}

	// ---- helpers ----

	private User user(Params p) {
		return d.users.get(p.get("uID"));
	}

	private User byPhone(String phone) {
		for (User u : d.users.values()) {
			if (!phone.isEmpty() && (u.userName.equals(phone) || u.tel.equals(phone))) {
				return u;
			}
		}
		return null;
	}

	private Order byNo(String no) {
		for (Order o : d.orders) {
			if (o.no.equals(no) && !o.deleted) {
				return o;
			}
		}
		return null;
	}

	private CartLine cartLine(String id) {
		for (CartLine c : d.cart) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		return null;
	}

	private Address address(String id) {
		for (Address a : d.addresses) {
			if (a.id.equals(id)) {
				return a;
			}
		}
		return null;
	}

	private Address defaultAddress(String user, String type) {
		for (Address a : d.addresses) {
			if (a.user.equals(user) && a.type.equals(type) && a.isDefault) {
				return a;
			}
		}
		return null;
	}

	private void makeDefault(Address a) {
		for (Address other : d.addresses) {
			if (other.user.equals(a.user) && other.type.equals(a.type)) {
				other.isDefault = other == a;
			}
		}
	}

	private static void fill(Address a, Params p) {
		a.name = p.has("name") ? p.get("name") : a.name;
		a.tel = p.has("tel") ? p.get("tel") : a.tel;
		a.address = p.has("address") ? p.get("address") : a.address;
		a.postCode = p.has("postCode") ? p.get("postCode") : a.postCode;
		a.bank = p.has("bank_name") ? p.get("bank_name") : a.bank;
		a.account = p.has("account") ? p.get("account") : a.account;
	}

	private Set<String> withChildren(String cid) {
		Set<String> ids = new HashSet<String>();
		ids.add(cid);
		for (int size = 0; size != ids.size();) {
			size = ids.size();
			for (Category c : d.categories) {
				if (ids.contains(c.parent)) {
					ids.add(c.id);
				}
			}
		}
		return ids;
	}

	/** The user's marks, newest first. */
	private static List<Mark> marks(List<Mark> all, String user) {
		return newestFirst(all, m -> m.user.equals(user), m -> m.time);
	}

	/** The items kept, newest first by their time (of equal times, the one added last first). */
	private static <T> List<T> newestFirst(List<T> all, Predicate<T> keep, Function<T, String> time) {
		List<T> kept = new ArrayList<T>();
		for (T t : all) {
			if (keep.test(t)) {
				kept.add(0, t);
			}
		}
		kept.sort(Comparator.comparing(time).reversed());
		return kept;
	}

	private static Mark mark(String user, String goods) {
		Mark m = new Mark();
		m.user = user;
		m.goods = goods;
		m.time = now();
		return m;
	}

	/** One page (pageIndex from 1, pageSize) of a list. */
	private static <T> List<T> page(List<T> all, Params p, int size) {
		int from = Math.min(all.size(), from(p, size));
		return all.subList(from, Math.min(all.size(), from + pageSize(p, size)));
	}

	private static int from(Params p, int size) {
		return (Math.max(1, intOr(p.get("pageIndex"), 1)) - 1) * pageSize(p, size);
	}

	private static int pageSize(Params p, int size) {
		return Math.max(1, intOr(p.get("pageSize"), size));
	}

	private static int score(String s) {
		return Math.max(0, Math.min(5, intOr(s, 5)));
	}

	private static int intOr(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	private static long centsOr(String s, long otherwise) {
		try {
			return ShopData.cents(s);
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	private static String bool(boolean b) {
		return b ? "True" : "False";
	}

	/** Undoes EncryptUtils.encrypt: Base64 (line breaks, '+' sent as ' ') of AES/ECB/PKCS5Padding; null if not. */
	static String decrypt(String s) {
		if (s == null || s.isEmpty()) {
			return null;
		}
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
			byte[] raw = Base64.getDecoder().decode(s.replace(' ', '+').replaceAll("\\s", ""));
			return new String(c.doFinal(raw), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return null;
		}
	}

	/** Undoes EncryptUtils.encode: URL-safe Base64 of the UTF-8 text; null if not. */
	static String unencode(String s) {
		try {
			String b64 = s.replace(' ', '+').replaceAll("\\s", "").replace('+', '-').replace('/', '_');
			return new String(Base64.getUrlDecoder().decode(b64), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	private static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private Map<String, Object> noUser() {
		return fail("404", "用户不存在，请重新登录");
	}

	static Map<String, Object> ok(String message, Object data) {
		return obj("code", "200", "message", message, "data", data);
	}

	static Map<String, Object> fail(String code, String message) {
		return obj("code", code, "message", message, "data", list());
	}

	/** A JSON object from name, value pairs; numbers become strings when written. */
	static Map<String, Object> obj(Object... pairs) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			m.put((String) pairs[i], pairs[i + 1]);
		}
		return m;
	}

	@SafeVarargs
	static <T> List<T> list(T... items) {
		return new ArrayList<T>(Arrays.asList(items));
	}
}
