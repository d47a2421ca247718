// Stand-in registry of store purchase tokens: the billing stand-in issues one only when a test sets a paid purchase; the server confirms orders only against these.
package server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PurchaseTokens {
    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();

    private PurchaseTokens() {
    }

    /** Issues a purchase token for a paid purchase of productId and returns it. */
    public static String issue(String productId) {
        String token = "pt-" + UUID.randomUUID().toString().replace("-", "");
        ISSUED.put(token, productId == null ? "" : productId);
        return token;
    }

    public static boolean isIssued(String token) {
        return token != null && ISSUED.containsKey(token);
    }

    /** The product the token was issued for, or null when it was never issued. */
    public static String productOf(String token) {
        return token == null ? null : ISSUED.get(token);
    }

    public static void clear() {
        ISSUED.clear();
    }
}
