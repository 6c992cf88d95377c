package stub;

/*
 * Part of the stub server (see StubServer): SMS codes, login by phone and code or by a bound
 * third-party id, the token check, the version check and the agreement pages.
 */

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LoginApi {
    public static final int UNBOUND = 2017;
    static final long CODE_LIFETIME = 5 * 60_000L;

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    // Settings a run may give (system properties read at the server's start); tests set the fields.
    public long tokenLifetime = Long.getLong("stub.tokenLifetime", 7 * 24 * 3600_000L);
    public long codeInterval = Long.getLong("stub.codeInterval", 60_000L);
    public String appVersion = System.getProperty("stub.appVersion", "1.0.0");
    public String appDownloadUrl = System.getProperty("stub.appDownloadUrl", "");

    LoginApi(StubServer server) {
        this.server = server;
        server.api("POST", "app/login/sendCode", request -> {
            sendCode(request.field("phone"));
            return null;
        });
        server.api("POST", "app/login/login", request -> login(request.json()));
        server.api("POST", "app/login/checkToken", request -> {
            Long expiry = tokenExpiry.get(request.field("token"));
            Tenant tenant = server.tenantByPhone(String.valueOf(request.field("phone")));
            JsonObject result = new JsonObject();
            result.addProperty("isTimeout", expiry == null || tenant == null
                    || !request.field("token").equals(tenant.token) || expiry < System.currentTimeMillis());
            return result;
        });
        server.on("GET", "getAppVersion", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("version", appVersion);
            data.addProperty("httpurl", appDownloadUrl);
            data.addProperty("url", appDownloadUrl);
            data.addProperty("content", "新版本上线");
            JsonObject body = new JsonObject();
            body.addProperty("code", "200");
            body.addProperty("msg", "ok");
            body.add("data", data);
            return StubServer.Response.json(body.toString());
        });
        server.on("GET", "agreement.html", request -> page("用户协议"));
        server.on("GET", "privacy.html", request -> page("隐私协议"));
    }

    private static StubServer.Response page(String title) {
        return new StubServer.Response(200, "text/html; charset=utf-8",
                ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Issues a code to the phone, at most once a minute, and prints it as the SMS it stands for.
     */
    public synchronized void sendCode(String phone) throws StubServer.Refusal {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.Refusal(400, "手机号格式不正确");
        }
        Long last = codeTimes.get(phone);
        if (last != null && System.currentTimeMillis() - last < codeInterval) {
            throw new StubServer.Refusal(429, "验证码发送过于频繁，请稍后再试");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
        System.out.println("[stub server] SMS to " + phone + ": 验证码 " + code);
    }

    /**
     * The last code sent to the phone, as its SMS inbox shows it.
     */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /**
     * Takes the phone's code once: a wrong, used or expired code is refused.
     */
    public synchronized void checkCode(String phone, String code) throws StubServer.Refusal {
        String sent = codes.get(phone);
        Long time = codeTimes.get(phone);
        if (sent == null || !sent.equals(code) || System.currentTimeMillis() - time > CODE_LIFETIME) {
            throw new StubServer.Refusal(401, "验证码错误或已过期");
        }
        codes.remove(phone);
    }

    private synchronized Tenant login(JsonObject request) throws StubServer.Refusal {
        String type = text(request, "loginType");
        String openId = text(request, "openId");
        String userId = text(request, "userId");
        Tenant tenant;
        if ("2".equals(type) || "3".equals(type)) {
            tenant = null;
            for (Tenant t : server.tenants.values()) {
                if ("2".equals(type) ? openId != null && openId.equals(t.openId) : userId != null && userId.equals(t.userId)) {
                    tenant = t;
                }
            }
            if (tenant == null) {
                throw new StubServer.Refusal(UNBOUND, "该账号未绑定手机号，请先绑定");
            }
        } else if ("1".equals(type) || "4".equals(type)) {
            String phone = text(request, "phone");
            checkCode(phone, text(request, "code"));
            tenant = server.tenantByPhone(phone);
            if (tenant == null) {
                tenant = new Tenant(String.valueOf(1001 + server.tenants.size()), phone, phone, "");
                server.tenants.put(tenant.id, tenant);
            }
            if ("4".equals(type) && openId != null) {
                tenant.openId = openId;
            }
            if ("4".equals(type) && userId != null) {
                tenant.userId = userId;
            }
        } else {
            throw new StubServer.Refusal(400, "不支持的登录方式");
        }
        return issueToken(tenant);
    }

    /**
     * A new session for the tenant, valid for tokenLifetime.
     */
    public synchronized Tenant issueToken(Tenant tenant) {
        tenant.token = UUID.randomUUID().toString();
        tokenExpiry.put(tenant.token, System.currentTimeMillis() + tokenLifetime);
        return tenant;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
