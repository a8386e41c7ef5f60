/*
 * Serializable wrapper holding a list of BadgeBean; the list starts null.
 */
package io.daltador.bean.live;

import java.io.Serializable;
import java.util.ArrayList;

public class BadgeListBean implements Serializable {

    public ArrayList<BadgeBean> badgeBeans;
}
