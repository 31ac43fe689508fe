/*
 * Gson-mapped response describing membership recharge options: an outer first-purchase flag plus a
 * list of rule entries, each holding name, prices, period, id, type, version and renewal flag.
 * Every JSON key is bound explicitly through @SerializedName, so the Java field names can be
 * camelCase without breaking parsing. Each rule also carries realPrice, which has no matching key
 * in the mapped set and is meant to be filled through its setter after parsing. The outer class
 * implements Serializable, and the nested class is static so Gson can create it without an outer
 * instance.
 */
package com.telritra.android.maker.data.bean.recharge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MemberRechargeRule implements Serializable {

    /**
     * Stored as an int flag rather than a boolean, so callers compare against numeric values; it
     * stays 0 when the key is missing.
     */
    @SerializedName("is_first")
    private int isFirst;
    /**
     * Gson leaves this null, not empty, when the response has no member_recharge_rule_list key, so
     * callers must check before iterating.
     */
    @SerializedName("member_recharge_rule_list")
    private List<MemberRechargeRuleListDTO> memberRechargeRuleList;

    public int getIsFirst() {
        return isFirst;
    }

    public List<MemberRechargeRuleListDTO> getMemberRechargeRuleList() {
        return memberRechargeRuleList;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public void setMemberRechargeRuleList(List<MemberRechargeRuleListDTO> memberRechargeRuleList) {
        this.memberRechargeRuleList = memberRechargeRuleList;
    }

    public static class MemberRechargeRuleListDTO {

        /**
         * The discount is an int while the matching first price is a BigDecimal, so the two are
         * not interchangeable in arithmetic.
         */
        @SerializedName("first_recharge_discount")
        private int firstRechargeDiscount;
        @SerializedName("first_recharge_price")
        private BigDecimal firstRechargePrice;
        @SerializedName("name")
        private String name;
        /**
         * Kept as BigDecimal so amounts such as 9.90 do not pick up binary floating-point
         * rounding.
         */
        @SerializedName("price")
        private BigDecimal price;
        @SerializedName("period")
        private int period;
        @SerializedName("id")
        private int id;
        @SerializedName("type")
        private int type;
        @SerializedName("version")
        private int version;
        @SerializedName("automatic_renewal")
        private int automaticRenewal;

        private BigDecimal realPrice;

        public int getFirstRechargeDiscount() {
            return firstRechargeDiscount;
        }

        public BigDecimal getFirstRechargePrice() {
            return firstRechargePrice;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getPeriod() {
            return period;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getVersion() {
            return version;
        }

        public int getAutomaticRenewal() {
            return automaticRenewal;
        }

        public void setFirstRechargeDiscount(int firstRechargeDiscount) {
            this.firstRechargeDiscount = firstRechargeDiscount;
        }

        public void setFirstRechargePrice(BigDecimal firstRechargePrice) {
            this.firstRechargePrice = firstRechargePrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setAutomaticRenewal(int automaticRenewal) {
            this.automaticRenewal = automaticRenewal;
        }

        /**
         * Returns null until setRealPrice has stored a value, so display code should not rely on
         * it right after parsing.
         */
        public BigDecimal getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(BigDecimal realPrice) {
            this.realPrice = realPrice;
        }
    }
}
