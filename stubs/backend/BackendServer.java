package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend (get_clips.php and application_data.php), which cannot be had
 * here: a small HTTPS server on this machine that answers from the data files in stubs/data
 * (README). It takes the app's POST fields and answers with the JSON keys the app reads.
 */
public class BackendServer {
	/** The status a wrong database password gets; ClipsListFragment checks for it. */
	static final int WRONG_PASSWORD = 710;

	private final HttpsServer server;
	private final File clipsFile;
	private final File settingsFile;

	/** Starts on a free port of 127.0.0.1, with the key store named by the "keystore" property. */
	public BackendServer(File clipsFile, File settingsFile) throws Exception {
		this.clipsFile = clipsFile;
		this.settingsFile = settingsFile;
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		char[] password = "changeit".toCharArray();
		try (InputStream in = new FileInputStream(System.getProperty("keystore", "target/keystore.p12"))) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/get_clips.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange, false);
			}
		});
		server.createContext("/application_data.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange, true);
			}
		});
		server.start();
	}

	/** Address to append script names to, ending with "/". */
	public String url() {
		return "https://localhost:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange, boolean settings) throws IOException {
		int status = 200;
		String body = "";
		try {
			Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			JSONObject data = new JSONObject(new String(Files.readAllBytes((settings ? settingsFile : clipsFile).toPath()), StandardCharsets.UTF_8));
			if (!data.getString("password").equals(form.get("database_password")))
				status = WRONG_PASSWORD;
			else
				body = settings ? settingsReply(data) : clipsReply(data, form).toString();
		} catch (JSONException e) {
			status = 500;
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String settingsReply(JSONObject data) {
		data.remove("password");
		return new JSONArray().put(data).toString();
	}

	private static JSONArray clipsReply(JSONObject data, Map<String, String> form) throws JSONException {
		JSONArray categories = data.getJSONArray("categories");
		JSONArray clips = data.getJSONArray("clips");
		JSONArray reply = new JSONArray();
		String type = form.get("request_type");
		if ("categories".equals(type) || "video_count".equals(type)) {
			reply.put(new JSONObject().put("linksCount", clips.length()));
			if (type.equals("video_count"))
				return reply;
			for (int i = 0; i < categories.length(); i++) {
				JSONObject category = categories.getJSONObject(i);
				int count = 0;
				for (int c = 0; c < clips.length(); c++)
					if (clips.getJSONObject(c).getInt("category") == category.getInt("id"))
						count++;
				reply.put(new JSONObject().put("categoryId", "" + category.getInt("id"))
						.put("categoryName", category.getString("name")).put("categoryCount", "" + count));
			}
		} else if ("groups".equals(type)) {
			for (int i = 0; i < categories.length(); i++)
				if (categories.getJSONObject(i).getString("id").equals(form.get("categoryId"))) {
					JSONArray groups = categories.getJSONObject(i).getJSONArray("groups");
					for (int g = 0; g < groups.length(); g++)
						reply.put(new JSONObject().put("groupId", "" + groups.getJSONObject(g).getInt("id"))
								.put("groupName", groups.getJSONObject(g).getString("name")));
				}
		} else if ("clipList".equals(type) || "search".equals(type)) {
			long last = parseLong(form.get("lastClipID"));
			long first = parseLong(form.get("firstClipID"));
			String group = form.get("videoGroupId");
			String category = form.get("categoryId");
			String search = "search".equals(type) ? form.get("search_string").toLowerCase(Locale.ROOT) : null;
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (int c = 0; c < clips.length(); c++) {
				JSONObject clip = clips.getJSONObject(c);
				long id = clip.getLong("id");
				// An older-clips load sends the lowest shown id, a newer-clips load the highest.
				if (first > 0 ? id >= first : last > 0 && id <= last)
					continue;
				if (group != null ? !clip.getString("group").equals(group)
						: category != null && !clip.getString("category").equals(category))
					continue;
				if (search != null && !(clip.getString("title") + "\n" + clip.getString("description")).toLowerCase(Locale.ROOT).contains(search))
					continue;
				found.add(clip);
			}
			// newest first, one page at a time
			found.sort((a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
			for (JSONObject clip : found.subList(0, Math.min(found.size(), data.getInt("pageSize"))))
				reply.put(new JSONObject().put("clipId", "" + clip.getLong("id")).put("clipUrl", clip.getString("url"))
						.put("clipTitle", clip.getString("title")).put("clipDescription", clip.getString("description"))
						.put("dateAdded", clip.getString("added")));
		}
		return reply;
	}

	private static long parseLong(String value) {
		return value == null ? 0 : Long.parseLong(value);
	}

	private static Map<String, String> parseForm(String body) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return form;
	}
}
