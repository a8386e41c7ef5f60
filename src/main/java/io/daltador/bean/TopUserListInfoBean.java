/*
 * Serializable wrapper around an ArrayList of ranking rows.
 */
package io.daltador.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TopUserListInfoBean implements Serializable {
    public ArrayList<TopUserInfoBean> infoBeans;
}
