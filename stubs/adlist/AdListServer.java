/*
 * Stand-in for the ad-list server behind Constant.list_link and Constant.gift_link, which can't be
 * had here. A POST with the form field pid gets {"success":1,"app_list":[...]} listing the apps of
 * stubs/adlist/apps.txt ("name|package" a line) but the one whose package is pid, or success 0
 * when none is left; each icon_url it gives serves a placeholder PNG. It listens on loopback only.
 */
package adlist;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListServer {

	private final HttpServer server;

	public AdListServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (path.startsWith("/icon/")) {
			BufferedImage icon = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
			Graphics g = icon.getGraphics();
			g.setColor(new Color(path.hashCode()));
			g.fillRect(0, 0, 48, 48);
			ImageIO.write(icon, "png", body);
		} else {
			String pid = "";
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String field : form.split("&")) {
				if (field.startsWith("pid=")) {
					pid = URLDecoder.decode(field.substring(4), StandardCharsets.UTF_8);
				}
			}
			try {
				JSONArray list = new JSONArray();
				for (String line : Files.readAllLines(Paths.get("stubs/adlist/apps.txt"))) {
					String[] app = line.split("\\|");
					if (!app[1].equals(pid)) {
						list.put(new JSONObject().put("app_name", app[0]).put("package_name", app[1])
								.put("icon_url", url("/icon/" + app[1])));
					}
				}
				JSONObject json = new JSONObject().put("success", list.length() > 0 ? 1 : 0);
				body.write(json.put("app_list", list).toString().getBytes(StandardCharsets.UTF_8));
			} catch (JSONException e) {
				throw new IOException(e);
			}
		}
		exchange.sendResponseHeaders(200, body.size());
		exchange.getResponseBody().write(body.toByteArray());
		exchange.close();
	}
}
