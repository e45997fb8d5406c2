/*
 * Models a subscription-product response: status and msg sit beside a Data object that groups the
 * price options and extra display data. PriceData joins values from the response, such as id,
 * price and name, with Google Play Billing objects (SkuDetails or ProductDetails and an offer
 * token) that setters attach later. Data offers personal and family variants, each as trial, week,
 * month and year plus one-time week, month and year. Data1 and PriceData2 group further plans per
 * buyer or per period. Every nested class is static, so none holds a reference to a
 * VipProductInfo.
 */
package com.talrarel.pro.data.bean;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.io.Serializable;
import java.util.List;

public class VipProductInfo implements Serializable {
    /**
     * Null until setData is called; getData then returns null, so callers must check before
     * reading prices.
     */
    private Data data;
    private String msg;
    /**
     * Plain int with no interpretation in this class; it is 0 when never set.
     */
    private int status;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class Data implements Serializable {

        /**
         * data1 groups BuyUser prices per buyer and data2 groups AdInfo values; both are null
         * until set.
         */
        private Data1 data1;
        private PriceData2 data2;
        private int k1;
        /**
         * The arrays k2, k3 and h1 are stored and returned as given, without copying, so changing
         * a returned array changes this Data; null stays null.
         */
        private long[] k2;
        /**
         * An int, separate from the BuyUser that is also named family inside Data1.
         */
        private int family;
        private String k12;
        private String k13;
        private String[] k3;
        private String k4;
        private String k5;
        private String k6;

        private AdInfo f1;
        private AdInfo airplay;

        /**
         * The accessors for this field are spelled getTrail and setTrail, but they read and write
         * trial.
         */
        private PriceData trial;
        private PriceData week;
        private PriceData month;
        private PriceData year;

        /**
         * One-time variants sit beside the recurring trial, week, month and year fields; nothing
         * here links a one-time price to its recurring counterpart.
         */
        private PriceData oneTimeWeek;
        private PriceData oneTimeMonth;
        private PriceData oneTimeYear;


        //家庭版
        private PriceData familyTrial;
        /**
         * Family prices mirror the personal set field for field: their own trial, week, month and
         * year, and one-time week, month and year.
         */
        private PriceData familyWeek;
        private PriceData familyMonth;
        private PriceData familyYear;

        private PriceData oneTimeFamilyWeek;
        private PriceData oneTimeFamilyMonth;
        private PriceData oneTimeFamilyYear;

        /**
         * p1, p2 and p3 use three different guide types. p1 is one object with text fields and a
         * single gif, p2 is one object with a gif list, and p3 is a list of objects with six
         * strings.
         */
        private ToolGuideData p1;
        private ToolGuideData2 p2;
        private List<ToolGuideData3> p3;

        private String[] h1;

        private String link;
        /**
         * p5, p2 and p3 have getters only, so no setter in this class can replace them.
         */
        private List<String> p5;


        public PriceData2 getData2() {
            return data2;
        }

        public void setData2(PriceData2 data2) {
            this.data2 = data2;
        }

        public Data1 getData1() {
            return data1;
        }

        public void setData1(Data1 data1) {
            this.data1 = data1;
        }

        public List<String> getP5() {
            return p5;
        }

        public String getK13() {
            return k13;
        }

        public void setK13(String k13) {
            this.k13 = k13;
        }

        public String getK12() {
            return k12;
        }

        public void setK12(String k12) {
            this.k12 = k12;
        }

        public int getK1() {
            return k1;
        }

        public void setK1(int k1) {
            this.k1 = k1;
        }

        public int getFamily() {
            return family;
        }

        public void setFamily(int family) {
            this.family = family;
        }

        public long[] getK2() {
            return k2;
        }

        public void setK2(long[] k2) {
            this.k2 = k2;
        }

        public String[] getK3() {
            return k3;
        }

        public void setK3(String[] k3) {
            this.k3 = k3;
        }

        public String getK4() {
            return k4;
        }

        public void setK4(String k4) {
            this.k4 = k4;
        }

        public String getK5() {
            return k5;
        }

        public void setK5(String k5) {
            this.k5 = k5;
        }

        public String getK6() {
            return k6;
        }

        public void setK6(String k6) {
            this.k6 = k6;
        }

        public String[] getH1() {

            return h1;
        }

        public void setH1(String[] h1) {
            this.h1 = h1;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public ToolGuideData2 getP2() {
            return p2;
        }

        public List<ToolGuideData3> getP3() {
            return p3;
        }

        /**
         * Returns null when no trial price was set, so callers offering a trial should check it.
         */
        public PriceData getTrail() {
            return trial;
        }

        public PriceData getWeek() {
            return week;
        }

        public void setWeek(PriceData week) {
            this.week = week;
        }

        public PriceData getMonth() {
            return month;
        }

        public void setMonth(PriceData month) {
            this.month = month;
        }

        public PriceData getYear() {
            return year;
        }

        public void setYear(PriceData year) {
            this.year = year;
        }

        public void setTrail(PriceData trial) {
            this.trial = trial;
        }

        public PriceData getOneTimeWeek() {
            return oneTimeWeek;
        }

        public void setOneTimeWeek(PriceData oneTimeWeek) {
            this.oneTimeWeek = oneTimeWeek;
        }

        public PriceData getOneTimeMonth() {
            return oneTimeMonth;
        }

        public void setOneTimeMonth(PriceData oneTimeMonth) {
            this.oneTimeMonth = oneTimeMonth;
        }

        public PriceData getOneTimeYear() {
            return oneTimeYear;
        }

        public void setOneTimeYear(PriceData oneTimeYear) {
            this.oneTimeYear = oneTimeYear;
        }



        public PriceData getFamilyTrial() {
            return familyTrial;
        }

        public void setFamilyTrial(PriceData familyTrial) {
            this.familyTrial = familyTrial;
        }

        public PriceData getFamilyWeek() {
            return familyWeek;
        }

        public void setFamilyWeek(PriceData familyWeek) {
            this.familyWeek = familyWeek;
        }

        public PriceData getFamilyMonth() {
            return familyMonth;
        }

        public void setFamilyMonth(PriceData familyMonth) {
            this.familyMonth = familyMonth;
        }

        public PriceData getFamilyYear() {
            return familyYear;
        }

        public void setFamilyYear(PriceData familyYear) {
            this.familyYear = familyYear;
        }

        public PriceData getOneTimeFamilyWeek() {
            return oneTimeFamilyWeek;
        }

        public void setOneTimeFamilyWeek(PriceData oneTimeFamilyWeek) {
            this.oneTimeFamilyWeek = oneTimeFamilyWeek;
        }

        public PriceData getOneTimeFamilyMonth() {
            return oneTimeFamilyMonth;
        }

        public void setOneTimeFamilyMonth(PriceData oneTimeFamilyMonth) {
            this.oneTimeFamilyMonth = oneTimeFamilyMonth;
        }

        public PriceData getOneTimeFamilyYear() {
            return oneTimeFamilyYear;
        }

        public void setOneTimeFamilyYear(PriceData oneTimeFamilyYear) {
            this.oneTimeFamilyYear = oneTimeFamilyYear;
        }

        public AdInfo getF1() {
            return f1;
        }

        public void setF1(AdInfo f1) {
            this.f1 = f1;
        }

        public ToolGuideData getP1() {
            return p1;
        }

        public void setP1(ToolGuideData p1) {
            this.p1 = p1;
        }
    }

    /**
     * Public fields with no accessors, so code reads and writes them directly. Every entry is an
     * AdInfo, unlike the PriceData entries held by Data.
     */
    public static class PriceData2 implements Serializable {
        public String k1;
        public AdInfo month;
        public AdInfo month1;
        public AdInfo trial;
        public AdInfo week;
        public AdInfo year;
        public AdInfo fw;
        public AdInfo fm;
        public AdInfo fy;
    }

    /**
     * One purchasable option. id, price, cntNew, name and show start as empty strings, so their
     * getters return "" rather than null unless a caller stores null. freeDays, offerToken, pType
     * and both billing objects start null until set.
     */
    public static class PriceData implements Serializable {
        private String id = "";
        private String price = "";
        private String cntNew = "";
        private String freeDays;
        private String name = "";

        private String show = "";
        /**
         * SkuDetails and ProductDetails can both be held at once. This class never fills one from
         * the other, so a reader must check which one is non-null.
         */
        private SkuDetails skuDetails;
        private ProductDetails productDetails;
        /**
         * Stored separately from productDetails and not derived from it here.
         */
        private String offerToken;
        private String pType;

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public void setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public String getFreeDays() {
            return freeDays;
        }

        public void setFreeDays(String freeDays) {
            this.freeDays = freeDays;
        }

        public String getCntNew() {

            return cntNew;
        }

        public void setCntNew(String cntNew) {
            this.cntNew = cntNew;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public SkuDetails getSkuDetails() {
            return skuDetails;
        }

        public void setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getpType() {
            return pType;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }
    }

    /**
     * Follows the PriceData pattern for a trial: cnt, cntNew, name and show start as "", and
     * productDetails and offerToken start null. It has no id, price or SkuDetails.
     */
    public static class TrialData implements Serializable {
        private String cnt = "";
        private String cntNew = "";
        private String name = "";
        private String show = "";

        private ProductDetails productDetails;
        private String offerToken;

        public String getCnt() {
            return cnt;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public String getCntNew() {
            return cntNew;
        }

        public void setCntNew(String cntNew) {
            this.cntNew = cntNew;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public void setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }
    }


    /**
     * Pairs a personal and a family BuyUser; either can be null when not set.
     */
    public static class Data1 implements Serializable {
        private BuyUser person;
        private BuyUser family;

        public BuyUser getPerson() {
            return person;
        }

        public void setPerson(BuyUser person) {
            this.person = person;
        }

        public BuyUser getFamily() {
            return family;
        }

        public void setFamily(BuyUser family) {
            this.family = family;
        }
    }


    /**
     * Three PriceData slots (week, month and year), with no trial and no one-time variants, unlike
     * Data.
     */
    public static class BuyUser implements Serializable {
        private PriceData week;
        private PriceData month;
        private PriceData year;

        public PriceData getWeek() {
            return week;
        }

        public void setWeek(PriceData week) {
            this.week = week;
        }

        public PriceData getMonth() {
            return month;
        }

        public void setMonth(PriceData month) {
            this.month = month;
        }

        public PriceData getYear() {
            return year;
        }

        public void setYear(PriceData year) {
            this.year = year;
        }
    }

    /**
     * Six strings with getters only and no setters, so nothing in this class assigns them. They
     * read as null until filled from outside the accessors.
     */
    public static class ToolGuideData3 implements Serializable {

        private String a101;
        private String a102;
        private String a103;
        private String a104;
        private String a105;
        private String a106;

        public String getA101() {
            return a101;
        }

        public String getA102() {
            return a102;
        }

        public String getA103() {
            return a103;
        }

        public String getA104() {
            return a104;
        }

        public String getA105() {
            return a105;
        }

        public String getA106() {
            return a106;
        }
    }

    /**
     * Holds t1 and a list of gif strings, unlike ToolGuideData, whose gif is a single String. Both
     * accessors are getters only.
     */
    public static class ToolGuideData2 implements Serializable {

        private String t1;
        private List<String> gif;

        public String getT1() {
            return t1;
        }

        public List<String> getGif() {
            return gif;
        }
    }

    /**
     * Four text fields and one gif string, each with a getter and a setter and a null default.
     */
    public static class ToolGuideData implements Serializable {
        private String t1;
        private String t2;
        private String t3;
        private String t4;
        private String gif;

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public String getT2() {
            return t2;
        }

        public void setT2(String t2) {
            this.t2 = t2;
        }

        public String getT3() {
            return t3;
        }

        public void setT3(String t3) {
            this.t3 = t3;
        }

        public String getT4() {
            return t4;
        }

        public void setT4(String t4) {
            this.t4 = t4;
        }

        public String getGif() {
            return gif;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }
    }
}
