/*
 * Serializable badge of url, name and description; the constructor takes name first, then url,
 * then description.
 */
package io.daltador.bean.live;

import java.io.Serializable;

public class BadgeBean implements Serializable {

    public String url;
    public String name;
    public String desc;

    public BadgeBean(String n, String u, String d) {
        url = u;
        name = n;
        desc = d;
    }
}
