package com.shizhefei.mvc.data;

/** Stand-in for MVCHelper's pair of values. */
public class Data2<V1, V2> {
    private final V1 value1;
    private final V2 value2;

    public Data2(V1 value1, V2 value2) {
        this.value1 = value1;
        this.value2 = value2;
    }

    public V1 getValue1() {
        return value1;
    }

    public V2 getValue2() {
        return value2;
    }
}
