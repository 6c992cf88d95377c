/*
 * Holds one bill record as flat fields: identifiers, int type and status codes, date-like values
 * kept as raw strings, address text, and two double amounts. Each field is public and also
 * reachable through a getter and setter that only read or write it, so both styles of access see
 * the same value. The primitive fields id, zdlx, zdzt, sjzfje and zdje default to zero when a
 * source leaves them out, so a zero cannot be told apart from a missing value.
 */
package com.milavia.store.model.bean.paybill;

public class PaymentBillResponseBean {
    /**
     * Primitive long, so an absent id reads as 0 rather than null.
     */
    public long id;  //主键ID
    public String houseId;  //房源编号
    /**
     * Typed as String here, while PaymentBillListRequestBean carries tenantId as a Long, so moving
     * the value between the two beans needs a conversion.
     */
    public String tenantId;  //该账单所属租客Id
    public String hoperatorId;			//缴费人id
    public int zdlx;   //账单类型
    /**
     * Kept as a plain int; nothing here limits it to the listed states, so any int is accepted.
     */
    public int zdzt;   //账单状态 一:待缴费 二:待审核 三:审核不通过 四:待提交审核(逾期待审核) 五:已过期
    public String zdbh;  //账单编号
    /**
     * Date and time values here and in zczfsj, kssj and jssj stay unparsed strings; this class
     * enforces no format.
     */
    public String zfrq;  //支付日期
    public String zczfsj;  //最长支付时间
    public String zffs;   //支付方式
    public String xqdymc;  //小区幢单元名称
    public String fwdz;   //房屋地址
    public String fwhx;   //房屋户型
    public String orderId;   //订单编号
    public String fh;   //房号
    public String fyhh;   //费用户号
    public String kssj;   //开始时间
    public String jssj;   //结束时间
    /**
     * Amounts are doubles, so arithmetic on them can carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before display or comparison.
     */
    public double sjzfje;   //实际缴费金额
    public String zdxq;   //账单详情
    public double zdje;   //账单金额

    public String getFh() {
        return fh;
    }

    public String getFwdz() {
        return fwdz;
    }

    public String getFwhx() {
        return fwhx;
    }

    public String getFyhh() {
        return fyhh;
    }

    public String getHoperatorId() {
        return hoperatorId;
    }

    public String getHouseId() {
        return houseId;
    }

    public long getId() {
        return id;
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getSjzfje() {
        return sjzfje;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getXqdymc() {
        return xqdymc;
    }

    public String getZczfsj() {
        return zczfsj;
    }

    public String getZdbh() {
        return zdbh;
    }

    public double getZdje() {
        return zdje;
    }

    public int getZdlx() {
        return zdlx;
    }

    public String getZdxq() {
        return zdxq;
    }

    public int getZdzt() {
        return zdzt;
    }

    public String getZffs() {
        return zffs;
    }

    public String getZfrq() {
        return zfrq;
    }

    public void setFh(String fh) {
        this.fh = fh;
    }

    public void setFwdz(String fwdz) {
        this.fwdz = fwdz;
    }

    public void setFwhx(String fwhx) {
        this.fwhx = fwhx;
    }

    public void setFyhh(String fyhh) {
        this.fyhh = fyhh;
    }

    public void setHoperatorId(String hoperatorId) {
        this.hoperatorId = hoperatorId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSjzfje(double sjzfje) {
        this.sjzfje = sjzfje;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setXqdymc(String xqdymc) {
        this.xqdymc = xqdymc;
    }

    public void setZczfsj(String zczfsj) {
        this.zczfsj = zczfsj;
    }

    public void setZdbh(String zdbh) {
        this.zdbh = zdbh;
    }

    public void setZdje(double zdje) {
        this.zdje = zdje;
    }

    public void setZdlx(int zdlx) {
        this.zdlx = zdlx;
    }

    public void setZdxq(String zdxq) {
        this.zdxq = zdxq;
    }

    public void setZdzt(int zdzt) {
        this.zdzt = zdzt;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }

    public void setZfrq(String zfrq) {
        this.zfrq = zfrq;
    }

}
