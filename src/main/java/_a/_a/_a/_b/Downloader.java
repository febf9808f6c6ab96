package _a._a._a._b;

import _a._a._a._a.SystemProperties;
import _a._a._a._c.Base64Codec;
import _a._a._a._c.Streams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class Downloader {

    public static final Downloader DEFAULT;

    public final Proxy proxy;
    public ProxyState state = ProxyState.ACTIVE; // state of proxy connection

    private static final String[] STRINGS;

    static {
        // Strings are stored XOR-encoded in two packed, length-prefixed segments
        String[] decoded = new String[16];
        int count = 0;
        String packed = "\n[\n\u0011(\u001a]\u000eV\n\u001b<\u0007\u001e,\u0011f|\u0001\u0000,\u001e^;J\u0006\f!&\u001f8LT\u0001F\u0001A\u0005\u001el/Y`\r\nM\u001d\u001c7\u001c\u00191Y\u001d\u001d7\u0000\u0006\tY\u001a\u001d;N\u0010\bY\u0007\u001a7\u001aP/W\u001e\u001a4\u0001\u0011/\u0018\r\bY\u0007\u001a7\u001aP-]\u001d\u00170N\u0012f|\u0001\u0000,\u001e\u0003eH\u001b\u001b \u0017 $J\u001dI\u0012f|\u0001\u0000,\u001e\u0003eH\u001b\u001b \u00178$K\u001dI\u0011f|\u0001\u0000,\u001e^;J\u0006\f!>\u001f9LT\u0004,B\u0000\u0004\tk\u0010\u001a\u00009\u001a\u00058\u0018";
        int packedLength = "\n[\n\u0011(\u001a]\u000eV\n\u001b<\u0007\u001e,\u0011f|\u0001\u0000,\u001e^;J\u0006\f!&\u001f8LT\u0001F\u0001A\u0005\u001el/Y`\r\nM\u001d\u001c7\u001c\u00191Y\u001d\u001d7\u0000\u0006\tY\u001a\u001d;N\u0010\bY\u0007\u001a7\u001aP/W\u001e\u001a4\u0001\u0011/\u0018\r\bY\u0007\u001a7\u001aP-]\u001d\u00170N\u0012f|\u0001\u0000,\u001e\u0003eH\u001b\u001b \u0017 $J\u001dI\u0012f|\u0001\u0000,\u001e\u0003eH\u001b\u001b \u00178$K\u001dI\u0011f|\u0001\u0000,\u001e^;J\u0006\f!>\u001f9LT\u0004,B\u0000\u0004\tk\u0010\u001a\u00009\u001a\u00058\u0018".length();
        char chunkLength = '\u000f';
        int pos = -1;
        boolean secondPart = false;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 75;
                        break;
                    case 1:
                        key = 56;
                        break;
                    case 2:
                        key = 105;
                        break;
                    case 3:
                        key = 116;
                        break;
                    case 4:
                        key = 88;
                        break;
                    case 5:
                        key = 110;
                        break;
                    default:
                        key = 112;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength) {
                chunkLength = packed.charAt(pos);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            packed = "\u001eK\f\u0006u/\u0017.V\u001d\u0004,B\u0000\u0004";
            packedLength = "\u001eK\f\u0006u/\u0017.V\u001d\u0004,B\u0000\u0004".length();
            chunkLength = '\n';
            pos = -1;
        }
        STRINGS = decoded;
        DEFAULT = new Downloader(Proxy.NO_PROXY);
    }

    public Downloader(Proxy proxy) {
        this.proxy = proxy;
    }

    public URLConnection openConnection(URL url, int connect, int read) throws IOException {
        URLConnection con = url.openConnection(proxy);

        connect = connect > 0 ? connect : SystemProperties.intPropertyA();
        if (connect > 0) con.setConnectTimeout(connect * 1000);

        read = read > 0 ? read : SystemProperties.intPropertyB();
        if (read > 0) con.setReadTimeout(read * 1000);

        String ua = SystemProperties.stringPropertyF();
        if(ua != null) {
            con.setRequestProperty(STRINGS[14], ua);
        }

        // credentials taken from the URL's user info
        String userInfo = url.getUserInfo();
        if (userInfo != null) {
            userInfo = URLDecoder.decode(userInfo, STRINGS[4]);
            String auth = Base64Codec.encodeToString(userInfo.getBytes(StandardCharsets.UTF_8), 0).replaceAll(STRINGS[3], "").replaceAll(STRINGS[2], "");
            con.setRequestProperty(STRINGS[5], STRINGS[6] + auth);
        }

        return con;
    }

    public HttpURLConnection openHttpConnection(URL url, int connect, int read) throws IOException {
        return (HttpURLConnection) openConnection(url, connect, read);
    }

    public void download(URL url, File to) throws IOException {
        URLConnection con = openConnection(url, 0, 0);
        con.setUseCaches(false);
        con.setRequestProperty(STRINGS[0], STRINGS[12]);

        checkResponse(con, STRINGS[7] + url);
        try (InputStream rawin = con.getInputStream()) {
            String encoding = con.getContentEncoding();
            InputStream full = STRINGS[15].equalsIgnoreCase(encoding) ? new GZIPInputStream(rawin) : rawin;
            try (InputStream in = full; FileOutputStream out = new FileOutputStream(to)) {
                Streams.copy(in, out);
            }
        }
    }

    public String fetchString(URL url) throws IOException {
        URLConnection con = openConnection(url, 0, 0);
        checkResponse(con, STRINGS[8] + url);
        int len = con.getContentLength();
        ByteArrayOutputStream out = new ByteArrayOutputStream(len > 0 ? len : 1024);
        try (InputStream rawin = con.getInputStream()) {
            Streams.copy(rawin, out);
        }
        return out.toString(StandardCharsets.UTF_8.toString());
    }

    public void checkResponse(URLConnection con, String msg) throws IOException {
        int code = responseCode(con);
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException(msg + STRINGS[13] + code + ")");
        }
    }

    public int responseCode(URLConnection con) throws IOException {
        int code = con instanceof HttpURLConnection ? ((HttpURLConnection)con).getResponseCode() : HttpURLConnection.HTTP_OK;
        switch (code) {
            case HttpURLConnection.HTTP_PROXY_AUTH:
                state = ProxyState.NEED_PROXY_AUTH;
                break;
            case HttpURLConnection.HTTP_FORBIDDEN:
            case HttpURLConnection.HTTP_USE_PROXY:
                state = ProxyState.NEED_PROXY;
                break;
        }
        return code;
    }

    public void addProxyInfo(List proxyInfo) {
        if(proxy.type() != Proxy.Type.HTTP) return;
            
        SocketAddress address = proxy.address();
            
        if (!(address instanceof InetSocketAddress)) return;
            
        InetSocketAddress inetSocketAddress = (InetSocketAddress)proxy.address();
        String hostName = inetSocketAddress.getHostString();
        int port = inetSocketAddress.getPort();
        proxyInfo.add(STRINGS[1] + hostName);
        proxyInfo.add(STRINGS[11] + port);
        proxyInfo.add(STRINGS[10] + hostName);
        proxyInfo.add(STRINGS[9] + port);
    }

}
