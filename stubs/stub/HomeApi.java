/*
 * Keeps orders and their residents in an insertion-ordered map that reset() seeds again, and
 * shares tenants with the server's tenant map, adding seed tenants and new residents to it. The
 * order handlers return each order as JSON, with the asking tenant's own resident fields laid over
 * it. The add, remove and real-name calls change the map in place under the object's lock, and
 * markVerified updates a tenant's entry on every order at once.
 */
package stub;

/*
 * Part of the stub server (see StubServer): each tenant's rented orders with their residents,
 * residents added and removed, the face comparison against the ID number on file, and the
 * real-name check that marks the tenant verified on its orders.
 */

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class HomeApi {
    public static final String VERIFIED = "1";
    public static final String NOT_VERIFIED = "2";

    private final StubServer server;
    public final Map<Integer, Order> orders = new LinkedHashMap<>();

    public static class Order {
        public int orderId;
        public String ddbh;
        public String ddzt;
        public String ddlx = "1";
        public String fwczlx = "2";
        public String xqdymc;
        public String fyhh;
        public String fh;
        public String fwdz;
        public String rzsj;
        public String ldsj;
        public String znsbh;
        public boolean isPasswordOpenDoor;
        public List<Resident> tenantList = new ArrayList<>();

        public Resident resident(String tenantId) {
            for (Resident resident : tenantList) {
                if (String.valueOf(resident.tenaneId).equals(tenantId)) {
                    return resident;
                }
            }
            return null;
        }
    }

    public static class Resident {
        public int tenaneId;
        public String zkxm;
        public String lxdh;
        public String zklx;
        public String zjzl;
        public String zjhm;
        public String rzbz;

        Resident(Tenant tenant, String zklx, String rzbz) {
            this.tenaneId = Integer.parseInt(tenant.id);
            this.zkxm = tenant.zkxm;
            this.lxdh = tenant.lxdh;
            this.zklx = zklx;
            this.zjzl = tenant.zjzl;
            this.zjhm = tenant.zjhm;
            this.rzbz = rzbz;
        }
    }

    HomeApi(StubServer server) {
        this.server = server;
        reset();
        server.api("POST", "rentingAPP/tenants/getorders", request -> {
            String tenantId = request.field("tenantId");
            String ddzt = request.field("ddzt");
            tenant(tenantId);
            List<JsonObject> list = new ArrayList<>();
            synchronized (this) {
                for (Order order : orders.values()) {
                    if (order.resident(tenantId) != null && ("0".equals(ddzt) || order.ddzt.equals(ddzt))) {
                        list.add(view(order, tenantId));
                    }
                }
            }
            return list;
        });
        server.api("GET", "rentingAPP/tenants/getorder/{orderId}", request -> view(order(request.param(0)), null));
        server.api("POST", "rentingAPP/tenants/addTenant", request -> {
            addResident(request.json());
            return null;
        });
        server.api("POST", "rentingAPP/tenants/deleteTenant", request -> {
            removeResident(request.field("orderId"), request.field("tenantId"));
            return null;
        });
        server.api("POST", "rentingAPP/hoperators/papersContrast", request -> {
            compareFace(multipart(request));
            return null;
        });
        server.api("POST", "rentingAPP/tenants/realName", request -> {
            realName(request.json());
            return null;
        });
        // A fixed page, returned whatever the request holds.
        server.on("GET", "august", request -> new StubServer.Response(200, "text/html; charset=utf-8",
                "<html><head><title>关于我们</title></head><body><h1>关于我们</h1></body></html>"
                        .getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Seeds the orders afresh: the demo tenant (not yet verified) is the main tenant of a
     * checked-in order shared with a verified co-resident, a co-resident of another tenant's order
     * waiting for check-in, and the main tenant of an ended order.
     */
    public synchronized void reset() {
        orders.clear();
        Tenant demo = server.demoTenant();
        Tenant li = seedTenant("2001", "13900139000", "李四", "110101199205061235");
        Tenant wang = seedTenant("2002", "13700137000", "王五", "110101198811112345");
        Order first = order(1, "2", "阳光花园", "3栋", "1201", "北京市朝阳区阳光花园3栋1201",
                "2024-03-01 12:00:00", "2025-02-28 12:00:00", "2B2DDED8A3DDB07E11E932D4");
        first.tenantList.add(new Resident(demo, "0", NOT_VERIFIED));
        first.tenantList.add(new Resident(li, "1", VERIFIED));
        Order second = order(2, "1", "", "", "", "北京市海淀区学院路8号",
                "2024-05-01 12:00:00", "2024-11-01 12:00:00", "3C1A9F0E77B2D4C5A8E6F019");
        second.tenantList.add(new Resident(wang, "0", VERIFIED));
        second.tenantList.add(new Resident(demo, "1", NOT_VERIFIED));
        Order ended = order(3, "3", "青年公寓", "A座", "502", "北京市东城区青年公寓A座502",
                "2023-01-01 12:00:00", "2023-12-31 12:00:00", "");
        ended.tenantList.add(new Resident(demo, "0", NOT_VERIFIED));
    }

    private Tenant seedTenant(String id, String phone, String name, String idNumber) {
        return server.tenants.computeIfAbsent(id, key -> new Tenant(id, phone, name, idNumber));
    }

    private Order order(int id, String ddzt, String xqdymc, String fyhh, String fh, String fwdz, String rzsj,
                        String ldsj, String znsbh) {
        Order order = new Order();
        order.orderId = id;
        order.ddbh = String.format("DD%08d", id);
        order.ddzt = ddzt;
        order.xqdymc = xqdymc;
        order.fyhh = fyhh;
        order.fh = fh;
        order.fwdz = fwdz;
        order.rzsj = rzsj;
        order.ldsj = ldsj;
        order.znsbh = znsbh;
        orders.put(id, order);
        return order;
    }

    /**
     * The order as the given tenant sees it: with that tenant's own type and real-name state.
     */
    private synchronized JsonObject view(Order order, String tenantId) {
        JsonObject view = server.gson.toJsonTree(order).getAsJsonObject();
        Resident self = order.resident(tenantId);
        if (self != null) {
            view.addProperty("zklx", self.zklx);
            view.addProperty("rzbz", self.rzbz);
            view.addProperty("zkxm", self.zkxm);
            view.addProperty("zjhm", self.zjhm);
        }
        return view;
    }

    public synchronized Order order(String orderId) throws StubServer.Refusal {
        Order order = orderId != null && orderId.matches("\\d+") ? orders.get(Integer.parseInt(orderId)) : null;
        if (order == null) {
            throw new StubServer.Refusal(404, "订单不存在");
        }
        return order;
    }

    private Tenant tenant(String tenantId) throws StubServer.Refusal {
        Tenant tenant = tenantId == null ? null : server.tenants.get(tenantId);
        if (tenant == null) {
            throw new StubServer.Refusal(404, "租客不存在");
        }
        return tenant;
    }

    private synchronized void addResident(JsonObject request) throws StubServer.Refusal {
        Order order = order(text(request, "orderId"));
        if (order.resident(text(request, "tenantId")) == null) {
            throw new StubServer.Refusal(403, "无权管理该订单的住客");
        }
        String name = text(request, "zkxm");
        String phone = text(request, "lxdh");
        if (name == null || name.trim().isEmpty() || phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.Refusal(400, "住客姓名或手机号不正确");
        }
        Tenant tenant = server.tenantByPhone(phone);
        if (tenant != null && order.resident(tenant.id) != null) {
            throw new StubServer.Refusal(409, "该住客已在此订单中");
        }
        if (tenant == null) {
            int id = 1001;
            while (server.tenants.containsKey(String.valueOf(id))) {
                id++;
            }
            tenant = new Tenant(String.valueOf(id), phone, name, "");
            server.tenants.put(tenant.id, tenant);
        }
        Resident resident = new Resident(tenant, "1", NOT_VERIFIED);
        resident.zkxm = name;
        order.tenantList.add(resident);
    }

    private synchronized void removeResident(String orderId, String tenantId) throws StubServer.Refusal {
        Order order = order(orderId);
        Resident resident = order.resident(tenantId);
        if (resident == null) {
            throw new StubServer.Refusal(404, "住客不存在");
        }
        if ("0".equals(resident.zklx)) {
            throw new StubServer.Refusal(403, "不能删除主租客");
        }
        order.tenantList.remove(resident);
    }

    /**
     * A match needs a photo that reads as an image and the ID number of a tenant on file.
     */
    private synchronized void compareFace(Map<String, byte[]> parts) throws StubServer.Refusal {
        byte[] photo = parts.get("faceImg");
        boolean readable;
        try {
            readable = photo != null && ImageIO.read(new ByteArrayInputStream(photo)) != null;
        } catch (Exception e) {
            readable = false;
        }
        if (!readable) {
            throw new StubServer.Refusal(400, "未检测到人脸，请重新拍摄");
        }
        String sn = parts.containsKey("sn") ? new String(parts.get("sn"), StandardCharsets.UTF_8) : null;
        for (Tenant tenant : server.tenants.values()) {
            if (tenant.zjhm != null && !tenant.zjhm.isEmpty() && tenant.zjhm.equalsIgnoreCase(sn)) {
                return;
            }
        }
        throw new StubServer.Refusal(400, "人脸与身份证信息不匹配");
    }

    private synchronized void realName(JsonObject request) throws StubServer.Refusal {
        Tenant tenant = tenant(text(request, "tenantId"));
        Order order = order(text(request, "orderId"));
        if (order.resident(tenant.id) == null) {
            throw new StubServer.Refusal(403, "您不是该订单的住客");
        }
        if (!tenant.zkxm.equals(text(request, "zkxm")) || !tenant.zjhm.equalsIgnoreCase(text(request, "zjhm"))) {
            throw new StubServer.Refusal(400, "姓名或身份证号码与登记信息不符");
        }
        String faceImg = text(request, "faceImg");
        // The photo is only looked up in the server's object store to check that it exists; its
        // content is never compared with anything.
        if (faceImg == null || server.objects.object(faceImg) == null) {
            throw new StubServer.Refusal(400, "认证照片不存在");
        }
        markVerified(tenant.id);
    }

    /**
     * Marks the tenant verified on all of its orders.
     */
    public synchronized void markVerified(String tenantId) {
        for (Order order : orders.values()) {
            Resident resident = order.resident(tenantId);
            if (resident != null) {
                resident.rzbz = VERIFIED;
                resident.zjzl = "1";
            }
        }
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /**
     * The fields of a multipart/form-data body by name.
     */
    private static Map<String, byte[]> multipart(StubServer.Request request) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = request.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            Matcher matcher = name.matcher(new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8));
            if (matcher.find()) {
                parts.put(matcher.group(1), Arrays.copyOfRange(body, headerEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
