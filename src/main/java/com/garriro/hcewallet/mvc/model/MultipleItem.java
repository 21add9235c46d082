/*
 * Wraps one row for a multi-type list adapter. getItemType tells the adapter which layout to use.
 */
package com.garriro.hcewallet.mvc.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MultipleItem implements MultiItemEntity {

    /**
     * BANNER and LIST are the item-type codes callers pass to the constructors.
     */
    public static final int BANNER = 1;
    public static final int LIST = 2;

    private int itemType;
    private NewsData data;
    private List<String> url;

    /**
     * Only url is set, so getData returns null for items built this way.
     */
    public MultipleItem(int itemType, List<String> url) {
        this.itemType = itemType;
        this.url = url;
    }

    /**
     * Only data is set, so getUrl returns null for items built this way.
     */
    public MultipleItem(int itemType, NewsData data) {
        this.itemType = itemType;
        this.data = data;
    }


    public NewsData getData() {
        return data;
    }

    public List<String> getUrl() {
        return url;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
