package stub;

/*
 * Part of the stub server (see StubServer): a tenant account, sent to the app as its user model.
 */
public class Tenant {
    public final String id;
    public String lxdh;
    public String username;
    public String zkxm;
    public String zjhm;
    public String zjzl = "1";
    public String headPortrait = "";
    public String token;
    public String openId;
    public String userId;

    public Tenant(String id, String phone, String name, String idNumber) {
        this.id = id;
        this.lxdh = phone;
        this.username = name;
        this.zkxm = name;
        this.zjhm = idNumber;
    }
}
