/*
 * Holds one subscription price option (months, discount, price), set once in the constructor and
 * read through Lombok-generated getters.
 */
package io.daltador.bean;

import lombok.Getter;

/**
 * 房间-订阅费用介绍
 */
public class SubBean {

    @Getter
    private int month;

    @Getter
    private int discount;

    @Getter
    private int price;

    public SubBean(int month, int discount, int price) {
        this.month = month;
        this.discount = discount;
        this.price = price;
    }
}
