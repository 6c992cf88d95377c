/*
 * Serves the flow-people and bill endpoints from in-memory lists that the constructor seeds for
 * the demo tenant: two houses, two registrations (one active, one cancelled) and three bills (two
 * unpaid, one paid). Each handler looks up the tenant or record by the id field it is sent. The
 * register, cancel and pay handlers change those lists in place under the object's lock, so every
 * change lasts only as long as this instance.
 */
package stub;

/*
 * Part of the stub server (see StubServer): the tenants' rented houses to declare flow people
 * for, the flow-people registrations (register, cancel), the bills and the bill payment, and the
 * ID-card image the OCR stand-in reads. Payment stands in for a billing service that cannot be
 * had here: it refuses every payment unless a test's own call (acceptNextPayment) lets the next
 * one through.
 */

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

public class FlowBillApi {

    /**
     * A rented house as the declare list shows it, with its order and its tenants.
     */
    public static class House {
        public int houseId;
        public int orderId;
        public String ddzt = "1";
        public String areaName;
        public String fypcsmc;
        public String xqdymc;
        public String fyhh;
        public String fh;
        public String fwdz;
        public String rzsj;
        public String ldsj;
        public List<JsonObject> tenantList = new ArrayList<>();
        transient String tenantId;
    }

    public static class Registration {
        public long registerId;
        public String zkxm;
        public String zjhm;
        public String djsj;
        public String zxsj;
        public int zxzt;
        transient String tenantId;
        transient int houseId;
        transient JsonObject form;
    }

    public static class Bill {
        public long id;
        public String tenantId;
        public String houseId;
        public String orderId;
        public int zdlx;
        public int zdzt;
        public String zdbh;
        public String zdxq;
        public double zdje;
        public double sjzfje;
        public String zfrq;
        public String zczfsj;
        public String zffs;
        public String xqdymc;
        public String fwdz;
        public String fh;
        public String fyhh;
        public String kssj;
        public String jssj;
    }

    public final List<House> houses = new ArrayList<>();
    public final List<Registration> registrations = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    private final StubServer server;
    private long nextRegisterId = 1;
    private boolean acceptNextPayment;

    FlowBillApi(StubServer server) {
        this.server = server;
        Tenant demo = server.demoTenant();
        House home = house(demo, 501, 9001, "西湖区", "文新派出所", "文三路100号", "2幢", "301");
        house(demo, 502, 9002, "拱墅区", "米市巷派出所", "湖墅南路8号", "5幢", "1202");
        register(demo.id, home.houseId, "李四", "330106199201011234", 1);
        register(demo.id, home.houseId, "王五", "330106198805052345", 2).zxsj = "2024-05-20 09:30:00";
        bill(demo, home, 3001, 1, "2024年6月物业费", 320.0, 0, "2024-06-01", "2024-06-30", "2024-07-10");
        bill(demo, home, 3002, 2, "2024年6月水电费", 86.5, 0, "2024-06-01", "2024-06-30", "");
        bill(demo, home, 3003, 1, "2024年5月物业费", 320.0, 1, "2024-05-01", "2024-05-31", "2024-06-10");

        server.api("POST", "app/flowPeople/houses", request -> {
            Tenant tenant = tenant(request.field("tenantId"));
            String ddzt = request.field("ddzt");
            List<House> result = new ArrayList<>();
            for (House house : houses) {
                if (house.tenantId.equals(tenant.id) && ("0".equals(ddzt) || house.ddzt.equals(ddzt))) {
                    result.add(house);
                }
            }
            return result;
        });
        server.api("POST", "app/flowPeople/houseInfo", request -> findHouse(request.field("houseId")));
        server.api("POST", "app/flowPeople/list", request -> {
            Tenant tenant = tenant(request.field("tenantId"));
            String zxzt = request.field("zxzt");
            List<Registration> result = new ArrayList<>();
            for (Registration registration : registrations) {
                if (registration.tenantId.equals(tenant.id) && (zxzt == null || "0".equals(zxzt)
                        || String.valueOf(registration.zxzt).equals(zxzt))) {
                    result.add(registration);
                }
            }
            return result;
        });
        server.api("POST", "app/flowPeople/register", request -> {
            register(request.json());
            return null;
        });
        server.api("POST", "app/flowPeople/cancel", request -> {
            cancel(Long.parseLong(request.field("registerId")));
            return null;
        });
        server.api("POST", "app/bill/list", request -> {
            Tenant tenant = tenant(request.field("tenantId"));
            String type = request.field("cxzdlx");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new StubServer.Refusal(400, "账单类型有误");
            }
            List<Bill> result = new ArrayList<>();
            for (Bill bill : bills) {
                if (bill.tenantId.equals(tenant.id) && (bill.zdzt == 1) == "2".equals(type)) {
                    result.add(bill);
                }
            }
            return result;
        });
        server.api("POST", "app/bill/detail", request -> findBill(request.field("id")));
        server.api("POST", "app/bill/pay", request -> {
            pay(request.field("billsId"));
            return null;
        });
        server.on("GET", "idcard.jpg", request -> new StubServer.Response(200, "image/jpeg", cardImage()));
    }

    /**
     * Lets the payment service accept the next payment (once).
     */
    public synchronized void acceptNextPayment() {
        acceptNextPayment = true;
    }

    /**
     * The card the stub's camera and gallery hold: a flow person's ID card.
     */
    public static byte[] cardImage() {
        return cardImage("赵六", "男", "汉", "330102199507153216", "浙江省杭州市上城区解放路88号");
    }

    /**
     * A photo of an ID card: a JPEG that carries the card's printed fields in its comment segment,
     * one "label=value" a line.
     */
    public static byte[] cardImage(String name, String sex, String nation, String number, String address) {
        return jpeg("姓名=" + name + "\n性别=" + sex + "\n民族=" + nation + "\n公民身份号码=" + number + "\n住址=" + address);
    }

    /**
     * A small card-coloured JPEG, with the given text in a comment segment when there is one.
     */
    public static byte[] jpeg(String comment) {
        try {
            BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xE3F2FD));
            g.fillRect(0, 0, 64, 40);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            byte[] plain = out.toByteArray();
            if (comment == null) {
                return plain;
            }
            byte[] text = comment.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream withComment = new ByteArrayOutputStream();
            withComment.write(plain, 0, 2);
            withComment.write(0xFF);
            withComment.write(0xFE);
            withComment.write((text.length + 2) >> 8);
            withComment.write((text.length + 2) & 0xFF);
            withComment.write(text, 0, text.length);
            withComment.write(plain, 2, plain.length - 2);
            return withComment.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private House house(Tenant tenant, int houseId, int orderId, String area, String station, String street,
                        String building, String room) {
        House house = new House();
        house.tenantId = tenant.id;
        house.houseId = houseId;
        house.orderId = orderId;
        house.areaName = area;
        house.fypcsmc = station;
        house.xqdymc = street;
        house.fyhh = building;
        house.fh = room;
        house.fwdz = "浙江省杭州市" + area + street + building + room + "室";
        house.rzsj = "2024-01-01";
        house.ldsj = "2025-12-31";
        JsonObject member = new JsonObject();
        member.addProperty("tenaneId", Integer.parseInt(tenant.id));
        member.addProperty("zkxm", tenant.zkxm);
        member.addProperty("lxdh", tenant.lxdh);
        member.addProperty("zklx", "0");
        house.tenantList.add(member);
        houses.add(house);
        return house;
    }

    private Registration register(String tenantId, int houseId, String name, String idNumber, int state) {
        Registration registration = new Registration();
        registration.registerId = nextRegisterId++;
        registration.tenantId = tenantId;
        registration.houseId = houseId;
        registration.zkxm = name;
        registration.zjhm = idNumber;
        registration.djsj = now();
        registration.zxzt = state;
        registrations.add(registration);
        return registration;
    }

    private void bill(Tenant tenant, House house, long id, int type, String title, double amount, int state,
                      String from, String to, String lastPayDate) {
        Bill bill = new Bill();
        bill.id = id;
        bill.tenantId = tenant.id;
        bill.houseId = String.valueOf(house.houseId);
        bill.orderId = String.valueOf(house.orderId);
        bill.zdlx = type;
        bill.zdzt = state;
        bill.zdbh = "ZD" + id;
        bill.zdxq = title;
        bill.zdje = amount;
        bill.xqdymc = house.xqdymc;
        bill.fwdz = house.fwdz;
        bill.fh = house.fh;
        bill.fyhh = house.fyhh;
        bill.kssj = from;
        bill.jssj = to;
        bill.zczfsj = lastPayDate;
        if (state == 1) {
            bill.sjzfje = amount;
            bill.zfrq = to;
            bill.zffs = "在线支付";
        }
        bills.add(bill);
    }

    /**
     * Registers a flow person for a house the tenant rents; the person's name and a well-formed ID
     * number are required, and one person is registered once per house.
     */
    private synchronized void register(JsonObject form) throws StubServer.Refusal {
        Tenant tenant = tenant(text(form, "tenantId"));
        House house = findHouse(text(form, "houseId"));
        if (!house.tenantId.equals(tenant.id)) {
            throw new StubServer.Refusal(403, "只能为自己租住的房屋申报");
        }
        String name = text(form, "zkxm");
        String idNumber = text(form, "zjhm");
        if (name == null || name.isEmpty()) {
            throw new StubServer.Refusal(400, "请上传身份证照片");
        }
        if (idNumber == null || !idNumber.matches("\\d{17}[\\dXx]")) {
            throw new StubServer.Refusal(400, "身份证号码有误");
        }
        for (Registration registration : registrations) {
            if (registration.houseId == house.houseId && registration.zxzt == 1
                    && registration.zjhm.equalsIgnoreCase(idNumber)) {
                throw new StubServer.Refusal(409, "该人员已在此房屋登记");
            }
        }
        register(tenant.id, house.houseId, name, idNumber, 1).form = form;
    }

    private synchronized void cancel(long registerId) throws StubServer.Refusal {
        for (Registration registration : registrations) {
            if (registration.registerId == registerId) {
                if (registration.zxzt != 1) {
                    throw new StubServer.Refusal(400, "该登记已注销");
                }
                registration.zxzt = 2;
                registration.zxsj = now();
                return;
            }
        }
        throw new StubServer.Refusal(404, "登记不存在");
    }

    private synchronized void pay(String billId) throws StubServer.Refusal {
        Bill bill = findBill(billId);
        if (bill.zdzt == 1) {
            throw new StubServer.Refusal(400, "该账单已缴费");
        }
        if (!acceptNextPayment) {
            throw new StubServer.Refusal(402, "支付未完成");
        }
        acceptNextPayment = false;
        bill.zdzt = 1;
        bill.sjzfje = bill.zdje;
        bill.zfrq = now();
        bill.zffs = "在线支付";
    }

    private Tenant tenant(String id) throws StubServer.Refusal {
        Tenant tenant = id == null ? null : server.tenants.get(id);
        if (tenant == null) {
            throw new StubServer.Refusal(401, "用户不存在");
        }
        return tenant;
    }

    private House findHouse(String id) throws StubServer.Refusal {
        for (House house : houses) {
            if (String.valueOf(house.houseId).equals(id)) {
                return house;
            }
        }
        throw new StubServer.Refusal(404, "房屋不存在");
    }

    public Bill findBill(String id) throws StubServer.Refusal {
        for (Bill bill : bills) {
            if (String.valueOf(bill.id).equals(id)) {
                return bill;
            }
        }
        throw new StubServer.Refusal(404, "账单不存在");
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
