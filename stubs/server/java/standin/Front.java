// Stand-in for the app's HTTP API server (for tests and local runs, not the real service): its
// front door on 127.0.0.1. The app's Volley calls join raw text into URLs (JSON and CJK remarks,
// '|', spaces), which com.sun.net.httpserver answers with 400. The front percent-encodes such
// bytes in the request line, forces one request per connection and relays to the JDK server.
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

final class Front {
    private static final int MAX_HEAD = 64 * 1024, MAX_BODY = 1024 * 1024, TIMEOUT_MS = 20_000;
    /** Bytes kept as they are in a request target; '%' is kept only before two hex digits. */
    private static final String KEEP = "-._~!$&'()*+,;=:@/?";

    private final ServerSocket socket;
    private final int innerPort;
    private final ExecutorService pool = Executors.newFixedThreadPool(16, r -> {
        Thread t = new Thread(r, "standin-front");
        t.setDaemon(true);
        return t;
    });

    Front(int port, int innerPort) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.innerPort = innerPort;
        Thread t = new Thread(this::accept, "standin-accept");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    /** Ends when stop() closes the socket. */
    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket c = socket.accept();
                pool.execute(() -> relay(c));
            } catch (IOException | RejectedExecutionException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket inner = new Socket(InetAddress.getLoopbackAddress(), innerPort)) {
            c.setSoTimeout(TIMEOUT_MS);
            inner.setSoTimeout(TIMEOUT_MS);
            InputStream in = new BufferedInputStream(c.getInputStream());
            String head = readHead(in);
            if (head == null) return;
            String[] lines = head.split("\r\n");
            StringBuilder out = new StringBuilder(fixRequestLine(lines[0])).append("\r\n");
            int length = 0;
            for (int i = 1; i < lines.length; i++) {
                String lower = lines[i].toLowerCase(Locale.ROOT);
                if (lower.startsWith("connection:") || lower.startsWith("keep-alive:")) continue;
                if (lower.startsWith("content-length:")) length = Integer.parseInt(lines[i].substring(15).trim());
                out.append(lines[i]).append("\r\n");
            }
            out.append("Connection: close\r\n\r\n");
            if (length < 0 || length > MAX_BODY) return;
            OutputStream to = inner.getOutputStream();
            to.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
            to.write(in.readNBytes(length));
            to.flush();
            // The JDK server closes after its answer, which ends the copy.
            inner.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException | RuntimeException e) {
            // The client went away or sent something that is not HTTP: drop the connection.
        }
    }

    /** The request line and headers as ISO-8859-1 text (one char per byte), or null. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int matched = 0;
        while (buf.size() < MAX_HEAD) {
            int x = in.read();
            if (x < 0) return null;
            buf.write(x);
            matched = x == "\r\n\r\n".charAt(matched) ? matched + 1 : x == '\r' ? 1 : 0;
            if (matched == 4) return buf.toString(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    /** "GET /a b?x={"y"} HTTP/1.1": the target is everything between the first and the last space. */
    static String fixRequestLine(String line) {
        int a = line.indexOf(' '), b = line.lastIndexOf(' ');
        if (a < 0 || b <= a) return line;
        String target = line.substring(a + 1, b);
        StringBuilder s = new StringBuilder(line.substring(0, a + 1));
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            boolean keep = c < 128 && (Character.isLetterOrDigit(c) || KEEP.indexOf(c) >= 0)
                    || c == '%' && i + 2 < target.length() && hex(target.charAt(i + 1)) && hex(target.charAt(i + 2));
            if (keep) s.append(c);
            else s.append('%').append(String.format("%02X", (int) c & 0xff));
        }
        return s.append(line.substring(b)).toString();
    }

    private static boolean hex(char c) {
        return Character.digit(c, 16) >= 0 && c < 128;
    }
}
