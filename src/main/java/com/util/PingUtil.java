/*
 * Each public method runs a fresh ping and reads one figure from its summary with a regular
 * expression.
 */
package com.util;

import com.api.Api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the system ping against a url's host (pick.server's host where that is set, see Api.route).
 * Blocks: call from a worker thread.
 */
public class PingUtil {
    private static final int COUNT = 4;
    private static final int TIMEOUT_SECONDS = 10;

    /**
     * Average round trip in ms, or -1 when no reply came.
     */
    public static int getAvgRTT(String url) {
        // Takes the second of the slash-separated figures after "= "; for example,
        // "min/avg/max/mdev = 10.1/12.6/15.0/2.1 ms" gives 12.6, rounded to 13.
        Matcher m = Pattern.compile("= [\\d.]+/([\\d.]+)/").matcher(ping(url));
        return m.find() ? Math.round(Float.parseFloat(m.group(1))) : -1;
    }

    /**
     * Packets lost in percent; 100 when ping could not run.
     */
    public static float getPacketLossFloat(String url) {
        Matcher m = Pattern.compile("([\\d.]+)% packet loss").matcher(ping(url));
        return m.find() ? Float.parseFloat(m.group(1)) : 100f;
    }

    private static String ping(String url) {
        // Strings with a scheme are routed and reduced to their host; others are taken as the
        // host.
        String host = url.contains("://") ? URI.create(Api.route(url)).getHost() : url;
        StringBuilder out = new StringBuilder();
        try {
            // -c sends COUNT probes and -w ends ping after at most TIMEOUT_SECONDS; stderr is
            // merged so error text shows in the output and its pipe never fills.
            Process process = new ProcessBuilder("ping", "-c", String.valueOf(COUNT), "-w", String.valueOf(TIMEOUT_SECONDS), host)
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) out.append(line).append('\n');
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        return out.toString();
    }
}
