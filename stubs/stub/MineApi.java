package stub;

/*
 * Part of the stub server (see StubServer): the tenant's profile changes (name, phone with the
 * code sent to it, avatar, WeChat/Alipay bind and unbind), bank cards per tenant, contracts with
 * their attachment images in the object store, and the device's users.
 */

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class MineApi {
    private static final Map<String, String> BANKS = new LinkedHashMap<>();

    static {
        BANKS.put("622202", "中国工商银行");
        BANKS.put("621700", "中国建设银行");
        BANKS.put("622848", "中国农业银行");
        BANKS.put("621661", "中国银行");
        BANKS.put("622588", "招商银行");
    }

    private final StubServer server;
    private int nextCardId = 1;
    public final Map<String, List<Card>> cards = new LinkedHashMap<>();
    public final List<Contract> contracts = new ArrayList<>();
    public final List<DeviceUser> deviceUsers = new ArrayList<>();

    MineApi(StubServer server) {
        this.server = server;
        server.api("POST", "app/user/update", request -> updateProfile(request.json()));
        server.api("POST", "app/user/phoneCode", request -> {
            server.login.sendCode(request.field("phone"));
            return null;
        });
        server.api("GET", "app/bankcards/{tenantId}", request -> cardsOf(request.param(0)));
        server.api("POST", "app/bankcards/bind", request -> bindCard(request.json()));
        server.api("DELETE", "app/bankcards/card/{id}", request -> deleteCard(request.param(0)));
        server.api("POST", "app/bankcards/default", request -> setDefault(request.json()));
        server.api("POST", "app/contracts", request -> contractsOf(request.field("tenantId"), request.field("ddzt")));
        server.api("GET", "app/contracts/{orderId}", request -> contractDetail(request.param(0)));
        server.api("POST", "app/device/users", request -> deviceUsers);
        server.api("POST", "app/device/users/add", request -> addDeviceUser(request.json()));

        Tenant demo = server.demoTenant();
        Card card = new Card(String.valueOf(nextCardId++), "6222020200112233445");
        card.isDefault = true;
        cardsOf(demo.id).add(card);
        Contract first = new Contract(5001, demo.id, "北京市朝阳区阳光花园3栋1201", "2024-03-01 00:00:00",
                "2025-02-28 00:00:00", 3500, 1);
        first.xqdymc = "阳光花园";
        first.fyhh = "3栋";
        first.fh = "1201";
        first.fwczlx = "2";
        for (int page = 1; page <= 2; page++) {
            String key = "jlwlongrent/contract/5001-" + page + ".png";
            server.objects.put(key, image(page == 1 ? new Color(0x1E88E5) : new Color(0xFF8F00)), "image/png");
            first.faceImg.add(server.url() + "/" + key);
        }
        contracts.add(first);
        contracts.add(new Contract(5002, demo.id, "北京市海淀区学院路8号", "2023-01-01 00:00:00",
                "2023-12-31 00:00:00", 2800, 3));
        deviceUsers.add(new DeviceUser(demo.zkxm, "二代身份证", demo.zjhm, demo.lxdh));
        deviceUsers.add(new DeviceUser("李四", "二代身份证", "110101199205061234", "13900139000"));
    }

    private synchronized Object updateProfile(JsonObject request) throws StubServer.Refusal {
        Tenant tenant = tenant(text(request, "tenantId"));
        String username = text(request, "username");
        String phone = text(request, "lxdh");
        String openId = text(request, "openId");
        String userId = text(request, "userId");
        if (username != null && username.trim().isEmpty()) {
            throw new StubServer.Refusal(400, "昵称不能为空");
        }
        if (phone != null) {
            Tenant owner = server.tenantByPhone(phone);
            if (owner != null && owner != tenant) {
                throw new StubServer.Refusal(409, "该手机号已被其他账号使用");
            }
            server.login.checkCode(phone, text(request, "code"));
        }
        for (Tenant other : server.tenants.values()) {
            if (other != tenant && (openId != null && !openId.isEmpty() && openId.equals(other.openId)
                    || userId != null && !userId.isEmpty() && userId.equals(other.userId))) {
                throw new StubServer.Refusal(409, "该账号已绑定其他用户");
            }
        }
        if (username != null) {
            tenant.username = username.trim();
        }
        if (phone != null) {
            tenant.lxdh = phone;
        }
        if (request.has("headPortrait")) {
            tenant.headPortrait = text(request, "headPortrait");
        }
        if (openId != null) {
            tenant.openId = openId.isEmpty() ? null : openId;
        }
        if (userId != null) {
            tenant.userId = userId.isEmpty() ? null : userId;
        }
        return null;
    }

    private synchronized List<Card> cardsOf(String tenantId) {
        List<Card> list = cards.computeIfAbsent(tenantId, id -> new ArrayList<>());
        list.sort((a, b) -> Boolean.compare(b.isDefault, a.isDefault));
        return list;
    }

    private synchronized Object bindCard(JsonObject request) throws StubServer.Refusal {
        Tenant tenant = tenant(text(request, "tenantId"));
        String number = text(request, "yhkh");
        if (number == null || !number.matches("\\d{16,19}")) {
            throw new StubServer.Refusal(400, "银行卡号不正确");
        }
        List<Card> list = cardsOf(tenant.id);
        for (Card card : list) {
            if (card.yhkh.equals(number)) {
                throw new StubServer.Refusal(409, "该银行卡已绑定");
            }
        }
        server.login.checkCode(text(request, "ylsjh"), text(request, "code"));
        Card card = new Card(String.valueOf(nextCardId++), number);
        card.isDefault = list.isEmpty();
        list.add(card);
        return null;
    }

    private synchronized Object deleteCard(String id) throws StubServer.Refusal {
        for (List<Card> list : cards.values()) {
            for (Card card : list) {
                if (card.id.equals(id)) {
                    list.remove(card);
                    if (card.isDefault && !list.isEmpty()) {
                        list.get(0).isDefault = true;
                    }
                    return null;
                }
            }
        }
        throw new StubServer.Refusal(404, "银行卡不存在");
    }

    private synchronized Object setDefault(JsonObject request) throws StubServer.Refusal {
        String number = text(request, "yhkh");
        boolean isDefault = request.has("isDefault") && request.get("isDefault").getAsBoolean();
        List<Card> list = cardsOf(tenant(text(request, "tenantId")).id);
        for (Card card : list) {
            if (card.yhkh.equals(number)) {
                for (Card other : list) {
                    other.isDefault = isDefault ? other == card : other.isDefault && other != card;
                }
                return null;
            }
        }
        throw new StubServer.Refusal(404, "银行卡不存在");
    }

    private synchronized List<Contract> contractsOf(String tenantId, String ddzt) throws StubServer.Refusal {
        tenant(tenantId);
        List<Contract> list = new ArrayList<>();
        for (Contract contract : contracts) {
            if (contract.tenantId.equals(tenantId) && (ddzt == null || ddzt.equals(contract.ddzt))) {
                list.add(contract);
            }
        }
        return list;
    }

    private synchronized Object contractDetail(String orderId) throws StubServer.Refusal {
        for (Contract contract : contracts) {
            if (String.valueOf(contract.orderId).equals(orderId)) {
                Tenant tenant = tenant(contract.tenantId);
                JsonObject signer = new JsonObject();
                signer.addProperty("zklx", "0");
                signer.addProperty("zkxm", tenant.zkxm);
                signer.addProperty("lxdh", tenant.lxdh);
                signer.addProperty("zjzl", tenant.zjzl);
                signer.addProperty("zjhm", tenant.zjhm);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("fwdz", contract.fwdz);
                detail.put("rzsj", contract.rzsj);
                detail.put("ldsj", contract.ldsj);
                detail.put("tenantList", Arrays.asList(signer));
                detail.put("faceImg", contract.faceImg);
                return detail;
            }
        }
        throw new StubServer.Refusal(404, "合同不存在");
    }

    private synchronized Object addDeviceUser(JsonObject request) throws StubServer.Refusal {
        String name = text(request, "userName");
        String phone = text(request, "phoneNumber");
        if (name == null || name.trim().isEmpty() || phone == null) {
            throw new StubServer.Refusal(400, "请填写使用人姓名和手机号");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.Refusal(400, "手机号格式不正确");
        }
        for (DeviceUser user : deviceUsers) {
            if (user.phoneNumber.equals(phone)) {
                throw new StubServer.Refusal(409, "该使用人已添加");
            }
        }
        deviceUsers.add(new DeviceUser(name.trim(), text(request, "cardType"), text(request, "cardNumber"), phone));
        return null;
    }

    private Tenant tenant(String id) throws StubServer.Refusal {
        Tenant tenant = id == null ? null : server.tenants.get(id);
        if (tenant == null) {
            throw new StubServer.Refusal(404, "用户不存在");
        }
        return tenant;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static byte[] image(Color color) {
        BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 240, 320);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public static class Card {
        public final String id;
        public final String ssyh;
        public final String yhkh;
        public boolean isDefault;

        Card(String id, String yhkh) {
            this.id = id;
            this.yhkh = yhkh;
            String bank = BANKS.get(yhkh.substring(0, 6));
            this.ssyh = bank == null ? "银联卡" : bank;
        }
    }

    public static class Contract {
        public final int orderId;
        public final transient String tenantId;
        public final transient List<String> faceImg = new ArrayList<>();
        public String ddzt = "0";
        public String xqdymc = "";
        public String fwdz;
        public String fwczlx = "1";
        public String fyhh = "";
        public String fh = "";
        public String rzsj;
        public String ldsj;
        public double fwzj;
        public int fkfs;

        Contract(int orderId, String tenantId, String fwdz, String rzsj, String ldsj, double fwzj, int fkfs) {
            this.orderId = orderId;
            this.tenantId = tenantId;
            this.fwdz = fwdz;
            this.rzsj = rzsj;
            this.ldsj = ldsj;
            this.fwzj = fwzj;
            this.fkfs = fkfs;
        }
    }

    public static class DeviceUser {
        public final String userName;
        public final String cardType;
        public final String cardNumber;
        public final String phoneNumber;

        DeviceUser(String userName, String cardType, String cardNumber, String phoneNumber) {
            this.userName = userName;
            this.cardType = cardType;
            this.cardNumber = cardNumber;
            this.phoneNumber = phoneNumber;
        }
    }
}
