/*
 * Response holder of a typed ecology row list and an untyped price list. With getters only, both
 * lists stay null until filled from outside the class, and priceList elements need a cast before
 * use.
 */
package com.garriro.hcewallet.mvc.home.bean;

import com.garriro.hcewallet.mvc.model.EcologyListBeBean;
import java.util.List;

public class EcologyBean {
    private List<EcologyListBean> ecologyList;
    private List<Object> priceList;

    public List<EcologyListBean> getEcologyList() {
        return ecologyList;
    }

    public List<Object> getPriceList() {
        return priceList;
    }

    // The same link/title/url row as the DApp list uses.
    public static class EcologyListBean extends EcologyListBeBean {
    }
}
