package com.ixlevex.android.run;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the web view's browser engine on Apple's web sign-in, which the sandbox lacks (Robolectric's web view
 * loads nothing): pages of Apple's sign-in host come from the stand-in server (as a hosts entry would point it), the
 * person fills in and posts the page's form (SignInProviders: sign in as the made-up person, or cancel), a page whose
 * onload submits its form is submitted, and the one script the app runs on the redirect page (console.log of the first
 * pre's innerHTML) reports that text to the page's console. Every other page loads nothing, as before.
 */
@Implements(WebView.class)
public class ShadowSignInWebView extends ShadowWebView {
  private static final String SIGN_IN_HOST = "appleid.apple.com";
  private static final Pattern FORM = Pattern.compile("<form([^>]*)>(.*?)</form>", Pattern.DOTALL);
  private static final Pattern INPUT = Pattern.compile("<input([^>]*)>");
  private static final Pattern ATTR = Pattern.compile("(\\w+)=\"([^\"]*)\"");
  private static final Pattern PRE = Pattern.compile("<pre>(.*?)</pre>", Pattern.DOTALL);

  @RealObject private WebView view;
  private final Handler main = new Handler(Looper.getMainLooper());
  /** The page this browser shows (null: none of its pages), and its address. */
  private String page;
  private String pageUrl;

  @Implementation
  @Override
  protected void loadUrl(String url) {
    super.loadUrl(url);
    if (url.startsWith("javascript:")) {
      Matcher pre = page == null ? null : PRE.matcher(page);
      if (pre != null && url.contains("getElementsByTagName('pre')[0].innerHTML") && pre.find()) {
        String text = pre.group(1);
        main.post(() -> getWebChromeClient().onConsoleMessage(new ConsoleMessage(text, pageUrl, 1, ConsoleMessage.MessageLevel.LOG)));
      }
    } else if (SIGN_IN_HOST.equals(URI.create(url).getHost())) {
      navigate(url, null);
    }
  }

  /** Loads the page off the main thread, as a browser does; a form's fields make it a POST. */
  private void navigate(String url, Map<String, String> form) {
    new Thread(() -> {
      try {
        String html = fetch(url, form);
        main.post(() -> show(url, html));
      } catch (IOException e) {
        System.err.println("sign-in page " + url + ": " + e);
      }
    }).start();
  }

  private static String fetch(String url, Map<String, String> form) throws IOException {
    URI uri = URI.create(url);
    if (SIGN_IN_HOST.equals(uri.getHost())) uri = URI.create(StubServerApp.server.baseUrl()).resolve(uri.getRawPath()
        + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
    HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
    if (form != null) {
      StringBuilder body = new StringBuilder();
      for (Map.Entry<String, String> field : form.entrySet()) {
        body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
            .append(URLEncoder.encode(field.getValue(), "UTF-8"));
      }
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
      }
    }
    try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  private void show(String url, String html) {
    page = html;
    pageUrl = url;
    if (getWebChromeClient() != null) getWebChromeClient().onProgressChanged(view, 100);
    if (getWebViewClient() != null) getWebViewClient().onPageFinished(view, url);
    List<Map<String, String>> forms = new ArrayList<>();
    Map<String, Map<String, String>> byId = new LinkedHashMap<>();
    for (Matcher f = FORM.matcher(html); f.find(); ) {
      Map<String, String> form = attrs(f.group(1));
      forms.add(form);
      byId.put(form.getOrDefault("id", ""), form);
      for (Matcher input = INPUT.matcher(f.group(2)); input.find(); ) {
        Map<String, String> a = attrs(input.group(1));
        if (a.containsKey("name")) form.put("field:" + a.get("name"), a.getOrDefault("value", ""));
      }
    }
    if (html.contains("onload=\"document.forms[0].submit()\"") && !forms.isEmpty()) {
      submit(forms.get(0));
    } else if (byId.containsKey("signin")) {
      Map<String, String> form = byId.get(SignInProviders.cancel ? "cancel" : "signin");
      if (!SignInProviders.cancel) {
        form.put("field:email", SignInProviders.email);
        form.put("field:name", SignInProviders.name);
      }
      submit(form);
    }
  }

  private void submit(Map<String, String> form) {
    Map<String, String> fields = new LinkedHashMap<>();
    form.forEach((k, v) -> { if (k.startsWith("field:")) fields.put(k.substring(6), v); });
    navigate(URI.create(pageUrl).resolve(form.get("action")).toString(), fields);
  }

  private static Map<String, String> attrs(String tag) {
    Map<String, String> a = new LinkedHashMap<>();
    for (Matcher m = ATTR.matcher(tag); m.find(); ) {
      a.put(m.group(1), m.group(2).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
    }
    return a;
  }
}
