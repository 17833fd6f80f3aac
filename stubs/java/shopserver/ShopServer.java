package shopserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Stand-in for the shop's web service (appservice.asmx), the parcel tracking call, version.xml,
 * the pay URLs, pages and images, all on 127.0.0.1 port 80, routed on the path whatever the host.
 * A small HTTP/1.1 server on a ServerSocket (JDK alone): the JDK's com.sun.net.httpserver refuses
 * request lines carrying raw UTF-8 (unescaped Chinese in a query string), which the app sends.
 * Every response closes its connection.
 */
public final class ShopServer {
	static final int PORT = 80;
	/** The loopback address it listens on; stubs/hosts names the same one. */
	static final String ADDRESS = "127.0.0.1";
	private static ServerSocket socket;
	private static ExecutorService pool;
	private static Thread acceptor;
	private static ShopApi api;
	private static final Map<String, byte[]> pictures = new HashMap<String, byte[]>();

	private ShopServer() {
	}

	/** Starts the server in this JVM, unless port 80 already answers or is bound. */
	public static synchronized void ensureStarted() {
		if (socket != null || answers()) {
			return;
		}
		System.setProperty("java.awt.headless", "true");
		ServerSocket s = null;
		try {
			api = new ShopApi(ShopData.load());
			s = new ServerSocket();
			s.setReuseAddress(true);
			s.bind(new InetSocketAddress(InetAddress.getByName(ADDRESS), PORT), 50);
		} catch (BindException e) {
			close(s);
			return;
		} catch (IOException e) {
			close(s);
			throw new IllegalStateException("shop server: " + e, e);
		}
		socket = s;
		pool = Executors.newFixedThreadPool(16, r -> {
			Thread t = new Thread(r, "shop-server");
			t.setDaemon(true);
			return t;
		});
		final ServerSocket listening = s;
		final ExecutorService workers = pool;
		acceptor = new Thread(() -> {
			while (!listening.isClosed()) {
				try {
					final Socket c = listening.accept();
					workers.execute(() -> serve(c));
				} catch (IOException | RuntimeException e) {
					// closed by stop(), or a refused task
				}
			}
		}, "shop-server-accept");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public static synchronized void stop() {
		if (socket == null) {
			return;
		}
		close(socket);
		try {
			acceptor.join(2000); // the close completes once the blocked accept() returns
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		pool.shutdownNow();
		socket = null;
		pool = null;
		acceptor = null;
	}

	public static void main(String[] args) throws InterruptedException {
		ensureStarted();
		Thread t = acceptor;
		if (t == null) {
			System.out.println("shop server: port " + PORT + " is already in use");
			return;
		}
		System.out.println("shop server on http://" + ADDRESS + ":" + PORT + "/");
		t.join();
	}

	private static boolean answers() {
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(ADDRESS, PORT), 300);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			close(s);
		}
	}

	private static void close(java.io.Closeable c) {
		try {
			if (c != null) {
				c.close();
			}
		} catch (IOException e) {
			// nothing to do
		}
	}

	// ---- HTTP ----

	private static void serve(Socket c) {
		try {
			c.setSoTimeout(30000);
			InputStream in = new BufferedInputStream(c.getInputStream());
			OutputStream out = c.getOutputStream();
			String line = readLine(in);
			if (line == null || line.isEmpty()) {
				return;
			}
			int first = line.indexOf(' ');
			int last = line.lastIndexOf(' ');
			if (first < 0) {
				return;
			}
			// the target runs to the protocol: a raw space in the query stays in it
			boolean protocol = last > first && line.startsWith("HTTP/", last + 1);
			String target = line.substring(first + 1, protocol ? last : line.length());
			Map<String, String> headers = new HashMap<String, String>();
			String h;
			while ((h = readLine(in)) != null && !h.isEmpty()) {
				int colon = h.indexOf(':');
				if (colon > 0) {
					headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
				}
			}
			if ("100-continue".equalsIgnoreCase(headers.get("expect")) && !line.endsWith(" HTTP/1.0")) {
				out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
			}
			String length = headers.get("content-length");
			byte[] body = length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length.trim()));
			int q = target.indexOf('?');
			String path = decode(q < 0 ? target : target.substring(0, q), false);
			Params params = new Params();
			if (q >= 0) {
				params.parse(target.substring(q + 1));
			}
			String type = headers.get("content-type");
			if (body.length > 0 && (type == null || !type.toLowerCase().startsWith("multipart"))) {
				params.parse(new String(body, StandardCharsets.ISO_8859_1));
			}
			Object[] answer = route(path, params);
			reply(out, (Integer) answer[0], (String) answer[1], (byte[]) answer[2]);
		} catch (IOException e) {
			// the client went away
		} finally {
			close(c);
		}
	}

	/** A request or header line, its bytes read as ISO-8859-1 (so raw UTF-8 survives), or null at the end. */
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1 && c != '\n') {
			b.write(c);
		}
		if (c == -1 && b.size() == 0) {
			return null;
		}
		String s = new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
		return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
	}

	private static void reply(OutputStream out, int status, String type, byte[] body) throws IOException {
		String reason = status == 200 ? "OK" : "Not Found";
		String head1 = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: " + type
				+ "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
		out.write(head1.getBytes(StandardCharsets.ISO_8859_1));
		out.write(body);
		out.flush();
	}

	/** Answers {status, content type, body} for a path. */
	private static Object[] route(String path, Params p) {
		String json = "application/json; charset=utf-8";
		if (path.startsWith("/appservice.asmx/")) {
			if (p.has("sessionKey") || p.has("content")) {
				p = p.unwrap();
			}
			return new Object[] { 200, json, utf8(json(api.call(path.substring(17), p))) };
		}
		if (path.equals("/api")) {
			return new Object[] { 200, json, utf8(json(api.tracking(p))) };
		}
		if (path.equalsIgnoreCase("/App/version.xml")) {
			return new Object[] { 200, "text/xml; charset=utf-8", utf8(api.versionXml()) };
		}
		if (path.equals(ShopApi.WEIXIN_PAY_PATH)) {
			return new Object[] { 200, json, utf8(json(api.prepay(p))) };
		}
		if (path.equals(ShopApi.ALIPAY_NOTIFY_PATH)) {
			return new Object[] { 200, "text/plain; charset=utf-8", utf8(api.alipayNotify(p)) };
		}
		if (path.equals(ShopApi.REWARD_PATH)) {
			return new Object[] { 200, json, utf8(json(api.reward(p))) };
		}
		if (path.startsWith("/App/") && path.endsWith(".apk")) {
			return new Object[] { 200, "application/vnd.android.package-archive", api.apk() };
		}
		if (path.equals(ShopApi.SHIP_PATH)) {
			return new Object[] { 200, json, utf8(json(api.ship(p))) };
		}
		if (path.startsWith("/page/") && path.endsWith(".html")) {
			String html = api.page(path.substring(6, path.length() - 5));
			if (html != null) {
				return new Object[] { 200, "text/html; charset=utf-8", utf8(html) };
			}
		}
		if (path.startsWith("/img/") && path.endsWith(".png")) {
			return new Object[] { 200, "image/png", picture(path.substring(5, path.length() - 4)) };
		}
		return new Object[] { 404, "text/plain; charset=utf-8", utf8("not found: " + path) };
	}

	private static byte[] utf8(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	// ---- parameters ----

	/** Query and form parameters in order, blank names kept; "null" and "" read as absent. */
	static final class Params {
		final List<String[]> pairs = new ArrayList<String[]>();

		void parse(String raw) {
			for (String part : raw.split("&")) {
				if (part.isEmpty()) {
					continue;
				}
				int eq = part.indexOf('=');
				String name = decode(eq < 0 ? part : part.substring(0, eq), true);
				String value = eq < 0 ? "" : decode(part.substring(eq + 1), true);
				pairs.add(new String[] { name, value });
			}
		}

		/** The first value of that name, "" when absent or "null". */
		String get(String name) {
			for (String[] pair : pairs) {
				if (pair[0].equals(name)) {
					return "null".equals(pair[1]) ? "" : pair[1];
				}
			}
			return "";
		}

		boolean has(String name) {
			return !get(name).isEmpty();
		}

		/** ApiRequester's form: the method's parameters as a query string in content, the user's id in sessionKey. */
		Params unwrap() {
			Params inner = new Params();
			inner.parse(get("content"));
			if (!inner.has("uID")) {
				inner.pairs.add(new String[] { "uID", get("sessionKey") });
			}
			return inner;
		}

		/** The values whose name is blank, in order. */
		List<String> blank() {
			List<String> values = new ArrayList<String>();
			for (String[] pair : pairs) {
				if (pair[0].isEmpty()) {
					values.add(pair[1]);
				}
			}
			return values;
		}
	}

	/** Percent-decodes a string whose chars are bytes (ISO-8859-1), then reads the bytes as UTF-8. */
	static String decode(String s, boolean plusIsSpace) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
				b.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
				i += 2;
			} else if (c == '+' && plusIsSpace) {
				b.write(' ');
			} else if (c < 256) {
				b.write(c);
			} else {
				byte[] u = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
				b.write(u, 0, u.length);
			}
		}
		return new String(b.toByteArray(), StandardCharsets.UTF_8);
	}

	private static int hex(char c) {
		return Character.digit(c, 16);
	}

	// ---- JSON ----

	/** Writes maps, lists and strings (anything else as its text). */
	static String json(Object value) {
		StringBuilder sb = new StringBuilder();
		write(sb, value);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Object value) {
		if (value instanceof Map) {
			sb.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				write(sb, String.valueOf(e.getKey()));
				sb.append(':');
				write(sb, e.getValue());
			}
			sb.append('}');
		} else if (value instanceof List) {
			sb.append('[');
			boolean first = true;
			for (Object o : (List<?>) value) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				write(sb, o);
			}
			sb.append(']');
		} else {
			String s = value == null ? "" : value.toString();
			sb.append('"');
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if (c == '"' || c == '\\') {
					sb.append('\\').append(c);
				} else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
			sb.append('"');
		}
	}

	// ---- images ----

	/** An uploaded picture of that name, or a plain square of one colour made from the name. */
	private static byte[] picture(String name) {
		synchronized (pictures) {
			byte[] png = pictures.get(name);
			if (png == null) {
				png = api.upload(name);
			}
			if (png == null) {
				png = square(name);
				pictures.put(name, png);
			}
			return png;
		}
	}

	private static byte[] square(String name) {
		int hash = name.hashCode();
		Color colour = Color.getHSBColor((hash & 0xffff) / 65536f, 0.35f, 0.9f);
		BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 240; y++) {
			for (int x = 0; x < 240; x++) {
				image.setRGB(x, y, colour.getRGB());
			}
		}
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", b);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return b.toByteArray();
	}
}
