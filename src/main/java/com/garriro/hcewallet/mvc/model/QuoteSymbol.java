/*
 * Holds a market quote: latest price, a status string, buy and sell proportions, and separate
 * lists of buy and sell levels, and moves it between Android components through a Parcel. The
 * outer class and its two nested level types each write their fields in a fixed order in
 * writeToParcel and read them back in a Parcel constructor that their CREATOR calls. The outer
 * constructor rebuilds both lists by handing the nested CREATORs to createTypedArrayList, so each
 * list comes back as its own element type.
 */
package com.garriro.hcewallet.mvc.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuoteSymbol implements Parcelable {
    private double lastPrice;         //最新价
    private String status;
    /**
     * Stored as given; nothing here ties it to sellProportion or keeps it in a range.
     */
    private double buyProportion;     //买盘比例
    private double sellProportion;    //卖盘比例
    /**
     * A null list survives the Parcel round trip: writeTypedList writes a -1 size for null and
     * createTypedArrayList returns null on reading it.
     */
    private List<BuyQuoteListBean> buyQuoteList;   //买盘信息
    private List<SellQuoteListBean> sellQuoteList; //卖盘信息

    /**
     * Leaves both lists null and every number 0 until the setters run.
     */
    public QuoteSymbol() {
    }

    /**
     * Reads in the exact order writeToParcel writes: lastPrice, status, buyProportion,
     * sellProportion, buyQuoteList, sellQuoteList. If a field is reordered or added on one side
     * only, every later read lands on the wrong bytes.
     */
    protected QuoteSymbol(Parcel in) {
        lastPrice = in.readDouble();
        status = in.readString();
        buyProportion = in.readDouble();
        sellProportion = in.readDouble();
        // Each element is built by the CREATOR passed here; both level types share one layout, so
        // swapping the two CREATORs would still parse but give the wrong element class.
        buyQuoteList = in.createTypedArrayList(BuyQuoteListBean.CREATOR);
        sellQuoteList = in.createTypedArrayList(SellQuoteListBean.CREATOR);
    }

    public double getBuyProportion() {
        return buyProportion;
    }

    public void setBuyProportion(double buyProportion) {
        this.buyProportion = buyProportion;
    }

    public double getSellProportion() {
        return sellProportion;
    }

    public void setSellProportion(double sellProportion) {
        this.sellProportion = sellProportion;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public List<BuyQuoteListBean> getBuyQuoteList() {
        return buyQuoteList;
    }

    public void setBuyQuoteList(List<BuyQuoteListBean> buyQuoteList) {
        this.buyQuoteList = buyQuoteList;
    }

    public List<SellQuoteListBean> getSellQuoteList() {
        return sellQuoteList;
    }

    public void setSellQuoteList(List<SellQuoteListBean> sellQuoteList) {
        this.sellQuoteList = sellQuoteList;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as the Parcel constructor reads
        dest.writeDouble(lastPrice);
        dest.writeString(status);
        dest.writeDouble(buyProportion);
        dest.writeDouble(sellProportion);
        dest.writeTypedList(buyQuoteList);
        dest.writeTypedList(sellQuoteList);
    }

    /**
     * The Parcel framework looks up this public static final field by the name CREATOR, so it must
     * keep that name and modifiers.
     */
    public static final Creator<QuoteSymbol> CREATOR = new Creator<QuoteSymbol>() {
        @Override
        public QuoteSymbol createFromParcel(Parcel in) {
            return new QuoteSymbol(in);
        }

        @Override
        public QuoteSymbol[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new QuoteSymbol[size];
        }
    };

    /**
     * One buy level of type, price, volume and amount; static so the CREATOR can build it without
     * a QuoteSymbol instance.
     */
    public static class BuyQuoteListBean implements Parcelable {
        private String type;
        private double price;
        private double volume;
        private double amount;

        public BuyQuoteListBean() {
        }

        /**
         * Reads type, price, volume and amount in the order writeToParcel writes them; reordering
         * one side alone shifts every later read.
         */
        protected BuyQuoteListBean(Parcel in) {
            type = in.readString();
            price = in.readDouble();
            volume = in.readDouble();
            amount = in.readDouble();
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor above, since the outer list read depends on
            // each element consuming exactly its own bytes.
            dest.writeString(type);
            dest.writeDouble(price);
            dest.writeDouble(volume);
            dest.writeDouble(amount);
        }

        public static final Creator<BuyQuoteListBean> CREATOR = new Creator<BuyQuoteListBean>() {
            @Override
            public BuyQuoteListBean createFromParcel(Parcel in) {
                return new BuyQuoteListBean(in);
            }

            @Override
            public BuyQuoteListBean[] newArray(int size) {
                return new BuyQuoteListBean[size];
            }
        };
    }

    /**
     * Same four fields and layout as BuyQuoteListBean, but kept separate, so a change to one
     * type's order must be made in both its own constructor and writeToParcel.
     */
    public static class SellQuoteListBean implements Parcelable {
        private String type;
        private double price;
        private double volume;
        private double amount;

        public SellQuoteListBean() {
        }

        /**
         * Reads in the order writeToParcel writes: type, price, volume, amount.
         */
        protected SellQuoteListBean(Parcel in) {
            type = in.readString();
            price = in.readDouble();
            volume = in.readDouble();
            amount = in.readDouble();
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirror of the Parcel constructor's read order.
            dest.writeString(type);
            dest.writeDouble(price);
            dest.writeDouble(volume);
            dest.writeDouble(amount);
        }

        public static final Creator<SellQuoteListBean> CREATOR = new Creator<SellQuoteListBean>() {
            @Override
            public SellQuoteListBean createFromParcel(Parcel in) {
                return new SellQuoteListBean(in);
            }

            @Override
            public SellQuoteListBean[] newArray(int size) {
                return new SellQuoteListBean[size];
            }
        };
    }

}
