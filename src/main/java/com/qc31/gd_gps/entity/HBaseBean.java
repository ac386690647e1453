/*
 * Holds an immutable pair of an integer status and an untyped result object.
 */
package com.qc31.gd_gps.entity;

public class HBaseBean {

    private final int status;
    private final Object result;

    public HBaseBean(int status, Object result) {
        this.status = status;
        this.result = result;
    }

    public final Object getResult() {
        return this.result;
    }

    public final int getStatus() {
        return this.status;
    }
}
