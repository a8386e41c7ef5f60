/*
 * Serializable pair of ranking lists, one for streamers and one for supporters.
 */
package io.daltador.bean;

import java.io.Serializable;

/**
 * Top榜单
 */
public class TopListInfoBean implements Serializable {
    public TopUserListInfoBean topUserListInfoBeanStreamer;
    public TopUserListInfoBean topUserListInfoBeanSupporter;
}
